/*
 * Fetches a series' match schedule from the server and lists the matches in a RecyclerView.
 * newInstance stores the series name, and onCreate reads it back. onViewCreated binds the
 * RecyclerView with an adapter over an empty listItems and calls loadRecyclerViewData once. That
 * method posts the series name, turns each element of the response's matchInfo array into a
 * WireLess_ScheduleData and installs a new adapter over the result. onDestroyView cancels the
 * pending request and dismisses the progress dialog.
 */
package com.telnofen.ipl.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telnofen.ipl.R;
import com.telnofen.ipl.adapter.WireLess_ScheduleAdapter;
import com.telnofen.ipl.model.WireLess_ScheduleData;
import com.telnofen.ipl.utils.WireLess_Common;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WireLess_ScheduleFragment extends Fragment{

    private static final String ARG_PARAM1 = "series_name";
    private static final String ARG_PARAM2 = "param2";

    //a list to store all the scheduled matches
    private ArrayList<WireLess_ScheduleData> listItems;
    /**
     * Set only from the arguments, and null if the fragment was not built through newInstance.
     */
    private String series_name;

    Context mContext;
    ProgressDialog progressDialog;
    JsonObjectRequest jsObjRequest;

    //the recyclerview
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;

    public static WireLess_ScheduleFragment newInstance(String series_name) {
        WireLess_ScheduleFragment fragment = new WireLess_ScheduleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, series_name);
        fragment.setArguments(args);
        return fragment;
    }

    public WireLess_ScheduleFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            series_name = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wireless_content_home, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getActivity();
        //initializing the list
        listItems = new ArrayList<>();

        //initializing the recyclerview
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_schedule);
        // Fixed size tells the RecyclerView that its own dimensions do not depend on the adapter's
        // contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));


        //initializing our adapter
        adapter = new WireLess_ScheduleAdapter(listItems, mContext, 2);

        //Adding adapter to recyclerview
        recyclerView.setAdapter(adapter);

        // The adapter attached above only renders the empty list; rows appear once the response
        // builds a new adapter, with the same third argument 2, over the filled list.
        loadRecyclerViewData();
    }

    @Override
    public void onDestroyView() {
        // jsObjRequest and progressDialog are set by loadRecyclerViewData during onViewCreated, so
        // this relies on that call having run; after cancel, Volley does not deliver the response
        // to the listener.
        super.onDestroyView();
        // the answer would come to a view that is gone
        jsObjRequest.cancel();
        progressDialog.dismiss();
    }

    /**
     * Posts series_name to the schedule endpoint through the shared Volley queue; the success
     * handler fills listItems and swaps in a new adapter, and the error handler only reports the
     * failure.
     */
    private void loadRecyclerViewData(){
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Loading Data...");
        progressDialog.show();

        String url = "http://cricket-api.example/ipl/api/v1/getSeriesSchedule/";
        HashMap<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("series_name", series_name);

        RequestQueue requestQueue = WireLess_Common.getRequestQueue(mContext);

        jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(jsonParams),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissed before parsing, so the dialog closes even when the JSON is
                        // malformed.
                        progressDialog.dismiss();
                        try {
                            // The rows come from the matchInfo array. date is read as an integer
                            // and every other field as a string, and any missing field throws,
                            // which stops the loop and skips the adapter swap below.
                            JSONArray dataArray = response.getJSONArray("matchInfo");
                            for (int i=0;i<dataArray.length();i++) {
                                JSONObject jsonObject = dataArray.getJSONObject(i);
                                WireLess_ScheduleData scheduleData = new WireLess_ScheduleData(jsonObject.getString("id"),jsonObject.getInt("date"),jsonObject.getString("match_no"),jsonObject.getString("team_1"),jsonObject.getString("team_2"),jsonObject.getString("team_1_score"),jsonObject.getString("team_2_score"),jsonObject.getString("result"),jsonObject.getString("venue"),jsonObject.getString("team_1_flag_url"),jsonObject.getString("team_2_flag_url"),jsonObject.getString("winning_team"),jsonObject.getString("series_name"),jsonObject.getString("full_name"));
                                // Matches whose match_no is null are left out of the list.
                                if (scheduleData.getMatch_no() != null) {
                                    listItems.add(scheduleData);
                                }
                            }

                            // The adapter is replaced even when no match was parsed, so an empty
                            // response shows an empty list with no separate message.
                            adapter = new WireLess_ScheduleAdapter(listItems, mContext, 2);
                            //Adding adapter to recyclerview
                            recyclerView.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure closes the dialog and shows a toast; the list stays empty and
                // nothing is retried.
                progressDialog.dismiss();
                Toast.makeText(mContext, "Sorry!!! Connection lost. Please try again.", Toast.LENGTH_LONG).show();
            }
        });

        requestQueue.add(jsObjRequest);
    }
}
