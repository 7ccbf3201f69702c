/*
 * Lists squad player names from a plain string array, one row per name, each showing the same
 * placeholder face image. The ViewHolder finds the name and image views once when a row is
 * created. onBindViewHolder fills them for each position as rows scroll into view.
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

public class WireLess_SquadListAdapter extends RecyclerView.Adapter<WireLess_SquadListAdapter.ViewHolder> {

    private String[] listItems;
    private Context context;

    public WireLess_SquadListAdapter(String[] listItems, Context context) {
        this.listItems = listItems;
        this.context = context;
    }

    @Override
    public WireLess_SquadListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v = inflater.inflate(R.layout.wireless_list_item_squad_list, viewGroup, false);

        return new WireLess_SquadListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(WireLess_SquadListAdapter.ViewHolder viewHolder, int i) {
        // Position i indexes the array directly; getItemCount keeps i within its length.
        final String listItem = listItems[i];

        viewHolder.tv_player_name.setText(listItem);

        // Every row loads the same drawable resource, not a per-player picture, so only the name
        // differs between rows.
        Glide.with(context)
                .load(R.drawable.face_circle)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.iv_face);
    }

    @Override
    public int getItemCount() {
        // The array's length fixes the row count, and since the array is not copied, later edits
        // to its elements appear on the next bind.
        return listItems.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_face;
        public TextView tv_player_name;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_face = (ImageView) itemView.findViewById(R.id.iv_face);
            tv_player_name = (TextView) itemView.findViewById(R.id.tv_player_name);

        }
    }
}
