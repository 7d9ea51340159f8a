/*
 * MediaPlayer prepared callback that starts the videoView of CameraActivity, so playback begins
 * once preparation has finished.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.cynozo.livevideocall.FackVideoCall.Activity.CameraActivity;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final CameraActivity activity;

    public VideoPreparedListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.activity.videoView.start();
    }
}
