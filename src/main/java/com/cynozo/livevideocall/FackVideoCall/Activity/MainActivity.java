/*
 * Lists the saved contact records. It opens a ContactDbHelper, reads every record with
 * getContacts, logs each one, copies them into items, and shows them in the ListView through
 * ContactListAdapter. Row clicks and clicks on the call layout go to listeners built with this
 * activity. items, listView and dbHelper are public fields set during onCreate.
 */
package com.cynozo.livevideocall.FackVideoCall.Activity;

import app.listeners.ContactDbHelper;
import app.listeners.CloseMainListener;
import app.listeners.ContactItemClickListener;
import app.listeners.ContactRecord;

import adapter.ContactListAdapter;

import widget.scroll.ListViewAutoScrollListener;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cynozo.livevideocall.R;
import com.cynozo.livevideocall.SplashLaunchActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    public ArrayList<ContactRecord> items;
    public RelativeLayout callLayout;
    public ListView listView;
    public ContactDbHelper dbHelper;
    @Override
    public void onBackPressed() {
        // Back closes only this activity, without calling the superclass.
        finish();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // The status-bar colour call needs API 21, so it is guarded; here the colour is yellowsdk.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.yellowsdk));
        }

        // Ads are prepared before the banner is shown into the progress view, container and image
        // view found in activity_main.
        SplashLaunchActivity.prepareAds(MainActivity.this);

        RelativeLayout progressbar = (RelativeLayout)  findViewById(R.id.progress_view);
        RelativeLayout Adview_contener = (RelativeLayout)  findViewById(R.id.admob_adview_container);
        ImageView backButton = (ImageView)  findViewById(R.id.imageView);
        SplashLaunchActivity.showBannerAd(MainActivity.this, progressbar, Adview_contener, backButton);
        listView = (ListView) findViewById(R.id.listview);

        EditText e_3 = (EditText) findViewById(R.id.editText_5);
        EditText e_2 = (EditText) findViewById(R.id.editText_2);

        callLayout = (RelativeLayout) findViewById(R.id.call_layout);
        callLayout.setOnClickListener(new CloseMainListener(this));
        // The database is opened before getContacts reads from it; the returned database object
        // itself is not kept.
        dbHelper = new ContactDbHelper(this);
        dbHelper.getWritableDatabase();

        // A new list on each onCreate, filled in the order getContacts returns.
        items = new ArrayList<>();
        List<ContactRecord> contactList = dbHelper.getContacts();
        // Each record is logged at error and debug level and then appended, so items keeps the
        // order getContacts returns. An empty result leaves an empty list and an empty ListView.
        for(ContactRecord contact: contactList){
            // Writing Contacts to log
            String log = " Name: "+contact.name+",Image: "+contact.image+",Number: "+contact.number+" ,Video: "+contact.video;
            Log.e("dsdsdsdd","wwwwwwwwwwwwww"+log);

            Log.d("Result: ", log);
            items.add(contact);

        }
        // The adapter receives the same list object that the items field holds.
        listView.setAdapter(new ContactListAdapter(MainActivity.this, items));
        // setEnabled(true) returns the scroll listener itself, which is what gets attached as the
        // touch listener.
        listView.setOnTouchListener(new ListViewAutoScrollListener(listView).setEnabled(true));




        // Row clicks are handed to a listener that receives this activity.
        listView.setOnItemClickListener(new ContactItemClickListener(this));





    }
}
