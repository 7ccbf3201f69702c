/* Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads), which needs Play services on a device. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
