/*
 * Shows every player from the auction data in one list where players can be picked into a fantasy
 * squad. The empty team filter asks the players call for all teams, and the adapter is given the
 * count label and the create button, which it uses to show the pick count and send the squad.
 */
package com.telnofen.ipl.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.telnofen.ipl.R;
import com.telnofen.ipl.adapter.WireLess_FantasySquadListAdapter;
import com.telnofen.ipl.apis.WireLess_APIGetAuctionTeamPlayers;

public class WireLess_FantasySquadActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    TextView tv_player_count;
    Button btn_create_squad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wireless_activity_fantasy_squad);
        setTitle("Fantasy Squad");

        tv_player_count = (TextView) findViewById(R.id.tv_player_count);
        btn_create_squad = (Button) findViewById(R.id.btn_create_squad);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_squad_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // every team's players
        WireLess_APIGetAuctionTeamPlayers apiGetAuctionTeamPlayers = new WireLess_APIGetAuctionTeamPlayers(this, "");
        adapter = new WireLess_FantasySquadListAdapter(apiGetAuctionTeamPlayers.call(), tv_player_count, this, null, btn_create_squad);
        // This is set only after the adapter exists, because the adapter is built from the list
        // that call() returns. From here on the API object holds this adapter.
        apiGetAuctionTeamPlayers.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }
}
