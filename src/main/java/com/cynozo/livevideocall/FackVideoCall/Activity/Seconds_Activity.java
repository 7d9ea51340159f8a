/*
 * Shows one contact and schedules a delayed broadcast to MyBroadcastReceiver carrying that
 * contact's details. onCreate reads the name, number, image path, position and video path from the
 * launching intent, shows them, and hands clicks and seek-bar changes to listeners built with this
 * activity. scheduleCall reads the delay in seconds from sectv and sets a one-shot wake-up alarm
 * for that many seconds ahead. The database helper is opened in onCreate and closed in onDestroy.
 */
package com.cynozo.livevideocall.FackVideoCall.Activity;

import app.listeners.ContactDbHelper;
import app.listeners.SecondsConfirmListener;
import app.listeners.DeleteContactListener;
import app.listeners.SecondsCloseListener;
import app.listeners.SecondsStartListener;
import app.listeners.DurationSeekListener;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cynozo.livevideocall.FackVideoCall.receiver.MyBroadcastReceiver;
import com.cynozo.livevideocall.R;
import com.cynozo.livevideocall.SplashLaunchActivity;

public class Seconds_Activity extends Activity {

    public ImageView back;
    public ImageView con;

    public String name;
    public String number;

    public ContactDbHelper dbHelper;
    public RelativeLayout callLayout;
    public String imagePath;
    public RelativeLayout relativeLayout;
    public ImageView imageView;

    public TextView nametv;
    public TextView numbertv;
    public TextView sectv;
    /**
     * Sent as the "call" extra. It starts as true, and it is a public field so other code can
     * change it before scheduling.
     */
    public boolean callEnabled = true;
    public int position;
    public String videoPath;


    /**
     * sectv must hold a plain integer, or Integer.parseInt throws NumberFormatException. For
     * example, "15" sets the alarm 15 × 1000 = 15000 ms from now and shows "Call set in 15
     * seconds".
     */
    public void scheduleCall() {
        int secsInt = Integer.parseInt(sectv.getText().toString());

        Intent myIntent = new Intent(this, MyBroadcastReceiver.class);
        myIntent.putExtra(ContactDbHelper.keyName,name);
        myIntent.putExtra(ContactDbHelper.keyNumber,number);
        myIntent.putExtra("call",callEnabled);
        myIntent.putExtra("position",position);
        myIntent.putExtra("videoPath",videoPath);

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Fixed request code: intents that differ only in extras match the same PendingIntent, so
        // a new schedule replaces the pending alarm instead of adding one, and FLAG_UPDATE_CURRENT
        // puts this contact's extras in it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(),   234324243, myIntent,      PendingIntent.FLAG_UPDATE_CURRENT);

        // RTC_WAKEUP measures from wall-clock time and wakes the device. On API 19 and later, set
        // may be delivered somewhat late because the system can batch alarms.
        alarmManager.set(AlarmManager.RTC_WAKEUP,System.currentTimeMillis()+(secsInt*1000), pendingIntent);
        Toast.makeText(this, "Call set in "+secsInt+" seconds", Toast.LENGTH_SHORT).show();

    }
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Closes the database that onCreate opened.
        dbHelper.close();
        // The database is closed before the superclass tears the activity down.
        super.onDestroy();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status-bar colouring below needs API 21, so it is guarded.
        setContentView(R.layout.seconds);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.yellowsdk));
        }

        SplashLaunchActivity.showBannerAd(Seconds_Activity.this, (RelativeLayout) findViewById(R.id.progress_view), (RelativeLayout) findViewById(R.id.admob_adview_container), (ImageView) findViewById(R.id.imageView));


        // The helper is opened here and kept in dbHelper so onDestroy can close it.
        dbHelper = new ContactDbHelper(this);
        dbHelper.getWritableDatabase();
        getIntent().getIntExtra("imageid",20);

        name = getIntent().getStringExtra(ContactDbHelper.keyName);
        number = getIntent().getStringExtra(ContactDbHelper.keyNumber);
        imagePath = getIntent().getStringExtra("path");
        // position defaults to 0 when the launching intent does not carry it. It is forwarded
        // unchanged into the alarm intent.
        position = getIntent().getIntExtra("position", 0);
        videoPath = getIntent().getStringExtra("videoPath");

        imageView = findViewById(R.id.imageView5);
        relativeLayout = findViewById(2131362022);
        nametv = (TextView) findViewById(R.id.textView_3);
        numbertv = (TextView) findViewById(R.id.textView_6);
        sectv = (TextView) findViewById(R.id.textView_4);
        callLayout = (RelativeLayout) findViewById(R.id.call_layout);
        con = (ImageView) findViewById(R.id.imageView_25);
        back = (ImageView) findViewById(2131361950);
        back.setOnClickListener(new SecondsConfirmListener(this));
        con.setOnClickListener(new DeleteContactListener(this));
        callLayout.setOnClickListener(new SecondsCloseListener(this));
        SeekBar seekBar = (SeekBar) findViewById(R.id.seekBar);

        // The image is loaded from the "path" extra, parsed as a URI.
        imageView.setImageURI(Uri.parse(imagePath));
        nametv.setText(name);
        numbertv.setText(number);
        relativeLayout.setOnClickListener(new SecondsStartListener(this));
        // Changes on the seek bar go to a listener that receives this activity.
        seekBar.setOnSeekBarChangeListener(new DurationSeekListener(this));
    }
}
