/*
 * Drives the home folder list, a folder's video list, the video player and the per-video menu
 * under Robolectric, checking what each user action changes on screen, on disk and in the player.
 * Setup puts two videos in Movies and one in Camera, so the Movies list and its playlist hold
 * exactly two. Each player test reaches the player through openMovies and play, which click a row
 * and take the activity that click started from the base class's next helper. The click and drag
 * helpers idle the main looper after acting, so posted work runs before the asserts. The later
 * helper moves the looper clock forward for delayed hides and saves.
 */
package hdmx.videoplayer;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.VideoView;

import com.getkeepsafe.taptargetview.TapTargetView;

import hdmx.videoplayer.Activity.PlayVideoActivity;
import hdmx.videoplayer.Activity.VideoListDisplay;
import hdmx.videoplayer.Adapter.FolderAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6-8: a folder's video list, the player, and a video's Rename and Delete. */
public class PlayerTest extends AppTest {

    /**
     * The two Movies files, kept to compare with the path the player is given and to check the
     * disk after Rename and Delete.
     */
    File a, b;

    @Before
    public void videos() throws Exception {
        a = put("Movies/a.mp4", "wide.mp4");
        b = put("Movies/b.mp4", "tall.mp4");
        // A second folder, so Movies is not the only folder row; Camera's file is not checked in
        // this class.
        put("Camera/c.mp4", "wide.mp4");
    }

    /** Taps the Movies row: its videos in path order descending, b.mp4 then a.mp4. */
    private VideoListDisplay openMovies() {
        moviesRow().performClick();
        // next hands back the controller of the VideoListDisplay that the click on the home screen
        // started, and get() gives the activity itself.
        return next(homeController.get(), VideoListDisplay.class).get();
    }

    private View moviesRow() {
        // Position 2 is where the home list shows Movies for this setup; the last test reads the
        // same row again to see its video count after Rename and Delete.
        return row(home(), R.id.listview_folder, 2);
    }

    private PlayVideoActivity play(VideoListDisplay list, int position) {
        // The list is in descending path order, so position 0 plays b.mp4 and position 1 plays
        // a.mp4.
        row(list, R.id.listview_videos, position).performClick();
        return next(list, PlayVideoActivity.class).get();
    }

    private static ShadowVideoView video(PlayVideoActivity player) {
        // The shadow records the path set on the VideoView, which is how the tests see which file
        // is playing without decoding it.
        return shadowOf((VideoView) player.findViewById(R.id.video_view));
    }

    private static void click(PlayVideoActivity player, int id) {
        player.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper before the caller asserts.
        idle();
    }

    private static int visibility(PlayVideoActivity player, int id) {
        return player.findViewById(id).getVisibility();
    }

