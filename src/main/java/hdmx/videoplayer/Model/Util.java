/*
 * Formats sizes and durations for display, and keeps one first-launch flag per screen class in
 * private preferences.
 */
package hdmx.videoplayer.Model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class Util {

    private static final String PREFS = "first_launch";

    /**
     * A readable size: "950 B", "1.5 KB", "2.3 MB", "1.1 GB".
     */
    public static String getFileSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        // unit starts at -1, and the loop runs at least once because size is 1024 or more. For
        // example, 1536 gives 1.5 with unit 0, so "1.5 KB". Beyond TB the unit stays at TB and the
        // value keeps growing.
        while (value >= 1024 && unit < units.length - 1) {
            value = value / 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    /**
     * "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String getFileDurationFormated(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        // Example: 3725000 ms is 3725 s, which is 1 h, 2 min and 5 s, giving "1:02:05".
        seconds = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * True the first time it is asked for the screen that context is, false after.
     */
    public static boolean isFirstLaunch(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The runtime class name is the key, so each Activity class gets its own flag.
        String key = context.getClass().getName();
        boolean first = preferences.getBoolean(key, true);
        if (first) {
            preferences.edit().putBoolean(key, false).apply();
        }
        return first;
    }
}
