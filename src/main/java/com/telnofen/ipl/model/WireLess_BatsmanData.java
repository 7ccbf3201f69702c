/*
 * Holds one batsman's row of figures as strings exactly as given, with no parsing or checks; all
 * seven values are fixed at construction and read through getters.
 */
package com.telnofen.ipl.model;

public class WireLess_BatsmanData {
    /**
     * Package-private with no setters, so code outside the package can only read these values.
     */
    String name, out, runs, balls, fours, sixes, sr;

    public WireLess_BatsmanData(String name, String out, String runs, String balls, String fours, String sixes, String sr) {
        this.name = name;
        this.out = out;
        this.runs = runs;
        this.balls = balls;
        this.fours = fours;
        this.sixes = sixes;
        this.sr = sr;
    }

    public String getName() {
        return name;
    }

    public String getOut() {
        return out;
    }

    public String getRuns() {
        return runs;
    }

    public String getBalls() {
        return balls;
    }

    public String getFours() {
        return fours;
    }

    public String getSixes() {
        return sixes;
    }

    public String getSr() {
        return sr;
    }
}
