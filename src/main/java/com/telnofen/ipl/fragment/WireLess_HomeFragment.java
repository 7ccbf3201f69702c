/*
 * Shows a list of WireLess_ScheduleData passed in through newInstance, newest entry first, or a
 * not-available text when the list is empty. The list travels in the fragment arguments under
 * "listItems" and is read back in onCreate, so the fragment should be built with newInstance.
 * Without arguments listItems stays null and onViewCreated fails on size(). loadData builds a new
 * adapter each time it runs, from onViewCreated, onResume and loadContent. loadContent clears the
 * list and hands the reload to the host, which must be a WireLess_MainActivity.
 */
package com.telnofen.ipl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telnofen.ipl.R;
import com.telnofen.ipl.activity.WireLess_MainActivity;
import com.telnofen.ipl.adapter.WireLess_ScheduleAdapter;
import com.telnofen.ipl.model.WireLess_ScheduleData;
import com.telnofen.ipl.utils.WireLess_Common;

import java.util.ArrayList;
import java.util.Collections;

public class WireLess_HomeFragment extends Fragment{

    SwipeRefreshLayout mSwipeRefreshLayout;
    public String series_name = "india-tour-of-south-africa-2017-18";
    private RecyclerView recyclerView;
    TextView schedule_na;
    private ArrayList<WireLess_ScheduleData> listItems ;
    private RecyclerView.Adapter adapter;
    Context mContext;


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public WireLess_HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment WireLess_HomeFragment.
     */
    public static WireLess_HomeFragment newInstance(ArrayList<WireLess_ScheduleData> listItems) {
        WireLess_HomeFragment fragment = new WireLess_HomeFragment();
        Bundle args = new Bundle();
        // Stored as a parcelable list in the arguments, so it comes back when the system recreates
        // the fragment.
        args.putParcelableArrayList("listItems", listItems);
        fragment.setArguments(args);

        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            listItems = getArguments().getParcelableArrayList("listItems");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wireless_content_home, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getActivity();

        //Recycler View
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_schedule);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        schedule_na = (TextView)view.findViewById(R.id.schedule_na);
        // The choice between the empty text and the list is made only here; later reloads do not
        // change which one is visible.
        if(listItems.size() == 0){
            schedule_na.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        else{
            loadData();
            recyclerView.setVisibility(View.VISIBLE);
            schedule_na.setVisibility(View.GONE);
        }

    }

    public void loadData(){
        // Reverses a copy so listItems keeps its own order; [A, B, C] is shown as C, B, A.
        ArrayList<WireLess_ScheduleData> latestFirst = new ArrayList<>(listItems);
        Collections.reverse(latestFirst);
        adapter = new WireLess_ScheduleAdapter(latestFirst,getActivity(),1);
        recyclerView.setAdapter(adapter);
    }

    public void loadContent(View view){

        // mContext is set in onViewCreated, so this must only be called after the view exists.
        if(WireLess_Common.isOnline(mContext)) {
            // Clearing before loadData puts an empty adapter on screen until the host loads the
            // data again.
            listItems.clear();
            loadData();
            ((WireLess_MainActivity) getActivity()).loadRecyclerViewData();
        }
        else
        {
            Toast.makeText(getActivity(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Also runs right after onViewCreated on first display, so the adapter is built twice
        // then; with an empty list it sets an empty adapter on the hidden RecyclerView.
        loadData();

    }
}
