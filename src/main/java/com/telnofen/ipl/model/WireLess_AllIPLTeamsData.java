/*
 * Mutable holder that pairs a team name with the URL of its flag image. Both values are set by the
 * constructor and can be changed through the setters.
 */
package com.telnofen.ipl.model;

public class WireLess_AllIPLTeamsData {
    String team, team_flag_url;

    public WireLess_AllIPLTeamsData(String team, String team_flag_url) {
        this.team = team;
        this.team_flag_url = team_flag_url;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getTeam_flag_url() {
        return team_flag_url;
    }

    public void setTeam_flag_url(String team_flag_url) {
        this.team_flag_url = team_flag_url;
    }
}
