/*
 * Gives WireLess_DateConverter.dateToString timestamps at fixed offsets before the current time,
 * formatted as yyyy-MM-dd HH:mm:ss, and checks the relative text, with one case per unit in both
 * singular and plural.
 */
package com.telnofen.ipl.converters;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** Plain JUnit on the real clock: the converter compares with the time now. */
public class WireLess_DateConverterTest {

    /**
     * Subtracts the offset from now and formats the result in the default time zone, the text form
     * that dateToString takes as input.
     */
    private static String ago(long now, long seconds) {
        return WireLess_DateConverter.dateToString(
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now - seconds * 1000)));
    }

    @Test
    public void saysHowLongAgoInTheLargestWholeUnit() throws InterruptedException {
        // start just past a whole second: the text carries no milliseconds
        Thread.sleep(1050 - System.currentTimeMillis() % 1000);
        long now = System.currentTimeMillis();
        long minute = 60, hour = 60 * minute, day = 24 * hour;

        assertEquals("1 sec ago", ago(now, 1));
        assertEquals("30 secs ago", ago(now, 30));
        assertEquals("1 minute ago", ago(now, minute));
        assertEquals("5 minutes ago", ago(now, 5 * minute));
        assertEquals("1 hour ago", ago(now, hour));
        assertEquals("3 hours ago", ago(now, 3 * hour));
        assertEquals("1 day ago", ago(now, day));
        assertEquals("5 days ago", ago(now, 5 * day));
        // Only whole units are shown: 45 days is one month and some days, so it reads "1 month
        // ago", and 90 days giving "3 months ago" means a month here counts at most 30 days.
        assertEquals("1 month ago", ago(now, 45 * day));
        assertEquals("3 months ago", ago(now, 90 * day));
        assertEquals("1 year ago", ago(now, 400 * day));
        assertEquals("2 years ago", ago(now, 800 * day));
    }
}
