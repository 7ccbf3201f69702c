/* Stand-in for Facebook Audience Network's Ad (com.facebook.ads), which cannot run on a JVM: an ad that never loads. */
package com.facebook.ads;

public interface Ad {
}
