/*
 * Checks pure helpers with plain JUnit: file-size and duration labels, the bounce interpolator's
 * end points, and what an unreadable video file measures.
 */
package hdmx.videoplayer;

import com.kotlin.video.status.model.MyBounceInterpolator;

import hdmx.videoplayer.Model.SizeFromVideoFile;
import hdmx.videoplayer.Model.Util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The rules that the lists, dialogs and player labels rest on. */
public class RulesTest extends AppTest {

    @Test
    public void sizesReadInTheirUnit() {
        assertEquals("950 B", Util.getFileSize(950));
        // 1536 / 1024 is exactly 1.5 KB, and 2411725 / 1048576 is about 2.3 MB.
        assertEquals("1.5 KB", Util.getFileSize(1536));
        assertEquals("2.3 MB", Util.getFileSize(2411725));
        assertEquals("1.1 GB", Util.getFileSize(1181116006L));
    }

    @Test
    public void durationsShowHoursOnlyFromOneHour() {
        // 999 ms shows as 00:00, so a part of a second is dropped, not rounded.
        assertEquals("00:00", Util.getFileDurationFormated(999));
        assertEquals("59:59", Util.getFileDurationFormated(3599000));
        // 3605000 ms is 1 h 0 min 5 s; below one hour, as in 3599000 ms, only minutes and seconds
        // show.
        assertEquals("1:00:05", Util.getFileDurationFormated(3605000));
    }

    @Test
    public void theBounceSettlesAtOne() {
        MyBounceInterpolator bounce = new MyBounceInterpolator(0.1, 10);
        assertEquals(0f, bounce.getInterpolation(0f), 1e-6);
        assertEquals(1f, bounce.getInterpolation(1f), 1e-3);
    }

    @Test
    public void aVideoWhoseSizeCannotBeReadMeasuresZero() {
        SizeFromVideoFile size = new SizeFromVideoFile("/nowhere/none.mp4");
        assertEquals(0, size.width());
        assertEquals(0, size.height());
    }
}
