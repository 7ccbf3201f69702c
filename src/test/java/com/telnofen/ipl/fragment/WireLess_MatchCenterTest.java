/*
 * Opens WireLess_MatchCenterActivity the way the app does: tapped() builds the series schedule,
 * clicks a row and takes the intent that click starts, and open() builds the match center from
 * that intent. tab() then selects a pager page, waits for its view and returns the page's
 * fragment, and each test reads the live, scorecard, squad, poll or points table content from it.
 * One test instead puts a socket relay between the app and the backend's proxy port. The relay
 * holds the requests while the screen is destroyed.
 */
package com.telnofen.ipl.fragment;

import static com.telnofen.ipl.WireLess_Pages.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnofen.ipl.R;
import com.telnofen.ipl.WireLess_Await;
import com.telnofen.ipl.WireLess_Pages;
import com.telnofen.ipl.activity.WireLess_MatchCenterActivity;
import com.telnofen.ipl.activity.WireLess_ScheduleActivity;
import com.telnofen.ipl.backend.WireLess_Backend;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The match center, opened by a tap on a row of the series schedule, and each of its tabs. */
@RunWith(RobolectricTestRunner.class)
public class WireLess_MatchCenterTest {

    /**
     * These are row positions in the ipl-2018 schedule passed to open; for example, COMPLETED is
     * row 0, which opens MI vs CSK.
     */
    static final int COMPLETED = 0, LIVE = 2, UPCOMING = 3;

    ActivityController<WireLess_MatchCenterActivity> controller;
    WireLess_MatchCenterActivity activity;
    ViewPager viewPager;

    @Before
    public void startBackend() throws Exception {
        WireLess_Backend.start();
    }

    /** Opens the schedule of a series, taps the match row at the position given and opens what the tap starts. */
    private void open(String series_name, int position) throws Exception {
        // Each open call replaces controller, activity and viewPager, so a test can open a second
        // match; the earlier activity is left as it was.
        controller = Robolectric.buildActivity(WireLess_MatchCenterActivity.class, tapped(series_name, position)).setup();
        activity = controller.get();
        viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
    }

