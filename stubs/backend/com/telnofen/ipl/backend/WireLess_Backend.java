/*
 * Stand-in for the app's backend (the hosts its URLs name, all under /ipl/api/v1/), which cannot be had here.
 * One small HTTP server on this machine's loopback, built with the tests and not into the app. It answers by path,
 * whatever the host, from stubs/backend/data.json, keeps what the app posts (poll votes, created squads) in memory,
 * and answers any other *.png path with stubs/backend/placeholder.png. start() points the JVM's http.proxyHost and
 * http.proxyPort at it, so the app's own URLs reach it through Volley's and Glide's HttpURLConnection.
 * The paths and shapes are those of shared/API.md.
 */
package com.telnofen.ipl.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WireLess_Backend implements HttpHandler {

    private static final String PREFIX = "/ipl/api/v1/";
    private static final String[] ORDINALS = {"first", "second", "third", "fourth"};
    private static WireLess_Backend running;

    private final JSONObject data;
    private final byte[] placeholder;
    private final HttpServer server;
    private final Map<String, int[]> polls = new HashMap<>();
    private final List<List<String>> squads = new ArrayList<>();

    private WireLess_Backend() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8));
        placeholder = Files.readAllBytes(Paths.get("stubs/backend/placeholder.png"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts the server once, on a free loopback port, and points the JVM's HTTP proxy at it. */
    public static synchronized WireLess_Backend start() throws IOException, JSONException {
        if (running == null) {
            running = new WireLess_Backend();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(running.server.getAddress().getPort()));
        return running;
    }

    /** The squads posted to createSquad/ so far, each as its player names. */
    public synchronized List<List<String>> squads() {
        return new ArrayList<>(squads);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/json";
        try {
            if (path.endsWith(".png")) {
                body = placeholder;
                type = "image/png";
            } else if (path.startsWith(PREFIX)) {
                JSONObject answer = answer(path.substring(PREFIX.length()), readJson(exchange.getRequestBody()));
                body = answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException e) {
            body = null;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        }
        exchange.close();
    }

    private static JSONObject readJson(InputStream in) throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        String text = bytes.toString("UTF-8").trim();
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    private synchronized JSONObject answer(String endpoint, JSONObject request) throws JSONException {
        String series_name = request.optString("series_name");
        String match = series_name + "/" + request.optString("match_id");
        switch (endpoint) {
            case "splash_screen/":
            case "getAppConfig/":
                return data.getJSONObject("config");
            case "getSeriesSchedule/":
                return new JSONObject().put("matchInfo", schedule(series_name));
            case "getLiveScore/":
                JSONObject card = data.getJSONObject("scorecards").optJSONObject(match);
                return new JSONObject().put("message", card == null ? "No scorecard for this match" : "success")
                        .put("data", card == null ? JSONObject.NULL : scorecard(card));
            case "updatePoll/":
                return new JSONObject().put("data", vote(match, request.optString("predicted_team")));
            case "getMatchPoints/":
                JSONArray table = data.getJSONObject("points_table").optJSONArray(series_name);
                return new JSONObject().put("data", table == null ? new JSONArray() : table);
            case "getAuctionTeamPlayers/":
                return new JSONObject().put("data", players(request.optString("team")));
            case "createSquad/":
                List<String> squad = Arrays.asList(request.optString("squad").split(","));
                squads.add(squad);
                return new JSONObject().put("data", new JSONObject().put("id", squads.size()).put("squad", new JSONArray(squad)));
            case "getICCRankings/":
                return data.getJSONObject("icc_rankings");
            case "getAllIPLTeams/":
                return new JSONObject().put("data", data.getJSONArray("ipl_teams"));
            case "getPictureZone/":
                return new JSONObject().put("data", data.getJSONArray("pictures"));
            default:
                return null;
        }
    }

    /** The matches of one series, each with the series' names; empty for a series the data lacks. */
    private JSONArray schedule(String series_name) throws JSONException {
        JSONArray matchInfo = new JSONArray();
        JSONObject series = data.getJSONObject("series").optJSONObject(series_name);
        if (series != null) {
            JSONArray matches = series.getJSONArray("matches");
            for (int i = 0; i < matches.length(); i++) {
                JSONObject match = new JSONObject(matches.getJSONObject(i).toString());
                matchInfo.put(match.put("series_name", series_name).put("full_name", series.getString("full_name")));
            }
        }
        return matchInfo;
    }

    /** Spreads a stored scorecard over the four innings objects the app reads; an innings not played is empty. */
    private static JSONObject scorecard(JSONObject card) throws JSONException {
        JSONObject scorecard = new JSONObject()
                .put("match_toss", card.get("toss"))
                .put("match_live", card.get("live"))
                .put("match_result", card.get("result"));
        for (String key : new String[]{"squad_1", "squad_2", "playing_xi_1", "playing_xi_2"}) {
            scorecard.put(key, card.get(key));
        }
        JSONArray innings = card.getJSONArray("innings");
        for (int i = 0; i < ORDINALS.length; i++) {
            JSONObject played = i < innings.length() ? innings.getJSONObject(i) : null;
            int n = i + 1;
            scorecard.put(ORDINALS[i] + "_innings", new JSONObject()
                    .put("team_" + n, played == null ? "" : played.getString("team"))
                    .put("score_" + n, played == null ? "" : played.getString("score"))
                    .put("fow_" + n, played == null ? "" : played.getString("fow"))
                    .put("dnb_" + n, played == null ? "" : played.getString("dnb"))
                    .put(ORDINALS[i] + "_batsman", played == null ? new JSONArray() : played.getJSONArray("batsman"))
                    .put(ORDINALS[i] + "_bowler", played == null ? new JSONArray() : played.getJSONArray("bowler")));
        }
        return scorecard;
    }

    /** Counts a vote for team_1 or team_2 (anything else only reads) and answers the match's counts. */
    private JSONObject vote(String match, String predicted_team) throws JSONException {
        int[] counts = polls.get(match);
        if (counts == null) {
            JSONObject start = data.getJSONObject("polls").optJSONObject(match);
            counts = start == null ? new int[2] : new int[]{start.getInt("team_1"), start.getInt("team_2")};
            polls.put(match, counts);
        }
        if ("team_1".equals(predicted_team)) {
            counts[0]++;
        } else if ("team_2".equals(predicted_team)) {
            counts[1]++;
        }
        return new JSONObject().put("team_1", counts[0]).put("team_2", counts[1]);
    }

    /** The auction players of one team, or of every team when team is empty. */
    private JSONArray players(String team) throws JSONException {
        JSONArray all = data.getJSONArray("auction_players");
        JSONArray players = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (team.isEmpty() || team.equals(all.getJSONObject(i).getString("team"))) {
                players.put(all.getJSONObject(i));
            }
        }
        return players;
    }
}
