/*
 * Lists the device's videos grouped by the folder that holds them, and lets the user view, rename
 * or delete a folder from a bottom sheet. setVideo and setVideoasc each query MediaStore for video
 * rows sorted by path. Each folds the rows into two parallel lists, the folders and, at the same
 * index, each folder's files, then pads both lists with null slots and hands the folder list to a
 * new FolderAdapter. The lists, cursor, adapter and RecyclerView are static fields, so every
 * rebuild replaces what other classes read through them. onCreateView must bind both views before
 * the first load, and onStart reloads when VideoListDisplayAdapter.bdeleterename is set.
 */
package hdmx.videoplayer.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import hdmx.videoplayer.Adapter.FolderAdapter;
import hdmx.videoplayer.Adapter.VideoListDisplayAdapter;
import hdmx.videoplayer.Model.MediaFile;
import hdmx.videoplayer.Model.MediaFolder;
import hdmx.videoplayer.Model.Util;
import hdmx.videoplayer.R;

import java.io.File;
import java.util.ArrayList;

import ru.whalemare.sheetmenu.SheetMenu;

public class HomeFragment extends Fragment {
    /**
     * Static, so it outlives this fragment instance. Once a load reaches its visibility branch,
     * this list and ll_novideo are toggled so that exactly one of them is visible.
     */
    public static RecyclerView listview_folder;
    /**
     * Shown in place of the folder list when a load finds no folder.
     */
    LinearLayout ll_novideo;
    /**
     * Row count of the last cursor, or 0 when the query returns no cursor. It is only read to
     * decide whether to walk the rows.
     */
    int count;
    /**
     * The folder at index k owns the file list at index k of mediaFiles. After a load, both lists
     * also hold null slots at the same indexes, so every add or remove must touch both lists at
     * one index.
     */
    static public ArrayList<MediaFolder> mediaFolders;
    /**
     * Last cursor returned by managedQuery; it is reassigned on every load.
     */
    static public Cursor mediaCursor;
    /**
     * Parallel to mediaFolders: entry k lists the files whose folder path equals the path of
     * mediaFolders entry k, and each padded slot is null in both lists.
     */
    public static ArrayList<ArrayList<MediaFile>> mediaFiles = new ArrayList<ArrayList<MediaFile>>();
    /**
     * Rebuilt on every load. The dialog handlers call notifyDataSetChanged on it after they edit
     * the shared lists in place.
     */
    public static FolderAdapter folderAdapter;

