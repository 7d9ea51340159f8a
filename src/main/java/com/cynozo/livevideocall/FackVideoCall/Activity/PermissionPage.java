/*
 * A permission checklist screen. Each of five icons shows a granted (select_2) or missing
 * (unselect_1) state and has its own click listener. Every indicator is refreshed in onResume, and
 * the matching one is refreshed when a settings screen or a permission request returns. After
 * either kind of result, the page closes with RESULT_OK once DialerHelper.hasAllRequiredAccess
 * reports true; Back closes it with RESULT_CANCELED. On creation it chooses between a grant prompt
 * and the permission list. On Xiaomi devices running API 28 or later it also tries to open the
 * MIUI permission editor.
 */
package com.cynozo.livevideocall.FackVideoCall.Activity;

import app.listeners.NotificationPolicyListener;
import app.listeners.SystemSettingsPermissionListener;
import app.listeners.OverlayPermissionListener;
import app.listeners.ScreenOverlayPermissionListener;
import app.listeners.RequestPermissionsListener;

import app.permission.BackClickListener;
import app.permission.SettingsHelper;
import app.permission.DialerHelper;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import util.LogUtil;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cynozo.livevideocall.R;
import com.cynozo.livevideocall.SplashLaunchActivity;

import androidx.appcompat.app.AppCompatActivity;

public class PermissionPage extends AppCompatActivity {
    public ImageView mediaPermissionIcon;
    public ImageView accessIcon;
    public ImageView notificationIcon;
    public ImageView overlayIcon;
    public ImageView cameraIcon;
    public LinearLayout permissionsLayout;
    public LinearLayout grantPromptLayout;
    public LinearLayout settingsLayout;
    /**
     * Holds this activity. It is assigned when the object is constructed, so it is already usable
     * inside onCreate.
     */
    public Context context = this;

