/*
 * Exercises the folder list on HomeActivity over three fixture videos, two in Movies and one in
 * Camera. The list puts the status row at 0, an ad row at 1 and then the folders. Movies comes
 * first by default, as it also does in descending path order. Folder actions go through the sheet
 * menu by title and then the dialog's positive button. Each check reads row text or dialog views
 * after the main looper has idled.
 */
package hdmx.videoplayer;

import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import hdmx.videoplayer.Activity.HomeActivity;
import hdmx.videoplayer.Model.Util;
import hdmx.videoplayer.host.MediaStoreStandIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-5 and 12: the home list, sort, folder Properties, Rename, Delete, and the ads. */
public class HomeTest extends AppTest {

    File a, b, c;

    @Before
    public void videos() throws Exception {
        a = put("Movies/a.mp4", "wide.mp4");
        b = put("Movies/b.mp4", "tall.mp4");
        c = put("Camera/c.mp4", "wide.mp4");
    }

    private View folderRow(HomeActivity home, int position) {
        return row(home, R.id.listview_folder, position);
    }

    @Test
    public void listShowsStatusRowThenAdThenFolders() {
        HomeActivity home = home();
        // Row 0 is told apart by its layout, not by text, since only the status row has
        // ll_main_lay.
        assertNotNull(folderRow(home, 0).findViewById(R.id.ll_main_lay));
        assertNotNull(folderRow(home, 1).findViewById(R.id.native_banner_ad_container));
        assertEquals("Movies", text(folderRow(home, 2), R.id.folder_nm));
        // The count text has no singular form, so one file reads "1 Videos".
        assertEquals("2 Videos", text(folderRow(home, 2), R.id.videoinfolder));
        assertEquals("Camera", text(folderRow(home, 3), R.id.folder_nm));
        assertEquals("1 Videos", text(folderRow(home, 3), R.id.videoinfolder));
        assertEquals(View.GONE, home.findViewById(R.id.ll_novideo).getVisibility());
    }

    @Test
    public void anAdRowStandsBeforeEveryEighthFolder() throws Exception {
        // Seven more folders make ten in all.
        for (int i = 0; i < 7; i++) {
            put("More" + i + "/v.mp4", "tall.mp4");
        }
        HomeActivity home = home();
        // status, ad, 8 folders, ad, the 9th and 10th folders
        assertNotNull(folderRow(home, 10).findViewById(R.id.native_banner_ad_container));
        // Position 11 is the ninth folder, right after the second ad.
        assertNotNull(folderRow(home, 11).findViewById(R.id.folder_nm));
    }

