/*
 * Covers the status-saver path: the welcome screen, the status grid, the paged viewer and the
 * status video player. Setup puts two status videos and one image in the statuses folder with
 * rising modified times, so newest.mp4 sorts first, image.jpg second and older.mp4 last. grid goes
 * from the home list through the welcome to the grid and hands back its controller, so tests can
 * pause and resume it to make it reload. Pausing and resuming that controller is also how tests
 * see files deleted or added after the grid has loaded.
 */
package hdmx.videoplayer;

import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.VideoView;

import hdmx.videoplayer.Activity.HomeActivity;
import hdmx.videoplayer.Activity.ImageDisplayShareActivity;
import hdmx.videoplayer.Activity.MainActivity;
import hdmx.videoplayer.Activity.PlayVideoStatusSaverActivity;
import hdmx.videoplayer.Activity.StatusWelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9-11: the welcome, the status grid and viewer, and the status player. */
public class StatusTest extends AppTest {

    /**
     * The three status files, kept to check paths, shared Uris and deletion.
     */
    File older, image, newest;

    @Before
    public void statuses() throws Exception {
        older = put("WhatsApp/Media/.Statuses/older.mp4", "wide.mp4");
        image = put("WhatsApp/Media/.Statuses/image.jpg", "status.jpg");
        newest = put("WhatsApp/Media/.Statuses/newest.mp4", "tall.mp4");
        // Times in epoch milliseconds, rising from older to image to newest, which fixes the order
        // the grid and player use.
        older.setLastModified(1_000_000_000_000L);
        image.setLastModified(1_100_000_000_000L);
        newest.setLastModified(1_200_000_000_000L);
        // A plain video folder next to the statuses, so the home list also has an ordinary folder
        // row.
        put("Movies/a.mp4", "wide.mp4");
    }

    /** The status grid, reached through the welcome on the first tap of the status-saver row. */
    private ActivityController<MainActivity> grid() {
        HomeActivity home = home();
        // Row 0 of the home list is the status-saver entry.
        row(home, R.id.listview_folder, 0).performClick();
        StatusWelcomeActivity welcome = next(home, StatusWelcomeActivity.class).get();
        welcome.findViewById(R.id.btn_start).performClick();
        // Pressing Start finishes the welcome, so back from the grid does not return to it.
        assertTrue(welcome.isFinishing());
        return next(welcome, MainActivity.class);
    }

    private ImageDisplayShareActivity open(MainActivity main, int position) {
        // The click goes to the vfriends_videos view inside the row, not the row itself.
        row(main, R.id.rv_status, position).findViewById(R.id.vfriends_videos).performClick();
        return next(main, ImageDisplayShareActivity.class).get();
    }

    private static int count(MainActivity main) {
        return main.<android.support.v7.widget.RecyclerView>findViewById(R.id.rv_status).getAdapter().getItemCount();
    }

    @Test
    public void theWelcomeShowsOnTheFirstTapOnlyAndOpensTheGrid() {
        grid();
        // A second tap on the same row must start MainActivity directly, since the welcome only
        // shows the first time.
        row(homeController.get(), R.id.listview_folder, 0).performClick();
        next(homeController.get(), MainActivity.class);
    }

    @Test
    public void theGridShowsEveryStatusAndTheViewerPagesSharesAndDeletes() {
        ActivityController<MainActivity> controller = grid();
        MainActivity main = controller.get();
        assertEquals(3, count(main));
        // Row 0, newest.mp4, shows the video mark, and row 1, the image, hides it.
        assertEquals(View.VISIBLE, row(main, R.id.rv_status, 0).findViewById(R.id.img_video_view).getVisibility());
        assertEquals(View.GONE, row(main, R.id.rv_status, 1).findViewById(R.id.img_video_view).getVisibility());

        ImageDisplayShareActivity viewer = open(main, 1);
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        // The viewer opens on the page of the tapped item, and an image page hides the play
        // button.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, viewer.findViewById(R.id.img_play).getVisibility());
        viewer.findViewById(R.id.img_share).performClick();
        // Sharing sends the file Uri of the page shown.
        assertEquals(Uri.fromFile(image), shared(viewer));

        pager.setCurrentItem(0);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.img_play).getVisibility());
        // Deleting from page 0 removes newest.mp4 from disk and from the pager, so the count goes
        // from 3 to 2.
        viewer.findViewById(R.id.img_delete).performClick();
        assertFalse(newest.exists());
        assertEquals(2, pager.getAdapter().getCount());

        // The grid only shows the deletion after a pause and resume makes it reload.
        controller.pause().resume();
        assertEquals(2, count(main));
    }

    @Test
    public void theStatusPlayerPlaysMovesThroughTheStatusVideosAndShares() {
        ImageDisplayShareActivity viewer = open(grid().get(), 0);
        viewer.findViewById(R.id.img_play).performClick();
        ActivityController<PlayVideoStatusSaverActivity> playerController = next(viewer, PlayVideoStatusSaverActivity.class);
        PlayVideoStatusSaverActivity player = playerController.get();
        VideoView video = player.findViewById(R.id.video_view);
        assertEquals(newest.getPath(), shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        // The title is the file name without its extension.
        assertEquals("newest", text(player.getWindow().getDecorView(), R.id.title_v));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());

        // The image is left out of the player's list, so it moves between the two videos only:
        // forward from newest gives older, a second forward wraps to newest, and rewind wraps back
        // to older.
        player.findViewById(R.id.forward_btn).performClick();
        assertEquals(older.getPath(), shadowOf(video).getVideoPath());
        player.findViewById(R.id.forward_btn).performClick();
        assertEquals(newest.getPath(), shadowOf(video).getVideoPath());
        player.findViewById(R.id.rewind_btn).performClick();
        assertEquals(older.getPath(), shadowOf(video).getVideoPath());

        player.findViewById(R.id.sharevideo).performClick();
        // Share sends the video now playing, not the one the player was opened with.
        assertEquals(Uri.fromFile(older), shared(player));
        player.onBackPressed();
        playerController.pause().stop().destroy();
        assertFalse(updating(player));
    }

    @Test
    public void aStatusVideoWithoutADurationStillPlays() throws Exception {
        ActivityController<MainActivity> controller = grid();
        // Added after the grid has loaded and given no modified time, so it is the newest file and
        // becomes item 0 after the reload.
        File live = put("WhatsApp/Media/.Statuses/live.mp4", "tall.mp4");
        // Only a width is registered for this file, so the retriever has no duration to report for
        // it.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(controller.get(), Uri.fromFile(live)),
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        controller.pause().resume();
        ImageDisplayShareActivity viewer = open(controller.get(), 0);
        viewer.findViewById(R.id.img_play).performClick();
        PlayVideoStatusSaverActivity player = next(viewer, PlayVideoStatusSaverActivity.class).get();
        // The player is still given live.mp4's path even though its duration cannot be read.
        assertEquals(live.getPath(), shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoPath());
    }
}
