/* Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads): never loaded, so never shown. */
package com.google.android.gms.ads;

public class InterstitialAd {
    private AdListener adListener;

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
