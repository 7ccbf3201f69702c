/*
 * Lists players for picking a fantasy squad and sends the picked names to a server. Tapping a row
 * adds that player's name to a shared list, highlights the row, and writes the remaining slot
 * count into a TextView supplied by the caller. Picks stop once five are taken. The create button
 * passed in is wired during binding to a listener that joins the names with commas and posts them
 * as JSON through the app's shared Volley queue. A progress dialog shows while the request runs
 * and is dismissed on success or on failure. Picks cannot be undone here, and each bind redraws
 * the highlight from the shared list.
 */
package com.telnofen.ipl.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telnofen.ipl.R;
import com.telnofen.ipl.model.WireLess_IPLTeamPlayerData;
import com.telnofen.ipl.utils.WireLess_Common;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WireLess_FantasySquadListAdapter extends RecyclerView.Adapter<WireLess_FantasySquadListAdapter.ViewHolder> {
    private Context context;
    Button btn_create_squad;
    private ArrayList<WireLess_IPLTeamPlayerData> listItems;
    /**
     * Holds the picked player names in tap order. The highlight in onBindViewHolder and the
     * request body both come from this list. Names are compared with contains, so two players with
     * the same name count as one pick.
     */
    private ArrayList<String> listItems_players = new ArrayList<>();
    TextView tv_player_count;
    int row_index = -1;
    /**
     * This is the squad size cap; getRemainingPlayerCount subtracts the picks from it, so three
     * picks leave 5 - 3 = 2.
     */
    int total = 5;

    public WireLess_FantasySquadListAdapter(ArrayList<WireLess_IPLTeamPlayerData> listItems,
                                            TextView tv_player_count, Context context,
                                            customButtonListener listener, Button btn_create_squad) {
        this.listItems = listItems;
        this.tv_player_count = tv_player_count;
        this.context = context;
        this.customListner = listener;
        this.btn_create_squad = btn_create_squad;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;

        LayoutInflater inflater = LayoutInflater.from(
                viewGroup.getContext());
        itemView = inflater.inflate(R.layout.wireless_list_item_ipl_fantasy_player_list, viewGroup, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final WireLess_IPLTeamPlayerData listItem = listItems.get(position);
        holder.tv_player_name.setText(listItem.getPlayer());
        holder.tv_final_price.setText(listItem.getFinal_price());
        holder.tv_team.setText(listItem.getTeam());

        Glide.with(context)
                .load(R.drawable.face_circle)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_face);
        // The background is set in both branches because rows are recycled; otherwise a row that
        // showed a picked player would keep the green highlight for the next player bound to it.
        holder.itemView.setBackgroundColor(listItems_players.contains(listItem.getPlayer()) ? Color.parseColor("#567845") : Color.TRANSPARENT);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a player is picked once, and the squad holds five
                if (listItems_players.contains(listItem.getPlayer()) || getRemainingPlayerCount() == 0) {
                    // Returning here skips the toast, the add and the counter update, so a
                    // repeated tap or a sixth pick changes nothing.
                    return;
                }

                Toast.makeText(context, listItem.getPlayer() + " added to Squad", Toast.LENGTH_SHORT).show();
                // The add comes before the count update so the TextView shows the slots left after
                // this pick, going from 5 to 4 on the first tap.
                listItems_players.add(listItem.getPlayer());

                tv_player_count.setText("" + getRemainingPlayerCount());
                // The holder is highlighted directly instead of waiting for a rebind; the next
                // bind sets the same color from listItems_players.
                holder.itemView.setBackgroundColor(Color.parseColor("#567845"));
            }
        });

        // The button's listener is replaced on every bind, but every instance reads the same
        // listItems_players, so whichever one is attached sends the current picks. No listener is
        // attached until at least one row has been bound.
        btn_create_squad.setOnClickListener(new CreateSquadClickListener());

    }

    /**
     * This is an inner class so it can read the adapter's context and picks. The dialog field lets
     * the success and error callbacks dismiss the dialog that this click opened.
     */
    class CreateSquadClickListener implements View.OnClickListener {
        ProgressDialog progressDialog;

        @Override
        public void onClick(View v) {
            Toast.makeText(context, listItems_players.size() + " in squad", Toast.LENGTH_SHORT).show();

            // The picks are joined in tap order, so picking A then B gives "A,B".
            String list_as_string = TextUtils.join(",", listItems_players);
            Toast.makeText(context, list_as_string + " in squad", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(context);

            progressDialog.setMessage("Loading Data...");
            progressDialog.show();


            // The body is a JSON object with one string field, squad, that holds the joined names.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("squad", list_as_string);
            Log.i("taggg", list_as_string);
            RequestQueue requestQueue = WireLess_Common.getRequestQueue(context);
            // Because a non-null body is passed to this JsonObjectRequest constructor, Volley
            // sends the request as a POST.
            JsonObjectRequest jobReq = new JsonObjectRequest("http://squad-api.example/ipl/api/v1/createSquad/",
                    new JSONObject(params),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The dialog is dismissed first so it closes even if the response has
                            // no data object and the lookup below throws.
                            progressDialog.dismiss();

                            try {
                                // On success only the data object is logged; the picks stay
                                // selected and nothing in the adapter changes.
                                Log.i("taggg", response.getJSONObject("data").toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }, new CreateSquadErrorListener());


// add the request object to the queue to be executed
            requestQueue.add(jobReq);

        }

        /**
         * This class is nested in the click listener so it shares that click's progressDialog.
         */
        class CreateSquadErrorListener implements Response.ErrorListener {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure, such as a timeout or an HTTP error, ends here and shows the
                // same message.
                progressDialog.dismiss();
                Toast.makeText(context, "Sorry!!! Connection lost. Please try again.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public interface customButtonListener {
        public void onButtonClickListner(int position, String value);
    }

    customButtonListener customListner;

    public void setCustomButtonListner(customButtonListener listener) {
        this.customListner = listener;
    }

    /**
     * The click guard stops adding at zero, so through that path the result stays between 0 and
     * total.
     */
    public int getRemainingPlayerCount() {
        return total - listItems_players.size();
    }

    //the class is holding the list item views
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_team_1;
        public ImageView iv_face;
        public RelativeLayout relativeLayout;
        public TextView tv_player_name;
        public TextView tv_team;
        public TextView tv_final_price;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_face = (ImageView) itemView.findViewById(R.id.iv_face);
            tv_player_name = (TextView) itemView.findViewById(R.id.tv_player_name);
            tv_final_price = (TextView) itemView.findViewById(R.id.tv_final_price);
            tv_team = (TextView) itemView.findViewById(R.id.tv_team);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
        }
    }
}
