/*
 * Shows the two teams of one match as tabs, each tab listing that team's playing eleven.
 * newInstance stores the series name and match id in the argument bundle, and onCreate reads them
 * back. onViewCreated queues a Volley request built from them and looks up the tab strip, the
 * pager and the not-available label. When the reply arrives, the listener fills the inner Adapter
 * with one list page per team, or shows the label if the reply has no data. onDestroyView cancels
 * the queued request and closes its loading dialog.
 */
package com.telnofen.ipl.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telnofen.ipl.R;
import com.telnofen.ipl.utils.WireLess_Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WireLess_SquadFragment extends Fragment {
    private static final String ARG_PARAM1 = "series_name";
    private static final String ARG_PARAM2 = "match_id";

    private String series_name;
    private String match_id;

    Context mContext;
    ProgressDialog progressDialog;
    /**
     * Kept as a field so that onDestroyView can cancel the request that loadRecyclerViewData
     * queued.
     */
    JsonObjectRequest jsonObjectRequest;

    TabLayout tabLayout;
    ViewPager viewPager;

    Adapter adapter;
    /**
     * Shown only when the reply's data entry is missing or null, and hidden when data is present.
     */
    TextView squad_na;

    public WireLess_SquadFragment() {
        // Required empty public constructor
    }

    public static WireLess_SquadFragment newInstance(String series_name, String match_id) {
        WireLess_SquadFragment fragment = new WireLess_SquadFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, series_name);
        args.putString(ARG_PARAM2, match_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the bare constructor, and then
        // both fields stay null.
        if (getArguments() != null) {
            series_name = getArguments().getString(ARG_PARAM1);
            match_id = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.wireless_fragment_squad, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();

        // The request is queued before the view lookups below. This works because Volley delivers
        // onResponse later on the main thread, after this method has returned and the three view
        // fields are set.
        loadRecyclerViewData();
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        squad_na = (TextView) view.findViewById(R.id.squad_na);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the answer would come to a view that is gone
        jsonObjectRequest.cancel();
        progressDialog.dismiss();
    }

    private void loadRecyclerViewData() {

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Loading Data...");
        progressDialog.show();

        // The two arguments become the JSON body, for example {"series_name": ..., "match_id":
        // ...}. Because a body is passed and no method is given, Volley sends the request as a
        // POST.
        Map<String, String> params = new HashMap<>();
        params.put("series_name", series_name);
        params.put("match_id", match_id);

        RequestQueue requestQueue = WireLess_Common.getRequestQueue(mContext);
        jsonObjectRequest = new JsonObjectRequest("http://api.example/ipl/api/v1/getLiveScore/", new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        progressDialog.dismiss();

                        try {
                            // isNull is true both when data is absent and when it is JSON null, so
                            // either case shows the label.
                            if (!response.isNull("data")) {
                                squad_na.setVisibility(View.GONE);
                                JSONObject dataArray = response.getJSONObject("data");

                                String squad_1 = dataArray.getString("squad_1");
                                String squad_2 = dataArray.getString("squad_2");

                                String playing_xi_1 = dataArray.getString("playing_xi_1");
                                String playing_xi_2 = dataArray.getString("playing_xi_2");
                                // Names arrive as one string separated by a comma and a space. For
                                // example, "A, B, C" splits into three names, while "A,B" stays a
                                // single entry.
                                String[] team1 = playing_xi_1.split(", ");
                                String[] team2 = playing_xi_2.split(", ");

                                adapter = new Adapter(getChildFragmentManager());
                                // Pages follow the order they are added: team 1 becomes tab 0 with
                                // the squad_1 title, and team 2 becomes tab 1 with the squad_2
                                // title.
                                adapter.addFragment(WireLess_SquadListFragment.newInstance(team1), squad_1);
                                adapter.addFragment(WireLess_SquadListFragment.newInstance(team2), squad_2);

                                viewPager.setAdapter(adapter);
                                tabLayout.setupWithViewPager(viewPager);

                            } else {
                                squad_na.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "Sorry!!! Connection lost. Please try again.", Toast.LENGTH_LONG).show();
            }
        });

        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Pager adapter backed by two parallel lists. Index i in mFragments and index i in
     * mFragmentTitles describe the same page, and addFragment is the only place either list grows.
     */
    class Adapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager manager) {
            super(manager);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }
}