    private static void later(long millis) {
        // Fires only the delayed main-looper work that falls due within the given time, such as
        // the timed hide of the controls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void drag(PlayVideoActivity player, float x, float y, float toX, float toY) {
        // Down, move and up go straight to the activity's onTouchEvent, 50 and 60 ms apart, so its
        // own gesture code decides between a tap and a drag; equal start and end points make a
        // tap.
        long time = SystemClock.uptimeMillis();
        player.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        player.onTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        player.onTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    @Test
    public void aFolderListsItsVideosAndATapPlaysOneInTheFolderPlaylist() {
        VideoListDisplay list = openMovies();
        assertEquals("Movies", list.getTitle());
        // Row 0 is b.mp4 because the list is in descending order.
        assertEquals("b.mp4", text(row(list, R.id.listview_videos, 0), R.id.video_name));
        assertEquals("00:02", text(row(list, R.id.listview_videos, 1), R.id.video_duration));

        // Tapping row 1 starts a.mp4, and the playlist size of 2 shows that it holds only the
        // Movies videos, not the Camera one.
        PlayVideoActivity player = play(list, 1);
        assertEquals(a.getPath(), video(player).getVideoPath());
        assertTrue(((VideoView) player.findViewById(R.id.video_view)).isPlaying());
        assertEquals("a.mp4", text(player.getWindow().getDecorView(), R.id.title_v));
        assertEquals(2, FolderAdapter.folderPlaylist.size());
    }

    @Test
    public void nextPreviousAndCompletionMoveThroughThePlaylistWithWrapAround() {
        PlayVideoActivity player = play(openMovies(), 1);
        // With two videos each step lands on the other one, so from a.mp4 one forward gives b.mp4
        // and a second forward wraps back to a.mp4; the two rewinds wrap the same way from the
        // other end.
        click(player, R.id.forward_btn);
        assertEquals(b.getPath(), video(player).getVideoPath());
        click(player, R.id.forward_btn);
        assertEquals(a.getPath(), video(player).getVideoPath());
        click(player, R.id.rewind_btn);
        click(player, R.id.rewind_btn);
        assertEquals(a.getPath(), video(player).getVideoPath());

        // Calls the completion listener that the activity registered on the VideoView, as the end
        // of playback would, and it moves on just as forward does.
        video(player).getOnCompletionListener().onCompletion(null);
        assertEquals(b.getPath(), video(player).getVideoPath());
        video(player).getOnCompletionListener().onCompletion(null);
        assertEquals(a.getPath(), video(player).getVideoPath());
    }

    @Test
    public void pauseAndPlay() {
        PlayVideoActivity player = play(openMovies(), 1);
        VideoView view = player.findViewById(R.id.video_view);
        click(player, R.id.pause_btn);
        assertFalse(view.isPlaying());
        // Pausing swaps the pause button for the play button, and playing swaps them back.
        assertEquals(View.VISIBLE, visibility(player, R.id.play_btn));
        click(player, R.id.play_btn);
        assertTrue(view.isPlaying());
        assertEquals(View.VISIBLE, visibility(player, R.id.pause_btn));
    }

    @Test
    public void theResumePositionIsSavedWhilePlayingAndUsedWhenTheVideoIsOpenedAgain() {
        VideoListDisplay list = openMovies();
        PlayVideoActivity player = play(list, 1);
        ((VideoView) player.findViewById(R.id.video_view)).seekTo(1500);
        // Gives the player's delayed callbacks 200 ms at 1500 ms before leaving, since the test
        // expects a position saved while playing, not one written only on exit.
        later(200);
        player.onBackPressed();

        PlayVideoActivity again = play(list, 1);
        // Opening the same row again starts a.mp4 at the saved 1500 ms.
        assertEquals(1500, ((VideoView) again.findViewById(R.id.video_view)).getCurrentPosition());
    }

    @Test
    public void lockHidesAndDisablesTheControlsUntilUnlock() {
        PlayVideoActivity player = play(openMovies(), 1);
        click(player, R.id.locked);
        // Locking hides the bottom bar and disables the controls, not just hides them, so a stray
        // touch can't seek or skip; only unlock_imgview stays usable.
        assertEquals(View.GONE, visibility(player, R.id.bottom_lay_relative));
        assertEquals(View.VISIBLE, visibility(player, R.id.unlock_imgview));
        assertFalse(player.findViewById(R.id.forward_btn).isEnabled());
        assertFalse(player.findViewById(R.id.video_seekbar).isEnabled());

        click(player, R.id.unlock_imgview);
        assertEquals(View.VISIBLE, visibility(player, R.id.bottom_lay_relative));
        assertEquals(View.GONE, visibility(player, R.id.unlock_imgview));
        assertTrue(player.findViewById(R.id.forward_btn).isEnabled());
    }

    @Test
    public void cropFitAndHundredPercentChangeTheVideoSize() {
        PlayVideoActivity player = play(openMovies(), 1);
        DisplayMetrics metrics = player.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = player.findViewById(R.id.video_view).getLayoutParams();
        click(player, R.id.screen_crop);
        // Crop sets a fixed 400 by 300 dp; at a density of 2 that would be 800 by 600 px.
        assertEquals((int) (400 * metrics.density), params.width);
        assertEquals((int) (300 * metrics.density), params.height);
        click(player, R.id.screen_fullscreen);
        // Fit takes the full screen width in pixels, while 100% sets 1000 dp, and after 100% the
        // crop button shows again.
        assertEquals(metrics.widthPixels, params.width);
        click(player, R.id.screen_hundred_size);
        assertEquals((int) (1000 * metrics.density), params.width);
        assertEquals(View.VISIBLE, visibility(player, R.id.screen_crop));
    }

    @Test
    public void orientationNightModeSoundAndTheArrows() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // Sets a known volume of 7 first, so the test can tell that unmuting restores the level
        // from before muting.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        PlayVideoActivity player = play(openMovies(), 0);
        // Row 0 opens b.mp4, and the player asks for portrait for it until the orientation button
        // switches it to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        click(player, R.id.orientation);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());

        click(player, R.id.uparraw);
        assertEquals(View.VISIBLE, visibility(player, R.id.nightmode));
        assertEquals(View.VISIBLE, visibility(player, R.id.soundonoff));
        click(player, R.id.nightmode);
        // Night mode forces the window brightness to 0, and the second tap gives control back to
        // the system with BRIGHTNESS_OVERRIDE_NONE.
        assertEquals(0f, player.getWindow().getAttributes().screenBrightness, 0f);
        click(player, R.id.nightmode);
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, player.getWindow().getAttributes().screenBrightness, 0f);

