/*
 * Holds one bowler's figures as eight strings that are set once in the constructor and exposed
 * only through getters. Nothing converts them to numbers, so a value such as overs keeps whatever
 * text the caller passed.
 */
package com.telnofen.ipl.model;

public class WireLess_BowlerData {
    /**
     * Null is accepted for any of these fields and is returned unchanged by its getter.
     */
    String name, overs, maiden, runs, wickets, no_ball, wide, eco;

    public WireLess_BowlerData(String name, String overs, String maiden, String runs, String wickets, String no_ball, String wide, String eco) {
        this.name = name;
        this.overs = overs;
        this.maiden = maiden;
        this.runs = runs;
        this.wickets = wickets;
        this.no_ball = no_ball;
        this.wide = wide;
        this.eco = eco;
    }

    public String getName() {
        return name;
    }

    public String getOvers() {
        return overs;
    }

    public String getMaiden() {
        return maiden;
    }

    public String getRuns() {
        return runs;
    }

    public String getWickets() {
        return wickets;
    }

    public String getNo_ball() {
        return no_ball;
    }

    public String getWide() {
        return wide;
    }

    public String getEco() {
        return eco;
    }
}
