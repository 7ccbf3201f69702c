/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a relative phrase such as "3 hours ago". It
 * measures the time from that moment to now and picks the largest unit that is not zero. Months
 * are counted as 30 days and years as 12 such months. The result is both returned and kept in the
 * static convertedDate field, which every call overwrites.
 */
package com.telnofen.ipl.converters;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class WireLess_DateConverter {

    public static String DAYS_AGO = "days ago";
    public static String DAY_AGO = "day ago";
    public static String HOURS_AGO = "hours ago";
    public static String HOUR_AGO = "hour ago";
    public static String MINUTES_AGO = "minutes ago";
    public static String MINUTE_AGO = "minute ago";
    public static String SECS_AGO = "secs ago";
    public static String SEC_AGO = "sec ago";
    public static String MONTHS_AGO = "months ago";
    public static String MONTH_AGO = "month ago";
    public static String YEARS_AGO = "years ago";
    public static String YEAR_AGO = "year ago";
    public static  String convertedDate;

    public static String dateToString(String datetime){
        try{
            // The string is parsed in the device's default time zone, so it is taken as local
            // time.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date dateObj = format.parse(datetime);
            Date now = new Date();

            // Each difference is truncated, so 1 h 59 min gives diffInHours 1 and diffInMins 119;
            // only the first non-zero unit in the checks below is used.
            long diffInDays = TimeUnit.MILLISECONDS.toDays(now.getTime() - dateObj.getTime()) ;

            long diffInHours = TimeUnit.MILLISECONDS.toHours(now.getTime() - dateObj.getTime());

            long diffInMins = TimeUnit.MILLISECONDS.toMinutes(now.getTime() - dateObj.getTime());

            long diffInSecs = TimeUnit.MILLISECONDS.toSeconds(now.getTime() - dateObj.getTime());

            if(diffInDays == 0){
                if(diffInHours == 0){
                    if(diffInMins == 0){
                        // Under a minute: exactly 1 gives "1 sec ago"; anything else, including 0,
                        // uses the plural.
                        if(diffInSecs == 1){
                            convertedDate = diffInSecs+" "+SEC_AGO;
                        }
                        else {
                            convertedDate = diffInSecs+" "+SECS_AGO;
                        }
                    }
                    else if(diffInMins == 1){
                        convertedDate = diffInMins+" "+MINUTE_AGO;
                    }
                    else {
                        convertedDate = diffInMins+" "+MINUTES_AGO;
                    }
                }
                else if(diffInHours == 1){
                    convertedDate = diffInHours+ " "+HOUR_AGO;
                }
                else {
                    convertedDate = diffInHours+ " "+HOURS_AGO;
                }

            }
            else if(diffInDays == 1) {
                convertedDate = diffInDays+ " "+DAY_AGO;
            }
            else if (diffInDays>1 && diffInDays<=30){
                convertedDate = diffInDays+ " "+DAYS_AGO;
            }
            else{
                // More than 30 days
                long month = diffInDays/30;
                // Integer division: 31 to 59 days give month 1, and 60 days give 2.
                if(month == 1){
                    convertedDate = month+" "+MONTH_AGO;
                }
                else if(month < 12){
                    convertedDate = month+" "+MONTHS_AGO;
                }
                else{
                    // More than 12 months
                    long years = month /12;
                    // Example: 400 days give month 13 and years 1, so "1 year ago"; 360 days
                    // already give month 12 and years 1.
                    if(years == 1){
                        convertedDate = years+" "+YEAR_AGO;
                    }
                    else {
                        convertedDate = years+" "+YEARS_AGO;
                    }
                }
            }


        }catch(Exception e){
            e.printStackTrace();
            // Unparseable or null input ends up here, and null is returned.
            convertedDate = null;
        }

        return convertedDate;
    }
}
