/*
 * Plays one video from the shared list VideosFragment.videoslist in a full-screen VideoView, with
 * on-screen controls and touch gestures. onCreate finds the chosen entry by its path, picks the
 * screen orientation from the frame size, starts playback and wires every button, seek bar and
 * listener. Touches go from onTouchEvent into a GestureDetector: taps show or hide the controls,
 * horizontal drags seek, and vertical drags change brightness on the left half of the screen and
 * volume on the right. Three repeating or delayed runnables share the activity's fields:
 * UpdateSeekBar refreshes the time every 100 ms, Hidecontrolls hides or re-locks the controls, and
 * HorizontalRunnable unmutes the audio once scrubbing stops. The index current, the lock_click and
 * dragSeekEnabled flags, and the two update timestamps hold the state that these paths share.
 */
package hdmx.videoplayer.Activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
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

import hdmx.videoplayer.Fragment.VideosFragment;
import hdmx.videoplayer.Model.AllPojo;
import hdmx.videoplayer.Model.GestureDetection;
import hdmx.videoplayer.Model.ISize;
import hdmx.videoplayer.Model.SizeFromVideoFile;
import hdmx.videoplayer.Model.Util;
import hdmx.videoplayer.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Of the GestureDetection.SimpleGestureListener callbacks, onSwipe seeks by one second and onStart
 * does nothing. Raw touches reach the private GestureDetector only through onTouchEvent.
 */
