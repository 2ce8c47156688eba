/*
 * Builds the status grid from the statuses folder under external storage each time the fragment
 * resumes. Files are sorted newest first by modification time, and only ".jpg" and ".mp4" names
 * are kept. The ".mp4" ones also go into the static videoslist, sharing the same AllPojo objects.
 * Example: a newer x.jpg, an older y.mp4 and a z.txt give a grid of x then y, and a videoslist of
 * just y.
 */
package hdmx.videoplayer.Fragment;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hdmx.videoplayer.Adapter.ImageAdapter;
import hdmx.videoplayer.Model.AllPojo;
import hdmx.videoplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The status images and videos, newest first, in a grid. Its ".mp4" ones are the status player's
 * playlist.
 */
public class VideosFragment extends Fragment {

    /**
     * Replaced with a new list on each resume rather than cleared, so a reference taken earlier
     * still sees the old contents.
     */
    public static ArrayList<AllPojo> videoslist = new ArrayList<>();
    RecyclerView rv_status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_videos, container, false);
        rv_status = (RecyclerView) rootView.findViewById(R.id.rv_status);
        rv_status.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again each time it comes into view, so a status deleted in the viewer is gone.
        ArrayList<AllPojo> statuslist = new ArrayList<>();
        ArrayList<AllPojo> videos = new ArrayList<>();
        File[] files = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses").listFiles();
        // listFiles gives null when the folder is missing or cannot be read, and the grid is then
        // empty.
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // The arguments are swapped, b before a, so larger timestamps come first.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                if (file.getName().endsWith(".jpg") || file.getName().endsWith(".mp4")) {
                    AllPojo pojo = new AllPojo();
                    pojo.setStatus_name(file.getAbsolutePath());
                    statuslist.add(pojo);
                    if (file.getName().endsWith(".mp4")) {
                        videos.add(pojo);
                    }
                }
            }
        }
        videoslist = videos;
        rv_status.setAdapter(new ImageAdapter(getActivity(), statuslist, rv_status, true));
    }
}
