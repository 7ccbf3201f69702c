/*
 * Binds schedule entries to list rows, showing match number, the day and time derived from the
 * entry's date, venue, teams, scores, result and flags, plus a banner ad on every third position.
 * Scores and result arrive as text, and the literal string "null" marks a value not yet known:
 * blank scores, or a red "Match yet to Begin" message. Tapping a row starts the match-center
 * activity with the whole list and that match's fields as intent extras. Because holders are
 * recycled, every bind resets the ad container and the result colour before setting them again.
 */
package com.telnofen.ipl.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.telnofen.ipl.R;
import com.telnofen.ipl.activity.WireLess_MatchCenterActivity;
import com.telnofen.ipl.converters.WireLess_EpochToDateConverter;
import com.telnofen.ipl.model.WireLess_ScheduleData;

import java.util.ArrayList;

public class WireLess_ScheduleAdapter extends RecyclerView.Adapter<WireLess_ScheduleAdapter.ViewHolder> {

    public static int a = 0;
    private ArrayList<WireLess_ScheduleData> listItems;
    private Context context;
    /**
     * Holds the most recently created banner; each bind at an ad position replaces it, while the
     * banner itself stays attached as the child of that row's container.
     */
    private AdView adView;
    int layout;

    public WireLess_ScheduleAdapter(ArrayList<WireLess_ScheduleData> listItems, Context context, int layout) {
        this.listItems = listItems;
        this.context = context;
        this.layout = layout;

    }

    public WireLess_ScheduleAdapter(ArrayList<WireLess_ScheduleData> listItems, Context context) {
        this.listItems = listItems;
        this.context = context;

    }

    @Override
    public WireLess_ScheduleAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v = inflater.inflate(R.layout.wireless_list_item_schedule, viewGroup, false);

        return new WireLess_ScheduleAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(WireLess_ScheduleAdapter.ViewHolder viewHolder, int i) {

        final WireLess_ScheduleData listItem = listItems.get(i);

        viewHolder.tv_match_no.setText(listItem.getMatch_no());
        // Day and time both come from the same date value through the converter, which decides
        // their formats.
        viewHolder.tv_date.setText(WireLess_EpochToDateConverter.epochToDay(listItem.getDate()));
        viewHolder.tv_time.setText(WireLess_EpochToDateConverter.epochToTime(listItem.getDate()));
        viewHolder.tv_venue.setText(listItem.getVenue());
        viewHolder.tv_team_1.setText(listItem.getTeam_1());
        viewHolder.tv_team_2.setText(listItem.getTeam_2());
        viewHolder.tv_score_1.setText(listItem.getTeam_1_score());
        viewHolder.tv_score_2.setText(listItem.getTeam_2_score());
        viewHolder.tv_result.setText(listItem.getResult());
        viewHolder.tv_full_name.setText(listItem.getFull_name());

        // A recycled row lets go of the banner it showed before
        if (viewHolder.adViewContainer.getChildCount() > 0) {
            ((AdView) viewHolder.adViewContainer.getChildAt(0)).destroy();
            viewHolder.adViewContainer.removeAllViews();
        }
        // Hidden by default, so only rows at ad positions show the container.
        viewHolder.adViewContainer.setVisibility(View.GONE);

        // Banner ad on every third item
        if(i%3 == 0) {

            // Positions where i % 3 is 0 get an ad, so a list of 7 rows shows banners in rows 0, 3
            // and 6. A fresh AdView is built on each such bind, using the banner id from string
            // resources at 320x50 size.
            adView = new AdView(context, context.getString(R.string.fb_banner), AdSize.BANNER_320_50);

        // Show the ad container
            viewHolder.adViewContainer.setVisibility(View.VISIBLE);
        // Add the ad view to the container
            viewHolder.adViewContainer.addView(adView);

        // Request an ad
            adView.loadAd();

        }

        // The raw value was already written above, so here only the literal text "null" is
        // replaced by an empty string; the getters must not return a null object, or equals
        // throws.
        if (listItem.getTeam_1_score().equals("null")) {
            viewHolder.tv_score_1.setText("");
        }

        if (listItem.getTeam_2_score().equals("null")) {
            viewHolder.tv_score_2.setText("");
        }

        // A result of "null" means the match has not started, so a fixed message in red replaces
        // it.
        if (listItem.getResult().equals("null")) {
            viewHolder.tv_result.setText("Match yet to Begin");
            viewHolder.tv_result.setTextColor(context.getResources().getColor(R.color.colorRed));
        } else {
            // Restores the colour captured from the layout when the holder was built, so a
            // recycled row that once showed the red message does not keep it.
            viewHolder.tv_result.setTextColor(viewHolder.resultColors);
        }

        // Flags load asynchronously into the image views; skipMemoryCache(true) bypasses Glide's
        // memory cache, while DiskCacheStrategy.ALL still caches them on disk.
        Glide.with(context)
                .load(listItem.getTeam_1_flag_url())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.iv_team_1);

