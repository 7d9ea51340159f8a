/*
 * Runs a call screen that streams one randomly numbered MP4 clip through an ExoPlayer in the main
 * view, while the camera chosen by cameraId shows a live preview in a small container. onCreate
 * builds the player and points it at the clip. It also wires the call buttons to listener objects,
 * which reach back into this activity through the static accessors, then opens the camera and
 * schedules a runnable after a random delay. Player state changes drive the progress spinner and
 * close the screen when the clip ends. onDestroy undoes all of it in turn: the pending runnable,
 * the camera, and the player with its surface and source listener. onPause and onResume switch
 * playback off and on, and onResume reopens the camera when the field is null.
 */
package com.cynozo.livevideocall;

import app.promo.EndCallRunnable;
import app.promo.SoundToggleListener;
import app.promo.MicMuteListener;
import app.promo.EndCallClickListener;
import app.promo.CameraSwitchListener;
import app.promo.CameraPreview;

import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;
import java.util.Collections;
import java.util.Random;

import androidx.appcompat.app.AppCompatActivity;

public class CallingScreenActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.ShutterCallback,
        Camera.PictureCallback, Player.EventListener {

    public Camera camera;
    public Context context;
    public SurfaceView surfaceView;
    /**
     * Id passed to Camera.open in onCreate and onResume, and changeable through setCameraId.
     * surfaceChanged reads camera info for id 1 whatever this holds.
     */
    public int cameraId = 1;
    public FrameLayout previewContainer;
    public AppCompatImageButton endCallButton, soundButton, cameraSwitchButton, micButton;
    public PlayerView playerView;
    public SimpleExoPlayer exoPlayer;
    public ProgressBar progressBar;
    public AudioManager audioManager;
    public Random random = new Random();
    /**
     * Picked once per activity instance, from 1 to 120. nextInt(120) returns 0 to 119, so 0 gives
     * clip 1 and 119 gives clip 120.
     */
    public int videoIndex = random.nextInt(120) + 1;
    /**
     * onCreate joins this base with videoIndex and ".mp4", so index 7 yields a path ending in
     * clips/7.mp4.
     */
    public String videoBaseUrl = "https://media.example/clips/";
    public boolean soundOn = true;
    /**
     * Created on the main thread in onCreate. onDestroy clears all of its callbacks, so the
     * delayed runnable cannot fire after the screen is gone.
     */
    public Handler endCallHandler;

    // Accessors used by the call screen's listeners
    public static AppCompatImageButton getSoundButton(CallingScreenActivity activity) {
        return activity.soundButton;
    }

    public static AudioManager getAudioManager(CallingScreenActivity activity) {
        return activity.audioManager;
    }

    public static AppCompatImageButton getMicButton(CallingScreenActivity activity) {
        return activity.micButton;
    }

    public static Camera getCamera(CallingScreenActivity activity) {
        return activity.camera;
    }

    public static int getCameraId(CallingScreenActivity activity) {
        return activity.cameraId;
    }

    public static SurfaceView getSurfaceView(CallingScreenActivity activity) {
        return activity.surfaceView;
    }

    /**
     * Stores the camera on the activity and returns the same object, so a caller can assign and
     * use it in one expression. onDestroy and the surface callbacks act on whichever camera was
     * stored last.
     */
    public static Camera setCamera(CallingScreenActivity activity, Camera camera) {
        activity.camera = camera;
        return camera;
    }

    /**
     * Stores the id so that a later Camera.open in onResume uses it, and returns it unchanged.
     */
    public static int setCameraId(CallingScreenActivity activity, int cameraId) {
        activity.cameraId = cameraId;
        return cameraId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calling_screen);
        // Colouring the status bar needs API 21, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAccent));
        }
        // Keeps the display on while this window is shown, so the screen does not dim during the
        // clip.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;

        endCallHandler = new Handler();
        // Delay is 8 to 16 seconds: nextInt(9) gives 0 to 8, so 0 gives 8000 ms and 8 gives 16000
        // ms. The runnable receives this activity, and onDestroy removes it if the screen closes
        // first.
        endCallHandler.postDelayed(new EndCallRunnable(this), (random.nextInt(9) + 8) * 1000);

        playerView = findViewById(R.id.player_view);

        // Initialize the player
        try {
            // Create a default TrackSelector
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter()));

            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);

            // Create a default LoadControl
            DefaultLoadControl loadControl = new DefaultLoadControl();

            // Create the player
            exoPlayer = new SimpleExoPlayer(renderersFactory, trackSelector, loadControl, null);

            //Produces DataSource instances through which media data is loaded.
            DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("player");

            //Produces Extractor instances for parsing the media data.
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

            //This is the MediaSource representing the media to be played.
            Uri uri = Uri.parse(videoBaseUrl + videoIndex + ".mp4");
            // The two null arguments leave the source with no event handler or listener of its
            // own. The analytics listener is attached to its dispatcher further down instead.
            BaseMediaSource videoSource = new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);

            playerView.setPlayer(exoPlayer);

            // The steps below work on the player's fields directly. Any previous source loses the
            // analytics listener and the collector is reset. The new source then gains the
            // listener on the player's event handler and becomes the player's current source.
            SimpleExoPlayer player = exoPlayer;
            // Swap in the new media source before preparing
            MediaSource currentSource = player.mediaSource;
            // When this source is already current, nothing is re-registered, so the analytics
            // listener is never added twice to the same source.
            if (currentSource != videoSource) {
                if (currentSource != null) {
                    AnalyticsCollector analyticsListener = player.analyticsCollector;
                    ((BaseMediaSource) currentSource).removeEventListener(analyticsListener);
                    player.analyticsCollector.resetForNewMediaSource();
                }
                Handler eventHandler = player.eventHandler;
                AnalyticsCollector analyticsListener = player.analyticsCollector;
                videoSource.eventDispatcher.addEventListener(eventHandler, analyticsListener);
                player.mediaSource = videoSource;
            }
            // Passing true for both reset flags starts from the beginning with cleared state.
            // setPlayWhenReady(true) then lets playback begin once enough data is buffered.
            player.player.prepare(videoSource, true, true);
            player.player.setPlayWhenReady(true);

            // Passes this activity, which implements Player.EventListener, so the overrides below
            // receive the player's calls.
            exoPlayer.player.addListener(this);

        } catch (Exception e) {
            // Exception occurred when loading video
            Log.e("error:", "video can not be loaded");
        }

        // onPlayerStateChanged shows and hides this spinner.
        progressBar = findViewById(R.id.progressBar);

        // The listeners get this activity and read the buttons and audio manager back through the
        // static getters. These fields are therefore set before each listener is attached.
        soundButton = findViewById(R.id.mic_button);
        soundButton.setOnClickListener(new SoundToggleListener(this));

        micButton = findViewById(R.id.speaker_button);
        audioManager = (AudioManager) this.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        micButton.setOnClickListener(new MicMuteListener(this));

        cameraSwitchButton = findViewById(R.id.camera_switch_button);
        cameraSwitchButton.setOnClickListener(new CameraSwitchListener(this));

        // Opening takes the camera until release in onDestroy. The preview is rotated 90 degrees
        // to match a portrait layout.
        camera = Camera.open(cameraId);
        camera.setDisplayOrientation(90);

        previewContainer = findViewById(R.id.preview_container);
        // CameraPreview receives the already opened camera, and this view is what surfaceCreated
        // binds the camera to.
        surfaceView = new CameraPreview(context, camera);
        previewContainer.addView(surfaceView);

        endCallButton = findViewById(R.id.end_call_button);
        endCallButton.setOnClickListener(new EndCallClickListener(this));

        // The preview starts last, after the preview view has been added to its container.
        camera.startPreview();
    }

    @Override
    public void onDestroy() {
        // A call ended early drops its pending end, and the camera is freed for other apps.
        endCallHandler.removeCallbacksAndMessages(null);
        // Stops and releases whichever camera is stored now, which setCamera may have replaced
        // after a switch.
        camera.stopPreview();
        camera.release();
        // Order of teardown: release the inner player, detach the surface callbacks, release the
        // surface only if owned, drop the source's analytics listener, clear the cues, then null
        // the field so the lifecycle methods skip the player.
        if (exoPlayer != null) {
            exoPlayer.player.release();
            exoPlayer.removeSurfaceCallbacks();
            Surface surface = exoPlayer.surface;
            if (surface != null) {
                // The surface is released only when the player owns it; otherwise it is just
                // dropped from the player.
                if (exoPlayer.ownsSurface) {
                    surface.release();
                }
                exoPlayer.surface = null;
            }
            if (exoPlayer.mediaSource != null) {
                MediaSource mediaSource = exoPlayer.mediaSource;
                AnalyticsCollector analyticsListener = exoPlayer.analyticsCollector;
                ((BaseMediaSource) mediaSource).removeEventListener(analyticsListener);
            }
            exoPlayer.currentCues = Collections.emptyList();
            exoPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Null after onDestroy, or when the player constructor threw in onCreate, and then
        // playback control is skipped.
        if (exoPlayer != null) {
            exoPlayer.player.setPlayWhenReady(true);
            exoPlayer.verifyApplicationThread();
        }
        super.onResume();
        // This class never stores null in camera itself, so reopening depends on setCamera having
        // stored null. The two log lines only record which branch ran.
        if (camera == null) {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(90);
            Log.d("nu", "null");
        } else {
            Log.d("nu", "no null");
        }
    }

    @Override
    public void onPause() {
        // Pausing keeps the player and its buffer. onResume continues by setting playWhenReady
        // back to true.
        super.onPause();
        if (exoPlayer != null) {
            exoPlayer.player.setPlayWhenReady(false);
            exoPlayer.verifyApplicationThread();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Reads orientation from camera id 1, not from cameraId. info.orientation is the angle the
        // sensor image must be rotated by to appear upright.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(1, info);
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        // Maps the display rotation constant to degrees. With no default case, an unexpected value
        // leaves 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break; //Natural orientation
            case Surface.ROTATION_90:
                degrees = 90;
                break; //Landscape left
            case Surface.ROTATION_180:
                degrees = 180;
                break;//Upside down
            case Surface.ROTATION_270:
                degrees = 270;
                break;//Landscape right
        }

        // For a rotated display, the picture rotation is first set from the display angle and the
        // preview restarted. For example, sensor 270 with display 90 gives (270 - 90 + 360) % 360
        // = 180.
        if (rotation != Surface.ROTATION_0) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setRotation(((info.orientation - degrees) + 360) % 360);
            camera.setParameters(parameters);
            camera.setDisplayOrientation(90);
            camera.startPreview();
        }

        // degrees is then forced to 0, so the final parameters use the sensor angle alone and
        // override the block above. For example, 270 gives (270 - 0 + 360) % 360 = 270.
        degrees = 0;

        Camera.Parameters parameters = camera.getParameters();
        parameters.setRotation(((info.orientation - degrees) + 360) % 360);
        camera.setParameters(parameters);
        camera.setDisplayOrientation(90);
        camera.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Binds the camera to surfaceView's holder. A failure is only printed, which leaves the
        // preview with no display.
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The camera callbacks take no action on shutter or picture data.
     */
    @Override
    public void onShutter() {
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
    }

    /**
     * These player callbacks are no-ops; only errors and state changes are handled.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // With no active network, the user is told and the screen finishes. finish does not
        // return, so the error is still examined below.
        boolean networkAvailable = isNetworkAvailable(CallingScreenActivity.this);
        if (!networkAvailable) {
            Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            finish();

        }
        // Only for a source error is the cause cast to IOException.
        if (error.type == ExoPlaybackException.TYPE_SOURCE) {
            Assertions.checkState(error.type == ExoPlaybackException.TYPE_SOURCE);
            IOException ioException = (IOException) error.getCause();
            if (ioException instanceof HttpDataSource.HttpDataSourceException) {
                // This is an error in the HTTP data source.
                HttpDataSource.HttpDataSourceException httpSourceException = (HttpDataSource.HttpDataSourceException) ioException;
                DataSpec requestDataSpec = httpSourceException.dataSpec;
                boolean invalidResponseCode = httpSourceException instanceof HttpDataSource.InvalidResponseCodeException;
            }
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        boolean networkAvailable = isNetworkAvailable(CallingScreenActivity.this);
        // Offline while idle, buffering or ready shows the spinner, but the branches below may
        // hide it again, e.g. idle or ready sets it to GONE.
        if (!networkAvailable && playbackState >= Player.STATE_IDLE && playbackState <= Player.STATE_READY) {
            Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection..", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.VISIBLE);
        }
        // IDLE and READY hide the spinner, BUFFERING shows it, and ENDED closes the screen. So
        // offline while BUFFERING leaves it visible, and offline while READY hides it again.
        if (playbackState == Player.STATE_IDLE) {
            progressBar.setVisibility(View.GONE);
        }
        else if (playbackState == Player.STATE_BUFFERING) {
            progressBar.setVisibility(View.VISIBLE);
        }
        else if (playbackState == Player.STATE_READY) {
            progressBar.setVisibility(View.GONE);
        }
        else if (playbackState == Player.STATE_ENDED) {
            // The clip has ended, so the call screen closes.
            finish();
        } else {
            // Reached only for a state outside the four player constants. The spinner always ends
            // hidden here, even after this branch shows it.
            if (!isNetworkAvailable(CallingScreenActivity.this)) {
                progressBar.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(),
                        "Please Check Your Internet Connection..", Toast.LENGTH_SHORT).show();
            }
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Tests only that getActiveNetworkInfo returned an object, not that it is connected. No active
     * network gives null and false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null;
    }
}
