/*
 * Shows a list of WireLess_ICCRankingsData in a vertical RecyclerView. The list is passed through
 * newInstance as the "listItems" argument and read back in onCreate. Unlike the schedule screen it
 * has no empty-state view and keeps the original order. loadContent empties the list and asks the
 * host, which must be a WireLess_ICCRankingsActivity, to fetch the data again.
 */
package com.telnofen.ipl.fragment;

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

import com.telnofen.ipl.R;
import com.telnofen.ipl.activity.WireLess_ICCRankingsActivity;
import com.telnofen.ipl.adapter.WireLess_ICCRankingsAdapter;
import com.telnofen.ipl.model.WireLess_ICCRankingsData;
import com.telnofen.ipl.utils.WireLess_Common;

import java.util.ArrayList;

public class WireLess_ICCFragment extends Fragment {

    public String series_name = "india-tour-of-south-africa-2017-18";
    private RecyclerView recyclerView;
    private ArrayList<WireLess_ICCRankingsData> listItems ;
    private RecyclerView.Adapter adapter;
    Context mContext;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    public WireLess_ICCFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment WireLess_ICCFragment.
     */

    public static WireLess_ICCFragment newInstance(ArrayList<WireLess_ICCRankingsData> listItems) {
        WireLess_ICCFragment fragment = new WireLess_ICCFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("listItems", listItems);
        fragment.setArguments(args);

        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            // Stays null when no arguments were set, and the adapter would then receive null.
            listItems = getArguments().getParcelableArrayList("listItems");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wireless_view_icc_rankings, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getActivity();

        //Recycler View
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_icc_rankings);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        loadData();



    }

    public void loadData() {

        // The adapter gets listItems itself, not a copy, so clearing the list also empties what
        // the adapter shows.
        adapter = new WireLess_ICCRankingsAdapter(listItems, getActivity());
        recyclerView.setAdapter(adapter);
    }

    public void loadContent(View view){

        // Needs mContext from onViewCreated, so call this only once the view is built.
        if(WireLess_Common.isOnline(mContext)) {
            // The list is cleared and a fresh empty adapter is set before the host reload starts,
            // so the old rankings disappear at once.
            listItems.clear();
            loadData();
            ((WireLess_ICCRankingsActivity) getActivity()).loadRecyclerViewData();
        }
        else
        {
            Toast.makeText(getActivity(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
        }
    }

}
