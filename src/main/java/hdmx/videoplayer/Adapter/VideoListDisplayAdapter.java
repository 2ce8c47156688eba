/*
 * Binds each MediaFile of a folder to a row showing its name and formatted duration. A row tap
 * loads the saved resume position into the file object and sends that object to the player. The
 * more button opens a sheet menu, and each choice opens a dialog that cannot be cancelled. Rename
 * and delete act on the file on disk, broadcast a media scan for the affected paths, change the
 * shared MediaFile or list in place, set the static bdeleterename flag and redraw the rows.
 */
package hdmx.videoplayer.Adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import hdmx.videoplayer.Activity.PlayVideoActivity;
import hdmx.videoplayer.Model.MediaFile;
import hdmx.videoplayer.Model.MyPreferences;
import hdmx.videoplayer.Model.Util;
import hdmx.videoplayer.R;

import java.io.File;
import java.util.ArrayList;

import ru.whalemare.sheetmenu.SheetMenu;

/**
 * The videos of one folder. A tap plays the video; the more button offers Properties, Rename and
 * Delete.
 */
public class VideoListDisplayAdapter extends RecyclerView.Adapter<VideoListDisplayAdapter.VideoHolder> {

    /**
     * Set once a video is renamed or deleted, so HomeFragment rebuilds the folder list on return.
     */
    public static boolean bdeleterename = false;
    /**
     * An Activity rather than a plain Context, since the dialogs use getLayoutInflater and need a
     * window to attach to.
     */
    Activity context;
    /**
     * Held by reference, not copied, so removals here change the caller's list.
     */
    ArrayList<MediaFile> videolist;

    public VideoListDisplayAdapter(Activity context, ArrayList<MediaFile> videolist) {
        this.context = context;
        this.videolist = videolist;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_video_item, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, int position) {
        final MediaFile mediaFile = videolist.get(position);
        holder.video_name.setText(mediaFile.getFileName());
        // Duration is read as milliseconds; for example, 65000 becomes "01:05".
        holder.video_duration.setText(Util.getFileDurationFormated(mediaFile.getDuration()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PlayVideoActivity seeks to the resume position of the file it is handed.
                mediaFile.setResumePosition(MyPreferences.getResumePositionByPath(context, mediaFile.getPath()));
                Intent intent = new Intent(context, PlayVideoActivity.class);
                // The whole MediaFile travels as a Serializable extra, carrying the resume
                // position just set.
                intent.putExtra("videopath", mediaFile);
                context.startActivity(intent);
            }
        });

        holder.video_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SheetMenu.with(context).setTitle(mediaFile.getFileName()).setMenu(R.menu.folder_file_menu).setClick(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.properties) {
                            showProperties(mediaFile);
                        } else if (item.getItemId() == R.id.rename) {
                            showRename(mediaFile);
                        } else if (item.getItemId() == R.id.delete) {
                            showDelete(mediaFile);
                        }
                        return false;
                    }
                }).show();
            }
        });
    }

    /**
     * Reuses the folder properties layout for a single file, so the file count is fixed at one and
     * the size and duration are this file's own.
     */
    private void showProperties(MediaFile mediaFile) {
        View view = context.getLayoutInflater().inflate(R.layout.properties_folder_dialog, null);
        ((TextView) view.findViewById(R.id.folder)).setText(mediaFile.getFileName());
        ((TextView) view.findViewById(R.id.location)).setText(mediaFile.getPath());
        ((TextView) view.findViewById(R.id.size)).setText(Util.getFileSize(mediaFile.getSize()));
        ((TextView) view.findViewById(R.id.duration)).setText(Util.getFileDurationFormated(mediaFile.getDuration()));
        ((TextView) view.findViewById(R.id.totalfiles)).setText("1 Videos");
        new AlertDialog.Builder(context).setTitle("Properties").setCancelable(false).setView(view)
                .setPositiveButton("OK", null).show();
    }

    private void showRename(final MediaFile mediaFile) {
        View view = context.getLayoutInflater().inflate(R.layout.rename_dialog, null);
        final EditText edittext1 = (EditText) view.findViewById(R.id.edittext1);
        new AlertDialog.Builder(context).setTitle("Rename To").setCancelable(false).setView(view)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String newname = edittext1.getText().toString();
                        // A name made only of spaces is refused. Any other name is used exactly as
                        // typed, untrimmed and with no extension added.
                        if (newname.trim().length() != 0) {
                            File from = new File(mediaFile.getPath());
                            // The target stays in the same folder: folderPath joined with the new
                            // name.
                            File to = new File(mediaFile.getFolderPath(), newname);
                            from.renameTo(to);
                            // Both paths are broadcast, so the media scanner looks at the old
                            // location and the new one.
                            scan(from);
                            scan(to);
                            // Updating the shared object in place is what lets
                            // notifyDataSetChanged show the new name, and it gives later taps and
                            // menus the new path.
                            mediaFile.setPath(to.getPath());
                            mediaFile.setFileName(newname);
                            // Static, so the flag outlives this adapter and the folder list can
                            // tell that a change happened.
                            bdeleterename = true;
                            notifyDataSetChanged();
                            Toast.makeText(context, "Rename Successfully.", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, "Please Enter New Video Name!!.", Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .setNegativeButton("No", null).show();
    }

    private void showDelete(final MediaFile mediaFile) {
        View view = context.getLayoutInflater().inflate(R.layout.delete_dialog, null);
        new AlertDialog.Builder(context).setTitle("Delete").setCancelable(false).setView(view)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        File file = new File(mediaFile.getPath());
                        file.delete();
                        scan(file);
                        // remove(Object) matches by equals. MediaFile does not override equals, so
                        // only this exact object is removed.
                        videolist.remove(mediaFile);
                        bdeleterename = true;
                        notifyDataSetChanged();
                        Toast.makeText(context, "Delete Successfully.", Toast.LENGTH_LONG).show();
                    }
                })
                .setNegativeButton("No", null).show();
    }

    /**
     * Asks the media scanner to look at one path; used alike for deleted, old and new paths.
     */
    private void scan(File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    @Override
    public int getItemCount() {
        return videolist.size();
    }

    /**
     * Caches the row's three views, so binding does not search the layout each time.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        TextView video_name, video_duration;
        ImageView video_more;

        VideoHolder(View itemView) {
            super(itemView);
            video_name = itemView.findViewById(R.id.video_name);
            video_duration = itemView.findViewById(R.id.video_duration);
            video_more = itemView.findViewById(R.id.video_more);
        }
    }
}
