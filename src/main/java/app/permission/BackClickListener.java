/*
 * Click listener that hands every click to the stored activity's back handling, so any view can
 * act as a back button.
 */
package app.permission;

import android.app.Activity;
import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
