/*
 * Validates the add-person form and stores it as a new dbtable row. Name, number, video and image
 * are checked in that order, and the first failure shows a short toast and stops. When all are
 * present, the image URI and video path are inserted with the name and number, the database is
 * closed and MainActivity is opened.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.cynozo.livevideocall.FackVideoCall.Activity.Add_Person_Activity;
import com.cynozo.livevideocall.FackVideoCall.Activity.MainActivity;

public class SaveContactListener implements View.OnClickListener {
    public final Add_Person_Activity activity;

    public SaveContactListener(Add_Person_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String name = this.activity.nameEditText.getText().toString();
        final String number = this.activity.numberEditText.getText().toString();
        // Only an exactly empty field is rejected; a name or number of just spaces, such as " ",
        // passes.
        if (name.equalsIgnoreCase("")) {
            Toast.makeText(this.activity, "Please Add Name!", Toast.LENGTH_SHORT).show();
        } else if (number.equalsIgnoreCase("")) {
            Toast.makeText(this.activity, "Please Add Number!", Toast.LENGTH_SHORT).show();
        } else if (this.activity.videoFile == null) {
            Toast.makeText(this.activity, "Please Add Video!", Toast.LENGTH_SHORT).show();
        } else if (this.activity.originalBitmap == null) {
            Toast.makeText(this.activity, "Please Add Image!", Toast.LENGTH_SHORT).show();
        } else {
            // The image check tests originalBitmap, but the stored value is the URI string from
            // getImgUri.
            final String imageUri = Add_Person_Activity.getImgUri(this.activity);
            final String videoUri = this.activity.videoFile.toString();
            final SQLiteDatabase database = this.activity.mDbHelper.getWritableDatabase();
            final ContentValues contentValues = new ContentValues();
            contentValues.put("_name", name);
            contentValues.put("_number", number);
            contentValues.put("_image", imageUri);
            contentValues.put("_video", videoUri);
            // The column names match ContactDbHelper's CREATE statement; _id is left out so SQLite
            // assigns it as the integer primary key.
            database.insert("dbtable", null, contentValues);
            database.close();
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        }
    }
}
