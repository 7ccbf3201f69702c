/*
 * Fills a RecyclerView with points-table rows, one per WireLess_PointsTableData entry, in the
 * caller's list order. onCreateViewHolder inflates the row layout and the ViewHolder looks up its
 * views once. onBindViewHolder then copies the entry's fields into those views whenever a row is
 * shown or recycled. The first four positions get a visible top indicator, so the order of the
 * list decides which teams are marked.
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
import com.telnofen.ipl.model.WireLess_PointsTableData;

import java.util.ArrayList;

public class WireLess_PointsTableAdapter extends RecyclerView.Adapter<WireLess_PointsTableAdapter.ViewHolder> {

    private ArrayList<WireLess_PointsTableData> listItems;
    private Context context;

    public WireLess_PointsTableAdapter(ArrayList<WireLess_PointsTableData> listItems, Context context) {
        this.listItems = listItems;
        this.context = context;
    }

    @Override
    public WireLess_PointsTableAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v = inflater.inflate(R.layout.wireless_list_item_points_table, viewGroup, false);

        return new WireLess_PointsTableAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(WireLess_PointsTableAdapter.ViewHolder viewHolder, int i) {
        // The entry is taken by position, so the list must not shrink without the adapter being
        // notified, or get(i) goes out of range.
        final WireLess_PointsTableData listItem = listItems.get(i);

        viewHolder.tv_points_name.setText(listItem.getTeam());
        viewHolder.tv_points_mat.setText(listItem.getMat());
        viewHolder.tv_points_won.setText(listItem.getWon());
        viewHolder.tv_points_lost.setText(listItem.getLost());
        viewHolder.tv_points_tied.setText(listItem.getTied());
        viewHolder.tv_points_nr.setText(listItem.getNr());
        viewHolder.tv_points_pts.setText(listItem.getPts());
        viewHolder.tv_points_nrr.setText(listItem.getNrr());

        // Positions 0 to 3 show the indicator and position 4 onward hide it. Both branches are
        // needed because a recycled holder keeps the visibility its earlier row left; for example,
        // a holder bound at position 2 and reused at position 9 would still show the indicator
        // without the else.
        if (i <= 3) {
            viewHolder.top_indicator.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space in the row layout.
            viewHolder.top_indicator.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the list directly, so an empty list shows no rows.
        return listItems.size();
    }

    /**
     * Caches the row's views so each bind skips searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_team_2;
        public TextView tv_points_name, tv_points_mat, tv_points_won, tv_points_lost, tv_points_tied,
                tv_points_nr, tv_points_pts, tv_points_nrr;
        public LinearLayout linearLayout_points_table;
        public View top_indicator;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_points_name = (TextView) itemView.findViewById(R.id.points_name);
            tv_points_mat = (TextView) itemView.findViewById(R.id.points_mat);
            tv_points_won = (TextView) itemView.findViewById(R.id.points_won);
            tv_points_lost = (TextView) itemView.findViewById(R.id.points_lost);
            tv_points_tied = (TextView) itemView.findViewById(R.id.points_tied);
            tv_points_nr = (TextView) itemView.findViewById(R.id.points_nr);
            tv_points_pts = (TextView) itemView.findViewById(R.id.points_pts);
            tv_points_nrr = (TextView) itemView.findViewById(R.id.points_nrr);
            // Kept as a plain View, since only its visibility is ever changed.
            top_indicator = itemView.findViewById(R.id.top_indicator);
            linearLayout_points_table = (LinearLayout) itemView.findViewById(R.id.linearLayout_points_table);
        }
    }
}