public class PlayVideoStatusSaverActivity extends AppCompatActivity implements
        GestureDetection.SimpleGestureListener {
    /**
     * Set to false each time the lock layout is applied, and back to true only when unlocking
     * while the video is paused.
     */
    Boolean istouchdisable = true;
    ImageView rewind_btn, play_btn, pause_btn, forward_btn,screen_crop,screen_fullscreen,nightmode,back;
    ImageButton orientation;
    /**
     * Static, so it keeps its value across instances of this activity in the same process;
     * onCreate sets it to 1 on the first playback.
     */
    public static int oneTimeOnly = 0;
    /**
     * 1 means the window follows the system brightness and 2 means the night override of 0 is in
     * force; the nightmode button toggles between them.
     */
    int nightmodeset = 1;
    /**
     * 1 means the sound-on icon is shown and 2 the muted icon; onCreate seeds it from the music
     * stream volume.
     */
    int soundonoffset = 1;
    /**
     * Gates onHorizontalScroll. Locking clears it and unlocking sets it; forward and rewind also
     * clear it, but they then call loadVideo, which sets it again.
     */
    boolean dragSeekEnabled = true;

    /**
     * Both handlers are built during field initialisation, on the thread that creates the
     * activity, so their callbacks run on that thread's looper.
     */
    private Handler controllsVisibilityHandler = new Handler();
    private Handler durationHandler = new Handler();

    /**
     * Posted with delays to controllsVisibilityHandler and removed again by taps, by pause and by
     * itself.
     */
    private Runnable hideScreenControllsRunnable = new Hidecontrolls();
    /**
     * Posted on video_view, not on a handler, so it is removed and re-posted through the view's
     * own queue.
     */
    private Runnable horizontalScrollRunnable = new HorizontalRunnable();

    /**
     * Set true only by a single tap that shows the controls, and false by Hidecontrolls, so the
     * controls shown by onCreate are not flagged as visible.
     */
    boolean isControllVisible = false;

    boolean isPlaying = false;
    /**
     * The two timestamps throttle each other: a seek blocks brightness and volume changes for 1000
     * ms, and a brightness or volume change blocks seeking for the same time.
     */
    Long lastSeekUpdateTime = null;
    Long lastVolumeUpdateTime = null;

    boolean lock_click = false;
    LinearLayout ll_main_lay;
    /**
     * Target position in milliseconds of the last seek made by a drag or a swipe.
     */
    int currentPosition;
    VideoView video_view;
    /**
     * Frame size comes from onPrepared; current is the index of the playing entry in videoList.
     */
    int heightvideo, widthvideo, current;
    MediaPlayer mediaPlayer;
    SeekBar seekbar_firstside, seekbar_secondside, seekbar_vplay;
    TextView current_position, remainingDurationTv, textvolume, textbrightness, screen_sizes;

    /**
     * Read from the audio manager on every onScroll; until the first scroll it keeps its default
     * of 0.
     */
    private int mMaxVolume;

    private SeekBar brightbar;
    private SeekBar volumebar;
    private ContentResolver cResolver;

    /**
     * The value -1 means "take a new baseline at the next change"; onTouchEvent resets both values
     * to -1 on every finger lift.
     */
    private float mCurBrightness = -1;
    private int mCurVolume = -1;
    Context context;
    ImageView sharevideo, screen_hundred_size, uparraw, downarrow;
    RelativeLayout bottom_lay_relative, header_relative_lay;
    boolean played = false;
    /**
     * Field initialisers run before onCreate, so the detector exists before any touch can reach
     * onTouchEvent.
     */
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new SimpleGesture();
    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);
    int orient;
    Bundle extras;
    int stopPosition = -1;
    ImageView locked, unlock_imgview, soundonoff;


    /**
     * Reposts itself every 100 ms on durationHandler once started; only onDestroy removes it for
     * good.
     */
    Runnable updateSeekBarTime = new UpdateSeekBar();
    AllPojo videoFile;
    TextView title_v, video_scroll;
    /**
     * onCreate replaces this with a reference to VideosFragment.videoslist itself, so both share
     * one list object.
     */
    ArrayList<AllPojo> videoList = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoFile = new AllPojo();
        // Both stamps start at the current time, so every drag gesture in the first second after
        // launch is ignored.
        lastSeekUpdateTime = lastVolumeUpdateTime = System.currentTimeMillis();
        setContentView(R.layout.activity_play_video_statussaver);

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ll_main_lay = findViewById(R.id.ll_main_lay);
        video_view = findViewById(R.id.video_view);
        mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

        header_relative_lay = findViewById(R.id.header_relative_lay);
        bottom_lay_relative = findViewById(R.id.bottom_lay_relative);


        title_v = findViewById(R.id.title_v);
        sharevideo = findViewById(R.id.sharevideo);
        context = this;

        // The Activity reference that changeBrightness uses to read and write the window
        // attributes.
        mContext = this;

        extras = getIntent().getExtras();

        videoList = VideosFragment.videoslist;

        // The passed entry is matched by path string. If several entries match, the last one wins;
        // if none match, current stays 0.
        videoFile = (AllPojo) getIntent().getSerializableExtra("videopath");
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getStatus_name().equals(videoFile.getStatus_name())) {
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


        // The duration is read from the file's metadata, and a missing duration key gives 0.
        video_view.setVideoPath(videoFile.getStatus_name());
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(context, Uri.fromFile(new File(videoFile.getStatus_name())));
        String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long millSecond = durationStr == null ? 0 : Long.parseLong(durationStr);

        // From SDK 29 on release() declares IOException.
        try {
            mmr.release();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }

        // Orientation follows the frame size: 720x1280 asks for portrait, 1920x1080 asks for
        // landscape, and a square frame leaves it unspecified.
        ISize isize = new SizeFromVideoFile(videoFile.getStatus_name());

        orient = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        if (isize.width() < isize.height()) {

            orient = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        } else if (isize.width() > isize.height()) {

            orient = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        }

        setRequestedOrientation(orient);

        // If the view already reports playback, it is stopped and onCreate returns here, before
        // any listener below is attached.
        if (video_view.isPlaying()) {
            video_view.stopPlayback();
            video_view.setZOrderOnTop(true);
            return;
        } else {
            // Hides the status bar for the whole time this window is shown.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            play_btn.setVisibility(View.INVISIBLE);
            pause_btn.setVisibility(View.VISIBLE);
            seekbar_vplay.setVisibility(View.VISIBLE);
            video_view.setZOrderOnTop(false);
            // VideoView holds the start request until its player is prepared, so it is safe to
            // call it right after setting the path.
            video_view.start();

            // START_FROM is a position in milliseconds. It is removed after use, so later reads of
            // this intent find no start point.
            if (getIntent().hasExtra("START_FROM")) {
                video_view.seekTo(extras.getInt("START_FROM"));
                getIntent().removeExtra("START_FROM");
            }

            seekbar_vplay.setProgress(video_view.getCurrentPosition());
            // Begins the seek-bar loop 10 ms from now.
            durationHandler.postDelayed(updateSeekBarTime, 10);
            bottom_lay_relative.setVisibility(View.VISIBLE);
            header_relative_lay.setVisibility(View.VISIBLE);
            if (oneTimeOnly == 0) {
                oneTimeOnly = 1;
            }

        }

        // Runs each time a path is prepared, including the paths loaded by loadVideo. It records
        // the player and its frame size, and clears the background so the video shows through.
        video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                video_view.setBackgroundColor(Color.TRANSPARENT);
                mediaPlayer = mp;
                widthvideo = mediaPlayer.getVideoWidth();
                heightvideo = mediaPlayer.getVideoHeight();
            }
        });

        // Title taken from the path, for example "/sdcard/clip.final.mp4" gives "clip.final.mp4".
        // The first dot is at index 4, so the text is cut at the last dot and gives "clip.final".
        // A name such as ".nomedia" has its first dot at index 0 and is kept whole.
        String filewithext = videoFile.getStatus_name().substring(videoFile.getStatus_name().lastIndexOf("/") + 1);

        int index = filewithext.indexOf(".");
        String filename = "";
        if (index > 0) {
            filename = (filewithext.substring(0, filewithext.lastIndexOf(".")));
        } else {
            filename = filewithext;
        }
        title_v.setText(filename);

        brightbar = findViewById(R.id.brightness_seekbar);
        volumebar = findViewById(R.id.volume_seekbar);

        cResolver = getContentResolver();


        // The volume and brightness bars and their labels stay hidden until a vertical drag shows
        // them.
        brightbar.setVisibility(View.GONE);
        volumebar.setVisibility(View.GONE);
        textvolume.setVisibility(View.GONE);
        textbrightness.setVisibility(View.GONE);
        unlock_imgview.setVisibility(View.GONE);

        seekbar_vplay.setVisibility(View.VISIBLE);

        // Makes the hardware volume keys act on the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        screen_crop = findViewById(R.id.screen_crop);
        screen_fullscreen = findViewById(R.id.screen_fullscreen);
        screen_sizes = findViewById(R.id.screen_sizes);

        // The size buttons form a cycle in which only the next mode is shown: CROP (400x300 dp)
        // leads to FIT TO SCREEN (the display in pixels), which leads to 100% (1000 dp wide),
        // which leads back to CROP.
        screen_crop.setVisibility(View.VISIBLE);
        screen_sizes.setVisibility(View.GONE);
        screen_fullscreen.setVisibility(View.GONE);
        screen_hundred_size = findViewById(R.id.screen_hundred_size);
        screen_hundred_size.setVisibility(View.GONE);


        // The controls start visible and hide 3 s later unless a tap reschedules them.
        controllsVisibilityHandler.postDelayed(hideScreenControllsRunnable, 3000);


        // Locking clears dragSeekEnabled, which stops horizontal seeking. It disables the playback
        // and size controls and leaves only the unlock icon. lock_click makes later taps and the
        // hide runnable keep this state.
        locked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
                sharevideo.setVisibility(View.GONE);
                istouchdisable = false;
            }
        });


        screen_hundred_size.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

               // The mode label is shown for 2 s, and SizeRunnable then hides it again.
               screen_sizes.setVisibility(View.VISIBLE);
                screen_sizes.setText("100%");


                /*wait hide*/
                screen_sizes.postDelayed(new SizeRunnable(), 2000);

                screen_fullscreen.setVisibility(View.GONE);
                screen_hundred_size.setVisibility(View.GONE);
                screen_crop.setVisibility(View.VISIBLE);


                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                RelativeLayout.LayoutParams layoutParams =(RelativeLayout.LayoutParams)
                        video_view.getLayoutParams();
                // The width is scaled by density, for example 1000 dp at density 2.0 gives 2000
                // px. The height is left at whatever the previous mode set. The margins are raw
                // pixels, not dp.
                layoutParams.width = (int) (1000 * displaymetrics.density );
                layoutParams.leftMargin=150;
                layoutParams.rightMargin=150;
                layoutParams.topMargin=0;
                layoutParams.bottomMargin=0;
                video_view.setLayoutParams(layoutParams);



            }
        });


        screen_fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screen_sizes.setVisibility(View.VISIBLE);
                screen_sizes.setText("FIT TO SCREEN");

                /*wait hide*/
                screen_sizes.postDelayed(new SizeRunnable(), 2000);

                screen_fullscreen.setVisibility(View.GONE);
                screen_crop.setVisibility(View.GONE);
                screen_hundred_size.setVisibility(View.VISIBLE);

                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                RelativeLayout.LayoutParams layoutParams =(RelativeLayout.LayoutParams)
                        video_view.getLayoutParams();
                // Fills the display in pixels, with no margins.
                layoutParams.width = displaymetrics.widthPixels;
                layoutParams.height = displaymetrics.heightPixels;
                layoutParams.leftMargin=0;
                layoutParams.rightMargin=0;
                layoutParams.topMargin=0;
                layoutParams.bottomMargin=0;
                video_view.setLayoutParams(layoutParams);




            }
        });

        screen_crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screen_sizes.setVisibility(View.VISIBLE);
                screen_sizes.setText("CROP");
                /*wait hide*/
                screen_sizes.postDelayed(new SizeRunnable(), 2000);

                screen_fullscreen.setVisibility(View.VISIBLE);
                screen_crop.setVisibility(View.GONE);
                screen_hundred_size.setVisibility(View.GONE);

                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                RelativeLayout.LayoutParams layoutParams =(RelativeLayout.LayoutParams)
                        video_view.getLayoutParams();
                // At density 3.0 this gives 1200x900 px, with 150 px raw margins on every side.
                layoutParams.width = (int) (400 * displaymetrics.density );
                layoutParams.height = (int) (300 * displaymetrics.density );
                layoutParams.leftMargin=150;
                layoutParams.rightMargin=150;
                layoutParams.topMargin=150;
                layoutParams.bottomMargin=150;
                video_view.setLayoutParams(layoutParams);


            }
        });

        // Unlocking always returns the video to the full display size, whatever mode was active
        // before, and re-enables every control that locking disabled.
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

                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                RelativeLayout.LayoutParams layoutParams =(RelativeLayout.LayoutParams)
                        video_view.getLayoutParams();
                layoutParams.width = displaymetrics.widthPixels;
                layoutParams.height = displaymetrics.heightPixels;
                layoutParams.leftMargin=0;
                layoutParams.rightMargin=0;
                layoutParams.topMargin=0;
                layoutParams.bottomMargin=0;
                video_view.setLayoutParams(layoutParams);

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
                // While playing, only the pause button is restored. While paused, the play button,
                // the up arrow and the share button come back, and istouchdisable is set to true.
                if (video_view.isPlaying()) {
                    pause_btn.setVisibility(View.VISIBLE);
                    play_btn.setVisibility(View.INVISIBLE);
                } else {
                    pause_btn.setVisibility(View.GONE);
                    play_btn.setVisibility(View.VISIBLE);
                    uparraw.setVisibility(View.VISIBLE);
                    sharevideo.setVisibility(View.VISIBLE);
                    istouchdisable = true;
                }
            }
        });

        // Pausing cancels the pending hide, so the controls stay on screen until the user plays
        // again or taps.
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

        play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause_btn.setVisibility(View.VISIBLE);
                play_btn.setVisibility(View.INVISIBLE);
                // After resuming, the controls hide 1 s later.
                controllsVisibilityHandler.postDelayed(hideScreenControllsRunnable, 1000);
                video_view.start();
            }
        });

        forward_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dragSeekEnabled=false;
                // Wraps at the end: with 5 entries, current 4 becomes 0.
                if ((current + 1) == videoList.size()) {
                    current = 0;
                } else {
                    current++;
                }

                loadVideo();

            }
        });

        rewind_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dragSeekEnabled=false;
                // Wraps at the start: with 5 entries, current 0 becomes 4.
                if (current == 0) {
                    current = videoList.size() - 1;
                } else {
                    current--;
                }
                loadVideo();
            }
        });

        seekbar_vplay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if ((video_view != null) && fromUser) {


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




        video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                // After the last video, the list wraps to the first and the controls are hidden.
                // Otherwise the next video is played through the forward button, which also clears
                // dragSeekEnabled.
                if ((current + 1) == videoList.size()) {
                    // On the last entry, playback wraps to the first entry, and the hide runnable
                    // is posted at once instead of after a delay.
                    play_btn.setVisibility(View.VISIBLE);
                    pause_btn.setVisibility(View.GONE);
                    current = 0;
                    loadVideo();
                    controllsVisibilityHandler.post(hideScreenControllsRunnable);
                } else {
                    // performClick runs the forward listener straight away, which advances current
                    // and calls loadVideo.
                    forward_btn.performClick();

                }


            }
        });

        video_view.setKeepScreenOn(true);

        orientation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decides from the current configuration, not from orient, so each press flips
                // whatever orientation is showing now.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Code for Landscape mode
                    setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });



        /*Initialize seekbar*/
        brightbar.setMax(100);
        // brightbar and seekbar_secondside use a 0..100 percent range. volumebar uses the stream's
        // own range, which differs between devices.
        seekbar_secondside.setMax(100);
        volumebar.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // This runs before the listener below is attached, so it only positions the bar and does
        // not set the volume.
        volumebar.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));




        volumebar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Also fires for the setProgress calls made by changeVolume, so gestures change the
            // stream volume through this path. The label shows a percentage with integer division:
            // with a maximum of 15, index 7 shows 7*100/15 = 46.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                if(progress>0){
                    progress = progress * 100 / mMaxVolume;
                }
                textvolume.setText(String.valueOf(progress));
            }
        });

        volumebar.setKeyProgressIncrement(1);
        brightbar.setKeyProgressIncrement(1);
        // The system brightness is on a 0..255 scale and is kept in brightness for
        // changeBrightness. If the setting is missing, brightness stays 0.
        try {
            //Get the current system brightness
            brightness = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            Log.e("Error", "Cannot access system brightness");
            e.printStackTrace();
        }
        video_view.requestFocus();

        // The empty listener makes the bar clickable, so touches on it are consumed there and do
        // not reach the activity's onTouchEvent and the gesture detector.
        bottom_lay_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });


        // Runs only when Util.isFirstLaunch(this) returns true. The first target points at the up
        // arrow, and tapping it starts the sequence that points at the lock button.
        if (Util.isFirstLaunch(this)) {
            final TapTargetSequence sequence3 = new TapTargetSequence(this)
                    .targets(
                            TapTarget.forView(findViewById(R.id.locked), "See...", "You can lock wall video screen from here...")
                                    .cancelable(false)
                                    .drawShadow(true)
                                    .outerCircleColor(R.color.colorPrimary)
                                    .targetCircleColor(R.color.colorAccent)
                                    .transparentTarget(true)
                                    .textColor(android.R.color.white)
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
            // Underlines the last ten characters of the hint text.
            s.setSpan(new UnderlineSpan(), s.length() - 10, s.length(), 0);


            TapTargetView.showFor(this, TapTarget.forView(findViewById(R.id.uparraw), "See...", s)
                            .cancelable(false)
                            .drawShadow(true)
                            .outerCircleColor(R.color.colorPrimary)
                            .targetCircleColor(R.color.colorAccent)
                            .transparentTarget(true)
                            .textColor(android.R.color.white)
                            .tintTarget(false),
                    new TapTargetView.Listener() {
                        @Override
                        public void onTargetClick(TapTargetView view) {
                            super.onTargetClick(view);
                            sequence3.start();
                        }

                        @Override
                        public void onOuterCircleClick(TapTargetView view) {
                            super.onOuterCircleClick(view);
                            Toast.makeText(view.getContext(), "You clicked the outer circle!", Toast.LENGTH_SHORT).show();
                        }
                    });


        }

        // switching up and down arraw
        uparraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow reveals the nightmode and sound buttons, and the down arrow hides
                // them again.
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


        // nightmode to normal and night
        nightmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Night mode sets the window brightness override to 0. The other state goes back
                // to the system level.
                if (nightmodeset == 1) {
                    nightmode.setImageResource(R.drawable.ic_nightmode2);
                    android.view.WindowManager.LayoutParams layout = getWindow().getAttributes();
                    layout.screenBrightness = 0F;
                    getWindow().setAttributes(layout);
                    nightmodeset = 2;
                } else if (nightmodeset == 2) {
                    nightmode.setImageResource(R.drawable.ic_nightmode);
                    android.view.WindowManager.LayoutParams layout = getWindow().getAttributes();
                    layout.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                    getWindow().setAttributes(layout);
                    nightmodeset = 1;
                }

            }
        });

        // sound on and off
        final int currentVolume = mAudioManager.getStreamVolume(mAudioManager.STREAM_MUSIC);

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
                    // If the stream was silent at start-up, unmuting sets a fixed index of 20 on
                    // the music stream instead of restoring 0.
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


        // sharevideo
        sharevideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shares videoFile, which loadVideo replaces, so the entry shared is the one
                // currently playing.
                Uri videoURI = Uri.fromFile(new File(videoFile.getStatus_name()));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_STREAM, videoURI);
                PlayVideoStatusSaverActivity.this.startActivity(Intent.createChooser(share, "Share Video"));
            }
        });
    }

    /**
     * The size is in pixels from the default display. onScroll uses the width to split the screen
     * into halves and the height to scale vertical drags.
     */
    public static int getDeviceWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Direction 1 (left half) changes brightness, any other direction changes volume. The fraction
     * is doubled, so a drag over half the screen height covers the full range: 540 px on a 1080 px
     * screen gives 0.5, which becomes 1.0.
     */
    public void onVerticalScroll(float percent, int direction) {
        if (direction == 1) {
            changeBrightness(percent * 2);

        } else {
            changeVolume(percent * 2);
        }
    }

    /**
     * Each horizontal step moves 700 ms, and only while dragSeekEnabled is true, which locking and
     * the skip buttons clear. Audio stays muted during the scrub. The restart of
     * horizontalScrollRunnable keeps pushing the unmute back until the drags stop.
     */
    public void onHorizontalScroll(boolean isForward) {

        if (((isForward && video_view.canSeekForward()) || (!isForward && video_view.canSeekBackward())) && dragSeekEnabled) {
            if (bottom_lay_relative.getVisibility() == View.GONE) {
                bottom_lay_relative.setVisibility(View.VISIBLE);
            }
            // Muted once, when the scrub starts and video_scroll is still hidden.
            if (video_scroll.getVisibility() == View.GONE)
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);

            // Removing the pending runnable before re-posting it keeps at most one
            // HorizontalRunnable queued while the drag goes on.
            video_view.removeCallbacks(horizontalScrollRunnable);

            if (video_scroll.getVisibility() == View.GONE) {
                video_scroll.setVisibility(View.VISIBLE);
            }

            video_view.postDelayed(horizontalScrollRunnable, 1000);

            // onScroll calls this on every scroll event past the thresholds, so a long drag adds
            // one 700 ms step per event and not one per gesture.
            if (isForward) {
                currentPosition = video_view.getCurrentPosition() + 700;
                video_view.seekTo(currentPosition);
            } else {
                currentPosition = video_view.getCurrentPosition() - 700;
                video_view.seekTo(currentPosition);
            }
        }
    }

    /**
     * System brightness on the 0..255 scale, read in onCreate.
     */
    private int brightness;
    private AudioManager mAudioManager;

    private Activity mContext;

    /**
     * The baseline is taken once per gesture and the delta is added to it, not to the last value.
     * Because onScroll measures from the gesture's start point, this maps the drag to an absolute
     * level. For example, baseline 0.4 plus 0.5 gives 0.9 (90%), while baseline 0.4 plus 1.0 gives
     * 1.4, which is clamped to 1.0.
     */
    private void changeBrightness(float v) {

        volumebar.setVisibility(View.GONE);
        textvolume.setVisibility(View.GONE);
        if (mCurBrightness == -1) {
            mCurBrightness = mContext.getWindow().getAttributes().screenBrightness;
            // A window with no brightness override reports a negative value and starts from the
            // system level read in onCreate (0..255); anything at or below 0.01 is raised to the
            // 0.01 floor before the delta is added.
            if (mCurBrightness < 0)
                mCurBrightness = brightness / 255f;
            if (mCurBrightness <= 0.01f)
                mCurBrightness = 0.01f;
        }

        brightbar.setVisibility(View.VISIBLE);
        textbrightness.setVisibility(View.VISIBLE);

        WindowManager.LayoutParams lpa = mContext.getWindow().getAttributes();
        lpa.screenBrightness = mCurBrightness + v;
        if (lpa.screenBrightness >= 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness <= 0.01f)
            lpa.screenBrightness = 0.01f;
        mContext.getWindow().setAttributes(lpa);
        // The window brightness runs from 0.01 to 1.0, so the bar and label show 1 to 100.
        float percent = lpa.screenBrightness * 100;
        brightbar.setProgress((int) percent);
        textbrightness.setText(String.valueOf((int) percent));

    }

    /**
     * The baseline is read once per gesture, like brightness. With a maximum of 15 and a baseline
     * of 6, v = 0.4 gives (int)6.0 + 6 = 12, and v = -1 gives -9, which is clamped to 0.
     * setProgress then triggers the volumebar listener, which applies the index to the stream.
     */
    private void changeVolume(float v) {
        brightbar.setVisibility(View.GONE);
        textbrightness.setVisibility(View.GONE);
        volumebar.setVisibility(View.VISIBLE);
        textvolume.setVisibility(View.VISIBLE);
        if (mCurVolume == -1) {
            mCurVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // An int below 0.01 is only possible for a negative reading, which is treated as 0.
            if (mCurVolume < 0.01f)
                mCurVolume = 0;
        }
        int index = (int) (v * mMaxVolume) + mCurVolume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        if (index < 0.01f)
            index = 0;
        volumebar.setProgress(index);
    }


    @Override
    public void onBackPressed() {
        // The super call finishes the activity; playback is then stopped if it is still running.
        super.onBackPressed();
        if (video_view != null && video_view.isPlaying()) {
            video_view.stopPlayback();
        }
        finish();

    }

    @Override
    protected void onDestroy() {
        // Stops the 100 ms seek-bar loop so it cannot run against views after the activity is
        // destroyed.
        durationHandler.removeCallbacks(updateSeekBarTime);
        super.onDestroy();
    }

    @Override
    public void onStart(Boolean isStartTrackingTouch) {
    }


    @Override
    public void onSwipe(int direction) {
        // Code 3 steps back 1000 ms, code 4 steps forward 1000 ms, and codes 1 and 2 are ignored.
        switch (direction) {
            // swipe left
            case 3:
                currentPosition = video_view.getCurrentPosition() - 1000;
                video_view.seekTo(currentPosition);

                break;

            // swipe right
            case 4:

                currentPosition = video_view.getCurrentPosition() + 1000;
                video_view.seekTo(currentPosition);
                break;
            case 2:
                break;
            case 1:
                break;
        }
    }


    /**
     * Plays videoList[current] from about 100 ms in. Volume and brightness bars are disabled and
     * dragSeekEnabled is set again so horizontal seeking works. The title here is the full path,
     * unlike in onCreate.
     */
    public void loadVideo() {


        video_view.stopPlayback();


        videoFile = videoList.get(current);
        volumebar.setEnabled(false);
        brightbar.setEnabled(false);
        dragSeekEnabled=true;
        video_view.stopPlayback();
        // Replaces the path on the same VideoView, so the onPrepared and onCompletion listeners
        // set in onCreate stay attached.
        video_view.setVideoPath(videoFile.getStatus_name());
        title_v.setText(videoFile.getStatus_name());

        video_view.seekTo(100);
        current_position.setText("00:00");

        played = false;
        play_btn.setVisibility(View.INVISIBLE);
        pause_btn.setVisibility(View.VISIBLE);
        seekbar_vplay.setVisibility(View.VISIBLE);
        video_view.setZOrderOnTop(false);
        video_view.start();
        seekbar_vplay.setProgress(video_view.getCurrentPosition());
        // UpdateSeekBar removes every pending copy of itself before reposting, so this extra post
        // merges with the running loop instead of starting a second one.
        durationHandler.postDelayed(updateSeekBarTime,100);
        bottom_lay_relative.setVisibility(View.VISIBLE);

        // Controls shown for the new video hide after 3 s.
        controllsVisibilityHandler.postDelayed(hideScreenControllsRunnable, 3000);

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A finger lift ends a drag: the -1 baselines make the next drag read fresh levels, and
        // the bars and labels hide 3 s later.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mCurVolume = -1;
            mCurBrightness = -1;
            volumebar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    volumebar.setVisibility(View.GONE);
                }
            }, 3000L);
            
            textvolume.postDelayed(new Runnable() {
                @Override
                public void run() {
                    textvolume.setVisibility(View.GONE);
                }
            }, 3000L);

            brightbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    brightbar.setVisibility(View.GONE);
                }
            }, 3000L);

            textbrightness.postDelayed(new Runnable() {
                @Override
                public void run() {
                    textbrightness.setVisibility(View.GONE);
                }
            }, 3000L);

        }
        gestureDetector.onTouchEvent(event);
        // Returning true claims every touch that reaches the activity, after the detector has seen
        // it.
        return true;
    }

    class Hidecontrolls implements Runnable {

        public void run() {

            // Unlocked: hides all the controls and overlay buttons and restores full screen.
            // Locked: applies the lock layout again, so a hide that fires while locked never
            // brings back the locked controls.
            if (!lock_click) {
                isControllVisible = false;
                bottom_lay_relative.setVisibility(View.GONE);
                header_relative_lay.setVisibility(View.GONE);
                downarrow.setVisibility(View.GONE);
                uparraw.setVisibility(View.GONE);
                sharevideo.setVisibility(View.GONE);
                nightmode.setVisibility(View.GONE);
                soundonoff.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Also drops any other queued copy of this runnable, so one hide request cancels
                // the pending ones.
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
                sharevideo.setVisibility(View.GONE);
                nightmode.setVisibility(View.GONE);
                soundonoff.setVisibility(View.GONE);
                istouchdisable = false;

            }
        }
    }

    /**
     * Hides the size-mode label two seconds after one of the size buttons showed it.
     */
    class SizeRunnable implements Runnable {
        @Override
        public void run() {
            screen_sizes.setVisibility(View.GONE);
        }
    }

    class HorizontalRunnable implements Runnable {
        public void run() {
            // Checks whether at least 1000 ms have passed since the last seek. For example, a seek
            // at t=0 with a check at t=900 re-posts for t=1900, which then unmutes, hides the time
            // overlay and, only while playing, hides the controls.
            if (System.currentTimeMillis() >= lastSeekUpdateTime + 1000) {
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                video_scroll.setVisibility(View.GONE);
                if (video_view.isPlaying()) {
                    bottom_lay_relative.setVisibility(View.GONE);
                    downarrow.setVisibility(View.GONE);
                    uparraw.setVisibility(View.GONE);
                    sharevideo.setVisibility(View.GONE);
                    nightmode.setVisibility(View.GONE);
                    soundonoff.setVisibility(View.GONE);
                }
                video_view.removeCallbacks(horizontalScrollRunnable);
            } else {
                video_view.postDelayed(horizontalScrollRunnable, 1000);
            }
        }
    }

    class UpdateSeekBar implements Runnable {
        @SuppressLint("NewApi")
        @Override
        public void run() {
            // Clears every queued copy first, so however many posts were made, only one repost
            // survives each run.
            durationHandler.removeCallbacks(updateSeekBarTime);


            // Max and progress are set only once the position is above 0, that is after playback
            // has begun, so the bar never takes the duration of an unprepared player.
            if (video_view.getCurrentPosition() > 0) {
                seekbar_vplay.setMax(video_view.getDuration());
                seekbar_vplay.setProgress(video_view.getCurrentPosition());
            }

                     current_position.setText(Util.getFileDurationFormated( video_view.getCurrentPosition()));
                    // video_scroll shows the same time text, so the drag overlay tracks the
                    // position while scrubbing.
                    video_scroll.setText(current_position.getText());
            durationHandler.postDelayed(this, 100);
        }
    }


    /**
     * Receives the events that onTouchEvent passes to gestureDetector, and turns taps and drags
     * into control changes.
     */
    class SimpleGesture extends GestureDetector.SimpleOnGestureListener {
        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Unlocked: a double tap hides the controls only while playing with the controls
            // visible. Locked: it applies the lock layout again and returns false.
            if (!lock_click) {
                if (video_view.isPlaying() && isControllVisible) {
                    controllsVisibilityHandler.post(hideScreenControllsRunnable);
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
                sharevideo.setVisibility(View.GONE);
                nightmode.setVisibility(View.GONE);
                soundonoff.setVisibility(View.GONE);
                istouchdisable = false;
                return false;
            }
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Any pending hide is cancelled first, so every tap restarts the timing from scratch.
            controllsVisibilityHandler.removeCallbacks(hideScreenControllsRunnable);

            if (!lock_click) {
                if (isControllVisible) {
                    controllsVisibilityHandler.post(hideScreenControllsRunnable);

                } else {
                    isControllVisible = true;
                    bottom_lay_relative.setVisibility(View.VISIBLE);
                    header_relative_lay.setVisibility(View.VISIBLE);
                    uparraw.setVisibility(View.VISIBLE);
                    sharevideo.setVisibility(View.VISIBLE);
                    // Controls shown by a tap stay visible for 5 s.
                    controllsVisibilityHandler.postDelayed(hideScreenControllsRunnable, 5000);
                }

                return super.onSingleTapConfirmed(e);
            } else {


                // While locked, a tap only applies the lock layout again; only the unlock icon can
                // leave this state.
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
                sharevideo.setVisibility(View.GONE);
                nightmode.setVisibility(View.GONE);
                soundonoff.setVisibility(View.GONE);
                istouchdisable = false;
                return false;
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Both differences are measured from the gesture's first event, so they grow over the
            // drag. A positive diffY means the finger moved up, and a positive diffX means it
            // moved left, so diffX < 0 seeks forward.
            float diffY = e1.getRawY() - e2.getRawY();
            float diffX = e1.getRawX() - e2.getRawX();

            Long currentUpdateTime = System.currentTimeMillis();
            // Refreshes mMaxVolume on every scroll, before changeVolume and the volume listener
            // use it.
            mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            // The larger axis wins. A horizontal move needs more than 20 px and 1 s since the last
            // vertical change. A vertical move needs more than 60 px and 1 s since the last seek,
            // so a seek blocks volume and brightness changes for a second, and a level change
            // blocks seeking for a second.
            if ((Math.abs(diffX) > Math.abs(diffY))) {
                if ((Math.abs(diffX) > 20) && (currentUpdateTime >= lastVolumeUpdateTime + 1000)) {
                    lastSeekUpdateTime = currentUpdateTime;
                    onHorizontalScroll(diffX < 0);
                }

            } else if ((Math.abs(diffY) > 60) && (currentUpdateTime >= lastSeekUpdateTime + 1000)) {
                // The split uses the start point of the gesture, so a drag that crosses the middle
                // keeps its original side; a start exactly on the middle line changes nothing.
                if (e1.getX() < getDeviceWidth(context) * .5) {
                    lastVolumeUpdateTime = currentUpdateTime;
                    onVerticalScroll((diffY) / getDeviceHeight(context), 1);
                } else if (e1.getX() > getDeviceWidth(context) * .5) {
                    lastVolumeUpdateTime = currentUpdateTime;
                    onVerticalScroll((diffY) / getDeviceHeight(context), 2);
                }
            }
            return true;
        }
    }

}
