/*
 * Shows one row per team with its name and a flag image loaded from a URL, and opens that team's
 * squad screen when the row is tapped. The constructor takes the backing list and a Context.
 * RecyclerView calls onCreateViewHolder to inflate a row, onBindViewHolder to fill it from the
 * item at that position, and getItemCount to learn how many rows exist. The same Context both
 * loads the images and starts the squad activity.
 */
package com.telnofen.ipl.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telnofen.ipl.R;
import com.telnofen.ipl.activity.WireLess_IPLTeamSquadActivity;
import com.telnofen.ipl.model.WireLess_AllIPLTeamsData;

import java.util.ArrayList;

public class WireLess_AllIPLTeamsAdapter extends RecyclerView.Adapter<WireLess_AllIPLTeamsAdapter.ViewHolder> {
    private ArrayList<WireLess_AllIPLTeamsData> listItems;
    private Context context;

    public WireLess_AllIPLTeamsAdapter(ArrayList<WireLess_AllIPLTeamsData> listItems, Context context) {
        this.listItems = listItems;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;

        LayoutInflater inflater = LayoutInflater.from(
                viewGroup.getContext());
        itemView = inflater.inflate(R.layout.wireless_list_item_all_ipl_teams, viewGroup, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position indexes listItems directly, so the list must not shrink without notifying
        // the adapter, or get throws IndexOutOfBoundsException.
        final WireLess_AllIPLTeamsData listItem = listItems.get(position);
        holder.tv_team.setText(listItem.getTeam());

        // Flags skip Glide's memory cache but use its disk cache for both source and transformed
        // images, so a recycled row reloads the flag from disk rather than from memory.
        Glide.with(context)
                .load(listItem.getTeam_flag_url())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_team);

        // A new listener is set on every bind, so a recycled row always opens the team it
        // currently shows; listItem is final so the anonymous class can capture it.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       Intent myIntent = new Intent(context, WireLess_IPLTeamSquadActivity.class);
                                                       // Only the team name is passed, under the extra key
                                                       // "team"; renaming the key here changes what the
                                                       // receiving screen finds under it.
                                                       myIntent.putExtra("team", listItem.getTeam());
                                                       // The intent carries no FLAG_ACTIVITY_NEW_TASK, so a
                                                       // Context that is not an Activity may be refused
                                                       // here.
                                                       context.startActivity(myIntent);

                                                   }
                                               }
        );
    }


    @Override
    public int getItemCount() {
        return listItems.size();
    }


    //the class is holding the list item views
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_team;
        public TextView tv_team;
        public LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on every bind; an id missing from
            // the row layout leaves its field null.
            iv_team = (ImageView) itemView.findViewById(R.id.iv_team);
            tv_team = (TextView) itemView.findViewById(R.id.tv_team);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);


        }
    }
}
