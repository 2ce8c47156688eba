package hdmx.videoplayer.Model;

/**
 * A folder that holds videos. HomeFragment seeds a new folder with its first file, so the count
 * starts at 1 and grows by one for each later file.
 */
public class MediaFolder {

    private String path;
    private String displayName;
    private long mediaSize;
    private long mediaDuration;
    /**
     * Starts at 1 because the folder is created for its first file; each later file adds one.
     */
    private int numberOfMediaFiles = 1;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getMediaSize() {
        return mediaSize;
    }

    public void setMediaSize(long mediaSize) {
        this.mediaSize = mediaSize;
    }

    public long getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(long mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public int getNumberOfMediaFiles() {
        return numberOfMediaFiles;
    }

    public void setNumberOfMediaFiles(int numberOfMediaFiles) {
        this.numberOfMediaFiles = numberOfMediaFiles;
    }
}
