/*
 * Plays one entry of a video list passed in the launching Intent on a SurfaceView, with a seek
 * bar, a remaining-time label, 10-second seeks and two suggestion thumbnails for the following
 * entries. Moving to another entry, whether by the next or previous buttons, a thumbnail or the
 * end of playback, starts a fresh instance of this activity with the index, URI, title and whole
 * list as extras instead of reloading the player. The MediaPlayer gets its data source in onCreate
 * or onResume and is prepared once the surface exists. onPrepared starts playback, the
 * once-per-second time refresh and the suggestions. Navigation, share and back handlers set string
 * flags in AppSharedPrefrence, and onStop reads them to decide whether to call
 * ExitActivity.exitApplication.
 */
package com.evrebex.applock.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.Helper.ExitActivity;
import com.evrebex.applock.Model.VideoModle;
import com.evrebex.applock.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class VideoPlayerActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback {
    MediaPlayer mediaPlayer;
    SurfaceView videoSurfaceView;
    ImageButton playButton;
    ImageButton pauseButton;
    String nextVideoName;
    String nextVideoUri;
    RelativeLayout descriptionLayout;
    LinearLayout topLayout;
    LinearLayout nextThumbLayout;
    AppSharedPrefrence sharedPreference;
    SurfaceHolder surfaceHolder, displayHolder;
    LinearLayout otherViewLayout;
    /**
     * Set to false in onPrepared and start; returned by isComplete.
     */
    private boolean mIsComplete;
    /**
     * Playback position in milliseconds, saved when the surface is destroyed; onPrepared seeks
     * back to it when it is nonzero.
     */
    int savedPosition = 0;
    ImageView nextVideoButton;
    ImageView previousVideoButton;
    TextView topTitleView;
    /**
     * Last remaining-time text written by displayCurrentTime, kept in a static so it outlives this
     * instance.
     */
    public static String formattedTime;
    String videoTitle;
    String videoUri;
    long seekTargetMs;
    /**
     * Playback progress on a 0..100 scale, matching the percent scale that seekBarChangeListener
     * reads back from the seek bar.
     */
    float progressPercent;
    private View mLoadingView;
    private TextView mPlayTimeTextView;
    private SeekBar mSeekBar;
    ImageView shareVideoButton;
    private ArrayList<VideoModle> videoList;
    ImageView backSeekButton;
    ImageView nextSeekButton;
    /**
     * Position in videoList of the entry being played; the navigation handlers change it before
     * they build the Intent for the next instance.
     */
    int currentIndex;
    private static final String TAG = "MainActivity";
    private boolean previewIsRunning;
    ImageView thumbnailImageView1;
    ImageView thumbnailImageView2;
    TextView nextTitleLabel1;
    TextView nextTitleLabel2;
    ImageButton fullscreenButton;
    /**
     * Set by get_next_two_thumbnail and read by the two thumbnail click handlers.
     */
    private int nextIndex1;
    private int nextIndex2;
    /**
     * Created on the main thread, so the UpdatePlayTime posts run on the UI thread and may touch
     * views.
     */
    private Handler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate");

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_player);

        videoSurfaceView = findViewById(R.id.play_video);
        playButton = findViewById(R.id.bottom_play);
        pauseButton = findViewById(R.id.bottom_pause);
        fullscreenButton = findViewById(R.id.bottom_fullscreen);
        nextVideoButton = findViewById(R.id.nextVideo);
        previousVideoButton = findViewById(R.id.previousvideo);
        topTitleView = findViewById(R.id.top_title);
        mPlayTimeTextView = findViewById(R.id.bottom_time);
        nextThumbLayout = findViewById(R.id.nextthumblayout);
        topLayout = findViewById(R.id.layout_top);
        descriptionLayout = findViewById(R.id.description2);
        mSeekBar = findViewById(R.id.bottom_seekbar);
        thumbnailImageView1 = findViewById(R.id.video_thumbnail_image_view1);
        thumbnailImageView2 = findViewById(R.id.video_thumbnail_image_view2);
        nextTitleLabel1 = findViewById(R.id.next_title_label1);
        nextTitleLabel2 = findViewById(R.id.next_title_label2);

        mSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);

        mSeekBar.getProgressDrawable().setColorFilter(
                Color.RED, PorterDuff.Mode.SRC_IN);
        mSeekBar.getThumb().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);

        backSeekButton = findViewById(R.id.back_seek_bar);
        nextSeekButton = findViewById(R.id.next_seek_bar);

        mLoadingView = findViewById(R.id.loading);
        otherViewLayout = findViewById(R.id.other_view);
        shareVideoButton = findViewById(R.id.shareVideo);


        // surfaceCreated prepares the player, so the data source set further down must already be
        // in place by the time the surface callback fires.
        surfaceHolder = videoSurfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        sharedPreference = new AppSharedPrefrence(this);

        // The index defaults to 0. The list extra must be present and the index within it,
        // otherwise get throws; the URI is read from the list, not from the "video_URL" extra that
        // callers also send.
        currentIndex = getIntent().getIntExtra("video_countre",0);
        videoList = getIntent().getParcelableArrayListExtra("arraylist_video");
        videoUri = videoList.get(currentIndex).getUri();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Title shown in the top bar once onPrepared runs.
        videoTitle = getIntent().getStringExtra("video_title");
        myHandler = new Handler();

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDisplay(displayHolder);

        mediaPlayer.setOnVideoSizeChangedListener(this);

        // Setup failures are only logged. The failure shows up to the user when surfaceCreated's
        // catch hides the loading view and shows its toast.
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(this, Uri.parse(videoUri));
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // onPrepared shows this button while playing; a tap pauses and swaps in pauseButton, whose
        // handler resumes.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                mediaPlayer.pause();
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Playing: pause only, leaving the button visibility as it is. Paused: swap back
                // to playButton and resume.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else if (mediaPlayer != null) {
                    playButton.setVisibility(View.VISIBLE);
                    pauseButton.setVisibility(View.GONE);
                    mediaPlayer.start();
                } else {
                    // Handle player release and null scenarios
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.start();
                }


            }
        });

        // Advances to the next entry in a new instance, wrapping to the first. The "No" flag makes
        // this instance's onStop only reset the flag instead of considering an exit. This instance
        // is not finished, so it stays beneath the new one.
        nextVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sharedPreference.setPlayerFinish("No");

                // With 5 entries, index 2 opens index 3, while index 4 falls to the else branch
                // and opens index 0.
                if (currentIndex < videoList.size() - 1) {
                    currentIndex = currentIndex + 1;
                    Intent newActivity = new Intent(VideoPlayerActivity.this, VideoPlayerActivity.class);
                    videoTitle = videoList.get(currentIndex).getName();
                    videoUri = videoList.get(currentIndex).getUri();

                    newActivity.putExtra("video_countre", currentIndex);
                    Log.d("djfkljgkls", "onCreate: "+ currentIndex);
                    newActivity.putExtra("video_URL", videoUri);
                    newActivity.putExtra("video_title", videoTitle);
                    newActivity.putExtra("arraylist_video", videoList);
                    startActivity(newActivity);

                } else {
                    currentIndex = 0;
                    videoUri = videoList.get(currentIndex).getUri();
                    videoTitle = videoList.get(currentIndex).getName();
                    Intent newActivity = new Intent(VideoPlayerActivity.this, VideoPlayerActivity.class);
                    newActivity.putExtra("video_countre", currentIndex);
                    Log.d("djfkljgkls", "onCreate: "+ currentIndex);
                    newActivity.putExtra("video_URL", videoUri);
                    newActivity.putExtra("video_title", videoTitle);
                    newActivity.putExtra("arraylist_video", videoList);
                    startActivity(newActivity);
                }

            }
        });

        // Steps back with wraparound and finishes this instance, so only the new one remains.
        previousVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sharedPreference.setPlayerFinish("No");
                // With 5 entries, index 3 opens 2, while index 0 takes the else branch and opens
                // index 4.
                if (currentIndex > 0) {
                    currentIndex = currentIndex - 1;
                    videoUri = videoList.get(currentIndex).getUri();
                    videoTitle = videoList.get(currentIndex).getName();

                    Intent newActivity = new Intent(VideoPlayerActivity.this, VideoPlayerActivity.class);
                    newActivity.putExtra("video_countre", currentIndex);
                    Log.d("djfkljgkls", "onCreate: "+ currentIndex);
                    Toast.makeText(VideoPlayerActivity.this,""+currentIndex,Toast.LENGTH_SHORT).show();
                    newActivity.putExtra("video_URL", videoUri);
                    newActivity.putExtra("video_title", videoTitle);
                    newActivity.putExtra("arraylist_video", videoList);

                    startActivity(newActivity);
                    finish();

                } else {
                    currentIndex = videoList.size() - 1;
                    videoUri = videoList.get(currentIndex).getUri();
                    videoTitle = videoList.get(currentIndex).getName();

                    Intent newActivity = new Intent(VideoPlayerActivity.this, VideoPlayerActivity.class);
                    newActivity.putExtra("video_countre", currentIndex);
                    newActivity.putExtra("video_URL", videoUri);
                    newActivity.putExtra("video_title", videoTitle);
                    newActivity.putExtra("arraylist_video", videoList);
                    startActivity(newActivity);
                    finish();
                }
            }
        });

        // Requests the other orientation and hides the navigation, seek, play and suggestion
        // controls straight away, leaving the title bar visible.
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                changeScreenOrientation();

                nextVideoButton.setVisibility(View.GONE);
                previousVideoButton.setVisibility(View.GONE);
                thumbnailImageView1.setVisibility(View.GONE);
                thumbnailImageView2.setVisibility(View.GONE);
                backSeekButton.setVisibility(View.GONE);
                nextSeekButton.setVisibility(View.GONE);
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.GONE);
                topTitleView.setVisibility(View.VISIBLE);
                nextThumbLayout.setVisibility(View.GONE);
                topLayout.setVisibility(View.VISIBLE);


            }
        });

        nextSeekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mediaPlayer.getCurrentPosition();
                // Jumps 10 seconds ahead, for example from 65000 ms to 75000 ms.
                mediaPlayer.seekTo(position + 10000);  // Seek Forward
            }
        });

        backSeekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mediaPlayer.getCurrentPosition();
                // Jumps 10 seconds back, for example from 30000 ms to 20000 ms.
                mediaPlayer.seekTo(position - 10000);  // Seek backward
            }
        });

        // Opens the first suggested entry with the "Continue" flag, so this instance's onStop
        // skips the exit check, then finishes.
        thumbnailImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPreference.setPlayerFinish("Continue");
                currentIndex = nextIndex1;
                // nextIndex1 comes from get_next_two_thumbnail, so it is always within the list.
                if (currentIndex < videoList.size()) {
                    nextVideoUri = videoList.get(currentIndex).getUri();
                    nextVideoName = videoList.get(currentIndex).getName();

                    Intent intent = new Intent(VideoPlayerActivity.this, VideoPlayerActivity.class);
                    intent.putExtra("video_URL", nextVideoUri);
                    intent.putExtra("video_title", nextVideoName);
                    intent.putExtra("video_countre", currentIndex);
                    intent.putParcelableArrayListExtra("arraylist_video", videoList);
                    startActivity(intent);
                    finish();
                }
            }
        });


        // Same as the first thumbnail but for nextIndex2, which get_next_two_thumbnail wraps into
        // the list.
        thumbnailImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPreference.setPlayerFinish("Continue");
                currentIndex = nextIndex2;
                if (currentIndex < videoList.size()) {
                    nextVideoUri = videoList.get(nextIndex2).getUri();

                    nextVideoName = videoList.get(nextIndex2).getName();

                    Intent intent = new Intent(VideoPlayerActivity.this, VideoPlayerActivity.class);
                    intent.putExtra("video_URL", nextVideoUri);
                    intent.putExtra("video_title", nextVideoName);
                    intent.putExtra("video_countre", currentIndex);
                    intent.putParcelableArrayListExtra("arraylist_video", videoList);
                    startActivity(intent);
                    finish();
                }
            }
        });

        // Stays visible until onPrepared hides it, or until surfaceCreated hides it when
        // preparation cannot start.
        mLoadingView.setVisibility(View.VISIBLE);

        // Returning false leaves touches on the surface unconsumed.
        videoSurfaceView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {


                return false;
            }
        });

        shareVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "Stay" here makes onStop skip its exit check while the share chooser covers this
                // screen; onResume sets it back to "No".
                sharedPreference.setImageBack("Stay");

                shareVideo(Uri.parse(videoUri));
            }
        });


    }

    /**
     * Runs displayCurrentTime, which posts this runnable again one second later, so the refresh
     * loop ends once mediaPlayer is set to null.
     */
    private Runnable UpdatePlayTime = new Runnable() {
        public void run() {
            if (mediaPlayer != null) {
                displayCurrentTime();
            }
        }
    };

    /**
     * Shows remaining rather than elapsed time. With a duration of 200000 ms at 50000 ms, the
     * label reads "02:30" and the seek bar is set to 25.
     */
    private void displayCurrentTime() {

        if (mediaPlayer == null) {
            return;
        }

        formattedTime = formatTime(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition());
        mPlayTimeTextView.setText(formattedTime);
        progressPercent = (mediaPlayer.getCurrentPosition()
                / (float) mediaPlayer.getDuration()) * 100;
        mSeekBar.setProgress((int) progressPercent);
        // Every call queues one more refresh, so each call from onPrepared starts its own
        // one-second loop.
        myHandler.postDelayed(UpdatePlayTime, 1000);
    }

    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            if (mediaPlayer == null) {
                return;
            }

            // Only drags by the user seek; the setProgress calls from displayCurrentTime report
            // fromUser false and are ignored here.
            if (!fromUser) {
                return;
            }
            // Progress is taken as a percent: dragging to 40 in a 200000 ms video seeks to 80000
            // ms.
            seekTargetMs = mediaPlayer.getDuration() * progress / 100;
            mediaPlayer.seekTo((int) seekTargetMs);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Hours appear only when nonzero: 150000 ms gives "02:30" and 3725000 ms gives 3725 s, 62 min
     * and 1 h, shown as "1:02:05". Locale.US keeps the digits ASCII.
     */
    private String formatTime(int timeMs) {
        int seconds = timeMs / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;

        String hoursPrefix = hours == 0 ? "" : hours + ":";
        return hoursPrefix + String.format(Locale.US, "%02d:%02d", minutes % 60, seconds % 60);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait brings back the full controls with playButton shown. Landscape hides everything
        // except the title and the top bar, as the fullscreen button does.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            fullscreenButton.setVisibility(View.VISIBLE);
            previousVideoButton.setVisibility(View.VISIBLE);
            nextVideoButton.setVisibility(View.VISIBLE);
            backSeekButton.setVisibility(View.VISIBLE);
            nextSeekButton.setVisibility(View.VISIBLE);
            topTitleView.setVisibility(View.VISIBLE);
            thumbnailImageView1.setVisibility(View.VISIBLE);
            thumbnailImageView2.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
            nextThumbLayout.setVisibility(View.VISIBLE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            nextVideoButton.setVisibility(View.GONE);
            previousVideoButton.setVisibility(View.GONE);
            backSeekButton.setVisibility(View.GONE);
            nextSeekButton.setVisibility(View.GONE);
            topTitleView.setVisibility(View.VISIBLE);
            thumbnailImageView1.setVisibility(View.GONE);
            thumbnailImageView2.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.GONE);
            nextThumbLayout.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets, releases and then clears the field; the null is what stops the time refresh and lets
     * onResume build a new player.
     */
    private void resetPlayer() {
        if (mediaPlayer != null) {
            Log.i("DJ", "Null");
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The surface now exists, so the display is attached here and asynchronous preparation
        // starts; onPrepared continues the flow.
        mediaPlayer.setDisplay(surfaceHolder);
        try {
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mLoadingView.setVisibility(View.GONE);
            Toast.makeText(this, "Cannot play this video", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (mediaPlayer != null) {
            // The position is read before release so the next onPrepared can resume from it.
            // Clearing the field makes onResume create a new player.
            savedPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {

    }

    @Override
    public void onPrepared(MediaPlayer player) {

        Log.i("DJ", "Null");

        // A player that is already running is paused instead of restarted.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();

        } else if (mediaPlayer != null) {
            topTitleView.setText(videoTitle);

            mLoadingView.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);

            mediaPlayer.start();

            // After a surface recreation, playback resumes at the saved position instead of the
            // start.
            if (savedPosition != 0) {
                mediaPlayer.seekTo(savedPosition);
                mediaPlayer.start();
            }

            // The time refresh and the suggestions start only here, once the duration is known.
            displayCurrentTime();
            get_next_two_thumbnail();

        } else {
            // Handle player release and null scenarios
            mediaPlayer = new MediaPlayer();
            mediaPlayer.start();
            mediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
            displayCurrentTime();
            get_next_two_thumbnail();
        }

        mIsComplete = false;
    }

    /**
     * Plays the following entry in a new instance, wrapping to the first. The "Continue" flag
     * keeps this instance's onStop from exiting. Only the wrap case finishes this instance: with 5
     * entries, index 4 opens 0 and finishes.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

        sharedPreference.setPlayerFinish("Continue");

        if (currentIndex < videoList.size() - 1) {
            currentIndex = currentIndex + 1;
            videoUri = videoList.get(currentIndex).getUri();
            videoTitle = videoList.get(currentIndex).getName();

            Intent intent = new Intent(VideoPlayerActivity.this, VideoPlayerActivity.class);
            intent.putExtra("video_URL", videoUri);
            intent.putExtra("video_title", videoTitle);
            intent.putExtra("video_countre", currentIndex);
            intent.putExtra("arraylist_video", videoList);
            startActivity(intent);

        } else {

            currentIndex = 0;
            videoUri = videoList.get(currentIndex).getUri();
            videoTitle = videoList.get(currentIndex).getName();

            Intent intent = new Intent(VideoPlayerActivity.this, VideoPlayerActivity.class);
            intent.putExtra("video_URL", videoUri);
            intent.putExtra("video_title", videoTitle);
            intent.putExtra("video_countre", currentIndex);
            intent.putExtra("arraylist_video", videoList);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity-level touches are reported as not handled.
        return false;
    }

    @Override
    public void onBackPressed() {
        final int orientation = getResources().getConfiguration().orientation;
        // In landscape, back returns to portrait and restores the controls instead of leaving the
        // screen.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullscreenButton.setVisibility(View.VISIBLE);

            previousVideoButton.setVisibility(View.VISIBLE);
            nextVideoButton.setVisibility(View.VISIBLE);
            backSeekButton.setVisibility(View.VISIBLE);
            nextSeekButton.setVisibility(View.VISIBLE);
            topTitleView.setVisibility(View.VISIBLE);
            thumbnailImageView1.setVisibility(View.VISIBLE);
            thumbnailImageView2.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
            nextThumbLayout.setVisibility(View.VISIBLE);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            super.onBackPressed();

            // "Kill" tells the coming onStop to reset this flag instead of exiting the
            // application, because VideoHideActivity is being opened.
            sharedPreference.setVideoPlayer("Kill");
            Intent intent = new Intent(VideoPlayerActivity.this, VideoHideActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Toggles between the two orientations based on the current configuration; any other
     * orientation value leaves the request unchanged.
     */
    private void changeScreenOrientation() {
        final int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public boolean isComplete() {
        return mIsComplete;
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            mIsComplete = false;
        }
    }

    /**
     * Based on the requested orientation, which changeScreenOrientation and onBackPressed set, not
     * on the one currently shown.
     */
    public boolean isFullScreen() {
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }


    /**
     * Releases the player before finishing, so no playback outlives the activity.
     */
    public void exit() {
        resetPlayer();
        finish();

    }


    /**
     * Picks the two entries shown as suggestions, wrapping to the list start. Example with 5
     * entries and index 2: nextIndex1 is 3 and nextIndex2 is 4. With index 3, nextIndex1 is 4 and
     * nextIndex2 (5) wraps to 0. With index 4, nextIndex1 becomes 0 and nextIndex2 becomes 1.
     */
    public void get_next_two_thumbnail() {

        // Also leaves nextVideoUri and nextVideoName holding the second suggestion. With a
        // one-entry list, both suggestions end up at index 0.
        nextIndex1 = currentIndex + 1;
        nextIndex2 = currentIndex + 2;

        if (nextIndex1 < videoList.size()) {

            nextVideoUri = videoList.get(nextIndex1).getUri();

            nextVideoName = videoList.get(nextIndex1).getName();
            nextTitleLabel1.setText(nextVideoName);

            // Glide loads a frame from the video URI into the thumbnail, using a second request
            // for the same URI as its thumbnail.
            Glide.with(this).load(nextVideoUri).thumbnail(
                    Glide.with(this).load(nextVideoUri)).into(thumbnailImageView1);

        } else {
            nextIndex1 = 0;

            nextVideoUri = videoList.get(nextIndex1).getUri();

            nextVideoName = videoList.get(nextIndex1).getName();
            nextTitleLabel1.setText(nextVideoName);

            Glide.with(this).load(nextVideoUri).thumbnail(
                    Glide.with(this).load(nextVideoUri)).into(thumbnailImageView1);


            // Fixed to 1 before the check below, which turns it into 0 when the list has a single
            // entry.
            nextIndex2 = 1;

        }
        if (nextIndex2 < videoList.size()) {


            nextVideoUri = videoList.get(nextIndex2).getUri();

            nextVideoName = videoList.get(nextIndex2).getName();
            nextTitleLabel2.setText(nextVideoName);

            Glide.with(this).load(nextVideoUri).thumbnail(
                    Glide.with(this).load(nextVideoUri)).into(thumbnailImageView2);

        } else {
            nextIndex2 = 0;

            nextVideoUri = videoList.get(nextIndex2).getUri();

            nextVideoName = videoList.get(nextIndex2).getName();
            nextTitleLabel2.setText(nextVideoName);

            Glide.with(this).load(nextVideoUri).thumbnail(
                    Glide.with(this).load(nextVideoUri)).into(thumbnailImageView2);
        }
    }

    /**
     * A resume after surfaceDestroyed released the player builds a new one; the player of
     * onCreate, or one kept while the surface lived, stays. Preparation happens only in
     * surfaceCreated.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Coming back from the share chooser, this re-enables the exit check in onStop.
        sharedPreference.setImageBack("No");
        if (mediaPlayer != null) {
            return;
        }
        // Built only when surfaceDestroyed or resetPlayer left no player. The setup mirrors
        // onCreate, and preparation waits for surfaceCreated.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDisplay(displayHolder);

        mediaPlayer.setOnVideoSizeChangedListener(this);

        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(this, Uri.parse(videoUri));
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();

        // Playback is paused whenever the activity leaves the foreground; the position is kept for
        // resuming.
        mediaPlayer.pause();

    }

    private void shareVideo(Uri uri) {
        // Sends the video URI as EXTRA_STREAM with a generic video type through a chooser.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        shareIntent.setType("video/*");

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        startActivity(Intent.createChooser(shareIntent, "Share Image Using"));

    }

    @Override
    protected void onStop() {
        super.onStop();

        Log.i("ST", sharedPreference.getPlayerFinish());

        // Navigation sets a value other than "Stay" and a new instance takes over, so that case
        // only restores "Stay". With "Stay", ImageBack "No" and VideoPlayer anything but "Kill",
        // for example when leaving the app from this screen, the whole application exits.
        if (sharedPreference.getPlayerFinish().equals("Stay")) {
            if (sharedPreference.getImageBack().equals("No")) {

                // The "Kill" set by a portrait back press is used once here and reset, so the next
                // stop is checked normally.
                if (sharedPreference.getVideoPlayer().equals("Kill")) {

                    sharedPreference.setVideoPlayer("No");

                } else {
                    ExitActivity.exitApplication(this);
                }
            }

        } else {

            sharedPreference.setPlayerFinish("Stay");
        }

    }
}
