/*
 * Shows a rankings table with position, team, matches, points and rating in each row, and colors
 * each row's background by its index. RecyclerView inflates a row, and the ViewHolder finds its
 * five text views once. Each bind copies the item at that position into the views and picks a
 * color from the app's color resources. The list passed to the constructor is read on every bind
 * and every count, so it is the only source of rows.
 */
package com.telnofen.ipl.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnofen.ipl.R;
import com.telnofen.ipl.model.WireLess_ICCRankingsData;

import java.util.ArrayList;

public class WireLess_ICCRankingsAdapter extends RecyclerView.Adapter<WireLess_ICCRankingsAdapter.ViewHolder> {
    private ArrayList<WireLess_ICCRankingsData> listItems;
    private Context context;

    public WireLess_ICCRankingsAdapter(ArrayList<WireLess_ICCRankingsData> listItems, Context context) {
        this.listItems = listItems;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;

        LayoutInflater inflater = LayoutInflater.from(
                viewGroup.getContext());
        itemView = inflater.inflate(R.layout.wireless_list_item_icc_rankings, viewGroup, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position indexes listItems directly; the list must not shrink without notifying the
        // adapter.
        final WireLess_ICCRankingsData listItem = listItems.get(position);
        holder.tv_icc_rankings_pos.setText(listItem.getPos());
        holder.tv_icc_rankings_team.setText(listItem.getTeam());
        holder.tv_icc_rankings_matches.setText(listItem.getMatches());
        holder.tv_icc_rankings_points.setText(listItem.getPoints());
        holder.tv_icc_rankings_rating.setText(listItem.getRating());

        // The first row gets colorRed. After that, even indices use colorDark4 and odd ones
        // colorDark5, so positions 1, 2 and 3 get Dark5, Dark4 and Dark5. Every branch sets a
        // color, so recycled rows never keep a previous row's color.
        if (position == 0) {
            // ContextCompat.getColor resolves the color resource the same way on all supported API
            // levels.
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));
        } else if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorDark4));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorDark5));
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list's current size, including the top row that gets the red
        // background.
        return listItems.size();
    }


    //the class is holding the list item views
    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout linearLayout;
        public ImageView iv_team_2;
        public TextView tv_icc_rankings_pos;
        public TextView tv_icc_rankings_team;
        public TextView tv_icc_rankings_matches;
        public TextView tv_icc_rankings_points;
        public TextView tv_icc_rankings_rating;

        public ViewHolder(View itemView) {
            super(itemView);
            // These ids are looked up in wireless_list_item_icc_rankings; the holder keeps the
            // references so binding does not search the view tree again.
            tv_icc_rankings_pos = (TextView) itemView.findViewById(R.id.tv_icc_rankings_pos);
            tv_icc_rankings_team = (TextView) itemView.findViewById(R.id.tv_icc_rankings_team);
            tv_icc_rankings_matches = (TextView) itemView.findViewById(R.id.tv_icc_rankings_matches);
            tv_icc_rankings_points = (TextView) itemView.findViewById(R.id.tv_icc_rankings_points);
            tv_icc_rankings_rating = (TextView) itemView.findViewById(R.id.tv_icc_rankings_rating);

        }
    }
}
