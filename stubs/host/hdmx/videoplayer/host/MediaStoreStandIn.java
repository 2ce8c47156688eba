// Stand-in for the phone's media store under Robolectric (stubs/host): a provider for
// MediaStore.AUTHORITY that answers video queries with the video files under a root folder as they
// are on disk at query time, and hands each file's duration, width and height to
// ShadowMediaMetadataRetriever, for its path and its file Uri, as the phone's retriever would.
package hdmx.videoplayer.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.mp4.Mp4Directory;
import com.drew.metadata.mp4.media.Mp4VideoDirectory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaStoreStandIn extends ContentProvider {

    private static File root;

    /** Serves the videos under root (none when root is null) and registers their metadata. */
    public static void serve(File root) {
        MediaStoreStandIn.root = root;
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        for (File file : videos(root, true)) {
            register(file);
        }
    }

    /** The video files under dir; hidden folders and files only when withHidden, as the phone skips them. */
    private static List<File> videos(File dir, boolean withHidden) {
        List<File> found = new ArrayList<>();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return found;
        }
        for (File file : files) {
            if (file.getName().startsWith(".") && !withHidden) {
                continue;
            }
            if (file.isDirectory()) {
                found.addAll(videos(file, withHidden));
            } else if (file.getName().toLowerCase().endsWith(".mp4")) {
                found.add(file);
            }
        }
        return found;
    }

    /** Duration in ms, width and height, read from the file itself. */
    private static long[] read(File file) {
        try {
            Metadata metadata = ImageMetadataReader.readMetadata(file);
            Mp4Directory movie = metadata.getFirstDirectoryOfType(Mp4Directory.class);
            Mp4VideoDirectory video = metadata.getFirstDirectoryOfType(Mp4VideoDirectory.class);
            long duration = movie.getLong(Mp4Directory.TAG_DURATION) * 1000 / movie.getLong(Mp4Directory.TAG_TIME_SCALE);
            return new long[]{duration, video.getInt(Mp4VideoDirectory.TAG_WIDTH), video.getInt(Mp4VideoDirectory.TAG_HEIGHT)};
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    private static long register(File file) {
        long[] values = read(file);
        int[] keys = {MediaMetadataRetriever.METADATA_KEY_DURATION, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT};
        DataSource uri = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file));
        for (int i = 0; i < keys.length; i++) {
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), keys[i], String.valueOf(values[i]));
            ShadowMediaMetadataRetriever.addMetadata(uri, keys[i], String.valueOf(values[i]));
        }
        return values[0];
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Selection and selectionArgs are ignored here, so every video under root comes back,
        // unlike the phone's media store, which filters rows by the selection.
        List<File> files = videos(root, false);
        Collections.sort(files);
        // Rows are ordered by path, reversed when the order ends in DESC, whatever column
        // sortOrder names, whereas the real store sorts by the named column.
        if (sortOrder != null && sortOrder.toUpperCase().endsWith("DESC")) {
            Collections.reverse(files);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        // Ids are positions 1, 2, ... in this query's order, so a file's id can change between
        // queries, unlike the real store's row ids.
        int id = 1;
        for (File file : files) {
            long duration = register(file);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Video.VideoColumns._ID: row[i] = id; break;
                    case MediaStore.Video.VideoColumns.DATA: row[i] = file.getPath(); break;
                    case MediaStore.Video.VideoColumns.DISPLAY_NAME: row[i] = file.getName(); break;
                    case MediaStore.Video.VideoColumns.SIZE: row[i] = file.length(); break;
                    case MediaStore.Video.VideoColumns.DURATION: row[i] = duration; break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
            id++;
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
