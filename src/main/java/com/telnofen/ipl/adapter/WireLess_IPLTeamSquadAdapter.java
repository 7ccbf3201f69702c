/*
 * Lists a team's players, each with a name, a final price and a fixed face image. Rows are
 * inflated once per holder and bound from the player at each position. The row count comes from
 * listItemsFiltered, which the constructor points at the same list as listItems. Every row shows
 * the same drawable.
 */
package com.telnofen.ipl.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telnofen.ipl.R;
import com.telnofen.ipl.model.WireLess_IPLTeamPlayerData;

import java.util.ArrayList;

public class WireLess_IPLTeamSquadAdapter extends RecyclerView.Adapter<WireLess_IPLTeamSquadAdapter.ViewHolder> {
    private ArrayList<WireLess_IPLTeamPlayerData> listItems;
    private ArrayList<WireLess_IPLTeamPlayerData> listItemsFiltered;
    private Context context;

    public WireLess_IPLTeamSquadAdapter(ArrayList<WireLess_IPLTeamPlayerData> listItems, Context context) {
        this.listItems = listItems;
        // Both fields hold the same list object, so until one of them is reassigned, the count and
        // the bound items come from one list.
        this.listItemsFiltered = listItems;
        this.context = context;
    }

@Override
public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View itemView;

    LayoutInflater inflater = LayoutInflater.from(
            viewGroup.getContext());
    itemView = inflater.inflate(R.layout.wireless_list_item_ipl_squad_list, viewGroup, false);

    return new ViewHolder(itemView);
}

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Binding reads listItems while getItemCount reads listItemsFiltered; the two must stay
        // the same size, or get here goes out of range.
        final WireLess_IPLTeamPlayerData listItem = listItems.get(position);
        holder.tv_player_name.setText(listItem.getPlayer());
        holder.tv_final_price.setText(listItem.getFinal_price());

        // Every row loads the bundled face_circle drawable, skipping the memory cache and using
        // the disk cache.
        Glide.with(context)
                .load(R.drawable.face_circle)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_face);

    }


    @Override
    public int getItemCount() {
        // The count follows listItemsFiltered, which is the same list as listItems unless one
        // field is reassigned.
        return listItemsFiltered.size();
    }


    //the class is holding the list item views
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_team_1;
        public ImageView iv_face;

        public TextView tv_player_name;
        public TextView tv_final_price;

        public ViewHolder(View itemView) {
            super(itemView);
            // The three ids from wireless_list_item_ipl_squad_list are looked up once per holder
            // and reused on every bind.
            iv_face = (ImageView) itemView.findViewById(R.id.iv_face);
            tv_player_name = (TextView) itemView.findViewById(R.id.tv_player_name);
            tv_final_price = (TextView) itemView.findViewById(R.id.tv_final_price);


        }
    }
}
