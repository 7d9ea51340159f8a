package com.cynozo.livevideocall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Guide page: a title and the guide text, both from the layout.
 */
public class AppGuideListPageActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_guide_list_page);
    }
}
