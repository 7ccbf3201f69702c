package com.telnofen.ipl;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

/** A ViewPager's page, found under the tag FragmentPagerAdapter gives it. */
public final class WireLess_Pages {

    private WireLess_Pages() {
    }

    public static Fragment fragment(FragmentManager fragmentManager, ViewPager viewPager, int position) {
        return fragmentManager.findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + position);
    }

    public static View page(FragmentManager fragmentManager, ViewPager viewPager, int position) {
        Fragment fragment = fragment(fragmentManager, viewPager, position);
        return fragment == null ? null : fragment.getView();
    }
}
