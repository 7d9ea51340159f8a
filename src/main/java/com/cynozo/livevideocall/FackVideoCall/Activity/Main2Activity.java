/*
 * A landing screen that colours the status bar, shows a native ad and a banner ad through
 * SplashLaunchActivity, and then asks for two runtime permissions one after the other: storage
 * first, then contacts. The storage answer comes back to onRequestPermissionsResult with code 1,
 * which starts requestContactsPermission. The contacts answer comes back with code 111. Two image
 * views get click listeners that receive this activity. Permissions are only asked on Android 6.0
 * (API 23) and later; on older versions no request is made.
 */
package com.cynozo.livevideocall.FackVideoCall.Activity;

import app.listeners.OpenAddPersonListener;
import app.listeners.OpenMainListener;
import app.listeners.PermissionRequestListener;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cynozo.livevideocall.R;
import com.cynozo.livevideocall.SplashLaunchActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Main2Activity extends AppCompatActivity {
    public ImageView ImageView_Left;
    public ImageView ImageView__Right;
    @Override
    public void onBackPressed() {
        // Back closes only this activity and does not pass the event to the superclass.
        finish();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // setStatusBarColor exists from API 21 on, and the bar-background flag must be set for
        // that colour to be drawn.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.greensdk));
        }
        // The ad calls receive views found in activity_main2, so setContentView has to run before
        // them; ads are prepared before either ad is shown.
        SplashLaunchActivity.prepareAds(Main2Activity.this);
        SplashLaunchActivity.showNativeAd(Main2Activity.this, (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container), (FrameLayout) findViewById(R.id.ad_logo), (ImageView) findViewById(R.id.close_button), (RelativeLayout) findViewById(R.id.splash_view_layer), (RelativeLayout) findViewById(R.id.ad_view_layer));
        SplashLaunchActivity.showBannerAd(Main2Activity.this, (RelativeLayout) findViewById(R.id.progress_view), (RelativeLayout) findViewById(R.id.admob_adview_container), (ImageView) findViewById(R.id.imageView));


        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            // Storage is requested only while it is not granted; when it is already granted the
            // flow goes straight to the contacts step.
            if ((checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) && (checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED))
            {
                // Only one request can be open at a time, so the contacts request waits for this
                // answer (case 1 in onRequestPermissionsResult).
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                // Runs on every onCreate once storage access is granted, so a recreated activity
                // asks again while contacts access is still denied.
                requestContactsPermission();
            }
        }

        // Both image views are public fields, and each click listener is built with this activity.
        ImageView_Left= findViewById(R.id.imageView_Left);
        ImageView_Left.setOnClickListener(new OpenAddPersonListener(this));

        ImageView__Right = findViewById(R.id.imageView__Right);
        ImageView__Right.setOnClickListener(new OpenMainListener(this));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Code 1, the storage request, moves on to contacts; 111, the code paired with
        // READ_CONTACTS in requestContactsPermission, reports a denial. Other codes fall through
        // silently.
        switch (requestCode) {
            case 1:
                requestContactsPermission();
                return;
            case 111: {
                // An empty result array means the request was interrupted before the user
                // answered, so it counts as a denial the same as an explicit refusal.
                if ((grantResults.length == 0) || (grantResults[0]
                        != PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(Main2Activity.this, "No Permissions ", Toast.LENGTH_SHORT)
                            .show();
                }
                return;
            }
        }
    }

    /**
     * Does nothing below API 23 or when contacts access is already granted. Otherwise it either
     * shows an explanation dialog, when the system says a rationale should be shown, or requests
     * READ_CONTACTS directly with code 111.
     */
    public void requestContactsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_CONTACTS)) {
                // Show an explanation to the user first.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The OK button has no handler of its own. Closing the dialog by any route fires
                // the dismiss listener, which receives this activity.
                builder.setTitle("Contacts access needed");
                builder.setPositiveButton(android.R.string.ok, null);
                builder.setMessage("please confirm Contacts access");
                builder.setOnDismissListener(new PermissionRequestListener(this));
                builder.show();
            } else {

                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        111);
            }
        }
    }
}
