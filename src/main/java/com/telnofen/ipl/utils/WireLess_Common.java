/*
 * Static helpers shared by the screens: one lazily created Volley request queue, a connectivity
 * check, and the app's version read from its package info.
 */
package com.telnofen.ipl.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class WireLess_Common {

    private static RequestQueue requestQueue;

    /** The app's one request queue: every screen's requests share its dispatcher threads. */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // Built on the application context so that the long-lived queue keeps no activity
            // alive. The method is synchronized, so two first callers cannot create two queues.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // When there is no active network the call returns null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package. The checked exception is rethrown unchecked
            // so that the version getters need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
