/*
 * Only inflates its layout; the status grid and its reload on each resume live in the fragment
 * that the layout holds.
 */
package hdmx.videoplayer.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import hdmx.videoplayer.R;

/**
 * The status saver's main screen: holds VideosFragment.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
