/*
 * Backs a ListView of saved contacts with the caller's own ArrayList, kept by reference rather
 * than copied. getView inflates a row only when no recycled row is passed in, then fills its name,
 * number and image views from the record at that position.
 */
package adapter;

import app.listeners.ContactRecord;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynozo.livevideocall.R;

import java.util.ArrayList;

/**
 * Rows of the saved contacts: name, number and photo.
 */
public class ContactListAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<ContactRecord> items;

    public ContactListAdapter(Activity activity, ArrayList<ContactRecord> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever items are inserted or removed ahead
        // of a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as is; inflating with attachToRoot false leaves adding
        // the row to the ListView.
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.contact_list_item, parent, false);
        ContactRecord record = items.get(position);
        ((TextView) row.findViewById(R.id.contact_name)).setText(record.name);
        ((TextView) row.findViewById(R.id.contact_number)).setText(record.number);
        ((ImageView) row.findViewById(R.id.contact_image)).setImageURI(Uri.parse(record.image));
        return row;
    }
}
