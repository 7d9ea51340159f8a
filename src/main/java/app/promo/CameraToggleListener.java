package app.promo;

import android.view.View;

import com.cynozo.livevideocall.CallingScreenActivity;

public class CameraToggleListener implements View.OnClickListener {
    public final CallingScreenActivity callingActivity;

    public CameraToggleListener(CallingScreenActivity activity) {
        this.callingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // started means volume 10; clearing it sets volume 0. Each click flips icon, volume and
        // flag together.
        if (callingActivity.started) {
            CallingScreenActivity.getMicButton(callingActivity).setImageResource(2131230975);
            callingActivity.exoPlayer.setVolume(0f);
            callingActivity.started = false;
        } else {
            CallingScreenActivity.getMicButton(callingActivity).setImageResource(2131230976);
            callingActivity.exoPlayer.setVolume(10f);
            callingActivity.started = true;
        }
    }
}
