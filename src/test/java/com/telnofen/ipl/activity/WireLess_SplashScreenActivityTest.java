/*
 * Checks the splash screen's two paths. Online, it writes the update info into the static fields
 * of WireLess_UpdateFragment, then starts WireLess_MainActivity and finishes. Offline, it starts
 * the home screen without writing those fields. Both tests reset apk_versionCode to 0 first, since
 * the static keeps whatever an earlier test left.
 */
package com.telnofen.ipl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.telnofen.ipl.WireLess_Await;
import com.telnofen.ipl.backend.WireLess_Backend;
import com.telnofen.ipl.fragment.WireLess_UpdateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WireLess_SplashScreenActivityTest {

    @Test
    public void readsTheUpdateInfoThenOpensTheHomeAndFinishes() throws Exception {
        WireLess_Backend.start();
        WireLess_UpdateFragment.apk_versionCode = 0;
        WireLess_SplashScreenActivity splash = Robolectric.buildActivity(WireLess_SplashScreenActivity.class).setup().get();

        // Waits until both the version code is written and an activity is started;
        // peekNextStartedActivity leaves the intent queued so that getNextStartedActivity below
        // can still read it.
        WireLess_Await.until(() -> WireLess_UpdateFragment.apk_versionCode != 0 && shadowOf(splash).peekNextStartedActivity() != null);
        // The code was 0 before the wait, so reading 2 and "1.1" here shows the splash screen
        // wrote the values it fetched.
        assertEquals(2, WireLess_UpdateFragment.apk_versionCode);
        assertEquals("1.1", WireLess_UpdateFragment.apk_versionName);
        assertEquals(WireLess_MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineItOpensTheHomeWithoutAskingForUpdates() throws Exception {
        WireLess_UpdateFragment.apk_versionCode = 0;
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what makes the app see no connection in this test.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WireLess_SplashScreenActivity splash = Robolectric.buildActivity(WireLess_SplashScreenActivity.class).setup().get();

        WireLess_Await.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // apk_versionCode still being 0 after the home screen starts shows the update info was
        // never written.
        assertEquals(0, WireLess_UpdateFragment.apk_versionCode);
    }
}
