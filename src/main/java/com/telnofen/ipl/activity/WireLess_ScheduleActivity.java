/*
 * Lists a series' match schedule and filters it as the user types. onCreate reads series_name and
 * full_name from the intent, attaches an adapter over the still-empty listItems and wires the
 * search box. It then posts series_name as a JSON body to the schedule endpoint through
 * WireLess_Common's Volley queue, and the response fills listItems and attaches a fresh adapter.
 * Each keystroke builds a new filtered list from listItems and swaps in another adapter, while the
 * menu's search action shows or hides the box. Facebook banner and interstitial ads start in
 * onCreate and are destroyed with the activity.
 */
package com.telnofen.ipl.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.telnofen.ipl.R;
import com.telnofen.ipl.adapter.WireLess_ScheduleAdapter;
import com.telnofen.ipl.converters.WireLess_EpochToDateConverter;
import com.telnofen.ipl.model.WireLess_ScheduleData;
import com.telnofen.ipl.utils.WireLess_Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WireLess_ScheduleActivity extends AppCompatActivity {
    /**
     * A Google Mobile Ads interstitial used only by displayInterstitialAd, separate from the
     * Facebook interstitialAd below.
     */
    private InterstitialAd interstitial;
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;

    /**
     * Holds every match parsed from the server and is never filtered in place; each search builds
     * its own list from it, so it stays the full source for the next query.
     */
    private ArrayList<WireLess_ScheduleData> listItems;

    EditText editsearch;
    /**
     * Search-box switch: at 1 the next tap on the search action shows the box, at -1 it hides it.
     */
    int toggle = 1;

    /**
     * series_name is sent as the request parameter and full_name becomes the screen title.
     */
    public String series_name, full_name;
    NativeAd nativeAd;
//Facebook Ad
    private AdView adView;
    private com.facebook.ads.InterstitialAd interstitialAd;

    private void showFullAd() {
        // The placement comes from the fb_full string resource; the listener shows the ad itself
        // when it loads, and errors are only logged.
        interstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), getString(R.string.fb_full));

// Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.i("error", "msg-->" + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the ad when it's loaded
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        interstitialAd.loadAd();

    }

    private void showbanner() {
        // adViewContainer has to be in the layout already set by onCreate before this runs.
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewContainer);

        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_320_50);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wireless_activity_schedule);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);


        // Create the interstitial ad
        showFullAd();
        // Both ad loads are asynchronous, so they run alongside the schedule request started at
        // the end of onCreate.
        showbanner();
        Bundle b = getIntent().getExtras();
        series_name = b.getString("series_name");
        full_name = b.getString("full_name");
        setTitle(full_name);
        // The list must exist before the adapter below wraps it and before the response callback
        // appends to it.
        listItems = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_schedule);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(WireLess_ScheduleActivity.this));

        // Attaching an adapter over the empty list puts the RecyclerView on screen before the data
        // arrives; the third argument 3 is passed here and on reload but not by the search filter.
        adapter = new WireLess_ScheduleAdapter(listItems, WireLess_ScheduleActivity.this, 3);
        recyclerView.setAdapter(adapter);
        editsearch = (EditText) findViewById(R.id.search);
        // The touch listener makes the box focusable on touch and returns false, so the EditText
        // still handles the touch itself.
        editsearch.setOnTouchListener(new SearchTouchListener());
        addTextListener();
        // Runs last because its callback replaces the adapter on the RecyclerView set up above.
        loadRecyclerViewData();

    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Shows the Google interstitial only if it has finished loading, then attaches
     * AdClosedListener; ShowInterstitialRunnable calls this.
     */
    public void displayInterstitialAd() {
        if (interstitial.isLoaded()) {
            interstitial.show();
            interstitial.setAdListener(new WireLess_ScheduleActivity.AdClosedListener());
        }
    }

    /**
     * onAdClosed only calls the base implementation, so closing the ad triggers nothing more.
     */
    class AdClosedListener extends AdListener {
        @Override
        public void onAdClosed() {
            super.onAdClosed();

        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_schedule, menu);
        // Returning true displays the inflated menu, including the action_search item.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // There is no return after finish, so the id is still checked against action_search and
        // passed to super.
        if (id == android.R.id.home) {
            finish();
        }
        if (id == R.id.action_search) {
            // Toggle the search field on each tap
            if (toggle == 1) {
                editsearch.setVisibility(View.VISIBLE);
            } else {
                editsearch.setVisibility(View.GONE);
            }
            // Starting at 1, the first tap shows the box and sets -1; the second tap hides it and
            // sets 1 again.
            toggle = toggle * -1;
        }
        return super.onOptionsItemSelected(item);
    }

    class SearchTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Focus is enabled on touch so the box can take input once the user taps it.
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            return false;
        }
    }

    public void addTextListener() {
        editsearch.addTextChangedListener(new SearchTextWatcher());
    }

    class SearchTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The query and every field below are lowercased, so matching ignores case; clearing
            // the box brings back the whole list, since every string contains an empty query.
            s = s.toString().toLowerCase();
            final ArrayList<WireLess_ScheduleData> filteredList = new ArrayList<>();
            // Every loaded match is checked on each keystroke, and matches keep their original
            // order.
            for (int i = 0; i < listItems.size(); i++) {

                final String match_no = listItems.get(i).getMatch_no().toLowerCase();
                final String venue = listItems.get(i).getVenue().toLowerCase();
                final String team_1 = listItems.get(i).getTeam_1().toLowerCase();
                final String team_2 = listItems.get(i).getTeam_2().toLowerCase();
                //For Date
                final int date = listItems.get(i).getDate();
                // The int date is converted to day and time text so the query can match those as
                // well as the raw fields.
                final String epochDate = WireLess_EpochToDateConverter.epochToDay(date);
                final String epochTime = WireLess_EpochToDateConverter.epochToTime(date);

                // A match is kept if any of the six strings contains the query; for example "MUM"
                // keeps every match in which either team name contains "mum" in any case.
                if (team_1.contains(s) || team_2.contains(s) || venue.contains(s) || match_no.contains(s)  ||
                        epochDate.toLowerCase().contains(s) || epochTime.toLowerCase().contains(s)) {
                    filteredList.add(listItems.get(i));
                }
            }

            // A new layout manager and adapter are created on every keystroke rather than changing
            // the existing adapter's data.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(WireLess_ScheduleActivity.this));
            // Unlike in onCreate and the server response, this adapter is built without the third
            // argument 3.
            adapter = new WireLess_ScheduleAdapter(filteredList, WireLess_ScheduleActivity.this);
            recyclerView.setAdapter(adapter);

            adapter.notifyDataSetChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /*Load the JSON Data from server into RecyclerView */
    private void loadRecyclerViewData() {

        // Both callbacks dismiss the dialog as their first step, so it goes away on success, parse
        // failure and error alike.
        final ProgressDialog progressDialog = new ProgressDialog(WireLess_ScheduleActivity.this);
        progressDialog.setMessage("Loading Data...");
        progressDialog.show();
        // The map becomes a JSON body like {"series_name": "<value>"}; because the body is
        // non-null, Volley's JsonObjectRequest sends it as a POST.
        HashMap<String, String> params = new HashMap<>();
        params.put("series_name", series_name);

        RequestQueue requestQueue = WireLess_Common.getRequestQueue(this);
        JsonObjectRequest JSO = new JsonObjectRequest("http://cricket-feed.example/ipl/api/v1/getSeriesSchedule/",new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        progressDialog.dismiss();
                        try {

                            // The response must hold a matchInfo array, and each element must
                            // carry every key read below, since getString and getInt throw
                            // JSONException when a key is missing.
                            JSONArray matches = response.getJSONArray("matchInfo");
                            for (int i = 0; i < matches.length(); i++) {
                                //Get match object
                                JSONObject match = matches.getJSONObject(i);

                                //Get the current match (json object) data
                                String id = match.getString("id");
                                // The date stays an int so the search filter can pass it to the
                                // epoch converters.
                                int date = match.getInt("date");
                                String match_no = match.getString("match_no");
                                String team_1 = match.getString("team_1");
                                String team_2 = match.getString("team_2");
                                String score_1 = match.getString("team_1_score");
                                String score_2 = match.getString("team_2_score");
                                String result = match.getString("result");
                                String venue = match.getString("venue");
                                String team_1_flag_url = match.getString("team_1_flag_url");
                                String team_2_flag_url = match.getString("team_2_flag_url");
                                String winning_team = match.getString("winning_team");
                                // These locals shadow the activity's series_name and full_name
                                // fields, so the fields keep their intent values.
                                String series_name = match.getString("series_name");
                                String full_name = match.getString("full_name");

                                WireLess_ScheduleData scheduleData = new WireLess_ScheduleData(id, date, match_no, team_1, team_2, score_1, score_2, result, venue, team_1_flag_url, team_2_flag_url, winning_team, series_name, full_name);

                                // Entries whose match number is null are skipped; the rest are
                                // appended in server order.
                                if (scheduleData.getMatch_no() != null) {

                                    listItems.add(scheduleData);
                                }
                            }

                            // A new adapter over the now-filled listItems replaces the initial
                            // one, and that swap is how the loaded rows reach the screen.
                            adapter = new WireLess_ScheduleAdapter(listItems, WireLess_ScheduleActivity.this, 3);
                            recyclerView.setAdapter(adapter);

                        } catch (JSONException e) {
                            // A parse failure stops the loop at the failing entry and only prints
                            // the trace; entries appended before it stay in listItems.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Every Volley error, whether network, timeout or server status, ends here
                        // with the same connection-lost toast.
                        progressDialog.dismiss();
                        //displaying the error in toast if occurrs
                        Toast.makeText(getApplicationContext(), "Sorry!!! Connection lost. Please try again.", Toast.LENGTH_LONG).show();
                    }
                });
        // Queuing starts the request asynchronously, and onCreate returns while it is in flight.
        requestQueue.add(JSO);

    }

    /**
     * Calls displayInterstitialAd when run and holds no state of its own.
     */
    class ShowInterstitialRunnable implements Runnable {
        @Override
        public void run() {
            displayInterstitialAd();
        }
    }

}
