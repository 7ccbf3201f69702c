/*
 * Runs each menu screen under Robolectric against the local backend started before every test. It
 * checks what reaches the views: tab titles, row counts, texts and colours, the intents between
 * screens, the squad the backend records, the failure toast, and the loaded images. Replies come
 * on Volley's threads, so every check on loaded data first polls through WireLess_Await or
 * WireLess_Pages.row.
 */
package com.telnofen.ipl.activity;

import static com.telnofen.ipl.WireLess_Pages.row;
import static com.telnofen.ipl.WireLess_Pages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.NetworkDispatcher;
import com.telnofen.ipl.R;
import com.telnofen.ipl.WireLess_Await;
import com.telnofen.ipl.WireLess_Pages;
import com.telnofen.ipl.backend.WireLess_Backend;
import com.telnofen.ipl.fragment.WireLess_ICCFragment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens the main menu opens: ICC rankings, IPL teams and their squads, fantasy squad, picture zone. */
@RunWith(RobolectricTestRunner.class)
public class WireLess_HostActivitiesTest {

    /**
     * Kept so that tests can read what the backend stored, such as each created squad.
     */
    WireLess_Backend backend;

    @Before
    public void startBackend() throws Exception {
        // Started before every test so each screen's first request has a server to answer it.
        backend = WireLess_Backend.start();
    }

    @Test
    public void iccRankingsShowTestOdiAndT20iTabs() throws Exception {
        WireLess_ICCRankingsActivity activity = Robolectric.setupActivity(WireLess_ICCRankingsActivity.class);
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
        // Page 0 exists only after the rankings reply builds the pager adapter, so this wait also
        // covers the network call.
        WireLess_Await.until(() -> WireLess_Pages.page(activity.getSupportFragmentManager(), viewPager, 0) != null);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(Arrays.asList("Test", "ODI", "T20I"),
                Arrays.asList(tabs.getTabAt(0).getText(), tabs.getTabAt(1).getText(), tabs.getTabAt(2).getText()));

        RecyclerView rows = (RecyclerView) WireLess_Pages.page(activity.getSupportFragmentManager(), viewPager, 0)
                .findViewById(R.id.recyclerView_icc_rankings);
        assertEquals(4, rows.getAdapter().getItemCount());
        View first = row(rows, 0);
        assertEquals("India", text(first, R.id.tv_icc_rankings_team));
        assertEquals("125", text(first, R.id.tv_icc_rankings_rating));
        // Rows alternate colours: row 0 takes colorRed and row 1 takes colorDark5.
        assertEquals(ContextCompat.getColor(activity, R.color.colorRed), ((ColorDrawable) first.getBackground()).getColor());
        assertEquals(ContextCompat.getColor(activity, R.color.colorDark5), ((ColorDrawable) row(rows, 1).getBackground()).getColor());

        // a refresh fetches the rankings again
        PagerAdapter before = viewPager.getAdapter();
        ((WireLess_ICCFragment) WireLess_Pages.fragment(activity.getSupportFragmentManager(), viewPager, 0)).loadContent(null);
        // Each reply builds a new pager adapter, so a different adapter object shows that the
        // refresh reply has arrived.
        WireLess_Await.until(() -> viewPager.getAdapter() != before && WireLess_Pages.page(activity.getSupportFragmentManager(), viewPager, 0) != null);
        RecyclerView again = (RecyclerView) WireLess_Pages.page(activity.getSupportFragmentManager(), viewPager, 0)
                .findViewById(R.id.recyclerView_icc_rankings);
        // Still four rows, not eight, because toRankings empties each list before refilling it.
        assertEquals(4, again.getAdapter().getItemCount());
    }

