/*
 * Shows a welcome layout whose start button opens the main status screen and then finishes this
 * screen.
 */
package hdmx.videoplayer.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import hdmx.videoplayer.R;

/**
 * The status saver's first-run welcome; its button opens MainActivity.
 */
public class StatusWelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_welcome);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StatusWelcomeActivity.this, MainActivity.class));
                // Finishing removes this screen from the back stack, so back from the main screen
                // does not return here.
                finish();
            }
        });
    }
}
