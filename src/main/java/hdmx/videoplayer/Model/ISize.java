/*
 * A width and height pair, filled from video metadata by SizeFromVideoFile.
 */
package hdmx.videoplayer.Model;

public interface ISize {
    int width();

    int height();
}
