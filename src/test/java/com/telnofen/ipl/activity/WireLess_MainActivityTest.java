/*
 * Drives the home screen under Robolectric. Before each test, WireLess_Backend.start runs and
 * WireLess_MainActivity is built and resumed. The tests then read the pager tabs, the intents the
 * menu starts, toasts and the update dialog. tab() is the shared reader: it waits for the pager
 * adapter, selects a page, waits for that page's view and collects the team names of each laid-out
 * row. The tests that change the process-wide http.proxyPort or the static
 * WireLess_UpdateFragment.apk_versionCode set them before the screen reads them, and the proxy
 * port is restored in a finally block.
 */
package com.telnofen.ipl.activity;

import static com.telnofen.ipl.WireLess_Pages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telnofen.ipl.R;
import com.telnofen.ipl.WireLess_Await;
import com.telnofen.ipl.WireLess_Pages;
import com.telnofen.ipl.backend.WireLess_Backend;
import com.telnofen.ipl.fragment.WireLess_HomeFragment;
import com.telnofen.ipl.fragment.WireLess_UpdateFragment;
import com.telnofen.ipl.model.WireLess_ScheduleData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WireLess_MainActivityTest {

    /**
     * Kept alongside the activity so that a test can run further lifecycle steps, such as pause
     * and resume, after setup.
     */
    ActivityController<WireLess_MainActivity> controller;
    WireLess_MainActivity activity;

    /**
     * Runs before each test. setup() takes the activity through create, start and resume, so the
     * menu exists when a test begins, but the pager's adapter may not be set yet, which is why
     * tab() waits for it.
     */
    @Before
    public void openHome() throws Exception {
        WireLess_Backend.start();
        controller = Robolectric.buildActivity(WireLess_MainActivity.class).setup();
        activity = controller.get();
    }

    /** The "team_1 vs team_2" of each row the home tab at the position given shows, in their order. */
    private List<String> tab(int position) throws Exception {
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
        // The adapter is set asynchronously, so selecting a page before it exists would have
        // nothing to select.
        WireLess_Await.until(() -> viewPager.getAdapter() != null);
        viewPager.setCurrentItem(position);
        // The selected page's fragment view may not exist right after setCurrentItem; waiting
        // until WireLess_Pages.page returns it keeps the findViewById below from running on null.
        WireLess_Await.until(() -> WireLess_Pages.page(activity.getSupportFragmentManager(), viewPager, position) != null);
        RecyclerView rows = (RecyclerView) WireLess_Pages.page(activity.getSupportFragmentManager(), viewPager, position)
                .findViewById(R.id.recyclerView_schedule);
        List<String> matches = new ArrayList<>();
        // Reads the laid-out child views rather than the adapter, so the result is what the list
        // shows; for example, a row with KKR and RCB yields "KKR vs RCB".
        for (int i = 0; i < rows.getChildCount(); i++) {
            matches.add(text(rows.getChildAt(i), R.id.tv_team_1) + " vs " + text(rows.getChildAt(i), R.id.tv_team_2));
        }
        return matches;
    }

    @Test
    public void homeSplitsTheSeriesIntoLiveUpcomingAndCompletedTabs() throws Exception {
        // Position 0 holds the live matches, 1 the upcoming ones and 2 the completed ones; each
        // expected list fixes both which matches a tab holds and their order.
        assertEquals(Arrays.asList("KKR vs RCB"), tab(0));
        assertEquals(Arrays.asList("CSK vs KKR", "SRH vs RR"), tab(1));
        assertEquals(Arrays.asList("DD vs KXIP", "MI vs CSK"), tab(2));
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
        assertEquals("Completed", viewPager.getAdapter().getPageTitle(2));
    }

    @Test
    public void aTabKeepsItsOrderOnResumeAndRefreshFetchesAgain() throws Exception {
        // Pausing and resuming must not reload the completed tab into a different order, so it is
        // read again right after.
        controller.pause().resume();
        assertEquals(Arrays.asList("DD vs KXIP", "MI vs CSK"), tab(2));

        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
        WireLess_HomeFragment completed = (WireLess_HomeFragment) WireLess_Pages.fragment(activity.getSupportFragmentManager(), viewPager, 2);
        PagerAdapter before = viewPager.getAdapter();
        // Calling loadContent with the fragment's own view starts a fresh fetch; since the rows
        // come back the same, the test detects the fetch by the pager getting a new adapter
        // instance.
        completed.loadContent(completed.getView());
        // This is an identity comparison against the old adapter, so the wait ends only when a
        // replacement is installed.
        WireLess_Await.until(() -> viewPager.getAdapter() != before);
        assertEquals(Arrays.asList("DD vs KXIP", "MI vs CSK"), tab(2));
        // After the refresh the live tab must still hold its own match, so the split across tabs
        // survives as well as the order.
        assertEquals(Arrays.asList("KKR vs RCB"), tab(0));
    }

    @Test
    public void twoMatchesAreTwoEntries() throws Exception {
        // tab(2) is called only for its waiting, so that the completed page and its rows exist
        // before they are read directly.
        tab(2);
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
        RecyclerView rows = (RecyclerView) WireLess_Pages.page(activity.getSupportFragmentManager(), viewPager, 2)
                .findViewById(R.id.recyclerView_schedule);
        // Tapping the first row's container starts an activity whose intent carries the tab's
        // matches under "listItems".
        rows.getChildAt(0).findViewById(R.id.linearLayout).performClick();
        ArrayList<WireLess_ScheduleData> matches = shadowOf(activity).getNextStartedActivity().getParcelableArrayListExtra("listItems");
        // The two completed matches must not be equal, and indexOf must find the second one at
        // index 1; if equals matched both entries, indexOf would return 0.
        assertNotEquals(matches.get(0), matches.get(1));
        assertEquals(1, matches.indexOf(matches.get(1)));
    }

    @Test
    public void homeSaysConnectionLostWhenTheBackendCannotBeReached() throws Exception {
        // The original port is saved so that the finally block can put it back for the tests that
        // follow.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1"); // nothing listens there
        try {
            // A fresh activity is built so that its loads start after the proxy change; the one
            // from openHome may already have fetched through the working port.
            Robolectric.setupActivity(WireLess_MainActivity.class);
            // The toast appears only after the request fails, so the test waits for any toast
            // before checking its text.
            WireLess_Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Sorry!!! Connection lost. Please try again.", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void aTabWithNoMatchShowsScheduleNotAvailable() {
        // The fragment is built directly with an empty list instead of through the pager, so the
        // empty case needs no backend data.
        WireLess_HomeFragment empty = WireLess_HomeFragment.newInstance(new ArrayList<>());
        // commitNow attaches the fragment synchronously, so getView is ready on the next line; a
        // plain commit would leave it null until the main looper ran.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, empty).commitNow();
        // With zero matches the not-available text is visible and the list is GONE rather than
        // INVISIBLE, so the list takes no space.
        assertEquals(View.VISIBLE, empty.getView().findViewById(R.id.schedule_na).getVisibility());
        assertEquals(View.GONE, empty.getView().findViewById(R.id.recyclerView_schedule).getVisibility());
    }

    @Test
    public void mainMenuReachesEveryScreen() {
        // items and screens are parallel arrays: the menu item at each index must start the
        // activity at the same index.
        int[] items = {R.id.action_icc_rankings, R.id.action_ipl_teams, R.id.action_fantasy_squad, R.id.action_picture_zone, R.id.action_web};
        Class<?>[] screens = {WireLess_ICCRankingsActivity.class, WireLess_AllIPLTeamsActivity.class,
                WireLess_FantasySquadActivity.class, WireLess_PictureZoneActivity.class, WireLess_WebActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the intent its own click started.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The schedule item is checked outside the loop because its intent must also carry the
        // series_name and full_name extras that the schedule screen uses for its title and data.
        shadowOf(activity).clickMenuItem(R.id.action_schedule);
        Intent schedule = shadowOf(activity).getNextStartedActivity();
        assertEquals(WireLess_ScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals("ipl-2018", schedule.getStringExtra("series_name"));
        assertEquals("Indian Premier League 2018", schedule.getStringExtra("full_name"));
    }

    /**
     * Clicks the update item, then runs pending main-looper work so that the dialog fragment
     * tagged "update" is committed, and returns that dialog's view.
     */
    private View openUpdateDialog() {
        shadowOf(activity).clickMenuItem(R.id.action_update);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("update")).getView();
    }

    @Test
    public void updateCheckOffersTheBackendsNewerVersion() throws Exception {
        // apk_versionCode is a static shared by the whole process, so each update test sets it
        // before opening the dialog instead of relying on a value an earlier test left.
        WireLess_UpdateFragment.apk_versionCode = 0;
        View dialog = openUpdateDialog();
        // The title turns to "Update Available" only after the check returns, so the test waits
        // for it instead of reading it at once.
        WireLess_Await.until(() -> "Update Available".equals(text(dialog, R.id.update_title)));
        assertEquals("Current Version: 1.0", text(dialog, R.id.older_version));
        assertEquals("New Version Available: 1.1", text(dialog, R.id.new_version));
        assertEquals("Live scores refresh faster. New: fantasy squad builder.", text(dialog, R.id.update_text_msg));

        // Update now must start an ACTION_VIEW intent whose data is the app_link string resource.
        dialog.findViewById(R.id.update_now).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.app_link)), store.getData());
    }

    @Test
    public void updateCheckSaysUpToDateWhenTheAppIsNotOlder() {
        // With apk_versionCode at 1, the dialog already reads Up-to-date when first shown, so no
        // wait is needed and the update button is GONE.
        WireLess_UpdateFragment.apk_versionCode = 1;
        View dialog = openUpdateDialog();
        assertEquals("Up-to-date", text(dialog, R.id.update_title));
        assertEquals(View.GONE, dialog.findViewById(R.id.update_now).getVisibility());

        // OK dismisses the dialog; the looper is idled so that the removal runs before the
        // fragment manager is asked for the tag.
        dialog.findViewById(R.id.ok).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("update"));
    }
}
