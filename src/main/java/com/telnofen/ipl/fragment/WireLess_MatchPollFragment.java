/*
 * Shows a two-team winner poll for one match as a pie chart and records a tap on either team's
 * button as a vote. onCreate reads the series, match and team names from the arguments that
 * newInstance built. onViewCreated sets up the chart and buttons, requests a Facebook interstitial
 * and calls loadRecyclerViewData once to fetch the current totals. Each button tap sets
 * predicted_team, counts toward an ad on every third tap and posts again. The response's vote
 * counts become percentages, which addValuesToPieEntry and addValuesToPieEntryLabels turn into
 * chart data, and onDestroyView releases the latest request, dialog and ad.
 */
package com.telnofen.ipl.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telnofen.ipl.R;
import com.telnofen.ipl.utils.WireLess_Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WireLess_MatchPollFragment extends Fragment {

    /**
     * The keys are matched by constant, not by their text: newInstance stores series_name under
     * ARG_PARAM1, match_id under ARG_PARAM2, team_1 under ARG_PARAM3 and team_2 under ARG_PARAM4,
     * and onCreate reads them back through the same constants, so both methods must change
     * together.
     */
    private static final String ARG_PARAM1 = "team_1";
    private static final String ARG_PARAM2 = "team_2";
    private static final String ARG_PARAM3 = "series_name";
    private static final String ARG_PARAM4 = "match_id";

    /**
     * Counts button taps for the lifetime of this fragment instance and is never reset, so taps 3,
     * 6, 9 and so on each trigger showFullAd.
     */
    int poll_counter = 0;
    private String team_1;
    private String team_2;
    private String series_name;
    private String match_id;
    private String mParam1;
    private String mParam2;
    private InterstitialAd interstitial;
    private com.facebook.ads.InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Sent as predicted_team in every poll request; it keeps its initial value for the fetch made
     * from onViewCreated, then becomes "team_1" or "team_2" once a button is tapped and stays at
     * the last choice.
     */
    String predicted_team = "";
    Context mContext;
    ProgressDialog progressDialog;
    JsonObjectRequest jsObjRequest;

    Button btn_1;
    Button btn_2;

    /**
     * Set only in the poll response handler as each team's share of total votes, in the range 0 to
     * 100; for example, 30 and 10 votes give 75.0 and 25.0.
     */
    float poll_1_percentage;
    float poll_2_percentage;

    PieChart pieChart ;
    ArrayList<Entry> entries ;
    ArrayList<String> pieEntryLabels ;
    PieDataSet pieDataSet ;
    PieData pieData ;

    /**
     * Arguments reach onCreate only through this method; a fragment made with the bare constructor
     * keeps null series, match and team fields.
     */
    public static WireLess_MatchPollFragment newInstance(String series_name, String match_id, String team_1, String team_2) {
        WireLess_MatchPollFragment fragment = new WireLess_MatchPollFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, series_name);
        args.putString(ARG_PARAM2, match_id);
        args.putString(ARG_PARAM3, team_1);
        args.putString(ARG_PARAM4, team_2);
        fragment.setArguments(args);
        return fragment;
    }

    public WireLess_MatchPollFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            series_name = getArguments().getString(ARG_PARAM1);
            match_id = getArguments().getString(ARG_PARAM2);
            team_1 = getArguments().getString(ARG_PARAM3);
            team_2 = getArguments().getString(ARG_PARAM4);
        }
    }

    /**
     * Destroys any earlier Facebook interstitial before creating a new one, so the field holds one
     * ad object at a time. The new ad is shown from onAdLoaded as soon as it arrives; a load
     * failure is only logged, and the other callbacks do nothing.
     */
    private void showFullAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new com.facebook.ads.InterstitialAd(getActivity(), getString(R.string.fb_full));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("error", "msg-->" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    AdRequest adRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wireless_fragment_match_poll, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getActivity();

        adRequest = new AdRequest.Builder().build();

        // An interstitial is requested every time the view is created, independent of
        // poll_counter.
        showFullAd();

        pieChart = (PieChart) view.findViewById(R.id.chart1);

        pieChart.setCenterText("Winner Prediction");
        pieChart.setCenterTextSize(24f);
        // The second setHoleColor call replaces the first, so the hole ends up light gray.
        pieChart.setHoleColor(Color.rgb(184, 184, 148));
        pieChart.setHoleColor(Color.LTGRAY);
        pieChart.getLegend().setEnabled(false);
        pieChart.setCenterTextColor(Color.BLACK);

        btn_1 = (Button) view.findViewById(R.id.btn_1);
        btn_2 = (Button) view.findViewById(R.id.btn_2);

        btn_1.setText(team_1);
        btn_2.setText(team_2);

        entries = new ArrayList<>();
        pieEntryLabels = new ArrayList<String>();

        // This first fetch runs before any tap, so it posts the initial predicted_team value; its
        // response draws the chart.
        loadRecyclerViewData();

        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                predicted_team = "team_1";
                // The counter is incremented before the modulo test, so the first tap-driven ad
                // comes on the third tap, not the first.
                poll_counter++;
                if(poll_counter%3 ==0){
                    showFullAd();
                }
                loadRecyclerViewData();
            }
        });

        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                predicted_team = "team_2";
                poll_counter++;
                if(poll_counter%3 ==0){
                    showFullAd();
                }
                loadRecyclerViewData();
            }
        });

    }

    class AdClosedListener extends AdListener{
        @Override
        public void onAdClosed() {
            super.onAdClosed();
        }
    }

    /**
     * Clears and refills the shared entries list, so each response replaces the two slices instead
     * of adding more. The team_2 value is added first with x index 1, and the team_1 value second
     * with x index 0.
     */
    public void addValuesToPieEntry(){

        entries.clear();

        entries.add(new BarEntry(poll_2_percentage, 1));
        entries.add(new BarEntry(poll_1_percentage, 0));


    }

    /**
     * Labels are rebuilt in the same team_2-then-team_1 order as the entries, and the list is
     * cleared first so repeated responses keep exactly two labels.
     */
    public void addValuesToPieEntryLabels(){

        pieEntryLabels.clear();

        pieEntryLabels.add(team_2);
        pieEntryLabels.add(team_1);


    }

    @Override
    public void onDestroyView() {
        // jsObjRequest, progressDialog and interstitialAd are all set during onViewCreated,
        // through loadRecyclerViewData and showFullAd, so this relies on that having run. Only the
        // most recent request and dialog are reachable here, because each load overwrites both
        // fields.
        super.onDestroyView();
        // the answer would come to a view that is gone
        jsObjRequest.cancel();
        progressDialog.dismiss();
        interstitialAd.destroy();
    }

    /**
     * Posts series_name, match_id and predicted_team to the poll endpoint through the shared queue
     * from WireLess_Common, and on success redraws the chart from the returned counts. Each call
     * creates a new ProgressDialog and replaces jsObjRequest in the fields.
     */
    private void loadRecyclerViewData(){
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Loading Data...");
        progressDialog.show();

        String url = "http://cricket-api.example/ipl/api/v1/updatePoll/";
        HashMap<String, String> jsonParams = new HashMap<String, String>();

        jsonParams.put("series_name", series_name);
        jsonParams.put("match_id", match_id);
        jsonParams.put("predicted_team", predicted_team);

        RequestQueue requestQueue = WireLess_Common.getRequestQueue(mContext);

        jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(jsonParams),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The dialog is dismissed before parsing, so it closes even when the JSON
                        // is malformed and the catch below handles the error.
                        progressDialog.dismiss();
                        try {
                            // Expects data.team_1 and data.team_2 as integers; a missing key or a
                            // non-integer value throws JSONException, and the chart keeps its
                            // previous data.
                            JSONObject jsonObject = response.getJSONObject("data");

                            Log.i("tagg",jsonObject.toString());
                            int team_1_data = jsonObject.getInt("team_1");
                            int team_2_data = jsonObject.getInt("team_2");

                            int votes = Math.max(1, team_1_data+team_2_data); // no votes yet: 0 %, not NaN
                            // Multiplying by 100.0 makes the division floating-point before the
                            // cast; with 30 and 10 votes, votes is 40 and the shares are 75.0 and
                            // 25.0.
                            poll_1_percentage = (float) ((team_1_data*100.0)/votes);
                            poll_2_percentage = (float) ((team_2_data*100.0)/votes);

                            addValuesToPieEntry();
                            addValuesToPieEntryLabels();

                            // A new data set and PieData are built around the shared lists on
                            // every response, then animated in over 2000 ms.
                            pieDataSet = new PieDataSet(entries,"");
                            pieData = new PieData(pieEntryLabels, pieDataSet);
                            pieDataSet.setColors(ColorTemplate.COLORFUL_COLORS);

                            pieChart.setData(pieData);
                            pieChart.animateY(2000);

                            int[] MY_COLORS={Color.rgb(0,102,204),Color.rgb(51,204,51)}; //colormap for pie entries
                            List<Integer> colors = new ArrayList<Integer>(); //the colors in an arraylist
                            for(int c: MY_COLORS){ colors.add(c);}

                            // This replaces the COLORFUL_COLORS set earlier, so the slices take
                            // the two fixed colors in entry order: blue for the first entry
                            // (team_2) and green for the second.
                            pieDataSet.setColors(colors); //linking the data and colormap
                            pieDataSet.setValueTextColor(Color.BLACK);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure, network or HTTP, closes the dialog and shows a toast; the
                // chart keeps its prior content and nothing is retried.
                progressDialog.dismiss();
                Toast.makeText(mContext, "Sorry!!! Connection lost. Please try again.", Toast.LENGTH_LONG).show();
            }
        });

        requestQueue.add(jsObjRequest);
    }
}
