/*
 * List item handler for MainActivity. It looks up the tapped row in the activity's items list and
 * opens Seconds_Activity with that contact's name, number, image path, video path and list
 * position as extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.cynozo.livevideocall.FackVideoCall.Activity.MainActivity;
import com.cynozo.livevideocall.FackVideoCall.Activity.Seconds_Activity;

public class ContactItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public ContactItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            Intent l_nxt_intent = new Intent(this.activity, Seconds_Activity.class);
            // The name and number extras reuse ContactDbHelper's key strings, so the receiving
            // screen must read them with the same keys.
            l_nxt_intent.putExtra(ContactDbHelper.keyName, this.activity.items.get(i).name);
            l_nxt_intent.putExtra(ContactDbHelper.keyNumber, this.activity.items.get(i).number);
            l_nxt_intent.putExtra("path", this.activity.items.get(i).image);
            l_nxt_intent.putExtra("videoPath", this.activity.items.get(i).video);
            l_nxt_intent.putExtra("position", i);
            this.activity.startActivity(l_nxt_intent);
        } catch (Exception e) {
            Toast.makeText(this.activity.getApplicationContext(), "Please Select Medium Size Video and Image...", Toast.LENGTH_LONG).show();
        }
    }
}
