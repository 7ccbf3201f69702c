/*
 * Holds one points-table row: an int id plus ten strings, all set in the constructor. The getters
 * cover the team, the name and the standing columns, while id and team_flag_url have no getter and
 * are readable only within the package.
 */
package com.telnofen.ipl.model;

public class WireLess_PointsTableData {
    int id;
    String team, name, mat, won, lost, tied, nr, pts, nrr, team_flag_url;

    /**
     * Numeric columns arrive as strings and stay strings, so any sorting or summing needs the
     * caller to convert them.
     */
    public WireLess_PointsTableData(int id, String team, String name, String mat, String won, String lost, String tied, String nr, String pts, String nrr, String team_flag_url) {
        this.id = id;
        this.team = team;
        this.name = name;
        this.mat = mat;
        this.won = won;
        this.lost = lost;
        this.tied = tied;
        this.nr = nr;
        this.pts = pts;
        this.nrr = nrr;
        this.team_flag_url = team_flag_url;
    }

    public String getTeam() {
        return team;
    }

    public String getName() {
        return name;
    }

    public String getMat() {
        return mat;
    }

    public String getWon() {
        return won;
    }

    public String getLost() {
        return lost;
    }

    public String getTied() {
        return tied;
    }

    public String getNr() {
        return nr;
    }

    public String getPts() {
        return pts;
    }

    public String getNrr() {
        return nrr;
    }
}
