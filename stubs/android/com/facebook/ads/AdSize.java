/* Stand-in for Facebook Audience Network's AdSize (com.facebook.ads): the banner size the app asks for. */
package com.facebook.ads;

public enum AdSize {
    BANNER_320_50
}
