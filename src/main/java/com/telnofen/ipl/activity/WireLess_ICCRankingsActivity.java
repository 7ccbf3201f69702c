/*
 * Fetches team rankings for three formats with one GET and shows them as tabs in a pager. onCreate
 * binds the tab strip and the pager, then starts the load. The reply's test, odi and t20i arrays
 * are parsed into three lists the activity keeps, and only then is a pager adapter built and the
 * tabs tied to it. A failed request closes the progress dialog and shows a toast, while a
 * malformed reply leaves the screen without pages.
 */
package com.telnofen.ipl.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telnofen.ipl.R;
import com.telnofen.ipl.adapter.WireLess_ICCRankingsViewPagerAdapter;
import com.telnofen.ipl.model.WireLess_ICCRankingsData;
import com.telnofen.ipl.utils.WireLess_Common;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WireLess_ICCRankingsActivity extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    WireLess_ICCRankingsViewPagerAdapter iccRankingsViewPagerAdapter;
    /**
     * Each list is created once per activity and reused by every load, so a second load refills
     * the same list objects instead of making new ones.
     */
    private ArrayList<WireLess_ICCRankingsData> listItems_test = new ArrayList<>(), listItems_odi = new ArrayList<>(), listItems_t20i = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wireless_activity_match_center);
        setTitle("ICC Rankings");

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        loadRecyclerViewData();
    }

    /** Fills the list given, which the tabs' fragments hold, with the rankings of one format. */
    private ArrayList<WireLess_ICCRankingsData> toRankings(JSONArray dataArray, ArrayList<WireLess_ICCRankingsData> listItems) throws JSONException {
        // Emptying the list first makes a reload replace the old rankings; without this, a second
        // load would append and double each tab's rows.
        listItems.clear();
        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject jsonObject = dataArray.getJSONObject(i);
            // Each key is read with getString, which throws JSONException when the key is missing;
            // that ends the whole parse in the caller's catch.
            listItems.add(new WireLess_ICCRankingsData(jsonObject.getString("pos"), jsonObject.getString("team"), jsonObject.getString("matches"), jsonObject.getString("points"), jsonObject.getString("rating")));
        }
        return listItems;
    }

    /**
     * Each call shows its own progress dialog and queues one GET on the app-wide queue. Whichever
     * listener runs closes the dialog.
     */
    public void loadRecyclerViewData() {
        final ProgressDialog progressDialog = new ProgressDialog(WireLess_ICCRankingsActivity.this);
        progressDialog.setMessage("Loading Data...");
        progressDialog.show();

        RequestQueue requestQueue = WireLess_Common.getRequestQueue(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, "http://cricket-api.example/ipl/api/v1/getICCRankings/", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The dialog is closed before parsing so that it goes away both on success
                        // and when a JSONException is thrown.
                        progressDialog.dismiss();
                        try {
                            // Java evaluates the three toRankings calls left to right. If odi is
                            // missing, the test list has already been refilled but no new adapter
                            // is set.
                            iccRankingsViewPagerAdapter = new WireLess_ICCRankingsViewPagerAdapter(getSupportFragmentManager(), WireLess_ICCRankingsActivity.this,
                                    toRankings(response.getJSONArray("test"), listItems_test), toRankings(response.getJSONArray("odi"), listItems_odi),
                                    toRankings(response.getJSONArray("t20i"), listItems_t20i));
                            viewPager.setAdapter(iccRankingsViewPagerAdapter);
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

        requestQueue.add(jsonObjectRequest);
    }
}
