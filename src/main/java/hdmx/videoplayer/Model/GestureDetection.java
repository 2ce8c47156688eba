package hdmx.videoplayer.Model;

/**
 * Holds the listener that both players implement.
 */
public class GestureDetection {

    public interface SimpleGestureListener {
        /**
         * The range of direction is left to the callers.
         */
        void onSwipe(int direction);

        void onStart(Boolean b);
    }
}
