package com.telnofen.ipl;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/** Finds what a screen shows: a ViewPager's page (under the tag FragmentPagerAdapter gives it), a list's row, a text. */
public final class WireLess_Pages {

    private WireLess_Pages() {
    }

    public static Fragment fragment(FragmentManager fragmentManager, ViewPager viewPager, int position) {
        // The tag FragmentPagerAdapter gives its pages is "android:switcher:<pager
        // id>:<position>". For example, pager id 42 at position 1 gives "android:switcher:42:1".
        return fragmentManager.findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + position);
    }

    public static View page(FragmentManager fragmentManager, ViewPager viewPager, int position) {
        Fragment fragment = fragment(fragmentManager, viewPager, position);
        // Returns null until the fragment is added and has a view, which callers poll for.
        return fragment == null ? null : fragment.getView();
    }

    /** The row at the position given, once the list has it and has laid it out. */
    public static View row(RecyclerView rows, int position) throws Exception {
        WireLess_Await.until(() -> rows.getAdapter().getItemCount() > position);
        // A row off screen has no view holder, so scroll to it first.
        rows.scrollToPosition(position);
        WireLess_Await.until(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        // The id must name a TextView, or this throws ClassCastException.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
