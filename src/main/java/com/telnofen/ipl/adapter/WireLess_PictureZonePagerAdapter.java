/*
 * Pages through a list of articles, creating one detail fragment per position, while
 * FragmentStatePagerAdapter saves and drops pages that move out of range.
 */
package com.telnofen.ipl.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.telnofen.ipl.fragment.WireLess_PictureZoneDetailFragment;
import com.telnofen.ipl.model.WireLess_Article;

import java.util.List;

public class WireLess_PictureZonePagerAdapter extends FragmentStatePagerAdapter {

    public List<WireLess_Article> listItems;


    public WireLess_PictureZonePagerAdapter(FragmentManager fm, List<WireLess_Article> data) {
        super(fm);
        // Only the reference is stored, so the caller's later edits to the list change the page
        // count.
        listItems = data;

    }

    @Override
    public Fragment getItem(int i) {
        WireLess_Article listItem = listItems.get(i);
        // The article's title is read here and passed alongside the article itself.
        return WireLess_PictureZoneDetailFragment.newInstance(listItem, listItem.getTitle());
    }


    @Override
    public int getCount() {
        return listItems.size();
    }
}
