/*
 * Fetches and shows the batting and bowling scorecard of one match, with up to four innings, for
 * the series name and match id passed in through the fragment arguments. newInstance packs the two
 * ids into the arguments and onCreate reads them back. onViewCreated binds every view, attaches
 * empty batsman and bowler lists to eight RecyclerViews, and then calls loadRecyclerViewData,
 * which posts the request through the shared Volley queue while a progress dialog is showing. The
 * success callback fills each innings header and its lists, and hides blocks that have no content;
 * when the reply carries no data it swaps the whole scorecard for a not-available notice. The
 * pending request and the dialog are kept in fields so onDestroyView can cancel and dismiss them.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.telnofen.ipl.R;
import com.telnofen.ipl.adapter.WireLess_BatsmanAdapter;
import com.telnofen.ipl.adapter.WireLess_BowlerAdapter;
import com.telnofen.ipl.model.WireLess_BatsmanData;
import com.telnofen.ipl.model.WireLess_BowlerData;
import com.telnofen.ipl.utils.WireLess_Common;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The same numeric suffix, 1 to 4, ties each team, score, fow, dnb, batsman list, bowler list and
 * RecyclerView field to one innings slot, so adding or changing a slot means touching every field
 * group with that suffix.
 */
public class WireLess_ScorecardFragment extends Fragment {
    /**
     * Argument keys used by newInstance and onCreate; the request body in loadRecyclerViewData
     * writes its own key literals, so renaming these does not change what is sent.
     */
    private static final String ARG_PARAM1 = "series_name";
    private static final String ARG_PARAM2 = "match_id";
    /**
     * Holds each adapter only while it is being attached; the RecyclerViews keep their own
     * references, so after a setup pass this field points at the fourth bowler adapter alone.
     */
    private RecyclerView.Adapter adapter;
    private String title;

    int toggle = 1;
    ImageView down_arrow;

    /**
     * Set from getActivity in onViewCreated. The layout managers, adapters, progress dialog and
     * error toast all take it, so it must be set before loadRecyclerViewData runs.
     */
    Context mContext;
    /**
     * A new dialog is created on every load; the success callback, the error callback and
     * onDestroyView each dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * Set only in loadRecyclerViewData and kept so that onDestroyView can cancel the request that
     * is still pending.
     */
    JsonObjectRequest obreq;

    /**
     * Filled from the fragment arguments in onCreate and sent as the two fields of the request
     * body.
     */
    private String series_name;
    private String match_id;

    private LinearLayout linearLayout_scorecard, linearLayout_innings_1, linearLayout_innings_2, linearLayout_innings_3, linearLayout_innings_4;
    private TextView tv_scorecard_match_status, tv_scorecard_team_1, tv_scorecard_team_2, tv_scorecard_team_3, tv_scorecard_team_4;
    private TextView tv_scorecard_score_1, tv_scorecard_score_2, tv_scorecard_score_3, tv_scorecard_score_4;

    /**
     * One list per innings, appended to only by the success callback. They are created empty in
     * onViewCreated, so each new view starts without leftover rows.
     */
    private ArrayList<WireLess_BatsmanData> listItems_batsman_1, listItems_batsman_2, listItems_batsman_3, listItems_batsman_4;
    private ArrayList<WireLess_BowlerData> listItems_bowler_1, listItems_bowler_2, listItems_bowler_3, listItems_bowler_4;

    private RecyclerView recyclerView_batsman_1, recyclerView_batsman_2, recyclerView_batsman_3, recyclerView_batsman_4;
    private RecyclerView recyclerView_bowler_1, recyclerView_bowler_2, recyclerView_bowler_3, recyclerView_bowler_4;

    private TextView tv_scorecard_dnb_1, tv_scorecard_fow_1, tv_scorecard_dnb_2, tv_scorecard_fow_2;
    private TextView tv_scorecard_dnb_3, tv_scorecard_fow_3, tv_scorecard_dnb_4, tv_scorecard_fow_4;

