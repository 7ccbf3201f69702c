/*
 * Holds one player's auction entry as seven strings. Only the team, the player name and the final
 * price have getters; the other four fields are reachable only from within the package.
 */
package com.telnofen.ipl.model;

public class WireLess_IPLTeamPlayerData {
    String team, player, nationality, category, base_price, final_price, retained_or_rtm;

    /**
     * No value is checked or converted.
     */
    public WireLess_IPLTeamPlayerData(String team, String player, String nationality, String category, String base_price, String final_price, String retained_or_rtm) {
        this.team = team;
        this.player = player;
        this.nationality = nationality;
        this.category = category;
        this.base_price = base_price;
        this.final_price = final_price;
        this.retained_or_rtm = retained_or_rtm;
    }

    public String getTeam() {
        return team;
    }

    public String getPlayer() {
        return player;
    }

    public String getFinal_price() {
        return final_price;
    }
}
