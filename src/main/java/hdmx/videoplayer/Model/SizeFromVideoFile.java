/*
 * Reads a video's dimensions once, in the constructor, and keeps them; the getters only return the
 * stored values.
 */
package hdmx.videoplayer.Model;

import android.media.MediaMetadataRetriever;

/**
 * A video's width and height from its metadata; 0 when they cannot be read.
 */
public class SizeFromVideoFile implements ISize {

    private int width;
    private int height;

    public SizeFromVideoFile(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            width = 0;
            height = 0;
        } finally {
            try {
                // Release runs on every path, and any failure of its own is ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int parse(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    @Override
    public int width() {
        return width;
    }

    @Override
    public int height() {
        return height;
    }
}