    /**
     * Rows that hold the dnb text of each innings; the success callback hides a row when its dnb
     * string is empty.
     */
    private LinearLayout linearLayout_dnb_1, linearLayout_dnb_2, linearLayout_dnb_3, linearLayout_dnb_4;
    ExpandableRelativeLayout expandableDescription;

    private String mParam1, mParam2;

    TextView scorecard_na;


    /**
     * Keeps the ids in the argument Bundle rather than in fields, because the framework recreates
     * fragments through the empty constructor and restores only their arguments. Callers should
     * use this method so that onCreate finds both values.
     */
    public static WireLess_ScorecardFragment newInstance(String series_name, String match_id) {
        WireLess_ScorecardFragment fragment = new WireLess_ScorecardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, series_name);
        args.putString(ARG_PARAM2, match_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework calls this no-argument constructor when it recreates the fragment, so it must
     * stay public and take no parameters.
     */
    public WireLess_ScorecardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null, and the request is still built from them.
        if (getArguments() != null) {
            series_name = getArguments().getString(ARG_PARAM1);
            match_id = getArguments().getString(ARG_PARAM2);
        }

    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself; attaching it here as well would add it twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.wireless_content_scorecard, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Taken here, not in onCreate, so that it is available at the same point as the views the
        // callbacks later update.
        mContext = getActivity();

        // Each id looked up below must exist in wireless_content_scorecard. A missing id gives
        // null, and the first call made on that view then throws.
        linearLayout_dnb_1 = view.findViewById(R.id.linearLayout_dnb_1);
        linearLayout_dnb_2 = view.findViewById(R.id.linearLayout_dnb_2);
        linearLayout_dnb_3 = view.findViewById(R.id.linearLayout_dnb_3);
        linearLayout_dnb_4 = view.findViewById(R.id.linearLayout_dnb_4);

        linearLayout_scorecard = view.findViewById(R.id.linearLayout_scorecard);
        scorecard_na = view.findViewById(R.id.scorecard_na);

        linearLayout_innings_1 = view.findViewById(R.id.linearLayout_innings_1);
        linearLayout_innings_2 = view.findViewById(R.id.linearLayout_innings_2);
        linearLayout_innings_3 = view.findViewById(R.id.linearLayout_innings_3);
        linearLayout_innings_4 = view.findViewById(R.id.linearLayout_innings_4);

        tv_scorecard_match_status = view.findViewById(R.id.tv_scorecard_match_status);

        tv_scorecard_team_1 = view.findViewById(R.id.tv_scorecard_team_1);
        tv_scorecard_score_1 = view.findViewById(R.id.tv_scorecard_score_1);
        tv_scorecard_team_2 = view.findViewById(R.id.tv_scorecard_team_2);
        tv_scorecard_score_2 = view.findViewById(R.id.tv_scorecard_score_2);
        tv_scorecard_team_3 = view.findViewById(R.id.tv_scorecard_team_3);
        tv_scorecard_score_3 = view.findViewById(R.id.tv_scorecard_score_3);
        tv_scorecard_team_4 = view.findViewById(R.id.tv_scorecard_team_4);
        tv_scorecard_score_4 = view.findViewById(R.id.tv_scorecard_score_4);

        tv_scorecard_dnb_1 = view.findViewById(R.id.tv_scorecard_dnb_1);
        tv_scorecard_fow_1 = view.findViewById(R.id.tv_scorecard_fow_1);
        tv_scorecard_dnb_2 = view.findViewById(R.id.tv_scorecard_dnb_2);
        tv_scorecard_fow_2 = view.findViewById(R.id.tv_scorecard_fow_2);
        tv_scorecard_dnb_3 = view.findViewById(R.id.tv_scorecard_dnb_3);
        tv_scorecard_fow_3 = view.findViewById(R.id.tv_scorecard_fow_3);
        tv_scorecard_dnb_4 = view.findViewById(R.id.tv_scorecard_dnb_4);
        tv_scorecard_fow_4 = view.findViewById(R.id.tv_scorecard_fow_4);

        // The lists must exist before the adapters below are built on them, because the success
        // callback later adds rows to these same list objects.
        listItems_batsman_1 = new ArrayList<>();
        listItems_bowler_1 = new ArrayList<>();
        listItems_batsman_2 = new ArrayList<>();
        listItems_bowler_2 = new ArrayList<>();
        listItems_batsman_3 = new ArrayList<>();
        listItems_bowler_3 = new ArrayList<>();
        listItems_batsman_4 = new ArrayList<>();
        listItems_bowler_4 = new ArrayList<>();

        // setHasFixedSize tells each RecyclerView that changes to its items do not change its own
        // size, so it can skip a full layout when its contents change.
        recyclerView_batsman_1 = view.findViewById(R.id.recyclerView_batsman_1);
        recyclerView_batsman_1.setHasFixedSize(true);
        recyclerView_bowler_1 = view.findViewById(R.id.recyclerView_bowler_1);
        recyclerView_bowler_1.setHasFixedSize(true);
        recyclerView_batsman_2 = view.findViewById(R.id.recyclerView_batsman_2);
        recyclerView_batsman_2.setHasFixedSize(true);
        recyclerView_bowler_2 = view.findViewById(R.id.recyclerView_bowler_2);
        recyclerView_bowler_2.setHasFixedSize(true);
        recyclerView_batsman_3 = view.findViewById(R.id.recyclerView_batsman_3);
        recyclerView_batsman_3.setHasFixedSize(true);
        recyclerView_bowler_3 = view.findViewById(R.id.recyclerView_bowler_3);
        recyclerView_bowler_3.setHasFixedSize(true);
        recyclerView_batsman_4 = view.findViewById(R.id.recyclerView_batsman_4);
        recyclerView_batsman_4.setHasFixedSize(true);
        recyclerView_bowler_4 = view.findViewById(R.id.recyclerView_bowler_4);
        recyclerView_bowler_4.setHasFixedSize(true);

        // Each RecyclerView gets its own LinearLayoutManager, because RecyclerView rejects a
        // layout manager that is already attached to another one.
        recyclerView_batsman_1.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView_bowler_1.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView_batsman_2.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView_bowler_2.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView_batsman_3.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView_bowler_3.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView_batsman_4.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView_bowler_4.setLayoutManager(new LinearLayoutManager(mContext));

        // The lists get adapters at once, while their data is still empty, so each list has an
        // adapter before the reply arrives; the success callback replaces all eight.
        adapter = new WireLess_BatsmanAdapter(listItems_batsman_1, mContext);
        recyclerView_batsman_1.setAdapter(adapter);
        adapter = new WireLess_BowlerAdapter(listItems_bowler_1, mContext);
        recyclerView_bowler_1.setAdapter(adapter);
        adapter = new WireLess_BatsmanAdapter(listItems_batsman_2, mContext);
        recyclerView_batsman_2.setAdapter(adapter);
        adapter = new WireLess_BowlerAdapter(listItems_bowler_2, mContext);
        recyclerView_bowler_2.setAdapter(adapter);
        adapter = new WireLess_BatsmanAdapter(listItems_batsman_3, mContext);
        recyclerView_batsman_3.setAdapter(adapter);
        adapter = new WireLess_BowlerAdapter(listItems_bowler_3, mContext);
        recyclerView_bowler_3.setAdapter(adapter);
        adapter = new WireLess_BatsmanAdapter(listItems_batsman_4, mContext);
        recyclerView_batsman_4.setAdapter(adapter);
        adapter = new WireLess_BowlerAdapter(listItems_bowler_4, mContext);
        recyclerView_bowler_4.setAdapter(adapter);

        // With nested scrolling turned off, the lists do not scroll by themselves inside the
        // fragment layout, and their rows move with the enclosing view.
        recyclerView_batsman_1.setNestedScrollingEnabled(false);
        recyclerView_bowler_1.setNestedScrollingEnabled(false);
        recyclerView_batsman_2.setNestedScrollingEnabled(false);
        recyclerView_bowler_2.setNestedScrollingEnabled(false);
        recyclerView_batsman_3.setNestedScrollingEnabled(false);
        recyclerView_bowler_3.setNestedScrollingEnabled(false);
        recyclerView_batsman_4.setNestedScrollingEnabled(false);
        recyclerView_bowler_4.setNestedScrollingEnabled(false);

        // This call comes last because both callbacks write to the views and lists bound above.
        loadRecyclerViewData();
    }

