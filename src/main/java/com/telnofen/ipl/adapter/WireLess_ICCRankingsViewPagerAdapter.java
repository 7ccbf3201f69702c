/*
 * Supplies three pages, each a rankings fragment built from one of the three lists given to the
 * constructor, with tab titles in matching order. getCount fixes the page count at three. getItem
 * and getPageTitle use the same index order, test then ODI then T20I, so page 1 shows the ODI list
 * under the ODI tab.
 */
package com.telnofen.ipl.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telnofen.ipl.fragment.WireLess_ICCFragment;
import com.telnofen.ipl.model.WireLess_ICCRankingsData;

import java.util.ArrayList;

public class WireLess_ICCRankingsViewPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<WireLess_ICCRankingsData> listItems_test;
    private ArrayList<WireLess_ICCRankingsData> listItems_t20i;

    private ArrayList<WireLess_ICCRankingsData> listItems_odi;
    Context mContext;

    public WireLess_ICCRankingsViewPagerAdapter(
            FragmentManager fm,
            Context context,
            ArrayList<WireLess_ICCRankingsData> listItems_test,
            ArrayList<WireLess_ICCRankingsData> listItems_odi,
            ArrayList<WireLess_ICCRankingsData> listItems_t20i
    ) {
        super(fm);
        this.mContext = context;
        // The constructor takes the lists in the order test, odi, t20i, which differs from the
        // field order, so callers must follow the parameter order.
        this.listItems_test = listItems_test;
        this.listItems_t20i = listItems_t20i;
        this.listItems_odi = listItems_odi;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // later changes to a list do not reach an existing page through this method.
        switch (position) {
            case 0:
                return WireLess_ICCFragment.newInstance(listItems_test);
            case 1:
                return WireLess_ICCFragment.newInstance(listItems_odi);
            case 2:
                return WireLess_ICCFragment.newInstance(listItems_t20i);

        }
        // This line is not reached for positions 0 to 2, the only ones that getCount allows.
        return null;
    }

    @Override
    public int getCount() {
        // Adding a page means raising this count and adding a case to both switches at the same
        // time.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Test";
            case 1:
                return "ODI";
            case 2:
                return "T20I";
        }
        return null;
    }
}
