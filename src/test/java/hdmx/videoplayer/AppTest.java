/*
 * Base for Robolectric tests that drive the real activities. Files are copied into the emulated
 * external storage, HomeActivity is started through its full lifecycle, and helpers then reach
 * rows, dialogs and started intents. Each helper that triggers work idles the main looper, so
 * posted callbacks run before the assertions. next and shared consume the next started intent, so
 * each started activity can be read only once.
 */
package hdmx.videoplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import hdmx.videoplayer.Activity.HomeActivity;
import hdmx.videoplayer.host.MediaStoreStandIn;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the phone does, over videos placed in Robolectric's external storage. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Read once per test instance; put and the fixture paths resolve against it.
     */
    protected final File storage = Environment.getExternalStorageDirectory();

    /** Copies the test video or image named resource to path under the external storage. */
    protected File put(String path, String resource) throws Exception {
        File file = new File(storage, path);
        // Parent folders are created first, so a path such as Movies/a.mp4 works in a fresh
        // storage.
        file.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/videos/" + resource)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    protected ActivityController<HomeActivity> homeController;

    protected HomeActivity home() {
        // Called before the activity is built, so the files placed by put are already there when
        // setup runs its lifecycle.
        MediaStoreStandIn.serve(storage);
        // setup() runs create, start and resume and makes the activity visible.
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return homeController.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolling, then measuring and laying out at the list's own size, makes the holder for
        // that position bound. Without the layout pass, findViewHolderForAdapterPosition can
        // return null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether a player's seek-bar updater is still queued. */
    protected static boolean updating(Activity player) {
        // Reads the player's private fields by name through reflection, so renaming either field
        // in the player breaks this helper.
        Handler handler = ReflectionHelpers.getField(player, "durationHandler");
        return handler.hasCallbacks(ReflectionHelpers.<Runnable>getField(player, "updateSeekBarTime"));
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Starts the activity that from asked for last, checking its class. */
    protected static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so a second call sees the one
        // started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built with the captured intent, so the new activity receives the same extras.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** The file that the latest share chooser of from hands on. */
    protected static Uri shared(Activity from) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    protected static AlertDialog dialog() {
        // The cast fails if the latest dialog is not an AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (AlertDialog) dialog;
    }

    /** Taps the item of the open sheet menu that has that title. */
    protected static void choose(String title) {
        ListView items = dialog().getListView();
        for (int i = 0; i < items.getCount(); i++) {
            // Items are matched on their text through toString.
            if (items.getItemAtPosition(i).toString().equals(title)) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                idle();
                return;
            }
        }
        // Reached only when no item has that title.
        throw new AssertionError("no item " + title);
    }

    protected static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }
}
