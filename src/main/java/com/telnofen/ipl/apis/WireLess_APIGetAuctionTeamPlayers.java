/*
 * Posts a team name to the auction-players endpoint through Volley and turns the returned "data"
 * array into WireLess_IPLTeamPlayerData objects. call() queues the request and returns listItems
 * at once. The list is filled later on the response callback, which then refreshes the public
 * adapter field. The caller must therefore keep the returned list, bind it to its adapter, and set
 * adapter before the response arrives. Errors are shown as a toast through the stored context.
 */
package com.telnofen.ipl.apis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telnofen.ipl.model.WireLess_IPLTeamPlayerData;
import com.telnofen.ipl.utils.WireLess_Common;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WireLess_APIGetAuctionTeamPlayers {
    ArrayList<WireLess_IPLTeamPlayerData> listItems = new ArrayList<>();
    String team;
    public Context context;
    HashMap < String, String > params = new HashMap<String, String>();
    public RecyclerView.Adapter adapter;

    public WireLess_APIGetAuctionTeamPlayers(Context context, String team){
        this.team = team;
        this.context = context;
    }

    public ArrayList<WireLess_IPLTeamPlayerData> call(){

        // The team goes in as the JSON body {"team": team}; with a non-null body this
        // JsonObjectRequest constructor sends a POST.
        params.put("team", team);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                "http://ipl-api.example/ipl/api/v1/getAuctionTeamPlayers/",
                new JSONObject(params),new PlayersListener(),new PlayersErrorListener());

        RequestQueue requestQueue = WireLess_Common.getRequestQueue(context);
        requestQueue.add(jsObjRequest);

        // Returns before any response has been handled, so the list is normally still empty at
        // this point.
        return listItems;
    }

    //Listener for volley JSONObject
    class PlayersListener implements Response.Listener<JSONObject> {

        @Override
        public void onResponse(JSONObject response) {

            try {
                JSONArray itemsArray = response.getJSONArray("data");
                Log.i("taggg", "lenght" + itemsArray.length());
                Log.i("taggg", "lenght" + itemsArray.toString());
                for (int i = 0; i < itemsArray.length(); i++) {
                    // A missing key makes getString throw, which ends the loop; items already
                    // added stay in the list and notifyDataSetChanged is skipped.
                    JSONObject jsonItem = itemsArray.getJSONObject(i);
                    WireLess_IPLTeamPlayerData listItem = new WireLess_IPLTeamPlayerData(jsonItem.getString("team"), jsonItem.getString("player"), jsonItem.getString("nationality"), jsonItem.getString("category"),
                            jsonItem.getString("base_price"), jsonItem.getString("final_price"), jsonItem.getString("retained_or_rtm"));
                    // Entries whose getTeam() returns null are left out.
                    if(listItem.getTeam() != null){
                        listItems.add(listItem);
                    }
                }
                // Throws if adapter was never assigned by the caller.
                adapter.notifyDataSetChanged();


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //Error listener for the volley request
    class PlayersErrorListener implements com.android.volley.Response.ErrorListener {

        @Override
        public void onErrorResponse(VolleyError error) {
            Toast.makeText(context, "Sorry!!! Connection lost. Please try again.", Toast.LENGTH_LONG).show();
        }
    }
}
