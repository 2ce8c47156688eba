/*
 * Plays one video from a shared playlist in a full-screen VideoView, with auto-hiding controls, a
 * lock mode, three layout sizes, next and previous navigation, and touch gestures for seeking,
 * brightness and volume. onCreate finds the starting index by matching paths, starts playback and
 * wires every listener; UpdateSeekBar then reposts itself every 100 ms to refresh the seek bar and
 * save the resume position. Raw touches reach SimpleGesture through onTouchEvent, whose onScroll
 * sends horizontal drags to onHorizontalScroll and vertical drags to changeBrightness or
 * changeVolume. The flags lock_click and dragSeekEnabled decide what taps and drags may do, and
 * loadVideo resets shared state whenever current changes.
 */
package hdmx.videoplayer.Activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;

import hdmx.videoplayer.Adapter.FolderAdapter;
import hdmx.videoplayer.Model.GestureDetection;
import hdmx.videoplayer.Model.ISize;
import hdmx.videoplayer.Model.MediaFile;
import hdmx.videoplayer.Model.MyPreferences;
import hdmx.videoplayer.Model.SizeFromVideoFile;
import hdmx.videoplayer.Model.Util;
import hdmx.videoplayer.R;

import java.util.ArrayList;

/**
 * Implements GestureDetection.SimpleGestureListener through onSwipe and onStart(Boolean) at the
 * end of the class; touch handling itself runs through the GestureDetector field fed from
 * onTouchEvent.
 */
public class PlayVideoActivity extends AppCompatActivity implements GestureDetection.SimpleGestureListener {

    Bundle extras;
    LinearLayout ll_main_lay;
    VideoView video_view;
    MediaFile videoFile;
    RelativeLayout header_relative_lay, bottom_lay_relative;
    /**
     * Index into videoList of the file now playing; onCreate sets it by path match, and the
     * forward, rewind and completion handlers move it with wrap-around before calling loadVideo.
     */
    int current;
    /**
     * Target position in milliseconds for the last gesture seek, computed from the view's current
     * position plus or minus a fixed step.
     */
    int currentPosition;
    MediaPlayer mediaPlayer;
    /**
     * Filled from the prepared MediaPlayer in onPrepared, so both stay 0 until the media is ready.
     */
    int widthvideo, heightvideo;
    ImageView uparraw, downarrow, nightmode, soundonoff;
    Boolean istouchdisable = true;

    /**
     * 1 means the window follows the system brightness, 2 means the window brightness is forced to
     * 0; the nightmode button flips between the two.
     */
    int nightmodeset = 1;
    /**
     * 1 means sound on and 2 means muted by setting the music stream volume to 0; onCreate picks
     * the starting value from the stream volume at startup.
     */
    int soundonoffset = 1;
    TextView video_scroll;
    private SeekBar brightbar;
    private SeekBar volumebar;
    private ContentResolver cResolver;
    /**
     * System brightness read once in onCreate on the 0..255 scale; changeBrightness divides it by
     * 255 to get a starting fraction when the window has no override of its own.
     */
    private int brightness;
    private AudioManager mAudioManager;
    TextView remainingDurationTv, current_position;
    /**
     * Maximum volume
     */
    private int mMaxVolume;
    Context context;
    ImageView screen_fullscreen, screen_crop;
    TextView screen_sizes, title_v;
    ImageView screen_hundred_size;
    TextView textvolume, textbrightness;
    ImageView back, locked, unlock_imgview;
    private Activity mContext;
    boolean dragSeekEnabled = true;
    /**
     * Static, so its value outlives this activity instance; after the first onCreate sets it to 1,
     * later instances skip the block that guards on it unless something resets it.
     */
    public static int oneTimeOnly;
    /**
     * Both handlers are created during field initialisation on the thread building the activity;
     * this one only carries hideScreenControllsRunnable, while durationHandler carries the
     * seek-bar loop.
     */
    private Handler controllsVisibilityHandler = new Handler();
    private Handler durationHandler = new Handler();
    /**
     * Kept as single field instances so removeCallbacks can cancel exactly the object that was
     * posted.
     */
    private Runnable hideScreenControllsRunnable = new Hidecontrolls();
    private Runnable horizontalScrollRunnable = new HorizontalRunnable();
    /**
     * True only after a tap showed the controls; Hidecontrolls sets it back to false, and taps use
     * it to decide between hiding and showing.
     */
    boolean isControllVisible = false;
    boolean isPlaying = false;

