/*
 * Seek bar listener that mirrors the bar's value into the sectv label of Seconds_Activity; touch
 * start and stop are ignored.
 */
package app.listeners;

import android.widget.SeekBar;

import com.cynozo.livevideocall.FackVideoCall.Activity.Seconds_Activity;

public class DurationSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Seconds_Activity activity;

    public DurationSeekListener(Seconds_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar arg0) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar arg0) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Shows progress plus 2, so progress 0 displays 2 and progress 10 displays 12.
        this.activity.sectv.setText(String.valueOf(progress + 2));
    }
}
