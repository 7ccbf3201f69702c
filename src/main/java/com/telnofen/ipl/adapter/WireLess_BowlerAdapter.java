/*
 * Fills a bowling table with one row per bowler: name, overs, maidens, runs, wickets, no-balls,
 * wides and economy. Each holder finds its eight text views once in its constructor. Each bind
 * copies the item at that position into them, so recycled rows are simply overwritten. The row
 * count is the backing list's size when RecyclerView asks.
 */
package com.telnofen.ipl.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnofen.ipl.R;
import com.telnofen.ipl.model.WireLess_BowlerData;

import java.util.ArrayList;

public class WireLess_BowlerAdapter extends RecyclerView.Adapter<WireLess_BowlerAdapter.ViewHolder> {
    private ArrayList<WireLess_BowlerData> listItems;
    private Context context;

    public WireLess_BowlerAdapter(ArrayList<WireLess_BowlerData> listItems, Context context) {
        this.listItems = listItems;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;

        LayoutInflater inflater = LayoutInflater.from(
                viewGroup.getContext());
        itemView = inflater.inflate(R.layout.wireless_list_item_bowler, viewGroup, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position indexes listItems directly, so the list must stay in step with the
        // notifications sent to this adapter.
        final WireLess_BowlerData listItem = listItems.get(position);
        // Every column is rewritten on each bind; leaving one out would let a recycled row keep
        // the previous bowler's value.
        holder.tv_bowler_name.setText(listItem.getName());
        holder.tv_bowler_overs.setText(listItem.getOvers());
        holder.tv_bowler_maiden.setText(listItem.getMaiden());
        holder.tv_bowler_runs.setText(listItem.getRuns());
        holder.tv_bowler_wickets.setText(listItem.getWickets());
        holder.tv_bowler_no_ball.setText(listItem.getNo_ball());
        holder.tv_bowler_wide.setText(listItem.getWide());
        holder.tv_bowler_eco.setText(listItem.getEco());


    }

    @Override
    public int getItemCount() {
        // The count is read live from the list, so appending to it takes effect after the adapter
        // is notified.
        return listItems.size();
    }


    //the class is holding the list item views
    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout linearLayout;
        public ImageView iv_team_2;

        public TextView tv_bowler_overs;
        public TextView tv_bowler_name;
        public TextView tv_bowler_maiden;
        public TextView tv_bowler_wickets;
        public TextView tv_bowler_runs;
        public TextView tv_bowler_no_ball;
        public TextView tv_bowler_wide;
        public TextView tv_bowler_eco;

        public ViewHolder(View itemView) {
            super(itemView);
            // The short ids pair with the columns as follows: bowler_o overs, bowler_m maidens,
            // bowler_r runs, bowler_w wickets, bowler_nb no-balls, bowler_wd wides. Swapping two
            // ids here swaps those columns on screen.
            tv_bowler_name = (TextView) itemView.findViewById(R.id.bowler_name);
            tv_bowler_overs = (TextView) itemView.findViewById(R.id.bowler_o);
            tv_bowler_maiden = (TextView) itemView.findViewById(R.id.bowler_m);
            tv_bowler_runs = (TextView) itemView.findViewById(R.id.bowler_r);
            tv_bowler_wickets = (TextView) itemView.findViewById(R.id.bowler_w);
            tv_bowler_no_ball = (TextView) itemView.findViewById(R.id.bowler_nb);
            tv_bowler_wide = (TextView) itemView.findViewById(R.id.bowler_wd);
            tv_bowler_eco = (TextView) itemView.findViewById(R.id.bowler_eco);

        }
    }
}
