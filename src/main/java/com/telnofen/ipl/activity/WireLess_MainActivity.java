/*
 * Home screen: posts the series name to the schedule endpoint, sorts the returned matches into
 * live, upcoming and completed lists, and shows them as pager tabs. The three lists are created
 * once in onCreate and cleared on each reply before they are refilled, and each reply builds a new
 * pager adapter over them. The options menu opens the other screens, passes the series name and
 * full name on to the schedule screen, and shows the update dialog.
 */
package com.telnofen.ipl.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telnofen.ipl.R;
import com.telnofen.ipl.adapter.WireLess_ViewPagerAdapter;
import com.telnofen.ipl.fragment.WireLess_UpdateFragment;
import com.telnofen.ipl.model.WireLess_ScheduleData;
import com.telnofen.ipl.utils.WireLess_Common;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WireLess_MainActivity extends AppCompatActivity {

    /**
     * Sent as series_name both in the schedule request body and in the extra for the schedule
     * screen, so both screens ask for the same series.
     */
    public static final String SERIES_NAME = "ipl-2018";
    public static final String FULL_NAME = "Indian Premier League 2018";

    TabLayout tabLayout;
    ViewPager viewPager;
    WireLess_ViewPagerAdapter viewPagerAdapter;
    /**
     * Created in onCreate before the load starts; the response listener fills them, so they must
     * exist before the first reply arrives.
     */
    private ArrayList<WireLess_ScheduleData> listItems_live, listItems_upcoming, listItems_completed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wireless_activity_match_center);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        listItems_live = new ArrayList<>();
        listItems_upcoming = new ArrayList<>();
        listItems_completed = new ArrayList<>();

        loadRecyclerViewData();
    }

    /**
     * Each call shows a progress dialog and queues one POST on the shared queue. Its JSON body is
     * built from a one-entry map, {"series_name": SERIES_NAME}.
     */
    public void loadRecyclerViewData() {
        final ProgressDialog progressDialog = new ProgressDialog(WireLess_MainActivity.this);
        progressDialog.setMessage("Loading Data...");
        progressDialog.show();

        String url = "http://cricket-api.example/ipl/api/v1/getSeriesSchedule/";
        HashMap<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("series_name", SERIES_NAME);

        RequestQueue requestQueue = WireLess_Common.getRequestQueue(this);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(jsonParams),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        try {
                            JSONArray dataArray = response.getJSONArray("matchInfo");
                            // Cleared before the loop so that a second reply replaces the previous
                            // matches rather than adding to them.
                            listItems_live.clear();
                            listItems_upcoming.clear();
                            listItems_completed.clear();
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject jsonObject = dataArray.getJSONObject(i);
                                // A missing key, or a date that cannot be read as an int, throws
                                // JSONException and abandons the rest of the reply; lists that
                                // were already cleared stay partly filled and no adapter is set.
                                WireLess_ScheduleData scheduleData = new WireLess_ScheduleData(jsonObject.getString("id"), jsonObject.getInt("date"), jsonObject.getString("match_no"), jsonObject.getString("team_1"), jsonObject.getString("team_2"), jsonObject.getString("team_1_score"), jsonObject.getString("team_2_score"), jsonObject.getString("result"), jsonObject.getString("venue"), jsonObject.getString("team_1_flag_url"), jsonObject.getString("team_2_flag_url"), jsonObject.getString("winning_team"), jsonObject.getString("series_name"), jsonObject.getString("full_name"));
                                // getString yields the text "null" for a JSON null, so these
                                // checks compare with that literal. A result other than "null"
                                // means completed; otherwise a first-team score other than "null"
                                // means live; otherwise the match is upcoming. For example, result
                                // "null" with team_1_score "150/4" puts the match in the live
                                // list.
                                if (!"null".equals(scheduleData.getResult())) {
                                    listItems_completed.add(scheduleData);
                                } else if (!"null".equals(scheduleData.getTeam_1_score())) {
                                    listItems_live.add(scheduleData);
                                } else {
                                    listItems_upcoming.add(scheduleData);
                                }
                            }

                            // A new adapter is built over the same three list objects on every
                            // reply.
                            viewPagerAdapter = new WireLess_ViewPagerAdapter(getSupportFragmentManager(), WireLess_MainActivity.this,
                                    listItems_live, listItems_upcoming, listItems_completed);
                            viewPager.setAdapter(viewPagerAdapter);
                            tabLayout.setupWithViewPager(viewPager);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Sorry!!! Connection lost. Please try again.", Toast.LENGTH_LONG).show();
            }
        });

        requestQueue.add(jsObjRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_schedule) {
            Intent intent = new Intent(this, WireLess_ScheduleActivity.class);
            intent.putExtra("series_name", SERIES_NAME);
            intent.putExtra("full_name", FULL_NAME);
            startActivity(intent);
        } else if (id == R.id.action_icc_rankings) {
            startActivity(new Intent(this, WireLess_ICCRankingsActivity.class));
        } else if (id == R.id.action_ipl_teams) {
            startActivity(new Intent(this, WireLess_AllIPLTeamsActivity.class));
        } else if (id == R.id.action_fantasy_squad) {
            startActivity(new Intent(this, WireLess_FantasySquadActivity.class));
        } else if (id == R.id.action_picture_zone) {
            startActivity(new Intent(this, WireLess_PictureZoneActivity.class));
        } else if (id == R.id.action_update) {
            // Shown as a dialog fragment tagged "update" rather than as a started activity.
            new WireLess_UpdateFragment().show(getSupportFragmentManager(), "update");
        } else if (id == R.id.action_web) {
            startActivity(new Intent(this, WireLess_WebActivity.class));
        }
        // Every branch, and any id that matches none, falls through to the superclass, whose
        // result is returned.
        return super.onOptionsItemSelected(item);
    }
}
