/*
 * Drives the real launch path under Robolectric. The splash screen's started intent is captured
 * and used to build the home screen; then each tab is selected and its schedule rows or
 * empty-message are printed. Every wait polls through WireLess_Await because replies arrive on
 * network threads.
 */
package com.telnofen.ipl;

import static com.telnofen.ipl.WireLess_Pages.text;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telnofen.ipl.activity.WireLess_MainActivity;
import com.telnofen.ipl.activity.WireLess_SplashScreenActivity;
import com.telnofen.ipl.backend.WireLess_Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under its host: mvn test -Dtest=WireLess_Launch. Starts the backend stand-in, launches the
 * launcher activity, follows it into the home screen and prints what the home shows. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class WireLess_Launch {

    @Test
    public void launch() throws Exception {
        WireLess_Backend.start();
        WireLess_SplashScreenActivity splash = Robolectric.buildActivity(WireLess_SplashScreenActivity.class).setup().get();
        // Robolectric records started activities instead of running them, so the test waits for
        // the splash to request one and then builds it from that intent.
        WireLess_Await.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        WireLess_MainActivity home = Robolectric.buildActivity(WireLess_MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        ViewPager viewPager = (ViewPager) home.findViewById(R.id.viewPager);
        // The home screen sets its pager adapter only inside the schedule reply, so null here
        // means the reply has not yet arrived.
        WireLess_Await.until(() -> viewPager.getAdapter() != null);

        PagerAdapter tabs = viewPager.getAdapter();
        System.out.println("== " + home.getTitle());
        for (int i = 0; i < tabs.getCount(); i++) {
            viewPager.setCurrentItem(i);
            int position = i;
            // A tab's fragment is found by the pager's tag and exists only once the pager has
            // built it, so each tab is selected and then waited for.
            WireLess_Await.until(() -> WireLess_Pages.page(home.getSupportFragmentManager(), viewPager, position) != null);
            View page = WireLess_Pages.page(home.getSupportFragmentManager(), viewPager, i);
            System.out.println("-- " + tabs.getPageTitle(i));
            if (page.findViewById(R.id.schedule_na).getVisibility() == View.VISIBLE) {
                System.out.println("   " + text(page, R.id.schedule_na));
            }
            RecyclerView rows = (RecyclerView) page.findViewById(R.id.recyclerView_schedule);
            // getChildCount counts only the rows that are laid out, so rows scrolled off screen
            // are not printed.
            for (int r = 0; r < rows.getChildCount(); r++) {
                View row = rows.getChildAt(r);
                System.out.println("   " + text(row, R.id.tv_match_no) + ": " + text(row, R.id.tv_team_1) + " " + text(row, R.id.tv_score_1)
                        + " vs " + text(row, R.id.tv_team_2) + " " + text(row, R.id.tv_score_2) + " | " + text(row, R.id.tv_result));
            }
        }
    }

}