    @Test
    public void emptyMediaStoreShowsTheNoVideoView() {
        // With all three files gone, the storage holds no videos.
        a.delete();
        b.delete();
        c.delete();
        HomeActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_novideo).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.listview_folder).getVisibility());
    }

    /** A media store whose queries give no cursor, as when its provider is unavailable. */
    public static class UnavailableMediaStore extends MediaStoreStandIn {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }
    }

    @Test
    public void anUnavailableMediaStoreShowsTheNoVideoViewInBothSortOrders() {
        // Registered for the whole media authority, and the activity is built without home(), so
        // every query it makes gets null.
        Robolectric.setupContentProvider(UnavailableMediaStore.class, MediaStore.AUTHORITY);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_novideo).getVisibility());
        // Switching the sort order reloads the list, and the null cursor must still give the
        // no-video view.
        shadowOf(home).clickMenuItem(R.id.acceding);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_novideo).getVisibility());
    }

    @Test
    public void sortMenuReloadsInAscendingAndDescendingPathOrder() {
        HomeActivity home = home();
        // Ascending path order puts Camera before Movies in the first folder row.
        shadowOf(home).clickMenuItem(R.id.acceding);
        idle();
        assertEquals("Camera", text(folderRow(home, 2), R.id.folder_nm));
        shadowOf(home).clickMenuItem(R.id.deceding);
        idle();
        assertEquals("Movies", text(folderRow(home, 2), R.id.folder_nm));
    }

    @Test
    public void propertiesShowsTheFolderTotals() {
        HomeActivity home = home();
        folderRow(home, 2).findViewById(R.id.ll_more).performClick();
        choose("Properties");
        View sheet = dialog().findViewById(R.id.folder).getRootView();
        assertEquals("Movies", text(sheet, R.id.folder));
        assertEquals(a.getParent(), text(sheet, R.id.location));
        // The expected size is the two files' byte total run through the app's own formatter, so
        // the test does not depend on the fixture sizes.
        assertEquals(Util.getFileSize(a.length() + b.length()), text(sheet, R.id.size));
        // The two fixtures' combined duration, formatted as mm:ss.
        assertEquals("00:03", text(sheet, R.id.duration));
        assertEquals("2 Videos", text(sheet, R.id.totalfiles));
    }

    @Test
    public void renameMovesTheFolderAndRefusesABlankName() {
        HomeActivity home = home();
        folderRow(home, 2).findViewById(R.id.ll_more).performClick();
        choose("Rename");
        ((EditText) dialog().findViewById(R.id.edittext1)).setText("  ");
        // The whitespace-only name must be refused before anything on disk changes.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Please Enter New Folder Name!!.", ShadowToast.getTextOfLatestToast());
        assertTrue(a.exists());

        folderRow(home, 2).findViewById(R.id.ll_more).performClick();
        choose("Rename");
        ((EditText) dialog().findViewById(R.id.edittext1)).setText("Films");
        press(DialogInterface.BUTTON_POSITIVE);
        // The rename moves the whole directory, so the old Movies path is gone and the file sits
        // under the new folder name.
        assertFalse(a.getParentFile().exists());
        assertTrue(new File(storage, "Films/a.mp4").exists());
        // The renamed folder stays in the first folder row.
        assertEquals("Films", text(folderRow(home, 2), R.id.folder_nm));
    }

    @Test
    public void aRenameThatFailsOnDiskChangesNothingInEitherSortOrder() throws Exception {
        // A plain file named Taken at the storage root blocks renaming any folder to that name.
        assertTrue(new File(storage, "Taken").createNewFile());
        HomeActivity home = home();
        // Checked in both sort orders, so the failed rename is tried on whichever folder sorts
        // first in each.
        for (int sort : new int[]{R.id.deceding, R.id.acceding}) {
            shadowOf(home).clickMenuItem(sort);
            idle();
            String name = text(folderRow(home, 2), R.id.folder_nm);
            folderRow(home, 2).findViewById(R.id.ll_more).performClick();
            choose("Rename");
            ((EditText) dialog().findViewById(R.id.edittext1)).setText("Taken");
            press(DialogInterface.BUTTON_POSITIVE);
            assertEquals("Rename Failed.", ShadowToast.getTextOfLatestToast());
            assertEquals(name, text(folderRow(home, 2), R.id.folder_nm));
            folderRow(home, 2).findViewById(R.id.ll_more).performClick();
            choose("Properties");
            // The folder's location must still be its old path under storage.
            assertEquals(new File(storage, name).getPath(), text(dialog().findViewById(R.id.location).getRootView(), R.id.location));
        }
    }

    @Test
    public void deleteRemovesTheFolderAndItsRow() {
        HomeActivity home = home();
        folderRow(home, 2).findViewById(R.id.ll_more).performClick();
        choose("Delete");
        press(DialogInterface.BUTTON_POSITIVE);
        // Delete removes the directory itself, not just its videos.
        assertFalse(a.getParentFile().exists());
        // Camera moves up into the first folder row.
        assertEquals("Camera", text(folderRow(home, 2), R.id.folder_nm));
    }

    @Test
    public void adRowsFillThroughTheStandInAndTheStatusRowShowsTheInterstitial() {
        HomeActivity home = home();
        // native_ad_title appears only once an ad has filled the row.
        assertNotNull(folderRow(home, 1).findViewById(R.id.native_ad_title));
        folderRow(home, 0).performClick();
        idle();
        // Tapping the status row should log a message starting with "show" under the
        // InterstitialAd tag.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.startsWith("show"));
    }
}
