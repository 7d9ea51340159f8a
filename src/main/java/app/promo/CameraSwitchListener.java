/*
 * Toggles the calling screen's camera between back and front. It tears down the current Camera and
 * opens the other one into the activity's preview surface, reading and writing all camera state
 * through static accessors on CallingScreenActivity.
 */
package app.promo;

import android.hardware.Camera;
import android.view.View;

import com.cynozo.livevideocall.CallingScreenActivity;

import java.io.IOException;

public class CameraSwitchListener implements View.OnClickListener {
    public final CallingScreenActivity callingActivity;

    public CameraSwitchListener(CallingScreenActivity activity) {
        this.callingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The old camera stops its preview and is released before Camera.open runs, so the
        // hardware handle is freed first.
        CallingScreenActivity.getCamera(callingActivity).stopPreview();
        CallingScreenActivity.getCamera(callingActivity).release();

        // Only an id equal to CAMERA_FACING_BACK (0) switches to front (1). Any other stored id,
        // including front, switches to back.
        if (CallingScreenActivity.getCameraId(callingActivity) == Camera.CameraInfo.CAMERA_FACING_BACK) {
            CallingScreenActivity.setCameraId(callingActivity, Camera.CameraInfo.CAMERA_FACING_FRONT);
        } else {
            CallingScreenActivity.setCameraId(callingActivity, Camera.CameraInfo.CAMERA_FACING_BACK);
        }

        CallingScreenActivity.setCamera(callingActivity, Camera.open(CallingScreenActivity.getCameraId(callingActivity)));
        // The new camera's preview is rotated 90 degrees, as the display orientation is not
        // carried over from the released camera.
        CallingScreenActivity.getCamera(callingActivity).setDisplayOrientation(90);

        try {
            // If attaching the surface fails, the exception is only printed, and startPreview
            // below still runs.
            CallingScreenActivity.getCamera(callingActivity).setPreviewDisplay(CallingScreenActivity.getSurfaceView(callingActivity).getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }

        CallingScreenActivity.getCamera(callingActivity).startPreview();
    }
}
