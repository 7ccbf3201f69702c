/*
 * Feeds three tabs, live, upcoming and completed matches, each a WireLess_HomeFragment built from
 * its own schedule list. getItem and getPageTitle share the position order 0 to 2, and getCount
 * keeps the pager within it.
 */
package com.telnofen.ipl.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telnofen.ipl.fragment.WireLess_HomeFragment;
import com.telnofen.ipl.model.WireLess_ScheduleData;

import java.util.ArrayList;

public class WireLess_ViewPagerAdapter extends FragmentPagerAdapter {

    Context mContext;
    private ArrayList<WireLess_ScheduleData> listItems_live, listItems_upcoming;
    private ArrayList<WireLess_ScheduleData> listItems_completed;

    public WireLess_ViewPagerAdapter(FragmentManager fragmentManager, Context context,
                               ArrayList<WireLess_ScheduleData> listItems_live,
                               ArrayList<WireLess_ScheduleData> listItems_upcoming,
                               ArrayList<WireLess_ScheduleData> listItems_completed) {
        super(fragmentManager);
        mContext = context;
        // Callers must pass the lists in parameter order live, upcoming, completed; each is
        // assigned to the field of the same name, so the assignment order here does not matter.
        this.listItems_live = listItems_live;
        this.listItems_completed = listItems_completed;
        this.listItems_upcoming = listItems_upcoming;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position
            // and reuses it afterwards, so replacing a list field later does not reach a page
            // already created.
            case 0: return WireLess_HomeFragment.newInstance(listItems_live);

            case 1: return WireLess_HomeFragment.newInstance(listItems_upcoming);

            case 2: return WireLess_HomeFragment.newInstance(listItems_completed);

        }
        // Returned only for positions beyond 2, which the pager does not request while getCount
        // returns 3.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0: return "Live";
            case 1: return "Upcoming";
            case 2: return "Completed";

        }
        return null;
    }
}