    @Test
    public void iplTeamsOpenTheTappedTeamsAuctionSquad() throws Exception {
        WireLess_AllIPLTeamsActivity teams = Robolectric.setupActivity(WireLess_AllIPLTeamsActivity.class);
        RecyclerView teamRows = (RecyclerView) teams.findViewById(R.id.recyclerView_squad_list);
        // row() scrolls to position 6 and waits for it, so the count check that follows sees the
        // loaded list.
        View rr = row(teamRows, 6);
        assertEquals(8, teamRows.getAdapter().getItemCount());
        assertEquals("RR", text(rr, R.id.tv_team));
        // Tapping the row's linearLayout must start the squad screen, which is captured as the
        // next started intent.
        rr.findViewById(R.id.linearLayout).performClick();
        Intent intent = shadowOf(teams).getNextStartedActivity();
        assertEquals(WireLess_IPLTeamSquadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("RR", intent.getStringExtra("team"));

        // Built from the captured intent so that the squad screen reads team RR from its extra.
        WireLess_IPLTeamSquadActivity squad = Robolectric.buildActivity(WireLess_IPLTeamSquadActivity.class, intent).setup().get();
        RecyclerView players = (RecyclerView) squad.findViewById(R.id.recyclerView_squad_list);
        // Collected as a set because only which players appear is checked, not their order.
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            shown.add(text(row(players, i), R.id.tv_player_name) + " " + text(row(players, i), R.id.tv_final_price));
        }
        assertEquals(3, players.getAdapter().getItemCount());
        assertEquals(new HashSet<>(Arrays.asList("Ben Stokes 12.5 Cr", "Jaydev Unadkat 11.5 Cr", "Steve Smith 12 Cr")), shown);

        // Counted before and after a second squad screen; because the queue is shared, no new
        // NetworkDispatcher threads should appear.
        long dispatchers = dispatcherThreads();
        Robolectric.buildActivity(WireLess_IPLTeamSquadActivity.class, intent).setup();
        assertEquals("a second visit starts no request threads of its own", dispatchers, dispatcherThreads());
    }

    private static long dispatcherThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    @Test
    public void fantasySquadCountsPicksAndCreatesTheSquad() throws Exception {
        WireLess_FantasySquadActivity activity = Robolectric.setupActivity(WireLess_FantasySquadActivity.class);
        RecyclerView players = (RecyclerView) activity.findViewById(R.id.recyclerView_squad_list);
        View first = row(players, 0);
        // Nine players, since the empty team filter returns every team's players.
        assertEquals(9, players.getAdapter().getItemCount());
        String firstName = text(first, R.id.tv_player_name);
        first.performClick();
        View second = row(players, 1);
        String secondName = text(second, R.id.tv_player_name);
        // Three taps in all: first, second, then first again. The counter must read 3, and the
        // squad sent must name first and then second.
        second.performClick();
        first.performClick();
        assertEquals("3", text(activity.getWindow().getDecorView(), R.id.tv_player_count));

        // The number of squads is recorded before the tap, so the wait below detects the new squad
        // whatever earlier tests stored.
        int before = backend.squads().size();
        activity.findViewById(R.id.btn_create_squad).performClick();
        WireLess_Await.until(() -> backend.squads().size() > before);
        assertEquals(Arrays.asList(firstName, secondName), backend.squads().get(before));

        // a recycled row is highlighted only for a picked player
        RecyclerView.Adapter adapter = players.getAdapter();
        // A holder made by hand and reused for two positions, as recycling would do: it is bound
        // to 2 and tapped, then rebound to 8.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(players, 0);
        adapter.bindViewHolder(holder, 2);
        holder.itemView.performClick();
        adapter.bindViewHolder(holder, 8);
        // Position 8 has not been tapped here, so its row must show no highlight after reuse.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) holder.itemView.getBackground()).getColor());
        // Taps rows 3 to 8, six taps in all, after which the counter must read 0.
        for (int i = 3; i < 9; i++) {
            row(players, i).performClick();
        }
        assertEquals("0", text(activity.getWindow().getDecorView(), R.id.tv_player_count));
    }

    @Test
    public void fantasySquadSaysSoWhenTheSquadCannotBeSent() throws Exception {
        WireLess_FantasySquadActivity activity = Robolectric.setupActivity(WireLess_FantasySquadActivity.class);
        row((RecyclerView) activity.findViewById(R.id.recyclerView_squad_list), 0).performClick();
        // Saved so that the finally block can restore it and later requests in the run reach the
        // backend again.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1"); // nothing listens there
        try {
            activity.findViewById(R.id.btn_create_squad).performClick();
            // The send's error listener shows this toast, so its text is the proof that the
            // request failed.
            WireLess_Await.until(() -> "Sorry!!! Connection lost. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
            // The progress dialog must be closed on failure too.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void pictureZoneShowsAPagePerPictureWithItsImage() throws Exception {
        WireLess_PictureZoneActivity activity = Robolectric.setupActivity(WireLess_PictureZoneActivity.class);
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
        // Waits for both the adapter and at least one page view, since both appear only after the
        // reply arrives.
        WireLess_Await.until(() -> viewPager.getAdapter() != null && viewPager.getChildCount() > 0);
        assertEquals(3, viewPager.getAdapter().getCount());
        // the state adapter hands back the page it holds
        Fragment first = (Fragment) viewPager.getAdapter().instantiateItem(viewPager, 0);
        ImageView image = (ImageView) first.getView().findViewById(R.id.gallery_detail_image_view);
        // The image loads asynchronously, so the test waits until the view has a drawable.
        WireLess_Await.until(() -> image.getDrawable() != null);
    }
}
