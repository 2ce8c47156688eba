package hdmx.videoplayer.Model;

import java.io.Serializable;

/**
 * One status file; status_name is its full path. Serializable, since lists of it travel in
 * intents.
 */
public class AllPojo implements Serializable {

    /**
     * Its suffix decides the kind elsewhere: ".jpg" is an image, any other name a video.
     */
    private String status_name;

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }
}
