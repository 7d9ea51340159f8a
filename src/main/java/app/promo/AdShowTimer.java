package app.promo;

import android.os.CountDownTimer;

import com.cynozo.livevideocall.SplashLaunchActivity;

public final class AdShowTimer extends CountDownTimer {
    public AdShowTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // No operation needed on tick
    }

    /**
     * progressDialog must be set before the timer ends, as it is read without a null check.
     */
    @Override
    public void onFinish() {
        // Dismiss progress dialog if it's showing
        if (SplashLaunchActivity.progressDialog.isShowing()) {
            SplashLaunchActivity.progressDialog.dismiss();
        }
        // Show the interstitial ad
        try {
            // Any failure showing facebookInterstitial, including null, is caught and printed
            // only.
            SplashLaunchActivity.facebookInterstitial.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