    // Media touch event - last event timestamps to seek/volume control
    Long lastSeekUpdateTime = null;
    /**
     * Both start at the time onCreate runs, so no drag acts in the first second. onScroll skips
     * horizontal seeks within 1 s of a vertical change and vertical changes within 1 s of a seek:
     * a volume step at 5000 ms blocks seeking until 6000 ms, so one finger movement does not drive
     * both.
     */
    Long lastVolumeUpdateTime = null;
    ImageView play_btn, pause_btn, forward_btn, rewind_btn;
    SeekBar seekbar_secondside;
    SeekBar seekbar_firstside;
    SeekBar seekbar_vplay;
    ImageButton orientation;
    int orient;
    /**
     * -1 marks that no base level has been captured for the current drag; onTouchEvent resets both
     * to -1 on ACTION_UP, so each new drag starts from the level in effect at that moment.
     */
    private float mCurBrightness = -1;
    private int mCurVolume = -1;
    /**
     * Makes the resume seek happen at most once per loaded file; loadVideo clears it before
     * checking the stored position again.
     */
    boolean played = false;
    /**
     * True while the screen is locked; taps, double taps and the hide timer all re-apply the lock
     * instead of toggling controls while it is set.
     */
    boolean lock_click = false;
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new SimpleGesture();
    /**
     * The detector is built during field initialisation with simpleOnGestureListener, so
     * SimpleGesture receives every event that onTouchEvent passes in.
     */
    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);
    int stopPosition = -1;

    /**
     * After onCreate this holds the same list object as FolderAdapter.folderPlaylist, since only
     * the reference is assigned; index lookups in loadVideo and the navigation handlers read it.
     */
    ArrayList<MediaFile> videoList = new ArrayList<>();
    Runnable updateSeekBarTime = new UpdateSeekBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        videoFile = new MediaFile();
        // Seeds both throttling timestamps so the 1 s comparisons in onScroll have a value to add
        // to.
        lastVolumeUpdateTime = lastSeekUpdateTime = System.currentTimeMillis();
        setContentView(R.layout.activity_play_video);

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ll_main_lay = findViewById(R.id.ll_main_lay);
        video_view = findViewById(R.id.video_view);
        mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

        header_relative_lay = findViewById(R.id.header_relative_lay);
        bottom_lay_relative = findViewById(R.id.bottom_lay_relative);
        title_v = findViewById(R.id.title_v);
        context = PlayVideoActivity.this;
        mContext = this;
        extras = getIntent().getExtras();
        videoList = FolderAdapter.folderPlaylist;
        // The file to play arrives as a serializable extra; it replaces the empty MediaFile
        // created just above.
        videoFile = (MediaFile) getIntent().getSerializableExtra("videopath");


        // Keeps the last index whose path equals the requested one; if several entries share that
        // path the last wins, and if none match current stays at its default of 0.
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getPath().equals(videoFile.getPath())) {
                current = i;
            }
        }
        uparraw = findViewById(R.id.uparraw);
        downarrow = findViewById(R.id.downarrow);
        nightmode = findViewById(R.id.nightmode);
        soundonoff = findViewById(R.id.soundonoff);
        video_scroll = findViewById(R.id.video_scroll);
        current_position = findViewById(R.id.current_position);
        remainingDurationTv = findViewById(R.id.left_time);
        remainingDurationTv.setText(Util.getFileDurationFormated(videoFile.getDuration()));
        orientation = findViewById(R.id.orientation);

        seekbar_firstside = findViewById(R.id.seekbar_firstside);
        seekbar_secondside = findViewById(R.id.seekbar_secondside);
        textvolume = findViewById(R.id.textvolume);
        textbrightness = findViewById(R.id.textbrightness);

        pause_btn = findViewById(R.id.pause_btn);
        play_btn = findViewById(R.id.play_btn);
        play_btn.setVisibility(View.INVISIBLE);
        pause_btn.setVisibility(View.VISIBLE);
        forward_btn = findViewById(R.id.forward_btn);
        rewind_btn = findViewById(R.id.rewind_btn);
        seekbar_vplay = findViewById(R.id.video_seekbar);

        unlock_imgview = findViewById(R.id.unlock_imgview);
        locked = findViewById(R.id.locked);

        // UpdateSeekBar later resets the seek-bar maximum from the view's live duration once
        // playback has moved past 0, so the duration stored here only seeds the first maximum.
        video_view.setVideoPath(videoFile.getPath());
        videoFile.setDuration(video_view.getDuration());

        //  orientation
        ISize isize = new SizeFromVideoFile(videoFile.getPath());

        orient = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

        // check if landscape or portrait
        if (isize.width() < isize.height()) {
            orient = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (isize.width() > isize.height()) {
            orient = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }

        setRequestedOrientation(orient);
        // Right after setVideoPath the view is not yet playing, so the else branch carries the
        // normal start-up; the early return would skip every listener wired below.
        if (video_view.isPlaying()) {
            video_view.stopPlayback();
            video_view.setZOrderOnTop(true);
            return;
        } else {
            seekbar_vplay.setMax(videoFile.getDuration());
            // Swaps the window from forced non-fullscreen to fullscreen so the status bar is
            // hidden while the video plays.
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            play_btn.setVisibility(View.INVISIBLE);
            pause_btn.setVisibility(View.VISIBLE);
            seekbar_vplay.setVisibility(View.VISIBLE);
            video_view.setZOrderOnTop(false);
            // VideoView keeps a start or seek requested before the media is prepared and applies
            // it once preparation finishes, so these calls can come before onPrepared runs.
            video_view.start();

            // A START_FROM extra takes priority over the saved resume position and is removed so
            // later reads of this intent do not seek to it again.
            if (getIntent().hasExtra("START_FROM")) {
                video_view.seekTo(extras.getInt("START_FROM"));
                getIntent().removeExtra("START_FROM");

            } else {
                // This check reads the resume position carried by the MediaFile from the intent;
                // the value stored under MyPreferences is loaded into videoFile only further down.
                if (videoFile.getResumePosition() > 0 && !played) {
                    video_view.seekTo(videoFile.getResumePosition());
                    played = true;
                }
            }
            seekbar_vplay.setProgress(video_view.getCurrentPosition());
            // Starts the refresh loop after 10 ms; each run of UpdateSeekBar reposts itself every
            // 100 ms from then on.
            durationHandler.postDelayed(updateSeekBarTime, 10);
            bottom_lay_relative.setVisibility(View.VISIBLE);
            header_relative_lay.setVisibility(View.VISIBLE);
        }

        if (oneTimeOnly == 0) {
            seekbar_vplay.setMax(videoFile.getDuration());
            oneTimeOnly = 1;
        }
//getting video width and height for changing screensize
        video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A transparent background clears any placeholder once frames can draw.
                video_view.setBackgroundColor(Color.TRANSPARENT);

                mediaPlayer = mp;
                widthvideo = mediaPlayer.getVideoWidth();
                heightvideo = mediaPlayer.getVideoHeight();


            }
        });


        title_v.setText(videoFile.getFileName());
        brightbar = findViewById(R.id.brightness_seekbar);
        volumebar = findViewById(R.id.volume_seekbar);
        cResolver = this.getContentResolver();
        // The volume and brightness bars with their labels stay hidden until a vertical drag shows
        // one of them.
        brightbar.setVisibility(View.GONE);
        volumebar.setVisibility(View.GONE);
        textvolume.setVisibility(View.GONE);
        textbrightness.setVisibility(View.GONE);
        unlock_imgview.setVisibility(View.GONE);
        seekbar_vplay.setVisibility(View.VISIBLE);


        // Hardware volume keys act on the music stream, the same stream the volume bar and mute
        // button change.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        screen_crop = findViewById(R.id.screen_crop);
        screen_fullscreen = findViewById(R.id.screen_fullscreen);
        screen_sizes = findViewById(R.id.screen_sizes);

        // Only the crop button starts visible; each size button shows the next one, cycling crop,
        // fit to screen, 100 percent, then crop again.
        screen_crop.setVisibility(View.VISIBLE);

        screen_sizes.setVisibility(View.GONE);
        screen_fullscreen.setVisibility(View.GONE);


        screen_hundred_size = findViewById(R.id.screen_hundred_size);
        screen_hundred_size.setVisibility(View.GONE);

        // Loads the stored position for this path; UpdateSeekBar overwrites and saves it as
        // playback advances.
        videoFile.setResumePosition(MyPreferences.getResumePositionByPath(this, videoFile.getPath()));




        // Hides the controls 3 s after start unless a tap or the pause button cancels the pending
        // hide.
        controllsVisibilityHandler.postDelayed(hideScreenControllsRunnable, 3000);

        locked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Locking sets dragSeekEnabled = false to stop drag-seeking and lock_click = true
                // so taps re-apply the lock instead of toggling controls. unlock_imgview is the
                // only way back.
                dragSeekEnabled = false;
                lock_click = true;
                bottom_lay_relative.setVisibility(View.GONE);
                header_relative_lay.setVisibility(View.GONE);
                unlock_imgview.setVisibility(View.VISIBLE);
                ll_main_lay.setEnabled(false);
                screen_fullscreen.setEnabled(false);
                screen_hundred_size.setEnabled(false);
                screen_sizes.setEnabled(false);
                seekbar_firstside.setEnabled(false);
                seekbar_secondside.setEnabled(false);
                volumebar.setEnabled(false);
                brightbar.setEnabled(false);
                seekbar_vplay.setEnabled(false);
                rewind_btn.setEnabled(false);
                play_btn.setEnabled(false);
                forward_btn.setEnabled(false);
                // The same lock state is applied again by the single-tap, double-tap and
                // hide-timer paths while lock_click is true.
                locked.setTag("a");
                bottom_lay_relative.setEnabled(false);
                downarrow.setVisibility(View.GONE);
                uparraw.setVisibility(View.GONE);
                nightmode.setVisibility(View.GONE);
                soundonoff.setVisibility(View.GONE);

                istouchdisable = false;


            }
        });


        // 100 percent layout: width is 1000 dp converted with the screen density, so density 2.0
        // gives 2000 px, and the side margins are 150 raw pixels; the height keeps whatever the
        // previous mode set.
        screen_hundred_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screen_sizes.setVisibility(View.VISIBLE);
                screen_sizes.setText("100%");
                // Each size button posts its own SizeRunnable, which hides the mode label 2 s
                // later.
                screen_sizes.postDelayed(new SizeRunnable(), 2000);

                screen_fullscreen.setVisibility(View.GONE);
                screen_hundred_size.setVisibility(View.GONE);
                screen_crop.setVisibility(View.VISIBLE);
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);


                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) video_view.getLayoutParams();
                params.width = (int) (1000 * displayMetrics2.density);
                params.leftMargin = 150;
                params.rightMargin = 150;
                params.topMargin = 0;
                params.bottomMargin = 0;
                video_view.setLayoutParams(params);
            }
        });


        // Fit layout: the view takes the full display size in pixels with no margins, so the video
        // area matches the screen.
        screen_fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                screen_sizes.setVisibility(View.VISIBLE);
                screen_sizes.setText("FIT TO SCREEN");
                screen_sizes.postDelayed(new SizeRunnable(), 2000);

                screen_fullscreen.setVisibility(View.GONE);
                screen_crop.setVisibility(View.GONE);
                screen_hundred_size.setVisibility(View.VISIBLE);

                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);


                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) video_view.getLayoutParams();
                params.width = displayMetrics2.widthPixels;
                params.height = displayMetrics2.heightPixels;

                params.leftMargin = 0;
                params.rightMargin = 0;
                params.topMargin = 0;
                params.bottomMargin = 0;


                video_view.setLayoutParams(params);


            }
        });

        // Crop layout: a 400 by 300 dp box with 150 px margins on every side; at density 3.0 the
        // box is 1200 by 900 px.
        screen_crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screen_sizes.setVisibility(View.VISIBLE);
                screen_sizes.setText("CROP");
                screen_sizes.postDelayed(new SizeRunnable(), 2000);

                screen_fullscreen.setVisibility(View.VISIBLE);
                screen_crop.setVisibility(View.GONE);
                screen_hundred_size.setVisibility(View.GONE);

                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) video_view.getLayoutParams();
                par.width = (int) (400 * displayMetrics.density);
                par.height = (int) (300 * displayMetrics.density);
                par.leftMargin = 150;
                par.rightMargin = 150;
                par.topMargin = 150;
                par.bottomMargin = 150;
                video_view.setLayoutParams(par);

            }
        });

        // Unlocking also resets the layout to full display size and shows the fullscreen button,
        // so the size cycle resumes from fit to screen.
        unlock_imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dragSeekEnabled = true;
                screen_crop.setVisibility(View.GONE);
                screen_fullscreen.setVisibility(View.VISIBLE);
                screen_hundred_size.setVisibility(View.GONE);


                screen_crop.setEnabled(true);
                screen_fullscreen.setEnabled(true);
                screen_hundred_size.setEnabled(true);

                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) video_view.getLayoutParams();
                params.width = displayMetrics2.widthPixels;
                params.height = displayMetrics2.heightPixels;

                params.leftMargin = 0;
                params.rightMargin = 0;
                params.topMargin = 0;
                params.bottomMargin = 0;
                video_view.setLayoutParams(params);


                ll_main_lay.setEnabled(true);
                unlock_imgview.setVisibility(View.GONE);
                seekbar_firstside.setEnabled(true);
                seekbar_secondside.setEnabled(true);
                volumebar.setEnabled(true);
                brightbar.setEnabled(true);
                bottom_lay_relative.setEnabled(true);

                seekbar_vplay.setEnabled(true);
                rewind_btn.setEnabled(true);
                play_btn.setEnabled(true);


                forward_btn.setEnabled(true);
                lock_click = false;
                unlock_imgview.setTag("b");

                seekbar_vplay.setVisibility(View.VISIBLE);
                rewind_btn.setVisibility(View.VISIBLE);
                forward_btn.setVisibility(View.VISIBLE);
                bottom_lay_relative.setVisibility(View.VISIBLE);
                header_relative_lay.setVisibility(View.VISIBLE);
                // Only when paused is the expand arrow shown again and istouchdisable restored to
                // true.
                if (video_view.isPlaying()){
                    pause_btn.setVisibility(View.VISIBLE);
                    play_btn.setVisibility(View.INVISIBLE);
                }else {
                    pause_btn.setVisibility(View.GONE);
                    play_btn.setVisibility(View.VISIBLE);
                    uparraw.setVisibility(View.VISIBLE);

                    istouchdisable = true;
                }
            }
        });


        // Cancels the pending hide so the controls stay on screen for as long as playback is
        // paused.
        pause_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottom_lay_relative.setVisibility(View.VISIBLE);
                play_btn.setVisibility(View.VISIBLE);
                pause_btn.setVisibility(View.GONE);
                controllsVisibilityHandler.removeCallbacks(hideScreenControllsRunnable);
                video_view.pause();
            }
        });

        // Restarts playback and hides the controls 1 s later.
        play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause_btn.setVisibility(View.VISIBLE);
                play_btn.setVisibility(View.INVISIBLE);
                controllsVisibilityHandler.postDelayed(hideScreenControllsRunnable, 1000);
                video_view.start();
            }
        });


        //forward button play next video
        forward_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dragSeekEnabled = false;
                if (current + 1 == videoList.size()) {
                    current = 0;
                } else {
                    current = current + 1;
                }
                loadVideo();
            }
        });


        //backward button play previous video
        rewind_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dragSeekEnabled = false;
                if (current == 0) {
                    current = videoList.size() - 1;
                } else {
                    current = current - 1;
                }
                loadVideo();
            }
        });
        // Progress is in milliseconds because the maximum is the duration; only user changes seek,
        // so setProgress from UpdateSeekBar does not feed back into seekTo.
        seekbar_vplay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (video_view != null && fromUser) {
                    video_view.seekTo(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // play next video if current video play completed
        video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoFile.setResumePosition(0);
                MyPreferences.setResumePositionByPath(PlayVideoActivity.this, videoFile);

                if (current + 1 == videoList.size()) {
                    play_btn.setVisibility(View.VISIBLE);
                    pause_btn.setVisibility(View.GONE);
                    current = 0;
                    loadVideo();
                    controllsVisibilityHandler.post(hideScreenControllsRunnable);
                } else {
                    forward_btn.performClick();
                }
            }
        });
        // Keeps the display awake while this view is attached and visible.
        video_view.setKeepScreenOn(true);

