package hdmx.videoplayer.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import hdmx.videoplayer.R;

/**
 * The launcher: holds HomeFragment under the action bar that shows its options menu.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout brings in HomeFragment, which supplies the list and the options menu.
        setContentView(R.layout.activity_home);
    }
}
