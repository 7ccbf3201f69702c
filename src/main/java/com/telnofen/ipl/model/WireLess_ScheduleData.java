/*
 * Describes one match of a series, with its teams, scores, flag URLs, venue, result, winner and
 * date, and can travel through a Parcel. The 14-argument constructor also sets full_name, while
 * the 13-argument one leaves it null. writeToParcel writes all fourteen fields in a fixed order,
 * and the Parcel constructor reads them back in that same order. ScheduleDataCreator, exposed as
 * CREATOR and through getCREATOR, rebuilds instances from a Parcel.
 */
package com.telnofen.ipl.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WireLess_ScheduleData implements Parcelable {

    /**
     * These fields are package-private, so other classes in this package can read and write them
     * without going through the getters.
     */
    String match_id, match_no, team_1, team_2, full_name, series_name;
    String venue, team_1_score, team_2_score, result, team_1_flag_url, team_2_flag_url, winning_team;
    int date;

    /**
     * The argument order differs from the field declaration order: date comes second and full_name
     * comes last. Callers must therefore follow this signature, not the field list.
     */
    public WireLess_ScheduleData(String match_id, int date, String match_no, String team_1, String team_2, String team_1_score, String team_2_score, String result, String venue, String team_1_flag_url, String team_2_flag_url, String winning_team, String series_name, String full_name) {
        this.match_id = match_id;
        this.date = date;
        this.match_no = match_no;
        this.team_1 = team_1;
        this.team_2 = team_2;
        this.team_1_score = team_1_score;
        this.team_2_score = team_2_score;
        this.result = result;
        this.venue = venue;
        this.team_1_flag_url = team_1_flag_url;
        this.team_2_flag_url = team_2_flag_url;
        this.winning_team = winning_team;
        this.series_name = series_name;
        this.full_name = full_name;
    }

    /**
     * Same as the constructor above except for full_name, which stays null here and is later
     * written to the Parcel as null.
     */
    public WireLess_ScheduleData(String match_id, int date, String match_no, String team_1, String team_2, String team_1_score, String team_2_score, String result, String venue, String team_1_flag_url, String team_2_flag_url, String winning_team, String series_name) {
        this.match_id = match_id;
        this.date = date;
        this.match_no = match_no;
        this.team_1 = team_1;
        this.team_2 = team_2;
        this.team_1_score = team_1_score;
        this.team_2_score = team_2_score;
        this.result = result;
        this.venue = venue;
        this.team_1_flag_url = team_1_flag_url;
        this.team_2_flag_url = team_2_flag_url;
        this.winning_team = winning_team;
        this.series_name = series_name;
    }

    /**
     * The reads follow writeToParcel exactly: match_id, then date, then match_no and the rest.
     * Changing one side without the other would shift every later field into the wrong slot.
     */
    protected WireLess_ScheduleData(Parcel in) {
        match_id = in.readString();
        // date is the only int field, so it is read with readInt to match the writeInt in
        // writeToParcel. Reading it as a String would misalign everything after it.
        date = in.readInt();
        match_no = in.readString();
        team_1 = in.readString();
        team_2 = in.readString();
        team_1_score = in.readString();
        team_2_score = in.readString();
        result = in.readString();
        venue = in.readString();
        team_1_flag_url = in.readString();
        team_2_flag_url = in.readString();
        winning_team = in.readString();
        series_name = in.readString();
        full_name = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name when it unparcels the type; getCREATOR
     * below returns the same instance.
     */
    public static final Creator<WireLess_ScheduleData> CREATOR = new ScheduleDataCreator();

    public static Creator<WireLess_ScheduleData> getCREATOR() {
        return CREATOR;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getWinning_team() {
        return winning_team;
    }

    public void setWinning_team(String winning_team) {
        this.winning_team = winning_team;
    }

    public String getTeam_1_flag_url() {
        return team_1_flag_url;
    }

    public void setTeam_1_flag_url(String team_1_flag_url) {
        this.team_1_flag_url = team_1_flag_url;
    }

    public String getTeam_2_flag_url() {
        return team_2_flag_url;
    }

    public void setTeam_2_flag_url(String team_2_flag_url) {
        this.team_2_flag_url = team_2_flag_url;
    }

    public String getTeam_1_score() {
        return team_1_score;
    }

    public void setTeam_1_score(String team_1_score) {
        this.team_1_score = team_1_score;
    }

    public String getTeam_2_score() {
        return team_2_score;
    }

    public void setTeam_2_score(String team_2_score) {
        this.team_2_score = team_2_score;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public String getMatch_no() {
        return match_no;
    }

    public void setMatch_no(String match_no) {
        this.match_no = match_no;
    }

    public String getTeam_1() {
        return team_1;
    }

    public void setTeam_1(String team_1) {
        this.team_1 = team_1;
    }

    public String getTeam_2() {
        return team_2;
    }

    public void setTeam_2(String team_2) {
        this.team_2 = team_2;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are stored in the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor. A new field has to be added at
        // the same position on both sides.
        dest.writeString(match_id);
        dest.writeInt(date);
        dest.writeString(match_no);
        dest.writeString(team_1);
        dest.writeString(team_2);
        dest.writeString(team_1_score);
        dest.writeString(team_2_score);
        dest.writeString(result);
        dest.writeString(venue);
        dest.writeString(team_1_flag_url);
        dest.writeString(team_2_flag_url);
        dest.writeString(winning_team);
        dest.writeString(series_name);
        dest.writeString(full_name);
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * an array of the requested size filled with nulls.
     */
    static class ScheduleDataCreator implements Parcelable.Creator<WireLess_ScheduleData> {
        @Override
        public WireLess_ScheduleData createFromParcel(Parcel source) {
            return new WireLess_ScheduleData(source);
        }

        @Override
        public WireLess_ScheduleData[] newArray(int size) {
            return new WireLess_ScheduleData[size];
        }
    }
}
