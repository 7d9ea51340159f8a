/*
 * App screen with three buttons, each wired to a listener object that receives this activity.
 * setContentView must come first: before it, findViewById returns null and the setOnClickListener
 * calls would throw.
 */
package com.cynozo.livevideocall;

import app.promo.MainGuideClickListener;
import app.promo.MainGuideOpenListener;
import app.promo.MainVideoCallClickListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * App screen: the video-call entry and two guide entries.
 */
public class AppScreenMainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_screen_main);
        findViewById(R.id.screen_video_call_button).setOnClickListener(new MainVideoCallClickListener(this));
        findViewById(R.id.screen_guide_button).setOnClickListener(new MainGuideClickListener(this));
        findViewById(R.id.screen_guide_open_button).setOnClickListener(new MainGuideOpenListener(this));
    }
}