//        rotate screen
        orientation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int o = getResources().getConfiguration().orientation;
                if (o == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

            }
        });
//     set brightness seekbar
        brightbar.setMax(100);
        seekbar_secondside.setMax(100);

//        set volume seekbar
        volumebar.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumebar.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Every progress change sets the music stream volume, including setProgress calls from
        // changeVolume, because fromUser is not checked here.
        volumebar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                // Converts the index to a percentage for the label: with mMaxVolume 15 and
                // progress 9 it shows 60, and progress 0 shows 0 without dividing.
                int percentage = (progress > 0) ? progress * 100 / mMaxVolume : progress;
                textvolume.setText(String.valueOf(percentage));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        volumebar.setKeyProgressIncrement(1);


        brightbar.setKeyProgressIncrement(1);
//        read the current system brightness

        try {

            // If the setting cannot be read, brightness stays 0, and changeBrightness then starts
            // from 0 / 255 = 0, which its floor raises to 0.01.
            brightness = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            Log.e("Error", "Cannot access system brightness");
            e.printStackTrace();
        }


        // Gives the video view focus after all views are wired.
        video_view.requestFocus();

//consume clicks on the bottom bar
        bottom_lay_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // Only when Util.isFirstLaunch reports true: a tutorial first points at the expand arrow,
        // and tapping that target starts the sequence that points at the lock button.
        if (Util.isFirstLaunch(this)) {
//        showing first time tutorial
            final TapTargetSequence sequence = new TapTargetSequence(this)
                    .targets(
                    TapTarget.forView(findViewById(R.id.locked), "See...", "You can lock wall video screen from here...").cancelable(false).drawShadow(true).outerCircleColor(R.color.colorPrimary).targetCircleColor(R.color.colorAccent).transparentTarget(true).textColor(android.R.color.white)

            ).listener(new TapTargetSequence.Listener() {
                @Override
                public void onSequenceFinish() {

                }

                @Override
                public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

                }

                @Override
                public void onSequenceCanceled(TapTarget lastTarget) {


                }
            });
            SpannableString s = new SpannableString("You can use other option from here...");
            // Underlines the last 10 characters of the 37-character text, the span from 27 to 37,
            // which covers "om here...".
            s.setSpan(new UnderlineSpan(), s.length() - 10, s.length(), 0);
            TapTargetView.showFor(this,
                    TapTarget.forView(findViewById(R.id.uparraw), "See...", s).cancelable(false).drawShadow(true).outerCircleColor(R.color.colorPrimary).targetCircleColor(R.color.colorAccent).transparentTarget(true).textColor(android.R.color.white).tintTarget(false),
                    new TapTargetView.Listener() {
                        @Override
                        public void onTargetClick(TapTargetView view) {
                            super.onTargetClick(view);
                            sequence.start();
                        }

                        @Override
                        public void onOuterCircleClick(TapTargetView view) {
                            super.onOuterCircleClick(view);
                            Toast.makeText(view.getContext(), "You clicked the outer circle!", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
                        }
                    });
        }


        // Expands the extra buttons (night mode and sound) and swaps the up arrow for the down
        // arrow; the down arrow's handler reverses this.
        uparraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uparraw.setVisibility(View.GONE);
                downarrow.setVisibility(View.VISIBLE);
                nightmode.setVisibility(View.VISIBLE);
                soundonoff.setVisibility(View.VISIBLE);


            }
        });


        downarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                uparraw.setVisibility(View.VISIBLE);
                downarrow.setVisibility(View.GONE);
                nightmode.setVisibility(View.GONE);
                soundonoff.setVisibility(View.GONE);
            }
        });

        nightmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Does not touch mCurBrightness; the next brightness drag reads the window value,
                // so with night mode on it starts from 0 and the floor in changeBrightness raises
                // that to 0.01.
                if (nightmodeset == 1) {

                    nightmode.setImageResource(R.drawable.ic_nightmode2);
                    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                    // Window brightness is a 0..1 fraction. 0 gives the dimmest level, and
                    // BRIGHTNESS_OVERRIDE_NONE goes back to the system level.
                    layoutParams.screenBrightness = 0;
                    getWindow().setAttributes(layoutParams);
                    nightmodeset = 2;
                } else if (nightmodeset == 2) {
                    nightmode.setImageResource(R.drawable.ic_nightmode);
                    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                    layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                    getWindow().setAttributes(layoutParams);
                    nightmodeset = 1;

                }

            }
        });
        // Captured once in onCreate and final so the mute listener can use it: unmuting restores
        // this start-up level, not the level in effect when muting, and a start-up level of 0
        // makes unmute set index 20.
        final int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        if (currentVolume == 0) {
            soundonoff.setImageResource(R.drawable.ic_soundoff);
            soundonoffset = 2;
        } else if (currentVolume > 0) {
            soundonoff.setImageResource(R.drawable.ic_soundon);
            soundonoffset = 1;
        }
        soundonoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (soundonoffset == 1) {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    soundonoff.setImageResource(R.drawable.ic_soundoff);
                    soundonoffset = 2;
                } else if (soundonoffset == 2) {
                    if (currentVolume == 0) {
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 20, 0);
                        soundonoff.setImageResource(R.drawable.ic_soundon);

                    } else {
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                        soundonoff.setImageResource(R.drawable.ic_soundon);

                    }
                    soundonoffset = 1;

                }

            }
        });

    }

    /**
     * Hides the size-mode label; posted 2 s after a size button is clicked.
     */
    class SizeRunnable implements Runnable {

        @Override
        public void run() {
            screen_sizes.setVisibility(View.GONE);
        }
    }

    /**
     * Refresh loop for the seek bar, the elapsed time and the saved resume position, run on
     * durationHandler every 100 ms until onDestroy removes it.
     */
    class UpdateSeekBar implements Runnable {

        @SuppressLint("NewApi")
        @Override
        public void run() {

            // Removing pending copies first collapses duplicate loops: if loadVideo posts the same
            // runnable while one is already queued, whichever runs first removes the other and
            // reposts a single copy.
            durationHandler.removeCallbacks(updateSeekBarTime);
            // Skips the update while the position is 0, so a stored resume position is not
            // overwritten by 0 before playback has advanced; once past 0 the seek-bar maximum
            // follows the live duration and the position is saved every tick.
            if (video_view.getCurrentPosition() > 0) {
                seekbar_vplay.setMax(video_view.getDuration());
                seekbar_vplay.setProgress(video_view.getCurrentPosition());

                videoFile.setResumePosition(video_view.getCurrentPosition());
                MyPreferences.setResumePositionByPath(PlayVideoActivity.this, videoFile);
            }
            current_position.setText(Util.getFileDurationFormated(video_view.getCurrentPosition()));
            // Copies the elapsed time into the label that is shown while drag-seeking.
            video_scroll.setText(current_position.getText());

            durationHandler.postDelayed(this, 100);
        }
    }

    /**
     * Full pixel width of the default display; onScroll uses it to split the screen into a
     * brightness half and a volume half.
     */
    public static int getDeviceWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Full pixel height of the default display; onScroll divides vertical drag distance by it to
     * get a fraction of the screen.
     */
    public static int getDeviceHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Side 1 is brightness and any other side is volume; the fraction is doubled, so dragging half
     * the screen height covers the full range, and a drag of 0.25 of the height becomes a change
     * of 0.5.
     */
    public void onVerticalScroll(float percent, int side) {

        if (side == 1) {
            changeBrightness(percent * 2);
        } else {
            changeVolume(percent * 2);
        }
    }

    public void onHorizontalScroll(boolean forward) {

        // Seeking by drag is skipped while dragSeekEnabled is false, which the lock and
        // next/previous buttons set; loadVideo sets it back to true.
        if (((forward && video_view.canSeekForward()) || (!forward && video_view.canSeekBackward())) && dragSeekEnabled) {
            // Shows the bottom bar so the seek bar is visible while scrubbing.
            if (bottom_lay_relative.getVisibility() == View.GONE) {
                bottom_lay_relative.setVisibility(View.VISIBLE);
            }

            // The music stream is muted once when scrubbing starts (video_scroll still hidden).
            // horizontalScrollRunnable unmutes it once no seek has happened for 1 s.
            if (video_scroll.getVisibility() == View.GONE)
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            // Removing and reposting moves the restore task to 1 s after the latest seek, so it
            // only runs once scrubbing pauses.
            video_view.removeCallbacks(horizontalScrollRunnable);
            if (video_scroll.getVisibility() == View.GONE) {
                video_scroll.setVisibility(View.VISIBLE);
            }
            video_view.postDelayed(horizontalScrollRunnable, 1000);

            // onScroll calls this for every move event once the drag exceeds 20 px horizontally,
            // so a long drag adds up many 700 ms steps from the position at each event.
            if (forward) {
                currentPosition = video_view.getCurrentPosition() + 700;
                video_view.seekTo(currentPosition);
            } else {
                currentPosition = video_view.getCurrentPosition() - 700;
                video_view.seekTo(currentPosition);
            }

        }
    }


    /**
     * Sets window brightness to the level captured at drag start plus the accumulated offset,
     * clamped to 0.01..1. Starting at 0.4 and dragging up a fifth of the screen gives an offset of
     * 0.4, so brightness 0.8 and 80 on the bar; the volume bar is hidden so only one indicator
     * shows.
     */
    private void changeBrightness(float percent) {
        volumebar.setVisibility(View.GONE);
        textvolume.setVisibility(View.GONE);
        if (mCurBrightness == -1) {
            mCurBrightness = mContext.getWindow().getAttributes().screenBrightness;
            // A window brightness of -1 (use the system value) starts from the system level read
            // in onCreate (0..255), and 0 is raised to 0.01 so the sum starts from a real level.
            if (mCurBrightness < 0)
                mCurBrightness = brightness / 255f;
            if (mCurBrightness <= 0.01f)
                mCurBrightness = 0.01f;
        }

        brightbar.setVisibility(View.VISIBLE);
        textbrightness.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams attributes = mContext.getWindow().getAttributes();
        attributes.screenBrightness = mCurBrightness + percent;
        if (attributes.screenBrightness >= 1.0f)
            attributes.screenBrightness = 1.0f;
        else if (attributes.screenBrightness <= 0.01f)
            attributes.screenBrightness = 0.01f;
        mContext.getWindow().setAttributes(attributes);

        float brightnessPercent = attributes.screenBrightness * 100;
        brightbar.setProgress((int) brightnessPercent);
        textbrightness.setText(String.valueOf((int) brightnessPercent));
    }


    /**
     * Switches playback to videoList[current]: stops the old file, loads the new path and its
     * stored resume position, resets labels, the seek bar and the played flag, then starts
     * playback and schedules the seek-bar loop and the control hide.
     */
    public void loadVideo() {
        video_view.stopPlayback();

        videoFile = videoList.get(current);
        volumebar.setEnabled(false);
        brightbar.setEnabled(false);
        dragSeekEnabled = true;

        video_view.setVideoPath(videoFile.getPath());
        videoFile.setResumePosition(MyPreferences.getResumePositionByPath(this, videoFile.getPath()));
        title_v.setText(videoFile.getFileName());
        // A seek to 100 ms first; the resume seek below replaces it when a stored position above 0
        // exists.
        video_view.seekTo(100);

        current_position.setText("00:00");
        // The duration comes from the list entry; UpdateSeekBar replaces the seek-bar maximum with
        // the live duration once playback runs.
        remainingDurationTv.setText(Util.getFileDurationFormated(videoFile.getDuration()));
        video_scroll.setText(Util.getFileDurationFormated(videoFile.getDuration()));


        played = false;
        seekbar_vplay.setMax(videoFile.getDuration());
        play_btn.setVisibility(View.INVISIBLE);
        pause_btn.setVisibility(View.VISIBLE);
        seekbar_vplay.setVisibility(View.VISIBLE);
        video_view.setZOrderOnTop(false);
        if (videoFile.getResumePosition() > 0 && !played) {
            video_view.seekTo(videoFile.getResumePosition());
            played = true;
        }

        video_view.start();
        seekbar_vplay.setProgress(video_view.getCurrentPosition());
        durationHandler.postDelayed(updateSeekBarTime, 100);
        bottom_lay_relative.setVisibility(View.VISIBLE);
        // Hides the controls 3 s after switching files.
        controllsVisibilityHandler.postDelayed(hideScreenControllsRunnable, 3000);


    }

    /**
     * Sets the volume bar to the stream level captured at drag start plus the offset scaled to the
     * stream maximum; setProgress triggers the bar's listener, which applies the volume and
     * updates the label. With a maximum of 15, a start of 6 and an offset of 0.4, the index is 6 +
     * 6 = 12.
     */
    private void changeVolume(float percent) {
        brightbar.setVisibility(View.GONE);
        textbrightness.setVisibility(View.GONE);
        volumebar.setVisibility(View.VISIBLE);
        textvolume.setVisibility(View.VISIBLE);
        // Get the current volume and record only the first time (mCurVolume == -1).
        if (mCurVolume == -1) {
            mCurVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // For an int, being below 0.01f means 0 or negative, so any negative reading becomes
            // 0.
            if (mCurVolume < 0.01f)
                mCurVolume = 0;
        }
        // Change the volume depending on the slide increment
        int index = (int) (percent * mMaxVolume) + mCurVolume;
        // Clamps to 0..mMaxVolume; mMaxVolume was refreshed by onScroll just before this call.
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0.01f)
            index = 0;

        volumebar.setProgress(index);
    }

    /**
     * Gesture callbacks fed by onTouchEvent; taps toggle controls or re-apply the lock, and
     * scrolls drive seeking, brightness and volume.
     */
    class SimpleGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // Cancels any pending hide first so the toggle below controls the timing: a visible
            // set is hidden at once, a hidden set is shown and hidden again after 5 s.
            controllsVisibilityHandler.removeCallbacks(hideScreenControllsRunnable);
            if (!lock_click) {
                if (isControllVisible) {
                    controllsVisibilityHandler.post(hideScreenControllsRunnable);
                } else {
                    isControllVisible = true;

                    bottom_lay_relative.setVisibility(View.VISIBLE);
                    header_relative_lay.setVisibility(View.VISIBLE);
                    uparraw.setVisibility(View.VISIBLE);

                    controllsVisibilityHandler.postDelayed(hideScreenControllsRunnable, 5000);
                }
                return super.onSingleTapConfirmed(event);
            } else {
                dragSeekEnabled = false;
                lock_click = true;
                bottom_lay_relative.setVisibility(View.GONE);
                header_relative_lay.setVisibility(View.GONE);
                unlock_imgview.setVisibility(View.VISIBLE);
                ll_main_lay.setEnabled(false);
                screen_fullscreen.setEnabled(false);
                screen_hundred_size.setEnabled(false);
                screen_sizes.setEnabled(false);
                seekbar_firstside.setEnabled(false);
                seekbar_secondside.setEnabled(false);
                volumebar.setEnabled(false);
                brightbar.setEnabled(false);
                seekbar_vplay.setEnabled(false);
                rewind_btn.setEnabled(false);
                play_btn.setEnabled(false);
                forward_btn.setEnabled(false);
                locked.setTag("a");
                bottom_lay_relative.setEnabled(false);
                downarrow.setVisibility(View.GONE);
                uparraw.setVisibility(View.GONE);
                nightmode.setVisibility(View.GONE);
                soundonoff.setVisibility(View.GONE);

                istouchdisable = false;
                return false;
            }
        }

        @Override
        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public boolean onDoubleTap(MotionEvent event) {
            // When unlocked, a double tap while playing hides controls that are showing; the event
            // is reported as handled either way.
            if (!lock_click) {
                if (video_view.isPlaying()) {
                    // if controlls are visible hide them else do nothing
                    if (isControllVisible) {
                        controllsVisibilityHandler.post(hideScreenControllsRunnable);
                    }
                }
                return true;
            } else {
                dragSeekEnabled = false;
                lock_click = true;
                bottom_lay_relative.setVisibility(View.GONE);
                header_relative_lay.setVisibility(View.GONE);
                unlock_imgview.setVisibility(View.VISIBLE);

                ll_main_lay.setEnabled(false);
                screen_fullscreen.setEnabled(false);
                screen_hundred_size.setEnabled(false);
                screen_sizes.setEnabled(false);
                seekbar_firstside.setEnabled(false);
                seekbar_secondside.setEnabled(false);
                volumebar.setEnabled(false);
                brightbar.setEnabled(false);
                seekbar_vplay.setEnabled(false);
                rewind_btn.setEnabled(false);
                play_btn.setEnabled(false);
                forward_btn.setEnabled(false);
                locked.setTag("a");
                bottom_lay_relative.setEnabled(false);

                downarrow.setVisibility(View.GONE);
                uparraw.setVisibility(View.GONE);
                nightmode.setVisibility(View.GONE);
                soundonoff.setVisibility(View.GONE);

                istouchdisable = false;


            }


            return false;
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // e1 is the touch-down event of the gesture, so both values are totals since the
            // finger went down and are positive when it has moved left or up.
            float currentX = e1.getRawX() - e2.getRawX();
            float currentY = e1.getRawY() - e2.getRawY();

            Long currentTime = System.currentTimeMillis();
            // Refreshed on every scroll event so changeVolume and the volume label have the
            // current stream maximum.
            mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);


            // The dominant axis decides the action: horizontal needs more than 20 px and 1 s since
            // the last vertical change, and currentX below 0 (finger moved right) means seek
            // forward.
            if (Math.abs(currentX) > Math.abs(currentY)) {
                if (Math.abs(currentX) > 20 && currentTime >= (lastVolumeUpdateTime + 1000)) {
                    lastSeekUpdateTime = currentTime;
                    onHorizontalScroll(currentX < 0);
                }
            } else {
                // Vertical needs more than 60 px and 1 s since the last seek; a 540 px upward drag
                // on a 1080 px tall screen passes 0.5, which onVerticalScroll doubles to 1.0.
                if (Math.abs(currentY) > 60 && currentTime >= (lastSeekUpdateTime + 1000)) {
                    // left half controls brightness, right half controls volume
                    if (e1.getX() < getDeviceWidth(context) * 0.5) {
                        lastVolumeUpdateTime = currentTime;
                        onVerticalScroll(currentY / (getDeviceHeight(context)), 1);
                    } else if (e1.getX() > getDeviceWidth(context) * 0.5) {
                        lastVolumeUpdateTime = currentTime;
                        onVerticalScroll(currentY / (getDeviceHeight(context)), 2);
                    }

                }
            }

            return true;
        }
    }

    /**
     * Receives the touches that no child view handled; on ACTION_UP it clears the drag base levels
     * so the next drag recaptures them, and hides the volume and brightness bars and labels 3 s
     * later.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mCurVolume = -1;
            mCurBrightness = -1;
            volumebar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    volumebar.setVisibility(View.GONE);
                }
            }, 3000);

            textvolume.postDelayed(new Runnable() {
                @Override
                public void run() {
                    textvolume.setVisibility(View.GONE);
                }
            }, 3000);

            brightbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    brightbar.setVisibility(View.GONE);
                }
            }, 3000);

            textbrightness.postDelayed(new Runnable() {
                @Override
                public void run() {
                    textbrightness.setVisibility(View.GONE);
                }
            }, 3000);

        }
        // Every event is passed to the gesture detector, and returning true marks the event as
        // handled by the activity.
        gestureDetector.onTouchEvent(event);
        return true;
    }


    @Override
    public void onSwipe(int direction) {
        // Only directions 3 and 4 move playback; 1, 2 and any other value leave it unchanged.
        switch (direction) {

            case 1:

                break;
            case 2:

                break;
            case 3:
                // seek back one second
                currentPosition = video_view.getCurrentPosition() - 1000;
                video_view.seekTo(currentPosition);

                break;
            case 4:
                // seek forward one second
                currentPosition = video_view.getCurrentPosition() + 1000;
                video_view.seekTo(currentPosition);

                break;
        }

    }

    /**
     * Runs on controllsVisibilityHandler: when unlocked it hides every control and returns the
     * window to fullscreen, and when locked it re-applies the lock state; lock_click is not
     * changed in between, so only one of the two branches does work.
     */
    class Hidecontrolls implements Runnable {

        @Override
        public void run() {
            if (!lock_click) {


                isControllVisible = false;
                bottom_lay_relative.setVisibility(View.GONE);
                header_relative_lay.setVisibility(View.GONE);
                downarrow.setVisibility(View.GONE);
                uparraw.setVisibility(View.GONE);
                nightmode.setVisibility(View.GONE);
                soundonoff.setVisibility(View.GONE);

                PlayVideoActivity.this.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                PlayVideoActivity.this.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Removes any other queued copy so one hide does not leave another pending.
                controllsVisibilityHandler.removeCallbacks(hideScreenControllsRunnable);
            }

            if (lock_click) {
                dragSeekEnabled = false;
                lock_click = true;
                bottom_lay_relative.setVisibility(View.GONE);
                header_relative_lay.setVisibility(View.GONE);
                unlock_imgview.setVisibility(View.VISIBLE);
                ll_main_lay.setEnabled(false);
                screen_fullscreen.setEnabled(false);
                screen_hundred_size.setEnabled(false);
                screen_sizes.setEnabled(false);
                seekbar_firstside.setEnabled(false);
                seekbar_secondside.setEnabled(false);
                volumebar.setEnabled(false);
                brightbar.setEnabled(false);
                seekbar_vplay.setEnabled(false);
                rewind_btn.setEnabled(false);
                play_btn.setEnabled(false);
                forward_btn.setEnabled(false);
                locked.setTag("a");
                bottom_lay_relative.setEnabled(false);
                downarrow.setVisibility(View.GONE);
                uparraw.setVisibility(View.GONE);
                nightmode.setVisibility(View.GONE);
                soundonoff.setVisibility(View.GONE);

                istouchdisable = false;
            }
        }
    }


    /**
     * Posted 1 s after each drag-seek; once 1 s has passed since lastSeekUpdateTime it unmutes the
     * music stream, hides the time label and, if playing, hides the bottom bar and extra buttons;
     * otherwise it checks again after another second.
     */
    class HorizontalRunnable implements Runnable {

        @Override
        public void run() {

            if (System.currentTimeMillis() >= (lastSeekUpdateTime + 1000)) {

                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                video_scroll.setVisibility(View.GONE);
                if (video_view.isPlaying()) {
                    bottom_lay_relative.setVisibility(View.GONE);
                    downarrow.setVisibility(View.GONE);
                    uparraw.setVisibility(View.GONE);
                    nightmode.setVisibility(View.GONE);
                    soundonoff.setVisibility(View.GONE);

                }
                video_view.removeCallbacks(horizontalScrollRunnable);

            } else {
                video_view.postDelayed(horizontalScrollRunnable, 1000);
            }

        }

    }

    /**
     * Stops playback if it is still running and then closes the activity with finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (video_view != null) {
            if (video_view.isPlaying()) {
                video_view.stopPlayback();
            }
        }
        finish();
    }

    /**
     * Stops the seek-bar loop so it no longer updates views or saves positions once the activity
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        durationHandler.removeCallbacks(updateSeekBarTime);
        super.onDestroy();
    }

    /**
     * Listener method with a Boolean argument, distinct from the no-argument Activity.onStart
     * lifecycle method; it does nothing here.
     */
    @Override
    public void onStart(Boolean x) {

    }
}