    /**
     * Refreshes every permission indicator when the page comes back to the foreground.
     */
    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so the icons get their first state here and are
        // rechecked each time the user comes back from a settings screen.
        super.onResume();
        refreshMediaStatus();
        refreshCameraStatus();
        refreshNotificationStatus();
        refreshOverlayStatus();
        refreshAccessStatus();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.permission_page);

        SplashLaunchActivity.showNativeAd(PermissionPage.this, (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container), (FrameLayout) findViewById(R.id.ad_logo), (ImageView) findViewById(R.id.close_button), (RelativeLayout) findViewById(R.id.splash_view_layer), (RelativeLayout) findViewById(R.id.ad_view_layer));

        accessIcon = (ImageView) findViewById(R.id.accessIcon);
        mediaPermissionIcon = (ImageView) findViewById(R.id.mediaPermissionIcon);
        cameraIcon = (ImageView) findViewById(R.id.cameraIcon);
        grantPromptLayout = (LinearLayout) findViewById(R.id.grant_layout);
        permissionsLayout = (LinearLayout) findViewById(R.id.permissions_layout);
        overlayIcon = (ImageView) findViewById(R.id.overlayIcon);
        settingsLayout = (LinearLayout) findViewById(R.id.default_ui);
        notificationIcon = (ImageView) findViewById(R.id.notificationIcon);
        // When isDialerPackageAvailable returns false for this package, only the grant prompt is
        // shown and the permission list and settings layouts are hidden. When it returns true, the
        // reverse is shown.
        boolean showGrantPromptLayout = !DialerHelper.isDialerPackageAvailable(this.context, getPackageName());
        if (showGrantPromptLayout) {
            grantPromptLayout.setVisibility(View.VISIBLE);
            permissionsLayout.setVisibility(View.GONE);
            settingsLayout.setVisibility(View.GONE);
        } else {
            grantPromptLayout.setVisibility(View.GONE);
            permissionsLayout.setVisibility(View.VISIBLE);
            settingsLayout.setVisibility(View.VISIBLE);
        }
        LogUtil.resize(context, permissionsLayout, 1000, 150);
        LogUtil.resize(context, (LinearLayout) findViewById(R.id.white_back_layout), 1000, 150);
        LogUtil.resize(context, (LinearLayout) findViewById(2131362141), 1000, 150);
        LogUtil.resize(context, settingsLayout, 1000, 150);
        LogUtil.resize(context, grantPromptLayout, 1000, 150);
        LogUtil.resize(context, mediaPermissionIcon, 146, 60);
        LogUtil.resize(context, cameraIcon, 146, 60);
        LogUtil.resize(context, overlayIcon, 146, 60);
        LogUtil.resize(context, accessIcon, 146, 60);
        LogUtil.resize(context, notificationIcon, 146, 60);
        // Each icon's listener receives this activity. The checks that colour these icons are
        // those in the refresh methods below, not the names of the icons.
        notificationIcon.setOnClickListener(new NotificationPolicyListener(this));
        accessIcon.setOnClickListener(new SystemSettingsPermissionListener(this));
        overlayIcon.setOnClickListener(new OverlayPermissionListener(this));
        cameraIcon.setOnClickListener(new ScreenOverlayPermissionListener(this));
        mediaPermissionIcon.setOnClickListener(new RequestPermissionsListener(this));
        Context context1 = context;
        // context1 is this activity, so the cast always succeeds.
        Activity activity = (Activity) context1;
        ImageView back = (ImageView) activity.findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener(activity));
        Boolean square = true;
        LogUtil.resizeImage(context1, back, 90, square);
        LogUtil.resizeImage(context1, (ImageView) activity.findViewById(R.id.back2), 90, square);
        // Runs on every onCreate for Xiaomi devices on API 28 or later. It shows a toast and
        // launches the MIUI permission editor for this package. Any exception, such as that
        // activity not existing, is swallowed so the page still opens.
        if(Build.MANUFACTURER.equalsIgnoreCase("xiaomi") && Build.VERSION.SDK_INT>=28){
            try {
                Toast.makeText(this.context,
                        "Enable Display pop-up windows while running in background", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                intent.putExtra("extra_pkgname",getPackageName());
                startActivity(intent);
            } catch (Exception e) { }
        }
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_CANCELED to the caller before closing.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Refreshes the indicator belonging to the returning request and closes the page
     * once all required access is granted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes select the indicator to refresh: 21 rechecks the overlay permission, 20 the
        // notification listener, 134 the default dialer and 135 notification-policy access. Any
        // other code refreshes nothing but still reaches the completion check.
        if (requestCode == 21) {
            refreshCameraStatus();
        } else if (requestCode == 20) {
            refreshOverlayStatus();
        } else if (requestCode == 134) {
            refreshAccessStatus();
        } else if (requestCode == 135) {
            refreshNotificationStatus();
        }
        // -1 is RESULT_OK. The page closes as soon as all required access is present, whichever
        // screen just returned.
        if (DialerHelper.hasAllRequiredAccess(this.context)) {
            setResult(-1);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 101 is the request for the DialerHelper.permissions set, so only the media
        // indicator is refreshed.
        if (requestCode == 101) {
            // Just refresh UI to remember all decisions of user.
            refreshMediaStatus();
        }

        if (DialerHelper.hasAllRequiredAccess(this.context)) {
            setResult(RESULT_OK);
            finish();
        }
    }



    /**
     * Below API 23 it returns early and the icon keeps its layout image. Otherwise it shows
     * select_2 only when this app is the default dialer.
     */
    public final void refreshAccessStatus() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (!DialerHelper.isDefaultDialer(this.context)) {
            accessIcon.setImageResource(R.drawable.unselect_1);
        } else {
            accessIcon.setImageResource(R.drawable.select_2);
        }
    }

    /**
     * Shows select_2 only when SettingsHelper reports notification-listener access for this app.
     */
    public void refreshOverlayStatus() {
        if (!SettingsHelper.hasNotificationListener(this.context)) {
            overlayIcon.setImageResource(R.drawable.unselect_1);
        } else {
            overlayIcon.setImageResource(R.drawable.select_2);
        }
    }

    /**
     * Shows select_2 only when SettingsHelper reports the overlay permission.
     */
    public void refreshCameraStatus() {
        if (!SettingsHelper.hasOverlayPermission(this.context)) {
            cameraIcon.setImageResource(R.drawable.unselect_1);
        } else {
            cameraIcon.setImageResource(R.drawable.select_2);
        }
    }

    public void refreshNotificationStatus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // isNotificationPolicyAccessGranted exists only from API 23, hence the early return above.
        NotificationManager notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (!notificationManager.isNotificationPolicyAccessGranted()) {
            notificationIcon.setImageResource(R.drawable.unselect_1);
        } else {
            notificationIcon.setImageResource(R.drawable.select_2);
        }
    }

    /**
     * Shows select_2 only when every permission in DialerHelper.permissions passes
     * SettingsHelper.hasPermissions.
     */
    public void refreshMediaStatus() {
        if (SettingsHelper.hasPermissions(this.context, DialerHelper.permissions)) {
            mediaPermissionIcon.setImageResource(R.drawable.select_2);
        } else {
            mediaPermissionIcon.setImageResource(R.drawable.unselect_1);
        }
    }
}
