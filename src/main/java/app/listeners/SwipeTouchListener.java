/*
 * Touch handler for the ringing screen that turns a press and drag into answer or dismiss actions.
 * Pressing down records the start point, shows the decline, mute and speaker buttons, hides
 * answer, animates the avatar and stops the background animation; lifting reverses that. During a
 * move, the finger's offset from the press point is compared with 200 pixels. A rightward drag
 * hands over to CameraActivity, a leftward drag returns to Main2Activity, and a vertical drag just
 * closes the screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import com.cynozo.livevideocall.FackVideoCall.Activity.CameraActivity;
import com.cynozo.livevideocall.FackVideoCall.Activity.FakeRingerActivity;
import com.cynozo.livevideocall.FackVideoCall.Activity.Main2Activity;

public class SwipeTouchListener implements View.OnTouchListener {
    public final FakeRingerActivity activity;
    public final Animation showAnimation;
    public final Animation hideAnimation;
    /**
     * Press coordinates set on ACTION_DOWN, relative to the touched view, and used as the origin
     * for every move comparison.
     */
    public float downX;
    /**
     * Latest move coordinates, overwritten on each ACTION_MOVE.
     */
    public float moveX;
    public float downY;
    public float moveY;

    public SwipeTouchListener(FakeRingerActivity activity, Animation showAnimation, Animation hideAnimation) {
        this.activity = activity;
        this.showAnimation = showAnimation;
        this.hideAnimation = hideAnimation;
        this.downX = 0.0f;
        this.moveX = 0.0f;
        this.downY = 0.0f;
        this.moveY = 0.0f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Cancel is handled like up, so the controls never stay visible after an interrupted
            // gesture.
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();
                FakeRingerActivity.getAvatarImage(this.activity).startAnimation(this.showAnimation);
                this.activity.backgroundAnimation.stop();
                FakeRingerActivity.getDeclineButton(this.activity).setVisibility(View.VISIBLE);
                FakeRingerActivity.getMuteButton(this.activity).setVisibility(View.VISIBLE);
                FakeRingerActivity.getSpeakerButton(this.activity).setVisibility(View.VISIBLE);
                FakeRingerActivity.getAnswerButton(this.activity).setVisibility(View.INVISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                FakeRingerActivity.getDeclineButton(this.activity).setVisibility(View.INVISIBLE);
                FakeRingerActivity.getMuteButton(this.activity).setVisibility(View.INVISIBLE);
                FakeRingerActivity.getSpeakerButton(this.activity).setVisibility(View.INVISIBLE);
                FakeRingerActivity.getAvatarImage(this.activity).startAnimation(this.hideAnimation);
                this.activity.backgroundAnimation.start();
                FakeRingerActivity.getAnswerButton(this.activity).setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_MOVE:
                this.moveX = event.getX();
                this.moveY = event.getY();
                // Swipe right by more than 200px answers the call; swipe left or vertically dismisses it
                if (this.moveX - 200.0f > this.downX) {
                    FakeRingerActivity.getButtonsLayout(this.activity).removeView(FakeRingerActivity.getAnswerButton(this.activity));
                    FakeRingerActivity.getButtonsLayout(this.activity).removeView(FakeRingerActivity.getAvatarImage(this.activity));
                    FakeRingerActivity.getButtonsLayout(this.activity).removeView(FakeRingerActivity.getDeclineButton(this.activity));
                    FakeRingerActivity.getButtonsLayout(this.activity).removeView(FakeRingerActivity.getMuteButton(this.activity));
                    FakeRingerActivity.getButtonsLayout(this.activity).removeView(FakeRingerActivity.getSpeakerButton(this.activity));
                    FakeRingerActivity.getStatusText(this.activity).setText("");
                    FakeRingerActivity.stopRinging(this.activity);
                    FakeRingerActivity.getMessageButton(this.activity).setVisibility(View.VISIBLE);
                    FakeRingerActivity.getWakeLock(this.activity).acquire();
                    // Name and number are copied from the intent that started this screen under
                    // the ContactDbHelper keys, so CameraActivity reads them the same way.
                    Intent i = this.activity.getIntent();
                    String name = i.getStringExtra(ContactDbHelper.keyName);
                    String number = i.getStringExtra(ContactDbHelper.keyNumber);
                    Intent intent = new Intent(this.activity, CameraActivity.class);
                    intent.putExtra(ContactDbHelper.keyName, name);
                    intent.putExtra(ContactDbHelper.keyNumber, number);
                    // The ringer's isRinging flag, its video position and videoPath are forwarded
                    // as the extras call, position and videoPath.
                    intent.putExtra("call", this.activity.isRinging);
                    intent.putExtra("position", FakeRingerActivity.getVideoPosition(this.activity));
                    intent.putExtra("videoPath", this.activity.videoPath);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                } else if (this.moveX + 200.0f < this.downX) {
                    this.activity.startActivity(new Intent(this.activity, Main2Activity.class));
                    this.activity.finish();
                } else if (this.moveY + 200.0f < this.downY) {
                    this.activity.finish();
                } else if (this.moveY - 200.0f > this.downY) {
                    this.activity.finish();
                }
                return false;
            default:
                return false;
        }
        // Every path returns false, so the event also goes on to the view's own touch handling.
        return false;
    }
}
