/*
 * Shows a looping loading animation while a Volley pipeline of one cache thread and four network
 * threads runs, and after two seconds posts a runnable that handles permissions. Permission
 * results return to onRequestPermissionsResult. Code 102 opens the calling screen when camera,
 * microphone and phone-state access are all granted. Code 101 starts the saved pending intent for
 * a result with code 1, and that result is passed back to this activity's caller while
 * permissionResultPending is set. The pending intent survives recreation through the saved
 * instance state, and onDestroy stops the five dispatcher threads that onCreate starts.
 */
package com.cynozo.livevideocall;

import app.promo.PermissionRequestRunnable;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.CacheDispatcher;
import com.android.volley.ExecutorDelivery;
import com.android.volley.NetworkDispatcher;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.util.concurrent.PriorityBlockingQueue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class ConnectActivity extends AppCompatActivity {

    /**
     * Both request codes proceed only when every permission in this array is granted.
     */
    public static final String[] permissions = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE};

    /**
     * Saved under "startCallIntent" on recreation. When it is null, request 101 starts nothing.
     */
    public Intent pendingIntent;
    /**
     * Static, so it is shared by all instances and outlives any one of them. onActivityResult
     * clears it after forwarding one result.
     */
    public static boolean permissionResultPending = false;
    public LottieAnimationView loadingAnimation;
    public CacheDispatcher cacheDispatcher;
    public NetworkDispatcher[] dispatchers;

    /**
     * Returns false at the first permission not granted. A null context or null array, and an
     * empty array, give true because no check runs.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhat));
        }

        setContentView(R.layout.activity_connect);

        loadingAnimation = findViewById(R.id.loading_animation);

        loadingAnimation.loop(true);

        loadingAnimation.playAnimation();

        // Volley library setup
        BasicNetwork network = new BasicNetwork(new HurlStack());

        // Cache files live in a "volley" folder under the app's cache directory.
        DiskBasedCache cache = new DiskBasedCache(new File(getCacheDir(), "volley"));
        // Delivery posts responses to the main looper, so results reach callers on the UI thread.
        ExecutorDelivery delivery = new ExecutorDelivery(
                new Handler(Looper.getMainLooper()));

        // Request queue: one cache dispatcher and four network dispatchers
        PriorityBlockingQueue cacheQueue = new PriorityBlockingQueue<>();
        PriorityBlockingQueue networkQueue = new PriorityBlockingQueue<>();
        // The array is new, so the stop loop below never finds a running dispatcher; onDestroy
        // stops the five threads that this onCreate starts.
        dispatchers = new NetworkDispatcher[4];
        // Stop any dispatchers that are already running
        for (NetworkDispatcher dispatcher : dispatchers) {
            if (dispatcher != null) {
                dispatcher.mQuit = true;
                dispatcher.interrupt();
            }
        }
        // One cache dispatcher works on both queues and four network dispatchers on the network
        // queue; all share the cache and the main-looper delivery.
        (cacheDispatcher = new CacheDispatcher(cacheQueue, networkQueue, cache, delivery)).start();
        // Each of the four slots gets a started thread, which onDestroy later reaches through this
        // same array.
        for (int i = 0; i < dispatchers.length; i++) {
            (dispatchers[i] = new NetworkDispatcher(networkQueue, network, cache, delivery)).start();
        }

        // After 2000 ms the runnable receives this activity. The Handler is bound to the looper of
        // the thread running onCreate.
        new Handler().postDelayed(new PermissionRequestRunnable(this), 2000);

    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                if (hasPermissions(ConnectActivity.this, ConnectActivity.permissions)) {
                    if (pendingIntent != null) {
                        startActivityForResult(pendingIntent, 1);
                    }
                } else {
                    Toast.makeText(ConnectActivity.this, "Required permissions denied.", Toast.LENGTH_LONG).show();
                }
                break;
            case 102:
                if (hasPermissions(ConnectActivity.this, ConnectActivity.permissions)) {
                    startCallingScreen();
                } else {
                    Toast.makeText(ConnectActivity.this, "Required permissions denied.", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for request code 1 while the flag is set: it passes the result code back and
        // closes this screen.
        if (requestCode == 1 && permissionResultPending) {
            Log.d("ConnectActivity", "Return: " + resultCode);
            setResult(resultCode);
            permissionResultPending = false;
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("startCallIntent", pendingIntent);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the intent, which is null if none was saved.
        pendingIntent = savedInstanceState.getParcelable("startCallIntent");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Relies on onCreate having created every dispatcher. Each is flagged with mQuit and then
        // interrupted, so a thread blocked on its queue wakes up and can exit.
        cacheDispatcher.mQuit = true;
        cacheDispatcher.interrupt();
        for (NetworkDispatcher dispatcher : dispatchers) {
            dispatcher.mQuit = true;
            dispatcher.interrupt();
        }
        super.onDestroy();
    }

    /**
     * Finishing removes this screen from the back stack, so back from the call screen does not
     * return here.
     */
    public void startCallingScreen() {
        Intent intent = new Intent(ConnectActivity.this, CallingScreenActivity.class);
        startActivity(intent);
        finish();
    }
}
