package com.telnofen.ipl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Waits for the backend stand-in's answers: Robolectric's clock is fake, so the loop is bounded by count. */
public final class WireLess_Await {

    private WireLess_Await() {
    }

    /**
     * Polls up to 400 times, 25 ms apart, which is about 10 s of real time. Each pass runs the
     * main looper so Volley's responses, delivered on that looper, can arrive.
     */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A last idle so that a response arriving during the final sleep still counts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen did not get its data in time", condition.call());
    }
}
