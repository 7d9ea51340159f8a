/*
 * Plays a chosen video while a small front-camera preview sits above it, imitating a live video
 * call. onCreate reads the video path from the launching Intent, registers PreviewSurfaceCallback
 * on the preview surface and gives the VideoView a VideoPreparedListener. The camera's life
 * follows the surface: it opens in surfaceCreated, starts previewing in surfaceChanged and is
 * released in surfaceDestroyed. openFrontCamera writes cameraID, and the orientation step reads
 * it, so the camera must be opened before the preview is rotated.
 */
package com.cynozo.livevideocall.FackVideoCall.Activity;

import app.listeners.CameraToMainListener;
import app.listeners.ContactDbHelper;
import app.listeners.VideoPreparedListener;

import android.app.Activity;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.cynozo.livevideocall.R;

public class CameraActivity extends Activity
{
    /**
     * Set to null in onCreate, so the video plays with no playback controls.
     */
    public MediaController mediaController;
    public Camera camera;
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    /**
     * Tracks whether startPreview has run, so surfaceChanged stops an old preview before attaching
     * the new surface.
     */
    public boolean previewRunning;
    public VideoView videoView;
    public String    videoPath;
    /**
     * Stays 0 when no front camera opens.
     */
    public int cameraID = 0;

    public static Camera fetchCamera(CameraActivity activity) {
        return activity.openFrontCamera();
    }

    /**
     * The listener passed to the constructor is ignored.
     */
    private final class PreviewSurfaceCallback implements SurfaceHolder.Callback {
        public PreviewSurfaceCallback(VideoPreparedListener listener) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            // A surface change needs the preview stopped before the display is attached again.
            if (previewRunning) {
                camera.stopPreview();
                previewRunning = false;
            }
            // If no camera opened, setPreviewDisplay throws, and the empty catch leaves the
            // preview off while the video still plays.
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                previewRunning = true;
                setCameraDisplayOrientation(CameraActivity.this, cameraID, camera);
            } catch (Exception unused) {
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            // This is null when no front-facing camera could be opened; the video then plays
            // without a preview.
            camera = fetchCamera(CameraActivity.this);
            if (camera != null) {
                camera.getParameters().getSupportedFocusModes().contains("auto");
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            // Releasing on surface loss frees the camera for other apps; clearing both fields lets
            // the next surfaceCreated start from scratch.
            if (camera != null) {
                camera.stopPreview();
                camera.release();
            }
            camera = null;
            previewRunning = false;
        }
    }

    // Opens the first front-facing camera that opens and remembers its id.
    public final Camera openFrontCamera() {
        Camera camera = null;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        // A front camera that throws on open is logged, and the loop tries the next one. The
        // result is null when the device has no front camera or none opens.
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    camera = Camera.open(camIdx);
                    cameraID = camIdx;
                    break;
                } catch (RuntimeException e) {
                    String tag = "CAMERA ACTIVITY";
                    StringBuilder message = new StringBuilder();
                    message.append("Camera failed to open: ");
                    message.append(e.getLocalizedMessage());
                    Log.e(tag, message.toString());
                }
            }
        }
        return camera;
    }

    // Rotates the preview to match the display; front cameras are mirrored.
    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        // Front cameras (facing 1) take the mirrored formula. For example, orientation 270 with
        // rotation 90 gives (270+90)%360=0, then (360-0)%360=0. A back camera with orientation 90
        // at rotation 0 gives (90-0+360)%360=90.
        camera.setDisplayOrientation(1 == cameraInfo.facing ? (360 - ((cameraInfo.orientation + degrees) % 360)) % 360 : ((cameraInfo.orientation - degrees) + 360) % 360);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the lines after it still stop the
        // video if it is playing.
        super.onBackPressed();
        if (videoView.isPlaying()) {
            videoView.pause();
            videoView.stopPlayback();
        }
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        getWindow().addFlags(6815872);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(getResources().getColor(R.color.add_backgrand2));
        }
        getIntent().getStringExtra(ContactDbHelper.keyName);
        getIntent().getIntExtra("position", 0);
        videoPath = getIntent().getStringExtra("videoPath");
        surfaceView = (SurfaceView) findViewById(R.id.camerapreview);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new PreviewSurfaceCallback(null));
        surfaceHolder.setType(3);
        // Places the preview surface above the video view, so it stays visible over the playing
        // video.
        surfaceView.setZOrderOnTop(true);
        videoView = (VideoView) findViewById(R.id.vvVideo);
        ImageView backButtonIv = (ImageView) findViewById(R.id.layset_backbtn);
        mediaController = null;
        try {
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(Uri.parse(videoPath));
        } catch (Exception exception) {
            Log.e("Error", exception.getMessage());
            exception.printStackTrace();
        }
        videoView.requestFocus();
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        backButtonIv.setOnClickListener(new CameraToMainListener(this));
    }

}
