package app.promo;

import android.os.CountDownTimer;

import com.cynozo.livevideocall.SplashLaunchActivity;

/**
 * Timer that hides the progress dialog when it finishes and then shows the ad.
 */
public final class ProgressDismissTimer extends CountDownTimer {

    /**
     * Shows the interstitial only after the full countdown; ticks do nothing.
     */
    public ProgressDismissTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // No operation needed during countdown
    }

    /**
     * progressDialog is read without a null check, so it must be set before the countdown ends.
     */
    @Override
    public void onFinish() {
        // Dismiss progress dialog if it is showing
        if (SplashLaunchActivity.progressDialog.isShowing()) {
            SplashLaunchActivity.progressDialog.dismiss();
        }

        // Show the ad
        try {
            // If interstitialAd or its delegate is null, the exception is caught and only printed.
            SplashLaunchActivity.interstitialAd.delegate.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
