/* Stand-in for Facebook Audience Network's banner AdView (com.facebook.ads): an empty view; loadAd() shows nothing. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        // Hidden from the start, unlike the real AdView.
        setVisibility(GONE);
    }

    public void loadAd() {
        // an ad service with no ad: nothing to show
    }

    public void destroy() {
        // no ad was loaded: nothing to release
    }
}
