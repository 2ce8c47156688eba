/*
 * A plain holder for one video's metadata, filled by its setters. VideoListDisplayAdapter changes
 * path and fileName in place after a rename.
 */
package hdmx.videoplayer.Model;

import java.io.Serializable;

/**
 * One video from the media store. Serializable, since it travels in intents.
 */
public class MediaFile implements Serializable {

    private int id;
    private long size;
    /**
     * Milliseconds, as Util.getFileDurationFormated reads it.
     */
    private int duration;
    private String fileName;
    /**
     * Full file path; it is also the key for the saved resume position.
     */
    private String path;
    /**
     * Directory of the file; a rename builds the new path from this plus the new name.
     */
    private String folderPath;
    private String folderName;
    /**
     * Set from MyPreferences by path just before the file is sent to the player.
     */
    private int resumePosition;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public int getResumePosition() {
        return resumePosition;
    }

    public void setResumePosition(int resumePosition) {
        this.resumePosition = resumePosition;
    }
}
