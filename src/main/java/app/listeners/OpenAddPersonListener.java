package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.FackVideoCall.Activity.Add_Person_Activity;
import com.cynozo.livevideocall.FackVideoCall.Activity.Main2Activity;
import com.cynozo.livevideocall.SplashLaunchActivity;

public class OpenAddPersonListener implements View.OnClickListener {
    public final Main2Activity activity;

    public OpenAddPersonListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // Launched through SplashLaunchActivity.startWithAd instead of a direct startActivity.
        // Keep both open listeners consistent if this changes.
        SplashLaunchActivity.startWithAd(this.activity, new Intent(this.activity, Add_Person_Activity.class));
    }
}
