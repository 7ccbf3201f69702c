/*
 * Holds one team's ranking row as five strings. The class can be written into an Android Parcel
 * and rebuilt from one, so lists of it can be placed in a Bundle or an Intent.
 */
package com.telnofen.ipl.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WireLess_ICCRankingsData implements Parcelable {
    String pos, team, matches, points, rating;

    public WireLess_ICCRankingsData(String pos, String team, String matches, String points, String rating) {
        this.pos = pos;
        this.team = team;
        this.matches = matches;
        this.points = points;
        this.rating = rating;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them; changing one order
     * without the other swaps values between fields.
     */
    protected WireLess_ICCRankingsData(Parcel in) {
        pos = in.readString();
        team = in.readString();
        matches = in.readString();
        points = in.readString();
        rating = in.readString();
    }

    /**
     * Android finds the creator through a public static field named CREATOR, so this name must
     * stay as it is.
     */
    public static final Creator<WireLess_ICCRankingsData> CREATOR = new ICCRankingsDataCreator();

    public String getPos() {
        return pos;
    }

    public String getTeam() {
        return team;
    }

    public String getMatches() {
        return matches;
    }

    public String getPoints() {
        return points;
    }

    public String getRating() {
        return rating;
    }

    @Override
    public int describeContents() {
        // Zero, because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pos);
        dest.writeString(team);
        dest.writeString(matches);
        dest.writeString(points);
        dest.writeString(rating);
    }

    static class ICCRankingsDataCreator implements Parcelable.Creator<WireLess_ICCRankingsData> {
        @Override
        public WireLess_ICCRankingsData createFromParcel(Parcel source) {
            return new WireLess_ICCRankingsData(source);
        }

        @Override
        public WireLess_ICCRankingsData[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new WireLess_ICCRankingsData[size];
        }
    }
}
