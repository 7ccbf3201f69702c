/* Stand-in for Facebook Audience Network's NativeAd (com.facebook.ads): the app only declares a field of this type. */
package com.facebook.ads;

public class NativeAd implements Ad {
}
