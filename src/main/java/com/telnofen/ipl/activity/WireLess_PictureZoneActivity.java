/*
 * Fetches a list of pictures with one GET and shows them as swipeable pages. The reply's data
 * array becomes article entries, each with a title, an image URL and a credit text. These are
 * appended to a list that lives as long as the activity, and a pager adapter is then built over
 * that list. Errors close the progress dialog and show a toast.
 */
package com.telnofen.ipl.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telnofen.ipl.R;
import com.telnofen.ipl.adapter.WireLess_PictureZonePagerAdapter;
import com.telnofen.ipl.model.WireLess_Article;
import com.telnofen.ipl.utils.WireLess_Common;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WireLess_PictureZoneActivity extends AppCompatActivity {

    ViewPager viewPager;
    WireLess_PictureZonePagerAdapter pictureZonePagerAdapter;
    /**
     * Created empty in onCreate; the only load appends to it.
     */
    private ArrayList<WireLess_Article> listItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wireless_activity_picture_zone);
        setTitle("Picture Zone");

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        listItems = new ArrayList<>();

        loadRecyclerViewData();
    }

    /**
     * Private and called only from onCreate, so it runs once per activity and the list starts
     * empty.
     */
    private void loadRecyclerViewData() {
        final ProgressDialog progressDialog = new ProgressDialog(WireLess_PictureZoneActivity.this);
        progressDialog.setMessage("Loading Data...");
        progressDialog.show();

        RequestQueue requestQueue = WireLess_Common.getRequestQueue(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, "http://cricket-api.example/ipl/api/v1/getPictureZone/", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissed first so the dialog closes whether parsing succeeds or throws.
                        progressDialog.dismiss();
                        try {
                            JSONArray dataArray = response.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject jsonObject = dataArray.getJSONObject(i);
                                // A missing title, imgUrl or courtesy key throws JSONException.
                                // Entries parsed before it stay in the list, but no adapter is
                                // set, so the pager stays empty.
                                listItems.add(new WireLess_Article(jsonObject.getString("title"), jsonObject.getString("imgUrl"), jsonObject.getString("courtesy")));
                            }
                            // Built only after the whole array has been read, so the pager
                            // receives every picture at once.
                            pictureZonePagerAdapter = new WireLess_PictureZonePagerAdapter(getSupportFragmentManager(), listItems);
                            viewPager.setAdapter(pictureZonePagerAdapter);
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