    /**
     * Inflates the layout, binds both views and loads the list in path-descending order. The views
     * must be bound before setVideo, because setVideo sets their visibility and attaches the
     * adapter to listview_folder.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Without this, onCreateOptionsMenu below is not called for this fragment, and the sort
        // items would not reach the options menu.
        setHasOptionsMenu(true);
        listview_folder = rootView.findViewById(R.id.listview_folder);
        ll_novideo = rootView.findViewById(R.id.ll_novideo);
        // The first load uses the same descending order that the descending menu item selects.
        setVideo();
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the sort choices from filter_menu to the host's options menu.
        inflater.inflate(R.menu.filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Each sort item rebuilds the whole list from a fresh query. Returning true marks the tap as
     * handled, and every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
// Handle item selection
        switch (item.getItemId()) {
            case R.id.acceding:
                // Flips the check mark on each tap, but the item id, not the checked state,
                // chooses the order. Tapping ascending twice still sorts ascending both times.
                if (item.isChecked()) item.setChecked(false);
                else item.setChecked(true);
                setVideoasc();

                return true;
            case R.id.deceding:
                if (item.isChecked()) item.setChecked(false);
                else item.setChecked(true);
                // setVideo is the descending query, so this path reloads in the same order as the
                // first load.
                setVideo();
                 return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds the folder list with rows ordered by full file path, highest first. Unlike
     * setVideoasc, its whole body runs inside a try block, so any exception ends the load after it
     * is printed.
     */
    public void setVideo() {


        try {
            // Fresh lists on each load, so folders from an earlier query never carry over into
            // this one.
            mediaFiles = new ArrayList<ArrayList<MediaFile>>();
            mediaFolders = new ArrayList<MediaFolder>();
            String[] colums = new String[]{MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns
                    .DATA, MediaStore.Video.VideoColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.SIZE,
                    MediaStore.Video.VideoColumns.DURATION};

            // Sorting on DATA orders rows by the whole path string, so each folder takes its place
            // from the first of its files to appear. Example: with /s/Beta/x.mp4 and
            // /s/Alpha/y.mp4, DESC reads Beta first, so Beta sits at index 0 before padding.
            String sortOrder = MediaStore.Video.VideoColumns.DATA + " DESC";
            // Queries external-storage video rows for the five columns above with no selection, so
            // the cursor holds every matching row the store returns.
            mediaCursor = getActivity().managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, colums, null, null, sortOrder);
            // Set by the lookup loop below and reset after each match, so the search for every row
            // starts with it false.
            boolean folderFound = false;
            // Next free index in mediaFiles. It grows only when a new folder is appended, so it
            // stays equal to mediaFolders.size().
            int filepos = 0;
            // No cursor counts as no videos. count == 0 skips the loop and shows the no-video view.
            count = mediaCursor == null ? 0 : mediaCursor.getCount();
            if (mediaCursor != null && count > 0) {
                // One pass over the rows. Each row yields one MediaFile, which either joins an
                // existing folder or opens a new one.
                while (mediaCursor.moveToNext()) {
                    MediaFolder mediaFolder = new MediaFolder();
                    MediaFile mediaFile = new MediaFile();
                    // Column indexes are looked up by name through positions 0 to 4 of colums: id,
                    // path, display name, size and duration.
                    int coloumn_id = mediaCursor.getColumnIndex(colums[0]);
                    int coloumn_index = mediaCursor.getColumnIndex(colums[1]);
                    int column_index_display_name = mediaCursor.getColumnIndex(colums[2]);
                    String videopath = mediaCursor.getString(coloumn_index);
                    String videoname = mediaCursor.getString(column_index_display_name);
                    int column_size = mediaCursor.getColumnIndex(colums[3]);
                    int column_duration = mediaCursor.getColumnIndex(colums[4]);
                    mediaFile.setId(mediaCursor.getInt(coloumn_id));
                    mediaFile.setSize(mediaCursor.getLong(column_size));
                    // Duration is read as an int and the size as a long; both are later added into
                    // the folder's running totals.
                    mediaFile.setDuration(mediaCursor.getInt(column_duration));

                    mediaFile.setFileName(videoname);
                    mediaFile.setPath(videopath);

                    // Folder path is the file path with "/" + display name removed.
                    // "/sdcard/Movies/a.mp4" with name "a.mp4" gives "/sdcard/Movies", and the
                    // display name below then takes "Movies".
                    mediaFolder.setPath(videopath.replace("/" + videoname, ""));


                    mediaFile.setFolderPath(mediaFolder.getPath());
                    // A folder path with no slash gives lastIndexOf -1, so substring(0) keeps the
                    // whole path as the display name.
                    mediaFolder.setDisplayName(mediaFolder.getPath().substring(mediaFolder.getPath().lastIndexOf("/") + 1));
                    mediaFile.setFolderName(mediaFolder.getDisplayName());
                    // Linear search by exact path equality. On a match, i is the folder's index.
                    // With no match, i ends equal to mediaFolders.size() and is not used.
                    int i = 0;
                    for (MediaFolder folder : mediaFolders) {
                        if (folder.getPath().equals(mediaFolder.getPath())) {

                            folderFound = true;

                            break;
                        }
                        i++;
                    }
                    // Existing folder: update its totals and append the file to the list at the
                    // same index i. This works only because both lists grow together.
                    if (folderFound) {

                        // Count, size and duration are kept per folder, and these stored totals
                        // are what the properties dialog shows.
                        mediaFolders.get(i).setNumberOfMediaFiles((mediaFolders.get(i).getNumberOfMediaFiles() + 1));
                        mediaFolders.get(i).setMediaSize((mediaFolders.get(i).getMediaSize() + mediaFile.getSize()));
                        mediaFolders.get(i).setMediaDuration(mediaFolders.get(i).getMediaDuration() + mediaFile.getDuration());
                        mediaFiles.get(i).add(mediaFile);
                        // Reset so the search for the next row starts clean.
                        folderFound = false;
                    } else {

                        // New folder: its file list is appended at index filepos first, and the
                        // folder itself is appended at the end of this branch, so both land at the
                        // same index.
                        mediaFiles.add(new ArrayList<MediaFile>());
                        mediaFiles.get(filepos).add(mediaFile);
                        filepos++;
                        // The new folder's totals start from its initial values plus this first
                        // file's size and duration.
                        mediaFolder.setMediaSize((mediaFolder.getMediaSize() + mediaFile.getSize()));
                        mediaFolder.setMediaDuration(mediaFolder.getMediaDuration() + mediaFile.getDuration());
                        mediaFolders.add(mediaFolder);
                    }
                }


            }


            // Any folder found switches to the list view. Zero folders, including the case with no
            // cursor, fall through to the else branch.
            if (mediaFolders != null && mediaFolders.size() > 0) {
                listview_folder.setVisibility(View.VISIBLE);
                ll_novideo.setVisibility(View.GONE);
                // Padded copies are built in new lists and then replace the originals, so folder
                // and file entries keep matching indexes.
                ArrayList<MediaFolder> mediaFolderdata = new ArrayList<MediaFolder>();
                ArrayList<ArrayList<MediaFile>> mediafiledata = new ArrayList<ArrayList<MediaFile>>();
                // Insert null placeholder entries: an extra one at the start and one before every eighth folder
                for (int j = 0; j < mediaFolders.size(); j++) {
                    if (j == 0) {
                        mediaFolderdata.add(null);
                        mediafiledata.add(null);

                    }
                    // Worked count: with 10 folders, j=0 adds two nulls and j=8 adds one. The
                    // padded lists then hold 13 entries, with folder 0 at index 2 and folder 8 at
                    // index 10.
                    if (j % 8 == 0) {
                        mediaFolderdata.add(null);
                        mediafiledata.add(null);
                    }

                    mediaFolderdata.add(mediaFolders.get(j));
                    mediafiledata.add(mediaFiles.get(j));
                }
                // Clearing empties the old outer list objects before the fields point at the
                // padded ones. The inner file lists survive, because only the outer list is
                // cleared.
                mediaFolders.clear();
                mediaFolders = mediaFolderdata;
                mediaFiles.clear();
                mediaFiles = mediafiledata;
                // Writes the padded size once per entry, so 13 entries log 13 identical lines.
                for (int k = 0; k < mediaFolders.size(); k++) {
                    Log.i("mediafoldersss", String.valueOf(mediaFolders.size()));
                }

                // The adapter is given the padded folder list, and the handler below indexes both
                // padded lists with the position it receives.
                folderAdapter = new FolderAdapter(getActivity(), mediaFolders, new FolderAdapter.CustomItemClickListener() {
                    @Override
                    public void onItemClickMenu(View v, final int position) {
                        // The folder and its file list are captured when the sheet opens, and
                        // every dialog opened from this sheet uses them.
                        final MediaFolder filepathobj = mediaFolders.get(position);
                        final ArrayList<MediaFile> filesofmedia = mediaFiles.get(position);
                        // The sheet's title is the folder's display name, and its items come from
                        // folder_file_menu.
                        final SheetMenu popupMenu = SheetMenu.with(getContext()).setTitle(mediaFolders.get(position).getDisplayName()).setMenu(R.menu.folder_file_menu);


                        popupMenu.setClick(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {

                                // Properties only reads the captured folder's totals and changes
                                // nothing.
                                if (item.getItemId() == R.id.properties) {
                                    final AlertDialog.Builder Properties = new AlertDialog.Builder(getActivity());
                                    final View view = getActivity().getLayoutInflater().inflate(R.layout.properties_folder_dialog, null);
                                    Properties.setTitle("Properties");
                                    Properties.setCancelable(false);
                                    // The OK handler is empty, so OK simply closes the dialog.
                                    // Because the dialog is not cancelable, OK is the only way to
                                    // close it.
                                    Properties.setView(view).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });


                                    TextView foldername = view.findViewById(R.id.folder);
                                    TextView location = view.findViewById(R.id.location);
                                    TextView size = view.findViewById(R.id.size);

                                    TextView duration = view.findViewById(R.id.duration);
                                    TextView totalfiles = view.findViewById(R.id.totalfiles);

                                    foldername.setText(filepathobj.getDisplayName());
                                    location.setText(filepathobj.getPath());
                                    // Size and duration are the sums built during the load, passed
                                    // to Util for display.
                                    size.setText(Util.getFileSize(filepathobj.getMediaSize()));
                                    duration.setText(Util.getFileDurationFormated(filepathobj.getMediaDuration()));
                                    // Shows the stored file count followed by " Videos", for
                                    // example "4 Videos".
                                    totalfiles.setText(filepathobj.getNumberOfMediaFiles() + " Videos");
                                    // create() builds a dialog that is not kept, and show() then
                                    // builds and displays another one.
                                    Properties.create();
                                    Properties.show();
                                } else if (item.getItemId() == R.id.rename) {
                                    // The rename runs on disk first. The in-memory folder and its
                                    // files change only if File.renameTo reports success.
                                    final AlertDialog.Builder rename = new AlertDialog.Builder(getActivity());
                                    final View view = getActivity().getLayoutInflater().inflate(R.layout.rename_dialog, null);
                                    rename.setTitle("Rename To");
                                    rename.setCancelable(false);
                                    rename.setView(view);
                                    final EditText edittext1 = view.findViewById(R.id.edittext1);
                                    // Moves the cursor to the end of whatever text the layout puts
                                    // in the field.
                                    edittext1.setSelection(edittext1.getText().length());
                                    rename.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, int which) {
                                            // Whitespace-only input is rejected, but the untrimmed
                                            // text becomes the new name, so " Clips " keeps its
                                            // spaces.
                                            if (edittext1.getText().toString().trim().length() != 0) {
                                                String oldfoldername = filepathobj.getPath();
                                                // Parent directory of the folder: for
                                                // /sdcard/Movies, pos is 7 and folderpath is
                                                // /sdcard.
                                                int pos = filepathobj.getPath().lastIndexOf("/");
                                                String folderpath = oldfoldername.substring(0, pos);
                                                // from rebuilds the folder from its parent plus its
                                                // display name, which equals the folder's own path
                                                // because the display name is its last segment. to
                                                // is the same parent with the new name.
                                                File from = new File(folderpath, filepathobj.getDisplayName());
                                                File to = new File(folderpath, edittext1.getText().toString());

                                                // The model below changes only when the rename
                                                // happened on disk.
                                                boolean renamed = from.renameTo(to);

                                                // from still exists when the rename did not move it,
                                                // and then it is rescanned. After a successful move
                                                // this block is skipped.
                                                if (from.exists()) {
                                                    MediaScannerConnection.scanFile(getContext(), new String[]{from.getAbsolutePath()},
                                                            null, new MediaScannerConnection.OnScanCompletedListener() {
                                                                @Override
                                                                public void onScanCompleted(String path, Uri uri) {
                                                                    Log.i("filedirectory", "file " + path + " was scanned seccessfully: " + uri);
                                                                }
                                                            });
                                                }
                                                // Sends one scan request for each file at the path
                                                // it had before the rename.
                                                for (int i = 0; i < filesofmedia.size(); i++) {
                                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                    intent.setData(Uri.fromFile(new File(filesofmedia.get(i).getPath())));
                                                    getContext().sendBroadcast(intent);
                                                }

                                                // Scan requests go out for both the old and the new
                                                // folder path, whether or not the rename worked.
                                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(from));
                                                getContext().sendBroadcast(intent);
                                                Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(to));
                                                getContext().sendBroadcast(intent1);


                                                // On failure the model is left untouched, so the row
                                                // keeps showing the old name.
                                                if (!renamed) {
                                                    Toast.makeText(getContext(), "Rename Failed.", Toast.LENGTH_LONG).show();
                                                    return;
                                                }
                                                // The new folder path is the parent, a slash and the
                                                // new name, the same path as to.
                                                filepathobj.setPath(folderpath + "/" + edittext1.getText().toString());
                                                filepathobj.setDisplayName(edittext1.getText().toString());
                                                // Each file keeps its name and moves under the new
                                                // folder, with a scan request for the old path
                                                // before the update and one for the new path after
                                                // it. For example, /sdcard/Movies/a.mp4 becomes
                                                // /sdcard/Clips/a.mp4.
                                                for (MediaFile files : mediaFiles.get(position)) {
                                                    Intent intent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(files.getPath())));
                                                    getContext().sendBroadcast(intent2);
                                                    files.setPath(filepathobj.getPath() + "/" + files.getFileName());
                                                    files.setFolderPath(filepathobj.getPath());

                                                    files.setFolderName(edittext1.getText().toString());
                                                    Intent intent3 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(files.getPath())));
                                                    getContext().sendBroadcast(intent3);

                                                }
                                                // The lists were edited in place, so a change
                                                // notification is enough to redraw the renamed row.
                                                folderAdapter.notifyDataSetChanged();

                                                Toast.makeText(getContext(), "Rename Successfully.", Toast.LENGTH_LONG).show();
                                                dialog.dismiss();
                                            } else
                                                Toast.makeText(getContext(), "Please Enter New Folder Name!!.", Toast.LENGTH_LONG).show();

                                        }
                                    });
                                    rename.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                    rename.create();
                                    rename.show();
                                } else if (item.getItemId() == R.id.delete) {
                                    // Delete asks for confirmation in a dialog that the back key
                                    // or an outside touch cannot cancel.
                                    final AlertDialog.Builder delete = new AlertDialog.Builder(getActivity());
                                    final View view = getActivity().getLayoutInflater().inflate(R.layout.delete_dialog, null);
                                    delete.setTitle("Delete");
                                    delete.setCancelable(false);

                                    delete.setView(view);
                                    delete.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Deletes on disk first and then, once the folder is
                                            // gone, drops the same padded position from both
                                            // lists, keeping them the same length.
                                            deleteDirectory(new File(filepathobj.getPath()));
                                            // Success is judged by the folder no longer existing
                                            // on disk, not by deleteDirectory's return value.
                                            if (new File(filepathobj.getPath()).exists()) {
                                                Toast.makeText(getContext(), "Delete Failed.", Toast.LENGTH_LONG).show();
                                                return;
                                            }
                                            // Removing shifts every later entry, padding included,
                                            // down by one in both lists.
                                            mediaFolders.remove(position);
                                            mediaFiles.remove(position);
                                            folderAdapter.notifyDataSetChanged();
                                            Toast.makeText(getContext(), "Delete Successfully.", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                    delete.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,  int which) {

                                        }
                                    });
                                    delete.create();
                                    delete.show();
                                }

                                // Returns false for every item, whether or not a branch above
                                // handled it.
                                return false;
                            }
                        }).show();  //   to show popup menu

                    }
                });  //   for attach adapter and pass context and folder object

                // Each load sets a new vertical, non-reversed layout manager and the new adapter,
                // replacing the previous ones.
                LinearLayoutManager CustomLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                listview_folder.setLayoutManager(CustomLayoutManager);
                listview_folder.setAdapter(folderAdapter);
                folderAdapter.notifyDataSetChanged();
            } else {
                // No folders: hide the list and show the empty view.
                listview_folder.setVisibility(View.GONE);
                ll_novideo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

            // The exception text goes to standard output and the method returns normally.
            System.out.println("" + e.toString());
        }
    }


    /**
     * Deletes a directory tree depth first and returns the result of deleting path itself. Each
     * child is removed before its parent, and a media broadcast goes out for each child. Example:
     * if Movies holds a.mp4 and Sub/b.mp4, b.mp4 goes before Sub, and both Sub and a.mp4 go before
     * Movies.
     */
    public boolean deleteDirectory(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            // listFiles returns null when path is not a directory or cannot be read. The method
            // then returns true without trying to delete path.
            if (files == null) {
                return true;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    // The recursion empties and removes the subdirectory. Its result is ignored
                    // here.
                    deleteDirectory(files[i]);

                    // On KitKat and later, a per-file scan request is sent. Older releases get
                    // ACTION_MEDIA_MOUNTED with the file URI instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(files[i]));
                        getContext().sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(files[i]));
                        getContext().sendBroadcast(intent);
                    }
                } else {
                    // The boolean from delete is ignored, and the broadcast below is sent either
                    // way.
                    files[i].delete();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(files[i]));
                        getContext().sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(files[i]));
                        getContext().sendBroadcast(intent);
                    }
                }
            }
        }
        // For a path that did not exist, this calls delete on a missing file, which returns false.
        return (path.delete());
    }

    /**
     * The same load as setVideo, but with rows ordered by path ascending and without the
     * surrounding try. An exception here therefore propagates to the caller, such as
     * onOptionsItemSelected.
     */
    public void setVideoasc() {
        mediaFiles = new ArrayList<ArrayList<MediaFile>>();
        mediaFolders = new ArrayList<MediaFolder>();
        String[] colums = new String[]{MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns
                .DATA, MediaStore.Video.VideoColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.SIZE,
                MediaStore.Video.VideoColumns.DURATION};

        // ASC reverses setVideo's folder order: with /s/Alpha/y.mp4 and /s/Beta/x.mp4, Alpha now
        // lands at index 0.
        String sortOrder = MediaStore.Video.VideoColumns.DATA + " ASC";
        mediaCursor = getActivity().managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, colums, null, null, sortOrder);
        boolean folderFound = false;
        int filepos = 0;
        count = mediaCursor == null ? 0 : mediaCursor.getCount();


        if (mediaCursor != null && count > 0) {
            // Each row joins the folder whose path matches exactly, or starts a new folder at the
            // end of both lists.
            while (mediaCursor.moveToNext()) {
                MediaFolder mediaFolder = new MediaFolder();
                MediaFile mediaFile = new MediaFile();
                int coloumn_id = mediaCursor.getColumnIndex(colums[0]);
                int coloumn_index = mediaCursor.getColumnIndex(colums[1]);
                int column_index_display_name = mediaCursor.getColumnIndex(colums[2]);
                String videopath = mediaCursor.getString(coloumn_index);
                String videoname = mediaCursor.getString(column_index_display_name);
                int column_size = mediaCursor.getColumnIndex(colums[3]);
                int column_duration = mediaCursor.getColumnIndex(colums[4]);
                mediaFile.setId(mediaCursor.getInt(coloumn_id));
                mediaFile.setSize(mediaCursor.getLong(column_size));
                mediaFile.setDuration(mediaCursor.getInt(column_duration));

                mediaFile.setFileName(videoname);
                mediaFile.setPath(videopath);

                // String.replace drops every occurrence of a slash followed by the display name,
                // not only the trailing one.
                mediaFolder.setPath(videopath.replace("/" + videoname, ""));


                mediaFile.setFolderPath(mediaFolder.getPath());
                // lastIndexOf + 1 takes the final segment. A path without a slash gives index 0
                // and keeps the whole string.
                mediaFolder.setDisplayName(mediaFolder.getPath().substring(mediaFolder.getPath().lastIndexOf("/") + 1));
                mediaFile.setFolderName(mediaFolder.getDisplayName());
                int i = 0;
                // i counts up to the matched folder and is meaningful only when folderFound is
                // set.
                for (MediaFolder folder : mediaFolders) {
                    if (folder.getPath().equals(mediaFolder.getPath())) {

                        folderFound = true;

                        break;
                    }
                    i++;
                }
                if (folderFound) {

                    mediaFolders.get(i).setNumberOfMediaFiles((mediaFolders.get(i).getNumberOfMediaFiles() + 1));
                    mediaFolders.get(i).setMediaSize((mediaFolders.get(i).getMediaSize() + mediaFile.getSize()));
                    mediaFolders.get(i).setMediaDuration(mediaFolders.get(i).getMediaDuration() + mediaFile.getDuration());
                    // Index i in mediaFiles is that folder's list. This holds because folders and
                    // file lists are always appended together.
                    mediaFiles.get(i).add(mediaFile);
                    folderFound = false;
                } else {

                    // filepos tracks mediaFolders.size(), so the new file list lines up with the
                    // folder added at the end of this branch.
                    mediaFiles.add(new ArrayList<MediaFile>());
                    mediaFiles.get(filepos).add(mediaFile);
                    filepos++;
                    // The new folder's size and duration totals begin with this file.
                    mediaFolder.setMediaSize((mediaFolder.getMediaSize() + mediaFile.getSize()));
                    mediaFolder.setMediaDuration(mediaFolder.getMediaDuration() + mediaFile.getDuration());
                    mediaFolders.add(mediaFolder);

                }
            }


        }
        // Zero folders, including a missing or empty cursor, leads to the empty view.
        if (mediaFolders != null && mediaFolders.size() > 0) {
            listview_folder.setVisibility(View.VISIBLE);
            ll_novideo.setVisibility(View.GONE);
            ArrayList<MediaFolder> mediaFolderdata = new ArrayList<MediaFolder>();
            ArrayList<ArrayList<MediaFile>> mediafiledata = new ArrayList<ArrayList<MediaFile>>();
            // Insert null placeholder entries: an extra one at the start and one before every eighth folder
            for (int j = 0; j < mediaFolders.size(); j++) {
                if (j == 0) {
                    mediaFolderdata.add(null);
                    mediafiledata.add(null);

                }
                if (j % 8 == 0) {
                    mediaFolderdata.add(null);
                    mediafiledata.add(null);
                }

                mediaFolderdata.add(mediaFolders.get(j));
                mediafiledata.add(mediaFiles.get(j));
            }
            // The old outer lists are emptied and replaced, and the per-folder file lists move
            // into the padded list intact.
            mediaFolders.clear();
            mediaFolders = mediaFolderdata;
            mediaFiles.clear();
            mediaFiles = mediafiledata;
            for (int k = 0; k < mediaFolders.size(); k++) {
                Log.i("mediafoldersss", String.valueOf(mediaFolders.size()));
            }

            // The handlers built here read the static mediaFolders and mediaFiles when a row is
            // tapped, so they see whichever load ran last.
            folderAdapter = new FolderAdapter(getActivity(), mediaFolders, new FolderAdapter.CustomItemClickListener() {
                @Override
                public void onItemClickMenu(View v, final int position) {
                    // filepathobj and filesofmedia are fixed when the sheet opens. Edits made
                    // through them reach the shared lists, because they are the same objects
                    // stored there.
                    final MediaFolder filepathobj = mediaFolders.get(position);
                    final ArrayList<MediaFile> filesofmedia = mediaFiles.get(position);
                    final SheetMenu popupMenu = SheetMenu.with(getContext()).setTitle(mediaFolders.get(position).getDisplayName()).setMenu(R.menu.folder_file_menu);


                    popupMenu.setClick(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            // Read-only: fills the dialog's text views from the folder's stored
                            // totals.
                            if (item.getItemId() == R.id.properties) {
                                final AlertDialog.Builder Properties = new AlertDialog.Builder(getActivity());
                                final View view = getActivity().getLayoutInflater().inflate(R.layout.properties_folder_dialog, null);
                                Properties.setTitle("Properties");
                                Properties.setCancelable(false);
                                Properties.setView(view).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });


                                TextView foldername = view.findViewById(R.id.folder);
                                TextView location = view.findViewById(R.id.location);
                                TextView size = view.findViewById(R.id.size);

                                TextView duration = view.findViewById(R.id.duration);
                                TextView totalfiles = view.findViewById(R.id.totalfiles);

                                foldername.setText(filepathobj.getDisplayName());
                                location.setText(filepathobj.getPath());
                                size.setText(Util.getFileSize(filepathobj.getMediaSize()));
                                duration.setText(Util.getFileDurationFormated(filepathobj.getMediaDuration()));
                                // The text is the stored count with " Videos" appended, for
                                // example "4 Videos".
                                totalfiles.setText(filepathobj.getNumberOfMediaFiles() + " Videos");
                                Properties.create();
                                Properties.show();
                            } else if (item.getItemId() == R.id.rename) {
                                // Because cancel is disabled, the dialog closes only through Yes
                                // or No.
                                final AlertDialog.Builder rename = new AlertDialog.Builder(getActivity());
                                final View view = getActivity().getLayoutInflater().inflate(R.layout.rename_dialog, null);
                                rename.setTitle("Rename To");
                                rename.setCancelable(false);
                                rename.setView(view);
                                final EditText edittext1 = view.findViewById(R.id.edittext1);
                                edittext1.setSelection(edittext1.getText().length());
                                rename.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, int which) {
                                        // Any non-blank entry goes ahead, and the raw text, spaces
                                        // included, is used as the new name.
                                        if (edittext1.getText().toString().trim().length() != 0) {
                                            String oldfoldername = filepathobj.getPath();
                                            int pos = filepathobj.getPath().lastIndexOf("/");
                                            // folderpath is the parent directory: /sdcard/Movies
                                            // gives /sdcard.
                                            String folderpath = oldfoldername.substring(0, pos);
                                            File from = new File(folderpath, filepathobj.getDisplayName());
                                            File to = new File(folderpath, edittext1.getText().toString());

                                            // renameTo reports failure through its boolean, and
                                            // that flag alone decides whether the model changes
                                            // below.
                                            boolean renamed = from.renameTo(to);

                                            if (from.exists()) {
                                                MediaScannerConnection.scanFile(getContext(), new String[]{from.getAbsolutePath()},
                                                        null, new MediaScannerConnection.OnScanCompletedListener() {
                                                            @Override
                                                            public void onScanCompleted(String path, Uri uri) {
                                                                Log.i("filedirectory", "file " + path + " was scanned seccessfully: " + uri);
                                                            }
                                                        });
                                            }
                                            // Sends one scan request per file at its pre-rename
                                            // path.
                                            for (int i = 0; i < filesofmedia.size(); i++) {
                                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                intent.setData(Uri.fromFile(new File(filesofmedia.get(i).getPath())));
                                                getContext().sendBroadcast(intent);
                                            }

                                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(from));
                                            getContext().sendBroadcast(intent);
                                            Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(to));
                                            getContext().sendBroadcast(intent1);


                                            // On failure, the folder and file entries stay as they
                                            // were.
                                            if (!renamed) {
                                                Toast.makeText(getContext(), "Rename Failed.", Toast.LENGTH_LONG).show();
                                                return;
                                            }
                                            // The folder path and display name are updated
                                            // together, so a later rename still rebuilds from as
                                            // the folder's current path.
                                            filepathobj.setPath(folderpath + "/" + edittext1.getText().toString());
                                            filepathobj.setDisplayName(edittext1.getText().toString());
                                            // Each file keeps its name and moves under the new
                                            // folder path, with scan requests for the old path
                                            // before the change and the new path after it.
                                            for (MediaFile files : mediaFiles.get(position)) {
                                                Intent intent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(files.getPath())));
                                                getContext().sendBroadcast(intent2);
                                                files.setPath(filepathobj.getPath() + "/" + files.getFileName());
                                                files.setFolderPath(filepathobj.getPath());

                                                files.setFolderName(edittext1.getText().toString());
                                                Intent intent3 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(files.getPath())));
                                                getContext().sendBroadcast(intent3);

                                            }
                                            // Redraws from the edited lists; nothing is queried
                                            // again.
                                            folderAdapter.notifyDataSetChanged();

                                            Toast.makeText(getContext(), "Rename Successfully.", Toast.LENGTH_LONG).show();
                                            dialog.dismiss();
                                        } else
                                            Toast.makeText(getContext(), "Please Enter New Folder Name!!.", Toast.LENGTH_LONG).show();

                                    }
                                });
                                rename.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                rename.create();
                                rename.show();
                            } else if (item.getItemId() == R.id.delete) {
                                // Deletion goes through deleteDirectory, and the lists change only
                                // if the folder is gone afterwards.
                                final AlertDialog.Builder delete = new AlertDialog.Builder(getActivity());
                                final View view = getActivity().getLayoutInflater().inflate(R.layout.delete_dialog, null);
                                delete.setTitle("Delete");
                                delete.setCancelable(false);

                                delete.setView(view);
                                delete.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The return value is ignored; the exists check below
                                        // decides success.
                                        deleteDirectory(new File(filepathobj.getPath()));
                                        if (new File(filepathobj.getPath()).exists()) {
                                            Toast.makeText(getContext(), "Delete Failed.", Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                        // Both lists lose the same index, so later folders stay
                                        // aligned with their files.
                                        mediaFolders.remove(position);
                                        mediaFiles.remove(position);
                                        folderAdapter.notifyDataSetChanged();
                                        Toast.makeText(getContext(), "Delete Successfully.", Toast.LENGTH_LONG).show();
                                    }
                                });
                                delete.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                delete.create();
                                delete.show();
                            }

                            return false;
                        }
                    }).show();  //   to show popup menu

                }
            });  //   for attach adapter and pass context and folder object

            // Attaches a fresh vertical layout manager and the new adapter, then notifies the
            // adapter.
            LinearLayoutManager CustomLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            listview_folder.setLayoutManager(CustomLayoutManager);
            listview_folder.setAdapter(folderAdapter);
            folderAdapter.notifyDataSetChanged();
        } else {
            listview_folder.setVisibility(View.GONE);
            ll_novideo.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Reloads in descending order whenever VideoListDisplayAdapter.bdeleterename is true. This
     * check does not reset the flag, so every start reloads again while the flag stays true.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (VideoListDisplayAdapter.bdeleterename) {
            setVideo();
        }
    }
}
