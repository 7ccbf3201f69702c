/*
 * Lists the auction players of one team; the team's name comes from the intent's team extra and
 * also serves as the screen title.
 */
package com.telnofen.ipl.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.telnofen.ipl.R;
import com.telnofen.ipl.adapter.WireLess_IPLTeamSquadAdapter;
import com.telnofen.ipl.apis.WireLess_APIGetAuctionTeamPlayers;

public class WireLess_IPLTeamSquadActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    String team;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wireless_fragment_squad_list);
        // A missing extra gives null here, and that null becomes both the title and the team
        // passed to the players call.
        team = getIntent().getStringExtra("team");
        setTitle(team);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_squad_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        WireLess_APIGetAuctionTeamPlayers apiGetAuctionTeamPlayers = new WireLess_APIGetAuctionTeamPlayers(this, team);
        adapter = new WireLess_IPLTeamSquadAdapter(apiGetAuctionTeamPlayers.call(), this);
        // Set only after the adapter is built from the list call() returns, the same order the
        // fantasy squad screen uses.
        apiGetAuctionTeamPlayers.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }
}
