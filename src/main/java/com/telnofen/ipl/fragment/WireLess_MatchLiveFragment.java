/*
 * Displays one match: both team names, scores, flag images, the result, the full series name, the
 * date and the match number. newInstance packs the eleven strings into the argument bundle under
 * the ARG_PARAM keys. onCreate copies them into fields, and onViewCreated binds them to views and
 * loads both flags with Glide. A score or result equal to the text "null" is treated as not yet
 * known.
 */
package com.telnofen.ipl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telnofen.ipl.R;

public class WireLess_MatchLiveFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "team_1";
    /**
     * Each key is used when writing in newInstance and again when reading in onCreate, so renaming
     * it on one side alone loses that value.
     */
    private static final String ARG_PARAM2 = "team_2";
    private static final String ARG_PARAM3 = "team_1_score";
    private static final String ARG_PARAM4 = "team_2_score";
    private static final String ARG_PARAM5 = "team_1_flag_url";
    private static final String ARG_PARAM6 = "team_2_flag_url";
    private static final String ARG_PARAM7 = "result";
    private static final String ARG_PARAM8 = "series_name";
    private static final String ARG_PARAM9 = "date";
    private static final String ARG_PARAM10 = "full_name";
    private static final String ARG_PARAM11 = "match_no";
    Context mContext;
    /**
     * Assigned in onViewCreated from the wireless_fragment_match_live layout and null before that.
     */
    public TextView tv_team_1,tv_team_2,tv_series_name,tv_date,tv_match_no,tv_score_1,tv_score_2,tv_result;
    public ImageView iv_team_1,iv_team_2;

    private String mParam2;
    /**
     * Filled only when arguments exist; otherwise each stays null.
     */
    String team_1,team_2,team_1_score,team_2_score,team_1_flag_url,team_2_flag_url,date,full_name,match_no,result;
    private String series_name;

    public WireLess_MatchLiveFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment WireLess_MatchLiveFragment.
     */
    public static WireLess_MatchLiveFragment newInstance(String team_1, String team_2, String team_1_score, String team_2_score, String team_1_flag_url, String team_2_flag_url, String result, String series_name, String date, String full_name, String match_no) {
        WireLess_MatchLiveFragment fragment = new WireLess_MatchLiveFragment();
        Bundle args = new Bundle();
        // Each value is stored under the key that carries its own name, for example team_1_score
        // under "team_1_score".
        args.putString(ARG_PARAM1, team_1);
        args.putString(ARG_PARAM2, team_2);
        args.putString(ARG_PARAM3, team_1_score);
        args.putString(ARG_PARAM4, team_2_score);
        args.putString(ARG_PARAM5, team_1_flag_url);
        args.putString(ARG_PARAM6, team_2_flag_url);
        args.putString(ARG_PARAM7, result);
        args.putString(ARG_PARAM8, series_name);
        args.putString(ARG_PARAM9, date);
        args.putString(ARG_PARAM10, full_name);
        args.putString(ARG_PARAM11, match_no);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from the arguments rather than from constructor fields lets the values come back
        // after the system recreates the fragment.
        if (getArguments() != null) {
            team_1 = getArguments().getString(ARG_PARAM1);
            team_2 = getArguments().getString(ARG_PARAM2);
            team_1_score = getArguments().getString(ARG_PARAM3);
            team_2_score = getArguments().getString(ARG_PARAM4);
            team_1_flag_url = getArguments().getString(ARG_PARAM5);
            team_2_flag_url = getArguments().getString(ARG_PARAM6);
            result = getArguments().getString(ARG_PARAM7);
            series_name = getArguments().getString(ARG_PARAM8);
            date = getArguments().getString(ARG_PARAM9);
            full_name = getArguments().getString(ARG_PARAM10);
            match_no = getArguments().getString(ARG_PARAM11);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.wireless_fragment_match_live, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Glide and the color lookup below both use this activity context.
        mContext = getActivity();

        tv_team_1= (TextView)view.findViewById(R.id.tv_team_1);
        tv_team_2 = (TextView)view.findViewById(R.id.tv_team_2);
        tv_score_1 = (TextView)view.findViewById(R.id.tv_score_1);
        tv_score_2 = (TextView)view.findViewById(R.id.tv_score_2);
        tv_result = (TextView)view.findViewById(R.id.tv_result);
        iv_team_1= (ImageView) view.findViewById(R.id.iv_team_1);
        iv_team_2= (ImageView) view.findViewById(R.id.iv_team_2);
        tv_series_name = (TextView)view.findViewById(R.id.tv_series_name);
        tv_date= (TextView) view.findViewById(R.id.tv_date);
        tv_match_no= (TextView) view.findViewById(R.id.tv_match_no);

        tv_team_1.setText(team_1);
        tv_team_2.setText(team_2);
        tv_score_1.setText(team_1_score);
        tv_score_2.setText(team_2_score);
        tv_result.setText(result);
        // The series view shows full_name; series_name is read from the arguments but not
        // displayed.
        tv_series_name.setText(full_name);
        tv_date.setText(date);
        tv_match_no.setText(match_no);

        // Compares with the literal text "null", not a null reference; these equals calls need
        // team_1_score, team_2_score and result to be non-null, or they throw.
        if(team_1_score.equals("null")){
            tv_score_1.setText("");
        }
        if(team_2_score.equals("null")){
            tv_score_2.setText("");
        }
        // A "null" result means the match has not started, so the text is replaced and coloured
        // with colorRed.
        if(result.equals("null")){
            tv_result.setText("Match yet to Begin");
            tv_result.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        }

        // skipMemoryCache(true) bypasses Glide's memory cache, while DiskCacheStrategy.ALL still
        // keeps the image on disk, so later displays read the flag from disk instead of the
        // network.
        Glide
                .with(mContext)
                .load(team_1_flag_url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_team_1);

        // The second team's flag is loaded with the same caching rules.
        Glide
                .with(mContext)
                .load(team_2_flag_url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_team_2);
    }

}
