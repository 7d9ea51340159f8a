package com.cynozo.livevideocall.FackVideoCall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cynozo.livevideocall.FackVideoCall.Activity.FakeRingerActivity;

/**
 * Receives the alarm that Seconds_Activity schedules and opens the ringing screen with the
 * contact's extras (name, number, call, position, videoPath).
 */
public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent ringer = new Intent(context, FakeRingerActivity.class);
        ringer.putExtras(intent);
        ringer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(ringer);
    }
}
