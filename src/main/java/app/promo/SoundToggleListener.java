/*
 * Sound button of CallingScreenActivity. No state is kept here: each click reads and writes the
 * activity's public soundOn flag and its ExoPlayer, so the flag must match the player's volume
 * when the screen starts, or the icon will be out of step.
 */
package app.promo;

import android.view.View;

import com.cynozo.livevideocall.CallingScreenActivity;

public class SoundToggleListener implements View.OnClickListener {
    public final CallingScreenActivity callingActivity;

    public SoundToggleListener(CallingScreenActivity activity) {
        this.callingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // soundOn means volume 10; clearing it sets volume 0. Each click flips icon, volume and
        // flag together.
        if (callingActivity.soundOn) {
            // The button is looked up through the activity's static getSoundButton accessor on
            // every click rather than cached in this listener.
            CallingScreenActivity.getSoundButton(callingActivity).setImageResource(2131230975);
            callingActivity.exoPlayer.setVolume(0f);
            callingActivity.soundOn = false;
        } else {
            CallingScreenActivity.getSoundButton(callingActivity).setImageResource(2131230976);
            callingActivity.exoPlayer.setVolume(10f);
            callingActivity.soundOn = true;
        }
    }
}
