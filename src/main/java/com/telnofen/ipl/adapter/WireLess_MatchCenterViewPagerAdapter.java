/*
 * Supplies the six tabbed pages of a single match's screen to a ViewPager, building each page's
 * fragment from match details handed in once at construction. The constructor stores those strings
 * in fields, and getItem passes a different subset of them to each fragment's newInstance factory.
 * getPageTitle maps the same positions to tab labels, and getCount fixes the page count at six, so
 * positions 0 to 5 are the only ones the pager requests.
 */
package com.telnofen.ipl.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telnofen.ipl.fragment.WireLess_MatchLiveFragment;
import com.telnofen.ipl.fragment.WireLess_MatchPollFragment;
import com.telnofen.ipl.fragment.WireLess_PointsTableFragment;
import com.telnofen.ipl.fragment.WireLess_ScheduleFragment;
import com.telnofen.ipl.fragment.WireLess_ScorecardFragment;
import com.telnofen.ipl.fragment.WireLess_SquadFragment;

public class WireLess_MatchCenterViewPagerAdapter extends FragmentPagerAdapter {

    Context mContext;
    /**
     * Each value is copied from the constructor and never reassigned, so every page created later
     * sees the same match.
     */
    String series_name, match_id, team_1, team_2, team_1_score, team_2_score, result, team_1_flag_url, team_2_flag_url, date, full_name, match_no;

    /**
     * Callers must pass arguments in this parameter order, where the flag URLs come before result;
     * the field declaration order differs, but each field is assigned by name.
     */
    public WireLess_MatchCenterViewPagerAdapter(FragmentManager fragmentManager, Context context,
                                          String series_name, String match_id, String team_1, String team_2,
                                          String team_1_score, String team_2_score,
                                          String team_1_flag_url, String team_2_flag_url,
                                          String result, String date, String full_name, String match_no) {
        super(fragmentManager);
        mContext = context;
        this.series_name = series_name;
        this.match_id = match_id;
        this.team_1 = team_1;
        this.team_2 = team_2;
        this.team_1_score = team_1_score;
        this.team_2_score = team_2_score;
        this.result = result;
        this.team_1_flag_url = team_1_flag_url;
        this.team_2_flag_url = team_2_flag_url;
        this.date = date;
        this.full_name = full_name;
        this.match_no = match_no;
    }

    @Override
    public Fragment getItem(int position) {
        // These positions must stay aligned with getPageTitle, so that tab 1 labelled "Live"
        // really holds the live fragment; reordering one switch without the other mislabels the
        // tabs.
        switch (position) {
            case 0: return WireLess_ScheduleFragment.newInstance(series_name);

            // The live page is the only one given the scores, flag URLs, result and date; the
            // scorecard, squad and poll pages identify the match by series_name and match_id
            // instead.
            case 1: return WireLess_MatchLiveFragment.newInstance(team_1, team_2, team_1_score, team_2_score,
                    team_1_flag_url, team_2_flag_url, result, series_name, date, full_name, match_no);

            case 2: return WireLess_ScorecardFragment.newInstance(series_name, match_id);

            case 3: return WireLess_SquadFragment.newInstance(series_name, match_id);

            case 4: return WireLess_MatchPollFragment.newInstance(series_name, match_id, team_1, team_2);

            case 5: return WireLess_PointsTableFragment.newInstance(series_name);
        }
        // Reached only for a position outside 0 to 5, which the pager does not request while
        // getCount returns 6.
        return null;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem and getPageTitle; raising it without adding
        // cases makes getItem return null for the new positions.
        return 6;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0: return "Schedule";
            case 1: return "Live";
            case 2: return "Scorecard";
            case 3: return "Squad";
            case 4: return "Match Poll";
            case 5: return "Points Table";
        }
        return null;
    }
}