    /**
     * After cancel, Volley delivers neither callback, so nothing touches the released views.
     * Because a cancelled request never reaches the callbacks that would close the dialog, the
     * dialog is dismissed here too.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the answer would come to a view that is gone
        obreq.cancel();
        progressDialog.dismiss();
    }

    /**
     * Shows the dialog, builds a JSON body from the two ids, and creates a request whose callbacks
     * fill the screen. The request starts only when it is added to the shared queue returned by
     * WireLess_Common, and it is stored in obreq first so that it can be cancelled.
     */
    private void loadRecyclerViewData(){
        // The dialog is built from mContext, which is the Activity; showing it before the request
        // makes it visible while the call is pending.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Loading Data...");
        progressDialog.show();


        // The body is a JSON object with exactly two keys, series_name and match_id, taken from
        // the fragment arguments.
        HashMap<String, String> params = new HashMap<>();
        params.put("series_name", series_name);
        params.put("match_id", match_id);

        String url_scorecard = "http://scores-api.example/ipl/api/v1/getLiveScore/";
        JSONObject jsonObject = new JSONObject(params);
        // Given a non-null body, this Volley constructor sends a POST with the JSON as its payload
        // and delivers both listeners on the main thread.
        obreq = new JsonObjectRequest(url_scorecard, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The dialog is dismissed before any parsing, so it closes even when a
                        // JSONException below cuts the work short.
                        progressDialog.dismiss();

                        try {
                            // isNull is true both when the data key is absent and when it holds
                            // JSON null, so both cases take the not-available branch.
                            if (!response.isNull("data")) {
                                scorecard_na.setVisibility(View.GONE);
                                linearLayout_scorecard.setVisibility(View.VISIBLE);

                                // getJSONObject and getString throw JSONException when a key is
                                // missing or has the wrong type. Any such failure jumps to the
                                // catch, leaving the views set so far with their new text and the
                                // rest untouched.
                                JSONObject data = response.getJSONObject("data");
                                String message = response.getString("message");
                                final String toss = data.getString("match_toss");

                                final String match_live = data.getString("match_live");
                                final String match_result = data.getString("match_result");
                                final String squad_1 = data.getString("squad_1");
                                final String squad_2 = data.getString("squad_2");
                                final String playing_xi_1 = data.getString("playing_xi_1");
                                final String playing_xi_2 = data.getString("playing_xi_2");

                                final String[] playing_xi_array_1 = playing_xi_1.split(", ");


                                // getString turns a JSON null into the text "null", so that
                                // literal is how a missing live status appears. For example, when
                                // match_live is null, the status line shows match_result instead.
                                if (!"null".equals(match_live))
                                    tv_scorecard_match_status.setText(match_live);
                                else
                                    tv_scorecard_match_status.setText(match_result);

                                // Each innings object names its keys with its own suffix: team_1,
                                // score_1, fow_1 and dnb_1 here, and team_2 and so on in the
                                // second innings. All four keys must be present.
                                JSONObject first_innings = data.getJSONObject("first_innings");
                                final String first_innings_team = first_innings.getString("team_1");
                                final String first_innings_score = first_innings.getString("score_1");
                                final String first_fow = first_innings.getString("fow_1");
                                final String first_dnb = first_innings.getString("dnb_1");

                                // Team and score are written even when they are empty; the
                                // emptiness checks further down only hide the surrounding block.
                                tv_scorecard_team_1.setText(first_innings_team);
                                tv_scorecard_score_1.setText(first_innings_score);

                                tv_scorecard_dnb_1.setText(first_dnb);
                                tv_scorecard_fow_1.setText(first_fow);

                                // Both arrays are read before any row is built, so a missing array
                                // aborts the callback before any list gets a row.
                                JSONArray first_batsman_array = first_innings.getJSONArray("first_batsman");
                                JSONArray first_bowler_array = first_innings.getJSONArray("first_bowler");

                                // Same reading as for the first innings, with the _2 suffix and
                                // the second_batsman and second_bowler array keys.
                                JSONObject second_innings = data.getJSONObject("second_innings");
                                final String second_innings_team = second_innings.getString("team_2");
                                final String second_innings_score = second_innings.getString("score_2");
                                final String second_fow = second_innings.getString("fow_2");
                                final String second_dnb = second_innings.getString("dnb_2");

                                tv_scorecard_team_2.setText(second_innings_team);
                                tv_scorecard_score_2.setText(second_innings_score);

                                tv_scorecard_dnb_2.setText(second_dnb);
                                tv_scorecard_fow_2.setText(second_fow);

                                JSONArray second_batsman_array = second_innings.getJSONArray("second_batsman");
                                JSONArray second_bowler_array = second_innings.getJSONArray("second_bowler");


                                // Third innings, with the _3 suffix; its object must be present
                                // even when that innings has not been played, or parsing stops
                                // here.
                                JSONObject third_innings = data.getJSONObject("third_innings");
                                final String third_innings_team = third_innings.getString("team_3");
                                final String third_innings_score = third_innings.getString("score_3");
                                final String third_fow = third_innings.getString("fow_3");
                                final String third_dnb = third_innings.getString("dnb_3");

                                tv_scorecard_team_3.setText(third_innings_team);
                                tv_scorecard_score_3.setText(third_innings_score);

                                tv_scorecard_dnb_3.setText(third_dnb);
                                tv_scorecard_fow_3.setText(third_fow);

                                JSONArray third_batsman_array = third_innings.getJSONArray("third_batsman");
                                JSONArray third_bowler_array = third_innings.getJSONArray("third_bowler");

                                // Fourth innings, with the _4 suffix, under the same rule that the
                                // object and all its keys must be present.
                                JSONObject fourth_innings = data.getJSONObject("fourth_innings");
                                final String fourth_innings_team = fourth_innings.getString("team_4");
                                final String fourth_innings_score = fourth_innings.getString("score_4");
                                final String fourth_fow = fourth_innings.getString("fow_4");
                                final String fourth_dnb = fourth_innings.getString("dnb_4");


                                tv_scorecard_team_4.setText(fourth_innings_team);
                                tv_scorecard_score_4.setText(fourth_innings_score);

                                tv_scorecard_dnb_4.setText(fourth_dnb);
                                tv_scorecard_fow_4.setText(fourth_fow);


                                JSONArray fourth_batsman_array = fourth_innings.getJSONArray("fourth_batsman");
                                JSONArray fourth_bowler_array = fourth_innings.getJSONArray("fourth_bowler");


                                // An empty team name hides the whole innings block. These checks
                                // only ever set GONE, so when a team is present the block keeps
                                // the visibility it has in the layout.
                                if (first_innings_team.isEmpty())
                                    linearLayout_innings_1.setVisibility(View.GONE);
                                if (second_innings_team.isEmpty())
                                    linearLayout_innings_2.setVisibility(View.GONE);
                                if (third_innings_team.isEmpty())
                                    linearLayout_innings_3.setVisibility(View.GONE);
                                if (fourth_innings_team.isEmpty())
                                    linearLayout_innings_4.setVisibility(View.GONE);

                                // An empty dnb string hides only that innings' dnb row. The fow
                                // text is written for every innings and is never hidden here.
                                if (first_dnb.isEmpty())
                                    linearLayout_dnb_1.setVisibility(View.GONE);
                                if (second_dnb.isEmpty())
                                    linearLayout_dnb_2.setVisibility(View.GONE);
                                if (third_dnb.isEmpty())
                                    linearLayout_dnb_3.setVisibility(View.GONE);
                                if (fourth_dnb.isEmpty())
                                    linearLayout_dnb_4.setVisibility(View.GONE);

                                // Maps each batsman record to a WireLess_BatsmanData built from
                                // the name, out, r, b, 4s, 6s and sr strings, in that order. For
                                // example, an array of 11 records yields at most 11 rows. A record
                                // that lacks any of these keys throws, and every later step is
                                // skipped, including the adapter rebuild below.
                                for (int i = 0; i < first_batsman_array.length(); ++i) {
                                    JSONObject rec = first_batsman_array.getJSONObject(i);

                                    WireLess_BatsmanData batsmanData = new WireLess_BatsmanData(
                                            rec.getString("name"),
                                            rec.getString("out"),
                                            rec.getString("r"),
                                            rec.getString("b"),
                                            rec.getString("4s"),
                                            rec.getString("6s"),
                                            rec.getString("sr")
                                    );
                                    // A row is added only when getName returns non-null; otherwise
                                    // the record is dropped without an error.
                                    if (batsmanData.getName() != null)
                                        listItems_batsman_1.add(batsmanData);
                                }

                                // Maps each bowler record to a WireLess_BowlerData built from
                                // name, o, m, r, w, nb, wd and eco, in that order, under the same
                                // rules for missing keys and null names as the batsman loop.
                                for (int i = 0; i < first_bowler_array.length(); ++i) {
                                    JSONObject rec = first_bowler_array.getJSONObject(i);

                                    WireLess_BowlerData bowlerData = new WireLess_BowlerData(
                                            rec.getString("name"),
                                            rec.getString("o"),
                                            rec.getString("m"),
                                            rec.getString("r"),
                                            rec.getString("w"),
                                            rec.getString("nb"),
                                            rec.getString("wd"),
                                            rec.getString("eco")
                                    );
                                    if (bowlerData.getName() != null)
                                        listItems_bowler_1.add(bowlerData);
                                }

                                // Same batsman mapping as above, filling the second-innings list.
                                for (int i = 0; i < second_batsman_array.length(); ++i) {
                                    JSONObject rec = second_batsman_array.getJSONObject(i);

                                    WireLess_BatsmanData batsmanData = new WireLess_BatsmanData(
                                            rec.getString("name"),
                                            rec.getString("out"),
                                            rec.getString("r"),
                                            rec.getString("b"),
                                            rec.getString("4s"),
                                            rec.getString("6s"),
                                            rec.getString("sr")
                                    );
                                    if (batsmanData.getName() != null)
                                        listItems_batsman_2.add(batsmanData);
                                }

                                // Same bowler mapping as above, filling the second-innings list.
                                for (int i = 0; i < second_bowler_array.length(); ++i) {
                                    JSONObject rec = second_bowler_array.getJSONObject(i);

                                    WireLess_BowlerData bowlerData = new WireLess_BowlerData(
                                            rec.getString("name"),
                                            rec.getString("o"),
                                            rec.getString("m"),
                                            rec.getString("r"),
                                            rec.getString("w"),
                                            rec.getString("nb"),
                                            rec.getString("wd"),
                                            rec.getString("eco")
                                    );
                                    if (bowlerData.getName() != null)
                                        listItems_bowler_2.add(bowlerData);
                                }

                                // Same batsman mapping as above, filling the third-innings list.
                                for (int i = 0; i < third_batsman_array.length(); ++i) {
                                    JSONObject rec = third_batsman_array.getJSONObject(i);

                                    WireLess_BatsmanData batsmanData = new WireLess_BatsmanData(
                                            rec.getString("name"),
                                            rec.getString("out"),
                                            rec.getString("r"),
                                            rec.getString("b"),
                                            rec.getString("4s"),
                                            rec.getString("6s"),
                                            rec.getString("sr")
                                    );
                                    if (batsmanData.getName() != null)
                                        listItems_batsman_3.add(batsmanData);
                                }

                                // Same bowler mapping as above, filling the third-innings list.
                                for (int i = 0; i < third_bowler_array.length(); ++i) {
                                    JSONObject rec = third_bowler_array.getJSONObject(i);

                                    WireLess_BowlerData bowlerData = new WireLess_BowlerData(
                                            rec.getString("name"),
                                            rec.getString("o"),
                                            rec.getString("m"),
                                            rec.getString("r"),
                                            rec.getString("w"),
                                            rec.getString("nb"),
                                            rec.getString("wd"),
                                            rec.getString("eco")
                                    );
                                    if (bowlerData.getName() != null)
                                        listItems_bowler_3.add(bowlerData);
                                }

                                // Same batsman mapping as above, filling the fourth-innings list.
                                for (int i = 0; i < fourth_batsman_array.length(); ++i) {
                                    JSONObject rec = fourth_batsman_array.getJSONObject(i);

                                    WireLess_BatsmanData batsmanData = new WireLess_BatsmanData(
                                            rec.getString("name"),
                                            rec.getString("out"),
                                            rec.getString("r"),
                                            rec.getString("b"),
                                            rec.getString("4s"),
                                            rec.getString("6s"),
                                            rec.getString("sr")
                                    );
                                    if (batsmanData.getName() != null)
                                        listItems_batsman_4.add(batsmanData);
                                }

                                // Same bowler mapping as above, filling the fourth-innings list.
                                for (int i = 0; i < fourth_bowler_array.length(); ++i) {
                                    JSONObject rec = fourth_bowler_array.getJSONObject(i);

                                    WireLess_BowlerData bowlerData = new WireLess_BowlerData(
                                            rec.getString("name"),
                                            rec.getString("o"),
                                            rec.getString("m"),
                                            rec.getString("r"),
                                            rec.getString("w"),
                                            rec.getString("nb"),
                                            rec.getString("wd"),
                                            rec.getString("eco")
                                    );
                                    if (bowlerData.getName() != null)
                                        listItems_bowler_4.add(bowlerData);
                                }


                                // The lists were changed without any change notice to the adapters
                                // set in onViewCreated. Setting a new adapter makes each
                                // RecyclerView bind all its rows again, which puts the parsed rows
                                // on screen.
                                adapter = new WireLess_BatsmanAdapter(listItems_batsman_1, mContext);
                                recyclerView_batsman_1.setAdapter(adapter);
                                adapter = new WireLess_BowlerAdapter(listItems_bowler_1, mContext);
                                recyclerView_bowler_1.setAdapter(adapter);
                                adapter = new WireLess_BatsmanAdapter(listItems_batsman_2, mContext);
                                recyclerView_batsman_2.setAdapter(adapter);
                                adapter = new WireLess_BowlerAdapter(listItems_bowler_2, mContext);
                                recyclerView_bowler_2.setAdapter(adapter);
                                adapter = new WireLess_BatsmanAdapter(listItems_batsman_3, mContext);
                                recyclerView_batsman_3.setAdapter(adapter);
                                adapter = new WireLess_BowlerAdapter(listItems_bowler_3, mContext);
                                recyclerView_bowler_3.setAdapter(adapter);
                                adapter = new WireLess_BatsmanAdapter(listItems_batsman_4, mContext);
                                recyclerView_batsman_4.setAdapter(adapter);
                                adapter = new WireLess_BowlerAdapter(listItems_bowler_4, mContext);
                                recyclerView_bowler_4.setAdapter(adapter);

                            }
                            else{
                                // With no data, the notice replaces the scorecard container, and
                                // all four innings blocks are hidden as well.
                                scorecard_na.setVisibility(View.VISIBLE);
                                linearLayout_scorecard.setVisibility(View.GONE);

                                linearLayout_innings_1.setVisibility(View.GONE);
                                linearLayout_innings_2.setVisibility(View.GONE);
                                linearLayout_innings_3.setVisibility(View.GONE);
                                linearLayout_innings_4.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // A parse failure is only logged. No message is shown, and the screen
                            // keeps whatever the callback had written before the exception.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            // Covers network failures and error replies from the server. It closes the dialog and
            // tells the user to retry; nothing here retries the request.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                // The toast uses mContext, the Activity saved in onViewCreated, which is still
                // live here because onDestroyView cancels the request and so stops this callback.
                Toast.makeText(mContext, "Sorry!!! Connection lost. Please try again.", Toast.LENGTH_LONG).show();
            }
        });

        // adding the request to the queue
        WireLess_Common.getRequestQueue(mContext).add(obreq);
    }
}
