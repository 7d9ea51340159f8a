/*
 * Deletes every dbtable row whose number and name both match the current Seconds_Activity contact,
 * binding both values as SQL arguments, then opens MainActivity. Duplicate rows with the same pair
 * all go.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.FackVideoCall.Activity.MainActivity;
import com.cynozo.livevideocall.FackVideoCall.Activity.Seconds_Activity;

public class DeleteContactListener implements View.OnClickListener {
    public final Seconds_Activity activity;

    public DeleteContactListener(Seconds_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dbHelper.database.execSQL("DELETE FROM dbtable WHERE _number= ? AND _name= ?", new Object[]{this.activity.number, this.activity.name});
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
    }
}
