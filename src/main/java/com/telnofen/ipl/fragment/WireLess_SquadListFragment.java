/*
 * Shows one team's player names as a vertical list. newInstance stores the name array in the
 * argument bundle, and onCreate reads it back into player_names. onViewCreated then connects a
 * RecyclerView with a linear layout to a WireLess_SquadListAdapter built from that array.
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

import com.telnofen.ipl.R;
import com.telnofen.ipl.adapter.WireLess_SquadListAdapter;

public class WireLess_SquadListFragment extends Fragment {
    private static final String ARG_PARAM1 = "player_names";
    private static final String ARG_PARAM2 = "param2";

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    /**
     * Stays null when the fragment was created without arguments, and is then handed to the
     * adapter as null.
     */
    String[] player_names;

    Context mContext;

    public WireLess_SquadListFragment() {
        // Required empty public constructor
    }

    public static WireLess_SquadListFragment newInstance(String[] player_names) {
        WireLess_SquadListFragment fragment = new WireLess_SquadListFragment();
        Bundle args = new Bundle();
        args.putStringArray(ARG_PARAM1, player_names);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            player_names = getArguments().getStringArray(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.wireless_fragment_squad_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_squad_list);
        // This tells the RecyclerView that adapter changes do not alter its own size, so it can
        // skip a full relayout on them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The array comes from onCreate, which runs before onViewCreated, so it is already read
        // when the adapter is built here.
        adapter = new WireLess_SquadListAdapter(player_names, mContext);
        recyclerView.setAdapter(adapter);
    }


}
