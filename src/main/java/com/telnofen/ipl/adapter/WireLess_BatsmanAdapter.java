/*
 * Fills a batting scorecard with one row per batsman: name, dismissal text, runs, balls, fours,
 * sixes and strike rate. Each holder finds its seven text views once when it is created. Each bind
 * then copies the item at that position into them, overwriting whatever a recycled row showed
 * before. The row count follows the backing list's size at the moment RecyclerView asks.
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
import com.telnofen.ipl.model.WireLess_BatsmanData;

import java.util.ArrayList;

public class WireLess_BatsmanAdapter extends RecyclerView.Adapter<WireLess_BatsmanAdapter.ViewHolder> {
    private ArrayList<WireLess_BatsmanData> listItems;
    private Context context;

    public WireLess_BatsmanAdapter(ArrayList<WireLess_BatsmanData> listItems, Context context) {
        this.listItems = listItems;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;

        LayoutInflater inflater = LayoutInflater.from(
                viewGroup.getContext());
        itemView = inflater.inflate(R.layout.wireless_list_item_batsman, viewGroup, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position indexes listItems directly; if the list shrinks without a notify call, get
        // throws IndexOutOfBoundsException.
        final WireLess_BatsmanData listItem = listItems.get(position);
        holder.tv_batsman_name.setText(listItem.getName());
        holder.tv_batsman_out.setText(listItem.getOut());
        // The getter results go straight to setText; if a getter returned an int, TextView would
        // read it as a string resource id instead of showing the number.
        holder.tv_batsman_runs.setText(listItem.getRuns());
        holder.tv_batsman_balls.setText(listItem.getBalls());
        holder.tv_batsman_4s.setText(listItem.getFours());
        holder.tv_batsman_6s.setText(listItem.getSixes());
        holder.tv_batsman_sr.setText(listItem.getSr());
        holder.tv_batsman_name.setText(listItem.getName());
    }


    @Override
    public int getItemCount() {
        // The size is read on every call, so items added to the shared list appear once the
        // adapter is notified.
        return listItems.size();
    }


    //the class is holding the list item views
    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout linearLayout;
        public ImageView iv_team_2;

        public TextView tv_batsman_out;
        public TextView tv_batsman_name;
        public TextView tv_batsman_runs;
        public TextView tv_batsman_balls;
        public TextView tv_batsman_4s;
        public TextView tv_batsman_6s;
        public TextView tv_batsman_sr;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in wireless_list_item_batsman; a missing id leaves its field
            // null, and the matching setText in onBindViewHolder then throws.
            tv_batsman_name = (TextView) itemView.findViewById(R.id.batsman_name);
            tv_batsman_out = (TextView) itemView.findViewById(R.id.batsman_o);
            tv_batsman_runs = (TextView) itemView.findViewById(R.id.batsman_r);
            tv_batsman_balls = (TextView) itemView.findViewById(R.id.batsman_b);
            tv_batsman_4s = (TextView) itemView.findViewById(R.id.batsman_4s);
            tv_batsman_6s = (TextView) itemView.findViewById(R.id.batsman_6s);
            tv_batsman_sr = (TextView) itemView.findViewById(R.id.batsman_sr);
        }
    }
}
