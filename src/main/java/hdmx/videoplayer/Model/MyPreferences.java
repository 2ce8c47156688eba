/*
 * Stores each video's resume position in a private preferences file, keyed by the file's full
 * path.
 */
package hdmx.videoplayer.Model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Resume positions of the videos, kept by path.
 */
public class MyPreferences {

    private static final String PREFS = "resume_positions";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getResumePositionByPath(Context context, String path) {
        // A path with nothing stored, including one just produced by a rename, reads as 0.
        return preferences(context).getInt(path, 0);
    }

    public static void setResumePositionByPath(Context context, MediaFile mediaFile) {
        // apply() writes asynchronously.
        preferences(context).edit().putInt(mediaFile.getPath(), mediaFile.getResumePosition()).apply();
    }
}