        click(player, R.id.soundonoff);
        // Muting drops the music stream to 0, and the second tap puts back the 7 set above.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        click(player, R.id.soundonoff);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        click(player, R.id.downarrow);
        assertEquals(View.GONE, visibility(player, R.id.nightmode));
        assertEquals(View.VISIBLE, visibility(player, R.id.uparraw));
    }

    @Test
    public void aTapTogglesTheControlsAndDragsSeekOrChangeBrightnessAndVolume() throws Exception {
        PlayVideoActivity player = play(openMovies(), 1);
        later(3500);
        // With no touch for 3.5 s the controls hide by themselves.
        assertEquals(View.GONE, visibility(player, R.id.bottom_lay_relative));
        // A drag with no movement counts as a tap, and each tap flips the controls; the 400 ms of
        // looper time lets any delayed tap handling run before the check.
        drag(player, 100, 200, 100, 200);
        later(400);
        assertEquals(View.VISIBLE, visibility(player, R.id.bottom_lay_relative));
        drag(player, 100, 200, 100, 200);
        later(400);
        assertEquals(View.GONE, visibility(player, R.id.bottom_lay_relative));

        // A drag of one kind waits a second of wall-clock time after the other kind.
        VideoView view = player.findViewById(R.id.video_view);
        ReflectionHelpers.setField(view, "mCanSeekForward", true); // as the prepared player sets it
        // Real sleeps rather than looper time are needed because the gesture timing is measured by
        // the clock.
        Thread.sleep(1100);
        drag(player, 50, 200, 150, 200);
        // A 100 px drag to the right, from x 50 to 150, seeks to 700 ms.
        assertEquals(700, view.getCurrentPosition());

        Thread.sleep(1100);
        drag(player, 50, 300, 50, 100);
        // An upward drag at x 50 raises the window brightness above 0.01.
        assertTrue(player.getWindow().getAttributes().screenBrightness > 0.01f);

        AudioManager audio = (AudioManager) player.getSystemService(AudioManager.class);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // No sleep comes before this drag, so a volume drag counts as the same kind as the
        // brightness drag before it; at x 300 an upward drag raises the music volume.
        drag(player, 300, 300, 300, 100);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume);
    }

    private static boolean showsTutorial(PlayVideoActivity player) {
        ViewGroup decor = (ViewGroup) player.getWindow().getDecorView();
        // Looks only at the direct children of the decor view, which is where the tutorial's
        // TapTargetView is expected.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof TapTargetView) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theTutorialShowsOnTheFirstRunOnlyAndBackStopsPlayback() {
        VideoListDisplay list = openMovies();
        row(list, R.id.listview_videos, 1).performClick();
        // The controller is kept so the test can drive pause, stop and destroy itself, because
        // onBackPressed only finishes the activity.
        ActivityController<PlayVideoActivity> controller = next(list, PlayVideoActivity.class);
        PlayVideoActivity player = controller.get();
        assertTrue(showsTutorial(player));
        // updating, from the base class, must be true while the player is up and false once it is
        // destroyed.
        assertTrue(updating(player));
        player.onBackPressed();
        assertFalse(((VideoView) player.findViewById(R.id.video_view)).isPlaying());
        assertTrue(player.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(updating(player));
        // The second time the same video is opened no tutorial shows, so the first-run mark
        // outlives the activity that set it.
        assertFalse(showsTutorial(play(list, 1)));
    }

    @Test
    public void aVideoRenamedOrDeletedInTheListChangesOnDiskAndTheHomeListIsRebuilt() {
        VideoListDisplay list = openMovies();
        // The row's more button opens the video menu, and choose picks an item by its title.
        row(list, R.id.listview_videos, 0).findViewById(R.id.video_more).performClick();
        choose("Rename");
        ((EditText) dialog().findViewById(R.id.edittext1)).setText("clip.mp4");
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(b.exists());
        assertTrue(new File(b.getParent(), "clip.mp4").exists());
        // clip.mp4 sorts after a.mp4, so descending order keeps the renamed file in row 0.
        assertEquals("clip.mp4", text(row(list, R.id.listview_videos, 0), R.id.video_name));

        // After the rename, row 1 is still a.mp4.
        row(list, R.id.listview_videos, 1).findViewById(R.id.video_more).performClick();
        choose("Delete");
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(a.exists());

        // Restarting the home activity makes it rebuild the folder list, so row 2 now counts the
        // one video left in Movies.
        homeController.pause().stop().restart();
        idle();
        assertEquals("1 Videos", text(row(homeController.get(), R.id.listview_folder, 2), R.id.videoinfolder));
    }
}
