package app.promo;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows a camera preview on this surface, starting it on creation and restarting it on size
 * changes.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public SurfaceHolder holder;  // Holder for surface management
    public Camera camera;         // Camera instance used for preview

    /**
     * Constructor initializes the surface holder and sets the initial camera.
     */
    @SuppressWarnings("deprecation")
    public CameraPreview(Context context, Camera camera) {
        super(context);

        // Initialize holder and camera
        holder = getHolder();
        this.camera = camera;
        holder.addCallback(this);
        // Ignored on Android 3.0 and later, where the type is set automatically.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS); // Deprecated, but kept
    }

    /**
     * Called when the surface is created.
     * Starts the camera preview.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            // The display must be attached before startPreview; camera must be non-null here.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            Log.d("View", "Error setting camera preview: " + e.getMessage());
        }
    }

    /**
     * Called when the surface is destroyed.
     * (No operation implemented here)
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    /**
     * Restarts the camera preview with a new Camera object.
     */
    public void restartPreview(Camera camera) {
        // With no surface yet there is nothing to restart; surfaceCreated starts the preview
        // later.
        if (holder.getSurface() == null) {
            // Preview surface does not exist
            return;
        }

        try {
            // stopPreview may throw when no preview is running; this is ignored so the restart
            // continues.
            this.camera.stopPreview();
        } catch (Exception e) {
            // Handle stopPreview error (non-fatal)
        }

        setCamera(camera);

        try {
            this.camera.setPreviewDisplay(holder);
            this.camera.startPreview();
        } catch (Exception e) {
            Log.d("View", "Error starting camera preview: " + e.getMessage());
        }
    }

    /**
     * Sets a new Camera object.
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    /**
     * Called when the surface changes size (e.g., rotation).
     * Restarts the preview to adapt to new dimensions.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Passes the current camera, so a resize restarts the same one.
        restartPreview(camera);
    }
}
