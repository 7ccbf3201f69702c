package com.telnofen.ipl.activity;

import static com.telnofen.ipl.WireLess_Pages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telnofen.ipl.R;
import com.telnofen.ipl.WireLess_Await;
import com.telnofen.ipl.WireLess_Pages;
import com.telnofen.ipl.backend.WireLess_Backend;
import com.telnofen.ipl.fragment.WireLess_HomeFragment;
import com.telnofen.ipl.fragment.WireLess_UpdateFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WireLess_MainActivityTest {

    WireLess_MainActivity activity;

    @Before
    public void openHome() throws Exception {
        WireLess_Backend.start();
        activity = Robolectric.setupActivity(WireLess_MainActivity.class);
    }

    /** The "team_1 vs team_2" of each row the home tab at the position given shows. */
    private Set<String> tab(int position) throws Exception {
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
        WireLess_Await.until(() -> viewPager.getAdapter() != null);
        viewPager.setCurrentItem(position);
        WireLess_Await.until(() -> WireLess_Pages.page(activity.getSupportFragmentManager(), viewPager, position) != null);
        RecyclerView rows = (RecyclerView) WireLess_Pages.page(activity.getSupportFragmentManager(), viewPager, position)
                .findViewById(R.id.recyclerView_schedule);
        Set<String> matches = new HashSet<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            matches.add(text(rows.getChildAt(i), R.id.tv_team_1) + " vs " + text(rows.getChildAt(i), R.id.tv_team_2));
        }
        return matches;
    }

    @Test
    public void homeSplitsTheSeriesIntoLiveUpcomingAndCompletedTabs() throws Exception {
        assertEquals(new HashSet<>(Arrays.asList("KKR vs RCB")), tab(0));
        assertEquals(new HashSet<>(Arrays.asList("SRH vs RR", "CSK vs KKR")), tab(1));
        assertEquals(new HashSet<>(Arrays.asList("MI vs CSK", "DD vs KXIP")), tab(2));
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
        assertEquals("Completed", viewPager.getAdapter().getPageTitle(2));
    }

    @Test
    public void homeSaysConnectionLostWhenTheBackendCannotBeReached() throws Exception {
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1"); // nothing listens there
        try {
            Robolectric.setupActivity(WireLess_MainActivity.class);
            WireLess_Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Sorry!!! Connection lost. Please try again.", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void aTabWithNoMatchShowsScheduleNotAvailable() {
        WireLess_HomeFragment empty = WireLess_HomeFragment.newInstance(new ArrayList<>());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, empty).commitNow();
        assertEquals(View.VISIBLE, empty.getView().findViewById(R.id.schedule_na).getVisibility());
        assertEquals(View.GONE, empty.getView().findViewById(R.id.recyclerView_schedule).getVisibility());
    }

    @Test
    public void mainMenuReachesEveryScreen() {
        int[] items = {R.id.action_icc_rankings, R.id.action_ipl_teams, R.id.action_fantasy_squad, R.id.action_picture_zone, R.id.action_web};
        Class<?>[] screens = {WireLess_ICCRankingsActivity.class, WireLess_AllIPLTeamsActivity.class,
                WireLess_FantasySquadActivity.class, WireLess_PictureZoneActivity.class, WireLess_WebActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        shadowOf(activity).clickMenuItem(R.id.action_schedule);
        Intent schedule = shadowOf(activity).getNextStartedActivity();
        assertEquals(WireLess_ScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals("ipl-2018", schedule.getStringExtra("series_name"));
        assertEquals("Indian Premier League 2018", schedule.getStringExtra("full_name"));
    }

    private View openUpdateDialog() {
        shadowOf(activity).clickMenuItem(R.id.action_update);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("update")).getView();
    }

    @Test
    public void updateCheckOffersTheBackendsNewerVersion() throws Exception {
        WireLess_UpdateFragment.apk_versionCode = 0;
        View dialog = openUpdateDialog();
        WireLess_Await.until(() -> "Update Available".equals(text(dialog, R.id.update_title)));
        assertEquals("Current Version: 1.0", text(dialog, R.id.older_version));
        assertEquals("New Version Available: 1.1", text(dialog, R.id.new_version));
        assertEquals("Live scores refresh faster. New: fantasy squad builder.", text(dialog, R.id.update_text_msg));

        dialog.findViewById(R.id.update_now).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.app_link)), store.getData());
    }

    @Test
    public void updateCheckSaysUpToDateWhenTheAppIsNotOlder() {
        WireLess_UpdateFragment.apk_versionCode = 1;
        View dialog = openUpdateDialog();
        assertEquals("Up-to-date", text(dialog, R.id.update_title));
        assertEquals(View.GONE, dialog.findViewById(R.id.update_now).getVisibility());

        dialog.findViewById(R.id.ok).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("update"));
    }
}
