/*
 * Waits two seconds and then opens WireLess_MainActivity, fetching version details in parallel
 * only if the device is online. A DelayedStartThread sleeps 2000 ms, finishes this activity and
 * starts the main screen whether or not the fetch has returned. A LoadSplashDataThread queues a
 * Volley GET to the splash endpoint. The response writes apk_versionCode, apk_versionName and
 * whats_new into static fields of WireLess_UpdateFragment, and errors are ignored.
 */
package com.telnofen.ipl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telnofen.ipl.fragment.WireLess_UpdateFragment;
import com.telnofen.ipl.utils.WireLess_Common;

import org.json.JSONException;
import org.json.JSONObject;

public class WireLess_SplashScreenActivity extends AppCompatActivity {

    /**
     * Kept only so clearInstances can drop the reference when the activity stops.
     */
    JsonObjectRequest req;
    boolean soundOn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Thread loadSplashData = new LoadSplashDataThread();

        DelayedStartThread delayedStartThread = new DelayedStartThread();

        delayedStartThread.start();

        // The online check skips only the version fetch; the delayed start thread is already
        // running.
        if(WireLess_Common.isOnline(this)){
            loadSplashData.start();
        }



    }

    private void loadSplashData() {
        // The null body makes Volley send this JsonObjectRequest as a GET.
        req = new JsonObjectRequest
                ("http://cricket-feed.example/ipl/api/v1/splash_screen/", null,
                        new SplashResponseListener(),
                        new SplashErrorListener());
        RequestQueue queue = WireLess_Common.getRequestQueue(this);
        queue.add(req);
    }

    @Override
    protected void onStop() {
        super.onStop();
        clearInstances();
    }

    public void clearInstances(){

        req = null;
    }

    class SplashResponseListener implements Response.Listener<JSONObject> {
        @Override
        public void onResponse(JSONObject response) {
            try {
                // The values go into static fields, so they last for the process; a missing key
                // throws and stops at that field, leaving the fields after it unchanged.
                WireLess_UpdateFragment.apk_versionCode = response.getInt("apk_versionCode");
                WireLess_UpdateFragment.apk_versionName = response.getString("apk_versionName");
                WireLess_UpdateFragment.whats_new = response.getString("whats_new");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    class SplashErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
        }
    }

    class DelayedStartThread extends Thread {
        @Override
        public void run() {
            try {
                // These 2000 ms are the whole wait, and the fetch may finish before or after it.
                sleep(2000);
                //Create Intent to start another activity
                Intent main_screen = new Intent(WireLess_SplashScreenActivity.this, WireLess_MainActivity.class);
                finish();
                WireLess_SplashScreenActivity.this.startActivity(main_screen);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    class LoadSplashDataThread extends Thread {
        @Override
        public void run() {
            // This thread only queues the request; Volley runs it and delivers the callbacks on
            // the main thread.
            loadSplashData();

        }
    }
}
