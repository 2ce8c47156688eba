/*
 * Lists one folder's videos vertically. The title and the list both come from intent extras, and
 * the adapter handles every tap, rename and delete.
 */
package hdmx.videoplayer.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import hdmx.videoplayer.Adapter.VideoListDisplayAdapter;
import hdmx.videoplayer.Model.MediaFile;
import hdmx.videoplayer.R;

import java.util.ArrayList;

/**
 * The videos of one folder, as FolderAdapter hands them on.
 */
public class VideoListDisplay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list_display);
        setTitle(getIntent().getStringExtra("foldername"));
        // The adapter removes deleted entries from this same list in place, so this screen needs
        // no reload of its own.
        ArrayList<MediaFile> files = (ArrayList<MediaFile>) getIntent().getSerializableExtra("foldersitems");

        RecyclerView listview_videos = findViewById(R.id.listview_videos);
        listview_videos.setLayoutManager(new LinearLayoutManager(this));
        listview_videos.setAdapter(new VideoListDisplayAdapter(this, files));
    }
}
