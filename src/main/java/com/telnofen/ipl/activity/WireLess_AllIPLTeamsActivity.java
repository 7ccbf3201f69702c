package com.telnofen.ipl.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telnofen.ipl.R;
import com.telnofen.ipl.adapter.WireLess_AllIPLTeamsAdapter;
import com.telnofen.ipl.model.WireLess_AllIPLTeamsData;
import com.telnofen.ipl.utils.WireLess_Common;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists every IPL team from the backend. Tapping a row opens that team's squad screen, with the
 * team's name sent as the "team" extra.
 */
public class WireLess_AllIPLTeamsActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private ArrayList<WireLess_AllIPLTeamsData> listItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wireless_fragment_squad_list);
        setTitle("IPL Teams");

        listItems = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_squad_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this same list object, so rows added to listItems later appear once
        // notifyDataSetChanged runs. Assigning a new list to the field would leave the adapter
        // showing the old one.
        adapter = new WireLess_AllIPLTeamsAdapter(listItems, this);
        recyclerView.setAdapter(adapter);

        loadRecyclerViewData();
    }

    private void loadRecyclerViewData() {
        final ProgressDialog progressDialog = new ProgressDialog(WireLess_AllIPLTeamsActivity.this);
        progressDialog.setMessage("Loading Data...");
        // Both listeners dismiss this before doing anything else, so a response that fails to
        // parse still closes the dialog.
        progressDialog.show();

        RequestQueue requestQueue = WireLess_Common.getRequestQueue(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, "http://cricket-api.example/ipl/api/v1/getAllIPLTeams/", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        try {
                            // A missing key throws JSONException. The catch only logs it, so no
                            // toast is shown and the adapter is not notified.
                            JSONArray dataArray = response.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject jsonObject = dataArray.getJSONObject(i);
                                listItems.add(new WireLess_AllIPLTeamsData(jsonObject.getString("team"), jsonObject.getString("team_flag_url")));
                            }
                            // Required because the rows were added directly to the list the
                            // adapter already holds.
                            adapter.notifyDataSetChanged();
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
