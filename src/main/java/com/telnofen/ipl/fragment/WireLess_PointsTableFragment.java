/*
 * Fetches a series' points table from the server and lists one row per team in a RecyclerView.
 * newInstance stores the series name, and onCreate reads it back. onViewCreated binds the views,
 * attaches an adapter over an empty listItems and calls loadRecyclerViewData once. A successful
 * response fills listItems, then either hides the table content when no rows remain, or installs a
 * fresh adapter and hides the not-available text. onDestroyView cancels the request and dismisses
 * the dialog.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telnofen.ipl.R;
import com.telnofen.ipl.adapter.WireLess_PointsTableAdapter;
import com.telnofen.ipl.model.WireLess_PointsTableData;
import com.telnofen.ipl.utils.WireLess_Common;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WireLess_PointsTableFragment extends Fragment{

    private static final String ARG_PARAM1 = "series_name";
    private static final String ARG_PARAM2 = "param2";

    /**
     * After a response parses, exactly one of these is set GONE: the content container when no
     * rows were kept, the not-available text otherwise.
     */
    LinearLayout points_table_content;
    TextView points_table_na;

    //a list to store all the points table rows
    private ArrayList<WireLess_PointsTableData> listItems;
    /**
     * Set only from the arguments, and null if the fragment was not built through newInstance.
     */
    private String series_name;
    private String mParam2;

    Context mContext;
    ProgressDialog progressDialog;
    JsonObjectRequest jsObjRequest;

    //the recyclerview
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;

    public static WireLess_PointsTableFragment newInstance(String series_name) {
        WireLess_PointsTableFragment fragment = new WireLess_PointsTableFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, series_name);
        fragment.setArguments(args);
        return fragment;
    }

    public WireLess_PointsTableFragment() {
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
        return inflater.inflate(R.layout.wireless_content_points_table, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getActivity();
        points_table_content = (LinearLayout) view.findViewById(R.id.points_table_content);
        points_table_na = (TextView) view.findViewById(R.id.points_table_na);

        //initializing the list
        listItems = new ArrayList<>();

        //initializing the recyclerview
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_points_table);
        // Fixed size tells the RecyclerView that its own dimensions do not depend on the adapter's
        // contents, so changes to the rows do not make it re-measure itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));


        //initializing our adapter
        adapter = new WireLess_PointsTableAdapter(listItems, mContext);

        //Adding adapter to recyclerview
        recyclerView.setAdapter(adapter);

        // The adapter attached above only renders the empty list; rows appear once the response
        // sets a new adapter over the filled list. Because listItems is created fresh in this
        // method, rows from an earlier view are not carried over.
        loadRecyclerViewData();
    }

    @Override
    public void onDestroyView() {
        // jsObjRequest and progressDialog are set by loadRecyclerViewData during onViewCreated, so
        // this relies on that call having run; once cancelled, Volley does not deliver the
        // response to the listener.
        super.onDestroyView();
        // the answer would come to a view that is gone
        jsObjRequest.cancel();
        progressDialog.dismiss();
    }

    /**
     * Posts series_name to the points endpoint through the shared Volley queue and turns each
     * element of the response's data array into one WireLess_PointsTableData row.
     */
    private void loadRecyclerViewData(){
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Loading Data...");
        progressDialog.show();

        String url = "http://cricket-api.example/ipl/api/v1/getMatchPoints/";
        HashMap<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("series_name", series_name);

        RequestQueue requestQueue = WireLess_Common.getRequestQueue(mContext);

        jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(jsonParams),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissed before parsing, so the dialog closes even if the JSON turns
                        // out to be malformed.
                        progressDialog.dismiss();
                        try {
                            JSONArray dataArray = response.getJSONArray("data");
                            // Every field read here must be present, or getString or getInt
                            // throws. That stops the loop at that element and skips the visibility
                            // and adapter step below; rows already added stay in listItems but are
                            // not shown.
                            for (int i=0;i<dataArray.length();i++) {
                                JSONObject jsonObject = dataArray.getJSONObject(i);
                                WireLess_PointsTableData pointsTabledata = new WireLess_PointsTableData(jsonObject.getInt("id"),jsonObject.getString("team"),jsonObject.getString("name"),jsonObject.getString("mat"),jsonObject.getString("won"),jsonObject.getString("lost"),jsonObject.getString("tied"),jsonObject.getString("nr"),jsonObject.getString("pts"),jsonObject.getString("nrr"),jsonObject.getString("team_flag_url"));
                                // Rows whose name is null are dropped, so an empty list after the
                                // loop can mean either no data or no named rows.
                                if (pointsTabledata.getName() != null) {
                                    listItems.add(pointsTabledata);
                                }
                            }

                            // An empty list hides the whole content container and leaves the
                            // not-available text as the visible message.
                            if (listItems.isEmpty()) {
                                points_table_content.setVisibility(View.GONE);
                            } else {
                                // Attaching a new adapter over the filled list makes the
                                // RecyclerView bind every row; the first adapter is never notified
                                // of the added items.
                                adapter = new WireLess_PointsTableAdapter(listItems, mContext);
                                //Adding adapter to recyclerview
                                recyclerView.setAdapter(adapter);
                                points_table_na.setVisibility(View.GONE);
                            }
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
