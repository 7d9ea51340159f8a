/*
 * Video picker button of Add_Person_Activity: it launches a pick intent over external video media,
 * and the picked item returns through the activity's onActivityResult.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.FackVideoCall.Activity.Add_Person_Activity;

/**
 * Opens the video picker; Add_Person_Activity.onActivityResult copies the picked video (code 7).
 */
public class PickImageListener implements View.OnClickListener {
    public final Add_Person_Activity activity;

    public PickImageListener(Add_Person_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        // Request code 7 must match the check in Add_Person_Activity.onActivityResult; changing
        // only one of them drops the picked video.
        activity.startActivityForResult(intent, 7);
    }
}
