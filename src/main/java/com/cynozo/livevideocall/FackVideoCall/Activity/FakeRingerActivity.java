/*
 * Shows a fake incoming-call screen with the caller's name and number. It plays the default
 * ringtone, vibrates in a repeating pattern, animates the background and posts an ongoing
 * notification. onCreate saves the ringer mode and two stream volumes before muting streams, and
 * onDestroy puts them back, cancels the ongoing notification and posts a missed-call notification
 * when answerTimeMillis is not above zero. Listeners such as the answer button's
 * SwipeTouchListener reach the views, the wake lock and stopRinging through the static accessors.
 * Ending the call opens Main2Activity and finishes this screen, which triggers that cleanup.
 */
package com.cynozo.livevideocall.FackVideoCall.Activity;

import app.listeners.ContactDbHelper;
import app.listeners.FinishRunnable;
import app.listeners.SwipeTouchListener;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.cynozo.livevideocall.R;

    public class FakeRingerActivity extends AppCompatActivity {

    public Vibrator vibrator;
    public Ringtone ringtone;
    public PowerManager.WakeLock wakeLock;
    /**
     * Audio state read in onCreate before any muting, so onDestroy can restore what the user had.
     */
    public int originalRingerMode;
    public int originalSystemVolume;
    public int originalMusicVolume;
    public MediaPlayer mediaPlayer;
    public NotificationManager notificationManager;
    public Resources resources;
    /**
     * Nothing in this class sets it, so unless a listener writes a positive time, onDestroy
     * reports the call as missed.
     */
    public long answerTimeMillis;
    public boolean isRinging = true;
    public String callerName;
    public TextView statusText;
    public ImageView avatarImage;
    public String callerNumber;
    public ImageView backgroundImage;
    public AudioManager audioManager;
    public ImageButton declineButton;
    public ImageButton answerButton;
    public ImageButton muteButton;
    public ImageButton speakerButton;
    public ImageButton messageButton;
    public RelativeLayout buttonsLayout;
    /**
     * Taken from the launching Intent; the position is passed on to listeners through
     * getVideoPosition.
     */
    public String videoPath;
    public int videoPosition;
    public AnimationDrawable backgroundAnimation =null;

    public FakeRingerActivity() {
        super();
        new Handler();
        new FinishRunnable(this);
    }

    // Accessors used by the listeners of this screen.
    public static ImageView getAvatarImage(FakeRingerActivity fakeRingerActivity) {
        return fakeRingerActivity.avatarImage;
    }

    public static ImageButton getDeclineButton(FakeRingerActivity fakeRingerActivity) {
        return fakeRingerActivity.declineButton;
    }

    public static int getVideoPosition(FakeRingerActivity fakeRingerActivity) {
        return fakeRingerActivity.videoPosition;
    }

    public static ImageButton getMuteButton(FakeRingerActivity fakeRingerActivity) {
        return fakeRingerActivity.muteButton;
    }

    public static ImageButton getSpeakerButton(FakeRingerActivity fakeRingerActivity) {
        return fakeRingerActivity.speakerButton;
    }

    public static ImageButton getAnswerButton(FakeRingerActivity fakeRingerActivity) {
        return fakeRingerActivity.answerButton;
    }

    public static RelativeLayout getButtonsLayout(FakeRingerActivity fakeRingerActivity) {
        return fakeRingerActivity.buttonsLayout;
    }

    public static TextView getStatusText(FakeRingerActivity fakeRingerActivity) {
        return fakeRingerActivity.statusText;
    }

    /**
     * Silences ringing without unmuting streams or restoring volumes; that happens only in
     * onDestroy.
     */
    public static void stopRinging(FakeRingerActivity fakeRingerActivity) {
        fakeRingerActivity.vibrator.cancel();
        fakeRingerActivity.ringtone.stop();
    }

    public static ImageButton getMessageButton(FakeRingerActivity fakeRingerActivity) {
        return fakeRingerActivity.messageButton;
    }

    public static PowerManager.WakeLock getWakeLock(FakeRingerActivity fakeRingerActivity) {
        return fakeRingerActivity.wakeLock;
    }


    /**
     * mediaPlayer stays null unless it is assigned outside this class, hence the null check.
     */
    public void onClickEndCall(View view) {
        if (this.mediaPlayer != null) {
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
            }
        }
        // Finishing runs onDestroy, which stops the ringing and restores the audio.
        startActivity(new Intent(this, Main2Activity.class));
        finish();
    }


    @Override
    @TargetApi(21)
    @SuppressLint({"ClickableViewAccessibility", "InvalidWakeLockTag"})
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this runs first.
        getWindow().requestFeature(8);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_ringer);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(getResources().getColor(R.color.add_backgrand3));
        }
        Window window = getWindow();
        Bundle extras = getIntent().getExtras();
        PowerManager powerManager = (PowerManager) getSystemService("power");
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, (String) null);
        TextView phoneNumberTextView = (TextView) findViewById(R.id.phoneNumberTextView);
        TextView nameTextView = (TextView) findViewById(R.id.nameTextView);
        Animation swingAnimation = AnimationUtils.loadAnimation(this, R.anim.swing);
        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        ImageView chatButton = (ImageView) findViewById(R.id.chatButton);
        getContentResolver();
        this.resources = getResources();
        this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        this.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Read before the mute calls below, so the saved values are the user's own settings.
        this.wakeLock = powerManager.newWakeLock(32, "Tag");
        this.originalRingerMode = this.audioManager.getRingerMode();
        this.originalSystemVolume = this.audioManager.getStreamVolume(2);
        this.originalMusicVolume = this.audioManager.getStreamVolume(3);
        this.buttonsLayout = (RelativeLayout) findViewById(R.id.buttonsLayout);
        this.answerButton = (ImageButton) findViewById(R.id.answerButton);
        this.declineButton = (ImageButton) findViewById(R.id.declineButton);
        this.muteButton = (ImageButton) findViewById(R.id.muteButton);
        this.speakerButton = (ImageButton) findViewById(R.id.speakerButton);
        this.messageButton = (ImageButton) findViewById(R.id.messageButton);
        this.statusText = (TextView) findViewById(R.id.statusTextView);
        TextView topRightInfoTextView = (TextView) findViewById(R.id.topRightInfoTextView);
        RelativeLayout photoLayout = (RelativeLayout) findViewById(R.id.photoLayout);
        this.avatarImage = (ImageView) findViewById(R.id.avatarImageView);
        this.backgroundImage = (ImageView) findViewById(R.id.backgroundFrameLayout);
        // The cast requires the view's background to be an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        backgroundAnimation = (AnimationDrawable) backgroundImage.getBackground();
        this.backgroundAnimation.start();
        this.callerName = getIntent().getStringExtra(ContactDbHelper.keyName);
        this.callerNumber = getIntent().getStringExtra(ContactDbHelper.keyNumber);
        nameTextView.setText(this.callerName);
        phoneNumberTextView.setText(this.callerNumber);

        getIntent().getIntExtra("imageid", 20);
        getIntent().getStringExtra("path");
        videoPath = getIntent().getStringExtra("videoPath");
        // Defaults to 0 when the Intent carries no position.
        videoPosition = getIntent().getIntExtra("position", 0);
        window.addFlags(4194304);
        window.addFlags(524288);
        window.addFlags(2097152);
        // Without reference counting, the single release in onDestroy frees the lock however often
        // it was acquired, and it does not throw if the lock was never acquired.
        this.wakeLock.setReferenceCounted(false);
        notificationBuilder.setSmallIcon(R.drawable.logo);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setContentTitle(this.callerName);
        notificationBuilder.setColor(Color.rgb(4, 137, 209));
        notificationBuilder.setContentText(this.resources.getString( R.string.app_name));
        // The same id, 1001, is cancelled in onDestroy; the two must stay in step.
        this.notificationManager.notify(1001, notificationBuilder.build());
        // Paired with the unmute calls in onDestroy; muting without that pairing would leave the
        // streams silent after the screen closes.
        this.audioManager.setStreamMute(4, true);

        this.audioManager.setStreamMute(3, true);
        this.answerButton.setOnTouchListener(new SwipeTouchListener(this, swingAnimation, bounceAnimation));

        this.statusText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink));
        // Uses the device's default ringtone rather than a bundled sound.
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        this.ringtone = RingtoneManager.getRingtone(getApplicationContext(), defaultUri);
        this.vibrator = (Vibrator) getSystemService("vibrator");
        this.ringtone.play();

        // Waits one second, vibrates one second, and so on; repeat index 0 loops the whole array
        // until cancel() in stopRinging or onDestroy.
        this.vibrator.vibrate(new long[]{1000, 1000, 1000, 1000, 1000}, 0);
    }


    @Override
    public void onDestroy() {
        // The cleanup runs however the screen ends, including through onClickEndCall.
        super.onDestroy();
        if (this.mediaPlayer != null) {
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
            }
        }
        this.notificationManager.cancel(1001);
        // Call was never answered: post a missed-call notification.
        if (this.answerTimeMillis <= 0) {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, (String) null);
            notificationBuilder.setSmallIcon(android.R.drawable.stat_notify_missed_call);
            notificationBuilder.setContentTitle(this.callerName);
            notificationBuilder.setContentText(this.resources.getString(2131820667));
            notificationBuilder.setColor(Color.rgb(4, 137, 209));
            notificationBuilder.setAutoCancel(true);
            // Tapping the notification views the calls content type, and auto-cancel removes the
            // notification on that tap.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setType("vnd.android.cursor.dir/calls");
            notificationBuilder.setContentIntent(PendingIntent.getActivity(this, 0, intent, 268435456));
            intent.setType("vnd.android.cursor.dir/calls");
            this.notificationManager.notify(1002, notificationBuilder.build());
        }
        // Restores everything changed in onCreate: the wake lock, the ringer mode, the ringing,
        // and the mutes and volumes of the streams muted earlier.
        this.wakeLock.release();
        this.audioManager.setRingerMode(this.originalRingerMode);
        this.audioManager.setStreamVolume(2, this.originalSystemVolume, 0);
        this.vibrator.cancel();
        this.ringtone.stop();
        this.audioManager.setStreamMute(4, false);
        this.audioManager.setStreamMute(3, false);
        this.audioManager.setStreamVolume(3, this.originalMusicVolume, 0);
    }

    /**
     * Back does nothing, so the screen can be left only through onClickEndCall or the listeners.
     */
    @Override
    public void onBackPressed() {
    }
}