    /** What a tap on the match row at the position given in the schedule of a series starts. */
    private Intent tapped(String series_name, int position) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WireLess_ScheduleActivity.class)
                .putExtra("series_name", series_name).putExtra("full_name", series_name);
        WireLess_ScheduleActivity schedule = Robolectric.buildActivity(WireLess_ScheduleActivity.class, intent).setup().get();
        RecyclerView rows = (RecyclerView) schedule.findViewById(R.id.recyclerView_schedule);
        WireLess_Pages.row(rows, position).findViewById(R.id.linearLayout).performClick();
        // The schedule only produces the intent; the match center is built from it separately, so
        // its extras are exactly what a real tap supplies.
        return shadowOf(schedule).getNextStartedActivity();
    }

    private Fragment tab(int position) throws Exception {
        viewPager.setCurrentItem(position);
        // The page's view is created after selection rather than at once, so the wait keeps
        // getView on the returned fragment from being null.
        WireLess_Await.until(() -> WireLess_Pages.page(activity.getSupportFragmentManager(), viewPager, position) != null);
        return WireLess_Pages.fragment(activity.getSupportFragmentManager(), viewPager, position);
    }

    /**
     * Counts adapter items rather than laid-out children, so rows that are not on screen are
     * included.
     */
    private static int items(View view, int id) {
        return ((RecyclerView) view.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void aTappedMatchOpensOnItsScorecard() throws Exception {
        open("ipl-2018", COMPLETED);
        // The screen opens on page 2, the scorecard, rather than on the first of its six tabs.
        assertEquals("MI vs CSK", activity.getTitle());
        assertEquals(6, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
        assertEquals(2, viewPager.getCurrentItem());
    }

    @Test
    public void leavingBeforeTheScorecardAndSquadsArriveIsSafe() throws Exception {
        // The intent is taken while the proxy still points at the backend, because tapped builds
        // the schedule, which loads its own rows.
        Intent intent = tapped("ipl-2018", COMPLETED);
        String port = System.getProperty("http.proxyPort");
        // a gate on the way to the backend holds the requests until the screen is gone
        try (ServerSocket gate = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // A CopyOnWriteArrayList is used because the accept thread adds sockets while the test
            // thread reads the size and iterates.
            List<Socket> held = new CopyOnWriteArrayList<>();
            daemon(() -> {
                // The loop ends only when accept throws, which happens once the try block closes
                // gate; daemon catches that IOException and the thread ends.
                while (true) {
                    held.add(gate.accept());
                }
            });
            System.setProperty("http.proxyPort", String.valueOf(gate.getLocalPort()));
            controller = Robolectric.buildActivity(WireLess_MatchCenterActivity.class, intent).setup();
            // Waiting for two held connections means both requests are in flight before the
            // activity goes through pause, stop and destroy.
            WireLess_Await.until(() -> held.size() >= 2);
            controller.pause().stop().destroy();
            // Only after destroy is each held connection joined to a new one on the real proxy
            // port, with one thread per direction, so the responses reach a screen that no longer
            // exists.
            for (Socket app : held) {
                Socket backend = new Socket(InetAddress.getLoopbackAddress(), Integer.parseInt(port));
                daemon(() -> app.getInputStream().transferTo(backend.getOutputStream()));
                daemon(() -> backend.getInputStream().transferTo(app.getOutputStream()));
            }
            // The sleep gives the relayed responses time to arrive, and idling the main looper
            // then runs any callbacks they posted; the test passes if none of them throws against
            // the destroyed activity.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restored even when the test fails, so that later tests reach the backend again.
            System.setProperty("http.proxyPort", port);
        }
    }

    /**
     * A Runnable that may throw IOException, so the relay lambdas can call accept and transferTo
     * directly.
     */
    interface Io {
        void run() throws IOException;
    }

    /**
     * Runs io on a daemon thread, so the accept loop and relays never keep the JVM alive once the
     * tests end.
     */
    private static void daemon(Io io) {
        Thread thread = new Thread(() -> {
            try {
                io.run();
            } catch (IOException closed) {
                // the gate or a connection closed: the thread ends
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    @Test
    public void scheduleTabListsTheSeriesMatches() throws Exception {
        open("ipl-2018", COMPLETED);
        View schedule = tab(0).getView();
        // 5 is the number of matches in the ipl-2018 schedule, the same count the schedule
        // activity test waits for.
        WireLess_Await.until(() -> items(schedule, R.id.recyclerView_schedule) == 5);
    }

    @Test
    public void liveTabShowsTheMatch() throws Exception {
        open("ipl-2018", COMPLETED);
        View live = tab(1).getView();
        assertEquals("MI", text(live, R.id.tv_team_1));
        assertEquals("169/9 (19.5)", text(live, R.id.tv_score_2));
        assertEquals("CSK won by 1 wicket", text(live, R.id.tv_result));
        assertEquals("Indian Premier League 2018", text(live, R.id.tv_series_name));
        // The date is asserted in full, with IST, so any change in its format or zone fails this
        // check.
        assertEquals("Sat 07 Apr, 2018 08:00 PM IST", text(live, R.id.tv_date));
        assertEquals("1st Match", text(live, R.id.tv_match_no));
    }

    @Test
    public void liveTabSaysMatchYetToBeginInRedBeforeAResult() throws Exception {
        open("ipl-2018", UPCOMING);
        TextView result = (TextView) tab(1).getView().findViewById(R.id.tv_result);
        assertEquals("Match yet to Begin", result.getText().toString());
        // Compares the text colour with the colorRed resource, so an upcoming match must show the
        // message in red as well as in words.
        assertEquals(activity.getResources().getColor(R.color.colorRed), result.getCurrentTextColor());
        // Before a result, the first score is empty text rather than a placeholder.
        assertEquals("", text(tab(1).getView(), R.id.tv_score_1));
    }

    @Test
    public void scorecardTabShowsEachPlayedInnings() throws Exception {
        open("ipl-2018", COMPLETED);
        View card = tab(2).getView();
        // The scorecard fills in after its own request, so a non-empty status text is the sign
        // that it has loaded.
        WireLess_Await.until(() -> !text(card, R.id.tv_scorecard_match_status).isEmpty());
        assertEquals("CSK won by 1 wicket", text(card, R.id.tv_scorecard_match_status));
        assertEquals("Mumbai Indians", text(card, R.id.tv_scorecard_team_1));
        assertEquals("165/4 (20.0)", text(card, R.id.tv_scorecard_score_1));
        // Six batsmen batted in the first innings and five players are listed as not batting,
        // which accounts for all eleven.
        assertEquals(6, items(card, R.id.recyclerView_batsman_1));
        assertEquals(3, items(card, R.id.recyclerView_bowler_1));
        assertEquals("1-3, 2-25, 3-102, 4-131", text(card, R.id.tv_scorecard_fow_1));
        assertEquals("Kieron Pollard, Mitchell McClenaghan, Mayank Markande, Jasprit Bumrah, Mustafizur Rahman", text(card, R.id.tv_scorecard_dnb_1));
        assertEquals("Chennai Super Kings", text(card, R.id.tv_scorecard_team_2));
        assertEquals(4, items(card, R.id.recyclerView_bowler_2));
        // The second innings has no did-not-bat list, and innings 3 and 4 were not played in this
        // match, so all three sections are GONE.
        assertEquals(View.GONE, card.findViewById(R.id.linearLayout_dnb_2).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.linearLayout_innings_3).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.linearLayout_innings_4).getVisibility());
        RecyclerView batsmen = (RecyclerView) card.findViewById(R.id.recyclerView_batsman_1);
        assertEquals("Evin Lewis", text(batsmen.getChildAt(0), R.id.batsman_name));
        assertEquals("lbw b Chahar", text(batsmen.getChildAt(0), R.id.batsman_o));
    }

    @Test
    public void scorecardTabShowsTheLiveStatusOrNotAvailable() throws Exception {
        open("ipl-2018", LIVE);
        View live = tab(2).getView();
        WireLess_Await.until(() -> !text(live, R.id.tv_scorecard_match_status).isEmpty());
        assertEquals("RCB need 57 runs in 34 balls", text(live, R.id.tv_scorecard_match_status));

        // Calling open again in the same test replaces the activity, so the live match and the
        // upcoming one are each checked on a screen of their own.
        open("ipl-2018", UPCOMING);
        View upcoming = tab(2).getView();
        // For a match without a scorecard the not-available view becomes visible and the scorecard
        // layout is GONE.
        WireLess_Await.until(() -> upcoming.findViewById(R.id.scorecard_na).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, upcoming.findViewById(R.id.linearLayout_scorecard).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Glide decodes each face as a real bitmap
    public void squadTabListsEachPlayingEleven() throws Exception {
        open("ipl-2018", COMPLETED);
        Fragment squad = tab(3);
        // The squad tab holds its own ViewPager of team pages in the fragment's child fragment
        // manager, not the activity's.
        ViewPager squads = (ViewPager) squad.getView().findViewById(R.id.viewPager);
        // Waits for the second team's page as well, since both pages are read below.
        WireLess_Await.until(() -> squads.getAdapter() != null && WireLess_Pages.page(squad.getChildFragmentManager(), squads, 1) != null);
        TabLayout tabs = (TabLayout) squad.getView().findViewById(R.id.tabs);
        assertEquals("Mumbai Indians", tabs.getTabAt(0).getText());
        assertEquals("Chennai Super Kings", tabs.getTabAt(1).getText());
        View second = WireLess_Pages.page(squad.getChildFragmentManager(), squads, 1);
        // 11 is the playing eleven of the second team.
        assertEquals(11, items(second, R.id.recyclerView_squad_list));
        RecyclerView players = (RecyclerView) second.findViewById(R.id.recyclerView_squad_list);
        assertEquals("Shane Watson", text(players.getChildAt(0), R.id.tv_player_name));
        // each player's face is loaded by Glide from the app's drawable
        RecyclerView first = (RecyclerView) WireLess_Pages.page(squad.getChildFragmentManager(), squads, 0).findViewById(R.id.recyclerView_squad_list);
        ImageView face = (ImageView) first.getChildAt(0).findViewById(R.id.iv_face);
        // Glide loads the face asynchronously, so the test waits for the drawable instead of
        // reading it at once.
        WireLess_Await.until(() -> face.getDrawable() != null);
        assertEquals(View.GONE, squad.getView().findViewById(R.id.squad_na).getVisibility());
    }

    @Test
    public void squadTabSaysNotAvailableWithoutData() throws Exception {
        open("ipl-2018", UPCOMING);
        View squad = tab(3).getView();
        WireLess_Await.until(() -> squad.findViewById(R.id.squad_na).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pollTabCountsAVoteAndThePieFollows() throws Exception {
        open("ipl-2018", COMPLETED);
        // The fragment is cast so the test can read its pieData and poll_1_percentage fields
        // directly.
        WireLess_MatchPollFragment poll = (WireLess_MatchPollFragment) tab(4);
        assertEquals("MI", text(poll.getView(), R.id.btn_1));
        assertEquals("CSK", text(poll.getView(), R.id.btn_2));
        WireLess_Await.until(() -> poll.pieData != null);
        assertEquals(75f, poll.pieData.getDataSet().getYVals().get(1).getVal(), 0.01f);

        poll.getView().findViewById(R.id.btn_1).performClick();
        // Waits until poll_1_percentage differs from 75, the value the vote is expected to change,
        // so the pie is read only after the vote is counted.
        WireLess_Await.until(() -> poll.poll_1_percentage != 75f);
        // After the click the totals are 31 and 10 out of 41, giving slices of 100*31/41 ≈ 75.61
        // and 100*10/41 ≈ 24.39. The 75 before fits 30 of 40, so the btn_1 vote went to the slice
        // at index 1.
        assertEquals(100f * 31 / 41, poll.pieData.getDataSet().getYVals().get(1).getVal(), 0.01f);
        assertEquals(100f * 10 / 41, poll.pieData.getDataSet().getYVals().get(0).getVal(), 0.01f);
    }

    @Test
    public void pointsTableTabMarksTheTopFour() throws Exception {
        open("ipl-2018", COMPLETED);
        View points = tab(5).getView();
        RecyclerView table = (RecyclerView) points.findViewById(R.id.recyclerView_points_table);
        // Waiting until six rows are laid out also ensures that getChildAt below finds rows.
        WireLess_Await.until(() -> table.getChildCount() == 6);
        assertEquals("KXIP", text(table.getChildAt(0), R.id.points_name));
        assertEquals("2", text(table.getChildAt(0), R.id.points_pts));
        assertEquals(View.GONE, points.findViewById(R.id.points_table_na).getVisibility());
        // Rows 0 to 3 are the top four and show the indicator; from row 4 on it is INVISIBLE.
        assertEquals(View.VISIBLE, table.getChildAt(3).findViewById(R.id.top_indicator).getVisibility());
        assertEquals(View.INVISIBLE, table.getChildAt(4).findViewById(R.id.top_indicator).getVisibility());
    }

    @Test
    public void pointsTableTabSaysNotAvailableForASeriesWithoutOne() throws Exception {
        // Row 0 of ipl-2017 opens a match whose series has no points table, so the content is GONE
        // and the not-available view is visible.
        open("ipl-2017", 0);
        View points = tab(5).getView();
        WireLess_Await.until(() -> points.findViewById(R.id.points_table_content).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, points.findViewById(R.id.points_table_na).getVisibility());
    }
}
