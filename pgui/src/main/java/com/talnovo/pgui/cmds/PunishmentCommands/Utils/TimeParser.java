/*
 * Converts short duration strings such as "1h30m" into milliseconds, and renders millisecond
 * durations as readable English. Both directions use the same second-based unit constants, where a
 * month is fixed at 30 days and a year at 365.
 */
package com.talnovo.pgui.cmds.PunishmentCommands.Utils;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public final class TimeParser {

    /**
     * Unit sizes are in seconds. toMillis multiplies by 1000 only at the end, and format divides
     * by 1000 first.
     */
    private static final long MINUTE = 60;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long WEEK = 7 * DAY;
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    public static long toMillis(String from) {

        // Splitting on digits leaves the unit letters; for example, "1h30m" gives ["h", "m"] once
        // the empty pieces are filtered out.
        List<String> letters = Arrays.stream(from.split("\\d"))
                .filter(string -> !string.isEmpty())
                .collect(Collectors.toList());

        // Splitting on non-digits leaves the numbers; for example, "1h30m" gives ["1", "30"],
        // because String.split drops trailing empty pieces.
        List<String> values = Arrays.asList(from.split("\\D"));

        // Numbers and units must pair up one to one. A string that starts with a letter, such as
        // "h1", gives one unit but two number pieces, so the result is 0.
        if (letters.size() != values.size())
            return 0;

        long out = 0;

        for (int i = 0; i < letters.size(); i++) {

            long value = Long.parseLong(values.get(i));

            // Units are case-sensitive: "m" is minutes and "M" is months. Any other unit text adds
            // nothing.
            switch (letters.get(i)) {

                case "s":
                    out += value;
                    break;

                case "m":
                    out += MINUTE * value;
                    break;

                case "h":
                    out += HOUR * value;
                    break;

                case "d":
                    out += DAY * value;
                    break;

                case "w":
                    out += WEEK * value;
                    break;

                case "M":
                    out += MONTH * value;
                    break;

                case "y":
                    out += YEAR * value;
                    break;

            }
        }

        // Result is in milliseconds
        return out * 1000;
    }

    public static String format(Time time) {
        return format(time.getCurrentTime());
    }

    // Takes a duration in milliseconds
    public static String format(long millis) {

        String out = "";
        long seconds = millis / 1000;
        boolean hasPrev = false;

        // Units are taken greedily from largest to smallest. For example, 90,061,000 ms is 90,061
        // s, which becomes "1 day 1 hour 1 minute and 1 second". Integer division drops any
        // remainder below one second.
        if (seconds >= YEAR) {
            hasPrev = true;
            int holder = (int) (seconds / YEAR);
            out += holder + (holder > 1 ? " years " : " year ");
            seconds = seconds - (holder * YEAR);
        }

        if (seconds >= MONTH) {
            hasPrev = true;
            int holder = (int) (seconds / MONTH);
            out += holder + (holder > 1 ? " months " : " month ");
            seconds = seconds - (holder * MONTH);
        }

        if (seconds >= WEEK) {
            hasPrev = true;
            int holder = (int) (seconds / WEEK);
            out += holder + (holder > 1 ? " weeks " : " week ");
            seconds = seconds - (holder * WEEK);
        }

        if (seconds >= DAY) {
            hasPrev = true;
            int holder = (int) (seconds / DAY);
            out += holder + (holder > 1 ? " days " : " day ");
            seconds = seconds - (holder * DAY);
        }

        if (seconds >= HOUR) {
            hasPrev = true;
            int holder = (int) (seconds / HOUR);
            out += holder + (holder > 1 ? " hours " : " hour ");
            seconds = seconds - (holder * HOUR);
        }

        if (seconds >= MINUTE) {
            hasPrev = true;
            int holder = (int) (seconds / MINUTE);
            out += holder + (holder > 1 ? " minutes " : " minute ");
            seconds = seconds - (holder * MINUTE);
        }

        // "and" goes only before the seconds part, and only when a larger unit was already
        // written. Inputs under one second leave hasPrev false and return "0 seconds".
        if (seconds > 0) {

            if (hasPrev)
                out += "and ";

            out += seconds + (seconds > 1 ? " seconds" : " second");
            hasPrev = true;
        }

        if (!hasPrev)
            return "0 seconds";

        return out.trim();
    }
}
