package com.telnofen.ipl.converters;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WireLess_EpochToDateConverter {

    /**
     * The 1000L makes the product a long. In int arithmetic any input above 2,147,483 seconds
     * (about 24.8 days) would overflow.
     */
    public static String epochToString(int unixSeconds){

        // convert seconds to milliseconds
        Date date = new java.util.Date(unixSeconds*1000L);

        // the format of your date
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("EEE dd MMM, yyyy hh:mm a z");

        // give a timezone reference for formatting
        sdf.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        // Output is always in Asia/Kolkata whatever the device zone. Day names, month names and
        // AM/PM follow the default locale.
        String formattedDate = sdf.format(date);

        return formattedDate;
    }

    public static String epochToDay(int unixSeconds){

        // convert seconds to milliseconds
        Date date = new java.util.Date(unixSeconds*1000L);

        // the format of your date
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("EEE dd MMM, yyyy");

        // give a timezone reference for formatting
        sdf.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        String formattedDate = sdf.format(date);

        return formattedDate;
    }

    /**
     * Time only, in 12-hour form. For example, epochToTime(0) starts with 05:30 AM, followed by
     * the zone name.
     */
    public static String epochToTime(int unixSeconds){

        // convert seconds to milliseconds
        Date date = new java.util.Date(unixSeconds*1000L);

        // the format of your date
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("hh:mm a z");

        // give a timezone reference for formatting
        sdf.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        String formattedDate = sdf.format(date);

        return formattedDate;
    }
}
