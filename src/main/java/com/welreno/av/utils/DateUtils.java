/*
 * Formats a count of seconds as a clock string, MM:SS under an hour and HH:MM:SS from one hour on.
 */
package com.welreno.av.utils;

public class DateUtils {
    /**
     * Only Integer or numeric String input is read; any other type, including null, gives 00:00,
     * and a non-numeric String throws NumberFormatException.
     */
    public static String formatTime(Object timeTemp) {
        int time = 0;
        if (timeTemp instanceof Integer) {
            time = (int) timeTemp;
        }
        if (timeTemp instanceof String) {
            time = Integer.valueOf((String)timeTemp);
        }
        int second = time % 60;
        String timeStr = "";
        int minuteTemp = time / 60;
        if (minuteTemp > 0) {
            int minute = minuteTemp % 60;
            int hourTemp = minuteTemp / 60;
            if (hourTemp > 0) {
                // Hours are not wrapped at 24, so 90000 gives 25:00:00.
                int hour = hourTemp;
                timeStr = (hour >= 10 ? "" + hour : "0" + hour) + ":" + (minute >= 10 ? "" + minute : "0" + minute) + ":" + (second >= 10 ? "" + second : "0" + second);
            } else {
                // For example, 125 gives 2 minutes and 5 seconds, so "02:05".
                timeStr = (minute >= 10 ? "" + minute : "0" + minute) + ":" + (second >= 10 ? "" + second : "0" + second);
            }
        } else {
            timeStr = "00:" + (second >= 10 ? "" + second : "0" + second);
        }
        return timeStr;
    }
}
