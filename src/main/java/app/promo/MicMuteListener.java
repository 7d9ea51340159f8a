/*
 * Toggles the device microphone mute from the calling screen and swaps the mic button icon to
 * match. It reaches the AudioManager and the button through static accessors on
 * CallingScreenActivity.
 */
package app.promo;

import android.media.AudioManager;
import android.view.View;

import com.cynozo.livevideocall.CallingScreenActivity;

public class MicMuteListener implements View.OnClickListener {
    public final CallingScreenActivity callingActivity;

    public MicMuteListener(CallingScreenActivity activity) {
        this.callingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The audio mode is set to MODE_IN_CALL on every click, before the mute state is read.
        CallingScreenActivity.getAudioManager(callingActivity).setMode(AudioManager.MODE_IN_CALL);

        // The branch follows the system's current isMicrophoneMute value rather than a flag kept
        // here. Unmuted leads to mute plus the first icon, and muted leads to unmute plus the
        // second icon.
        if (!CallingScreenActivity.getAudioManager(callingActivity).isMicrophoneMute()) {
            CallingScreenActivity.getMicButton(callingActivity).setImageResource(2131230968);
            CallingScreenActivity.getAudioManager(callingActivity).setMicrophoneMute(true);
        } else {
            CallingScreenActivity.getAudioManager(callingActivity).setMicrophoneMute(false);
            CallingScreenActivity.getMicButton(callingActivity).setImageResource(2131230969);
        }
    }
}
