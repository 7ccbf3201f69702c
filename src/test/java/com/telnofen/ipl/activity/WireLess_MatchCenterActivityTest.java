package com.telnofen.ipl.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telnofen.ipl.R;
import com.telnofen.ipl.WireLess_Await;
import com.telnofen.ipl.backend.WireLess_Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WireLess_MatchCenterActivityTest {

    @Before
    public void startBackend() throws Exception {
        WireLess_Backend.start();
    }

    /** Opens the series schedule, taps the match row at the position given and opens what the tap starts. */
    private WireLess_MatchCenterActivity openMatch(int position) throws Exception {
        Intent intent = new Intent().putExtra("series_name", "ipl-2018").putExtra("full_name", "Indian Premier League 2018");
        final WireLess_ScheduleActivity schedule = Robolectric.buildActivity(WireLess_ScheduleActivity.class, intent.setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), WireLess_ScheduleActivity.class)).setup().get();
        final RecyclerView rows = (RecyclerView) schedule.findViewById(R.id.recyclerView_schedule);
        WireLess_Await.until(() -> rows.getChildCount() > position);
        rows.getChildAt(position).findViewById(R.id.linearLayout).performClick();
        Intent started = shadowOf(schedule).getNextStartedActivity();
        return Robolectric.buildActivity(WireLess_MatchCenterActivity.class, started).setup().get();
    }

    @Test
    public void aTappedMatchOpensOnItsScorecard() throws Exception {
        WireLess_MatchCenterActivity activity = openMatch(0);
        assertEquals("MI vs CSK", activity.getTitle());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(6, tabs.getTabCount());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void pointsTableShowsTheSeriesStandings() throws Exception {
        WireLess_MatchCenterActivity activity = openMatch(0);
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
        viewPager.setCurrentItem(5);
        WireLess_Await.until(() -> {
            RecyclerView table = (RecyclerView) activity.findViewById(R.id.recyclerView_points_table);
            return table != null && table.getChildCount() == 6;
        });
        RecyclerView table = (RecyclerView) activity.findViewById(R.id.recyclerView_points_table);
        assertEquals("KXIP", ((TextView) table.getChildAt(0).findViewById(R.id.points_name)).getText().toString());
        assertEquals(View.VISIBLE, table.getChildAt(3).findViewById(R.id.top_indicator).getVisibility());
        assertEquals(View.INVISIBLE, table.getChildAt(4).findViewById(R.id.top_indicator).getVisibility());
    }
}