        Glide.with(context)
                .load(listItem.getTeam_2_flag_url())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.iv_team_2);

        // Each bind sets a new listener that replaces the old one, so the captured listItem always
        // matches the row's current position.
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WireLess_MatchCenterActivity.class);
                // The whole list travels as a parcelable extra, which requires
                // WireLess_ScheduleData to implement Parcelable.
                intent.putParcelableArrayListExtra("listItems", listItems);
                intent.putExtra("full_name",listItem.getFull_name());
                intent.putExtra("series_name",listItem.getSeries_name());
                intent.putExtra("match_no",listItem.getMatch_no());
                intent.putExtra("match_id",listItem.getMatch_id());
                intent.putExtra("title", listItem.getTeam_1() + " vs " + listItem.getTeam_2());
                // The date travels as one converted string, unlike the row, which shows day and
                // time separately.
                intent.putExtra("date", WireLess_EpochToDateConverter.epochToString(listItem.getDate()));
                intent.putExtra("team_1", listItem.getTeam_1());
                intent.putExtra("team_2", listItem.getTeam_2());
                intent.putExtra("team_1_flag_url", listItem.getTeam_1_flag_url());
                intent.putExtra("team_2_flag_url", listItem.getTeam_2_flag_url());
                intent.putExtra("team_1_score", listItem.getTeam_1_score());
                intent.putExtra("team_2_score", listItem.getTeam_2_score());
                // Scores and result go out unchanged, including the literal "null" text that the
                // row hides or replaces.
                intent.putExtra("result", listItem.getResult());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_team_1, iv_team_2;
        public TextView tv_match_no, tv_date, tv_time, tv_venue, tv_team_1, tv_team_2, tv_score_1, tv_score_2, tv_result,
        tv_full_name, tv_view_scorecard;
        public LinearLayout linearLayout;

        RelativeLayout adViewContainer;
        ColorStateList resultColors;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_team_1 = (ImageView) itemView.findViewById(R.id.iv_team_1);
            iv_team_2 = (ImageView) itemView.findViewById(R.id.iv_team_2);
            tv_match_no = (TextView) itemView.findViewById(R.id.tv_match_no);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_venue = (TextView) itemView.findViewById(R.id.tv_venue);
            tv_team_1 = (TextView) itemView.findViewById(R.id.tv_team_1);
            tv_team_2 = (TextView) itemView.findViewById(R.id.tv_team_2);
            tv_score_1 = (TextView) itemView.findViewById(R.id.tv_score_1);
            tv_score_2 = (TextView) itemView.findViewById(R.id.tv_score_2);
            tv_result = (TextView) itemView.findViewById(R.id.tv_result);
            // Captured once, before any bind can change it, so onBindViewHolder can restore the
            // layout's own result colour.
            resultColors = tv_result.getTextColors();
            tv_full_name = (TextView) itemView.findViewById(R.id.tv_full_name);
            tv_view_scorecard = (TextView) itemView.findViewById(R.id.tv_view_scorecard);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);

            // The cast means the layout's adViewContainer must be a RelativeLayout.
            adViewContainer = (RelativeLayout) itemView.findViewById(R.id.adViewContainer);
        }
    }
}
