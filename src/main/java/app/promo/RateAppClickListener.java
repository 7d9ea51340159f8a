package app.promo;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cynozo.livevideocall.SplashLaunchActivity;

/**
 * RateAppClickListener handles a button click in a dialog.
 * It opens the Google Play Store page for the app.
 */
public class RateAppClickListener implements View.OnClickListener {
    public final SplashLaunchActivity splashActivity;
    public final Dialog dialog;

    public RateAppClickListener(SplashLaunchActivity activity, Dialog dialog) {
        this.splashActivity = activity;
        this.dialog = dialog;
    }

    /**
     * The dialog is dismissed before leaving for the store page.
     */
    @Override
    public void onClick(View view) {
        // Close the dialog
        dialog.dismiss();

        // Open Google Play Store page for the app
        Uri uri = Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=")
                .append(splashActivity.getPackageName())
                .toString());
        // For package com.example.app the URI is ...details?id=com.example.app; if nothing handles
        // ACTION_VIEW, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        splashActivity.startActivity(intent);
    }
}
