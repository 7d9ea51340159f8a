/*
 * Walks the fake-call feature end to end under Robolectric. A contact is added through
 * Add_Person_Activity or inserted straight into ContactDbHelper's dbtable, listed by MainActivity,
 * and scheduled from Seconds_Activity through AlarmManager. FakeRingerActivity then rings, and
 * answering leads into CameraActivity. Helpers build each screen the way the user reaches it and
 * pass the next started intent on to the following screen, so each step checks the extras that
 * link them. Audio, alarm, notification, camera and permission state comes from Robolectric
 * shadows, which are set up before building the activity that reads them.
 */
package com.cynozo.livevideocall.FackVideoCall;

import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.listeners.ContactDbHelper;
import app.listeners.ContactRecord;
import com.cynozo.livevideocall.FackVideoCall.Activity.*;
import com.cynozo.livevideocall.FirstPageMainActivity;
import com.cynozo.livevideocall.R;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

/** The fake call: add a contact, list it, schedule the call, ring, answer into the camera screen. */
@RunWith(RobolectricTestRunner.class)
public class FakeCallTest {
    /**
     * The test's application; it serves as the context for the database, system services and
     * shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the activity with the given intent and takes it through create, start and resume
     * before returning it.
     */
    private static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Pops the next intent the activity started; each call consumes one, so a later call returns
     * the following intent or null.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Compares only the target class name of an explicit intent.
     */
    private static void assertOpens(Class<?> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Sends one touch event at (x, y) in the view's own coordinates straight to
     * dispatchTouchEvent, so the view's touch handling sees it without a real gesture.
     */
    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** Runs the main looper one task a frame: the auto-scroll step posts itself again at once. */
    private static void frames(int n) {
        // Each pass moves the clock 16 ms and runs exactly one queued task, so n passes run n
        // scroll steps; runOneTask is used because the self-reposting step keeps the queue from
        // emptying.
        for (int i = 0; i < n; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** A saved contact whose photo is a file (its path is kept as the image). */
    private String addContact(String name, String number) throws Exception {
        // The photo is a real temporary file, so screens that load the stored path find a file.
        // The video path is /vid/ followed by the name, for example /vid/Ann, so a test can tell
        // which contact an intent belongs to.
        File photo = File.createTempFile("photo", ".png");
        // Writes into dbtable with bound parameters and bypasses Add_Person_Activity; the list
        // tests then address rows in insertion order, with Ann at 0 and Bob at 1.
        new ContactDbHelper(app).database.execSQL("INSERT INTO dbtable(_name,_number,_image,_video) VALUES(?,?,?,?)",
                new Object[]{name, number, photo.getPath(), "/vid/" + name});
        return photo.getPath();
    }

    /** Main2Activity as the user reaches it: the fake-call image of the first page. */
    private Main2Activity main2() {
        // Taps cavegirl_2 on the first page and starts Main2Activity with the intent that tap
        // produced.
        FirstPageMainActivity first = start(FirstPageMainActivity.class, null);
        first.findViewById(R.id.cavegirl_2).performClick();
        return start(Main2Activity.class, next(first));
    }

    private MainActivity list() {
        MainActivity a = start(MainActivity.class, null);
        // Runs pending main-looper tasks so the list holds its rows before a test reads or clicks
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The Seconds_Activity that a tap on the contact list's row opens. */
    private Seconds_Activity seconds(int row) {
        MainActivity a = list();
        // performItemClick needs the row view itself, which exists only because list() idled the
        // looper first.
        a.listView.performItemClick(a.listView.getChildAt(row), row, row);
        return start(Seconds_Activity.class, next(a));
    }

    /** The ringing screen, with the default ringtone present and the ringer volume up. */
    private ActivityController<FakeRingerActivity> ringer(Intent i) {
        // Sets a ringer volume above zero and registers a 1000 ms media entry for the default
        // ringtone uri, so the shadow MediaPlayer has data for the source the ringer plays.
        audio().setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        return Robolectric.buildActivity(FakeRingerActivity.class, i).setup();
    }

    private AudioManager audio() {
        return (AudioManager) app.getSystemService(Application.AUDIO_SERVICE);
    }

    /**
     * Reads the next started-for-result intent and checks its request code and MIME type before
     * returning it, so a picker launched with the wrong code fails here.
     */
    private Intent pick(Activity a, int code, String type) {
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(code, r.requestCode);
        assertEquals(type, r.intent.getType());
        return r.intent;
    }

    /** Delivers a picked video whose media row names the file at path. */
    private void pickVideo(Add_Person_Activity a, String path) {
        // The shadow content resolver returns this one-row cursor for uri v, so the activity
        // resolves the picked video to path. A null path gives a video with no file.
        RoboCursor c = new RoboCursor();
        c.setColumnNames(Arrays.asList(MediaStore.Video.Media.DATA));
        c.setResults(new Object[][]{{path}});
        Uri v = Uri.parse("content://t4.video/" + path);
        shadowOf(app.getContentResolver()).setCursor(v, c);
        // The tap on pickImageView must start the video picker with request code 7; the result
        // then delivers uri v with RESULT_OK.
        a.pickImageView.performClick();
        shadowOf(a).receiveResult(pick(a, 7, "video/*"), Activity.RESULT_OK, new Intent().setData(v));
    }

    /**
     * Denying storage (code 1) is followed by the contacts request with code 111, and denying that
     * too shows the No Permissions toast. The values -1 and 0 are PackageManager's denied and
     * granted results. The two side images then open the add screen and the list screen.
     */
    @Test
    public void main2AsksForContactsAndOpensBothScreens() {
        Main2Activity a = main2();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(1, asked.requestCode); // contacts wait for the storage answer
        a.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{-1});
        asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(111, asked.requestCode);
        assertArrayEquals(new String[]{READ_CONTACTS}, asked.requestedPermissions);
        a.onRequestPermissionsResult(111, asked.requestedPermissions, new int[]{-1});
        assertEquals("No Permissions ", toast());
        a.ImageView_Left.performClick();
        assertOpens(Add_Person_Activity.class, next(a));
        a.ImageView__Right.performClick();
        assertOpens(MainActivity.class, next(a));
    }

    /**
     * When a rationale should be shown for contacts, no dialog appears until storage is answered.
     * The dialog's positive button then leads to the 111 request. With both permissions already
     * granted, a fresh Main2Activity requests nothing.
     */
    @Test
    public void main2ExplainsBeforeAskingAndSkipsGrantedPermissions() {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_CONTACTS, true);
        Main2Activity a = start(Main2Activity.class, null);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        a.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{0});
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the tasks posted by the button click before checking for the new request.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(111, shadowOf(a).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(READ_CONTACTS, WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(start(Main2Activity.class, null)).getLastRequestedPermission());
    }

    /**
     * The image picker uses code 77, and the chosen uri is stored as a string. The picked video is
     * copied into the Fake Video Call folder on external storage. Saving stores the name, the
     * number, the image uri and the copied file's path, then opens the list.
     */
    @Test
    public void addPersonTakesPhotoAndVideoAndSaves() throws Exception {
        Main2Activity m = main2();
        m.ImageView_Left.performClick();
        Add_Person_Activity a = start(Add_Person_Activity.class, next(m));
        a.photoImageView.performClick();
        shadowOf(a).receiveResult(pick(a, 77, "image/*"), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/5")));
        // The shadow decodes the picked uri to a bitmap 100 pixels wide, which shows the picked
        // image was loaded into the view.
        assertEquals(100, ((BitmapDrawable) a.photoImageView.getDrawable()).getBitmap().getWidth());

        File clip = File.createTempFile("clip", ".mp4");
        FileUtils.writeStringToFile(clip, "frames", "UTF-8");
        pickVideo(a, clip.getPath());
        assertEquals("New Video Added..", toast());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Fake Video Call"), a.videoFile.getParentFile());
        // Matching content shows that the file was copied into the folder, not merely referenced.
        assertEquals("frames", FileUtils.readFileToString(a.videoFile, "UTF-8"));

        a.nameEditText.setText("Ann");
        a.numberEditText.setText("555");
        a.submitContactLayout.performClick();
        assertOpens(MainActivity.class, next(a));
        ContactRecord saved = new ContactDbHelper(app).getContacts().get(0);
        assertEquals(Arrays.asList("Ann", "555", "content://media/external/images/media/5", a.videoFile.toString()),
                Arrays.asList(saved.name, saved.number, saved.image, saved.video));
        a.closebuttonlayout.performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Fields are checked in the order name, number, video, image, and each click reports only the
     * first one missing. A video whose media row has no file counts as missing, and no row is
     * written until every field is present.
     */
    @Test
    public void saveReportsTheFirstMissingFieldAndSavesNothing() throws Exception {
        Add_Person_Activity a = start(Add_Person_Activity.class, null);
        a.submitContactLayout.performClick();
        assertEquals("Please Add Name!", toast());
        a.nameEditText.setText("Ann");
        a.submitContactLayout.performClick();
        assertEquals("Please Add Number!", toast());
        a.numberEditText.setText("555");
        pickVideo(a, null); // the provider knows no file for it
        a.submitContactLayout.performClick();
        assertEquals("Please Add Video!", toast());
        File clip = File.createTempFile("clip", ".mp4");
        pickVideo(a, clip.getPath());
        a.submitContactLayout.performClick();
        assertEquals("Please Add Image!", toast());
        assertTrue(new ContactDbHelper(app).getContacts().isEmpty());
    }

    @Test
    public void listShowsEveryContactAndATapOpensItsTimer() throws Exception {
        addContact("Ann", "555");
        String bob = addContact("Bob", "777");
        Main2Activity m = main2();
        m.ImageView__Right.performClick();
        MainActivity a = start(MainActivity.class, next(m));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, a.listView.getCount());
        // Row 1 is Bob because addContact inserted him second.
        View row = a.listView.getChildAt(1);
        assertEquals("Bob", text(row, R.id.contact_name));
        assertEquals("777", text(row, R.id.contact_number));
        assertTrue(((ImageView) row.findViewById(R.id.contact_image)).getDrawable() instanceof BitmapDrawable);
        a.listView.performItemClick(row, 1, 1);
        Intent i = next(a);
        assertOpens(Seconds_Activity.class, i);
        // The extras carry the stored photo path, the /vid/ path from addContact and the row
        // position 1.
        assertEquals(Arrays.asList("Bob", "777", bob, "/vid/Bob", 1), Arrays.asList(i.getStringExtra("name"),
                i.getStringExtra("number"), i.getStringExtra("path"), i.getStringExtra("videoPath"), i.getIntExtra("position", 0)));
        a.callLayout.performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Fifteen contacts overflow the list, so it can scroll. A finger held at mid height must leave
     * the list still for 30 frames, while a finger held near the bottom edge must scroll it.
     * Scrolled means the first visible position moved or the top row slid above 0. CANCEL followed
     * by 40 frames stops any auto-scroll before the next point is tried.
     */
    @Test
    public void listScrollsByItselfOnlyWhileTheFingerRestsNearItsEdge() throws Exception {
        for (int i = 0; i < 15; i++) {
            addContact("C" + i, "" + i);
        }
        ListView l = list().listView;
        assertTrue(l.getChildCount() < 15);
        // For a list 400 px high, the two points are 200 and 397.
        int[] at = {l.getHeight() / 2, l.getHeight() - 3};
        for (int y : at) {
            touch(l, MotionEvent.ACTION_DOWN, 10, y);
            frames(30);
            // Expected to be true only for the edge point at[1].
            assertEquals(y == at[1], l.getFirstVisiblePosition() > 0 || l.getChildAt(0).getTop() < 0);
            touch(l, MotionEvent.ACTION_CANCEL, 10, y);
            frames(40);
        }
    }

    /**
     * Seek progress 10 shows 12 seconds. Each of the two controls looked up by view id schedules
     * an RTC_WAKEUP alarm 12000 ms ahead and shows a toast naming the delay.
     */
    @Test
    public void timerShowsContactAndBothControlsScheduleTheCall() throws Exception {
        addContact("Ann", "555");
        Seconds_Activity s = seconds(0);
        assertTrue(s.imageView.getDrawable() instanceof BitmapDrawable);
        assertEquals("Ann", s.nametv.getText().toString());
        assertEquals("555", s.numbertv.getText().toString());
        ((SeekBar) s.findViewById(R.id.seekBar)).setProgress(10);
        assertEquals("12", s.sectv.getText().toString());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
        for (int id : new int[]{2131362022, 2131361950}) {
            s.findViewById(id).performClick();
            ShadowAlarmManager.ScheduledAlarm al = alarms.getNextScheduledAlarm();
            assertEquals(AlarmManager.RTC_WAKEUP, al.getType());
            // The 500 ms tolerance absorbs the time between the click and this check.
            assertEquals(12000, al.getTriggerAtMs() - System.currentTimeMillis(), 500);
            assertEquals("Call set in 12 seconds", toast());
        }
        s.callLayout.performClick();
        assertTrue(s.isFinishing());
    }

    /**
     * With Ann 555, Ann 777 and Bob 555, deleting row 0 leaves Ann 777 and Bob 555. A delete keyed
     * on the name alone or on the number alone would also have removed one of the others. The con
     * control then opens MainActivity.
     */
    @Test
    public void deleteRemovesOnlyThatContactFromTheList() throws Exception {
        addContact("Ann", "555");
        addContact("Ann", "777");
        addContact("Bob", "555");
        Seconds_Activity s = seconds(0);
        s.con.performClick();
        MainActivity a = start(MainActivity.class, next(s));
        assertEquals(2, a.items.size());
        assertEquals("777", a.items.get(0).number);
        assertEquals("Bob", a.items.get(1).name);
    }

    @Test
    public void alarmRingsWithTheContactAndASwipeRightAnswers() throws Exception {
        addContact("Ann", "555");
        addContact("Bob", "777");
        seconds(1).relativeLayout.performClick();
        seconds(0).relativeLayout.performClick(); // the later schedule replaces Bob's
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
        // Firing the one remaining alarm delivers its broadcast, and idling lets the receiver
        // start FakeRingerActivity from the application context, which is why
        // FLAG_ACTIVITY_NEW_TASK is expected.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(app).getNextStartedActivity();
        assertOpens(FakeRingerActivity.class, i);
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The default of 9 ensures a missing position extra would not pass as 0.
        assertEquals(Arrays.asList("Ann", "555", "/vid/Ann", 0), Arrays.asList(i.getStringExtra("name"),
                i.getStringExtra("number"), i.getStringExtra("videoPath"), i.getIntExtra("position", 9)));

        // Ringing plays the ringtone, vibrates and posts notification 1001 titled with the
        // contact's name.
        FakeRingerActivity r = ringer(i).get();
        assertTrue(r.ringtone.isPlaying());
        assertTrue(shadowOf(r.vibrator).isVibrating());
        Notification n = shadowOf(r.notificationManager).getNotification(1001);
        assertEquals("Ann", n.extras.getString(Notification.EXTRA_TITLE));
        // Pressing the answer button reveals the decline, mute and speaker controls.
        touch(r.answerButton, MotionEvent.ACTION_DOWN, 300, 300);
        for (View v : new View[]{r.declineButton, r.muteButton, r.speakerButton}) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
        // A 250 px move to the right answers: CameraActivity opens with the name, number and video
        // path, and the ringer finishes with the ringtone and vibration stopped.
        touch(r.answerButton, MotionEvent.ACTION_MOVE, 550, 300);
        Intent cam = next(r);
        assertOpens(CameraActivity.class, cam);
        assertEquals(Arrays.asList("Ann", "555", "/vid/Ann"), Arrays.asList(cam.getStringExtra("name"),
                cam.getStringExtra("number"), cam.getStringExtra("videoPath")));
        assertTrue(r.isFinishing());
        assertFalse(r.ringtone.isPlaying());
        assertFalse(shadowOf(r.vibrator).isVibrating());
    }

    /**
     * Each move starts from (300, 300). A 100 px move right does nothing, a 250 px move left
     * declines back to Main2Activity, and a 250 px move up or down finishes the ringer without
     * opening a screen. The decline button also opens Main2Activity and finishes.
     */
    @Test
    public void ringerSwipesLeftUpDownAndDecline() {
        Intent i = new Intent(app, FakeRingerActivity.class).putExtra("name", "Ann");
        float[][] moves = {{100, 0}, {-250, 0}, {0, -250}, {0, 250}};
        for (float[] m : moves) {
            FakeRingerActivity r = ringer(i).get();
            touch(r.answerButton, MotionEvent.ACTION_DOWN, 300, 300);
            touch(r.answerButton, MotionEvent.ACTION_MOVE, 300 + m[0], 300 + m[1]);
            // Only the short 100 px move leaves the ringer open.
            assertEquals(m != moves[0], r.isFinishing());
            Intent opened = next(r);
            if (m == moves[1]) {
                assertOpens(Main2Activity.class, opened);
            } else {
                assertNull(opened);
            }
        }
        FakeRingerActivity r = ringer(i).get();
        r.declineButton.performClick();
        assertOpens(Main2Activity.class, next(r));
        assertTrue(r.isFinishing());
    }

    /**
     * The ringer records the ringer mode and volumes when it starts and mutes music and alarm;
     * destroying it puts the recorded values back and undoes the changes made while it rang. For
     * example, the ring volume is 5 before ringing and 7 while ringing, and reads 5 again
     * afterwards. Destroying it also clears notification 1001 and posts missed-call notification
     * 1002, titled with the contact.
     */
    @Test
    public void leavingRestoresTheAudioAndPostsAMissedCall() {
        AudioManager au = audio();
        au.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        au.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        ActivityController<FakeRingerActivity> c = ringer(new Intent(app, FakeRingerActivity.class).putExtra("name", "Ann"));
        assertTrue(au.isStreamMute(AudioManager.STREAM_MUSIC));
        assertTrue(au.isStreamMute(AudioManager.STREAM_ALARM));
        au.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        au.setStreamVolume(AudioManager.STREAM_RING, 7, 0);
        au.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        c.pause().stop().destroy();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, au.getRingerMode());
        assertEquals(5, au.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(5, au.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(au.isStreamMute(AudioManager.STREAM_MUSIC));
        assertFalse(au.isStreamMute(AudioManager.STREAM_ALARM));
        assertFalse(c.get().ringtone.isPlaying());
        ShadowNotificationManager nm = shadowOf(c.get().notificationManager);
        assertNull(nm.getNotification(1001));
        Notification missed = nm.getNotification(1002);
        assertEquals("Ann", missed.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(2131820667), missed.extras.getString(Notification.EXTRA_TEXT));
    }

    /** CameraActivity with the answered call's video, its preview surface created and sized. */
    private CameraActivity camera(int facing) {
        // Camera 0 gets default info, and camera 1 gets the requested facing with orientation 270.
        // When facing is front, id 1 is the only front camera.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = 270;
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, info);
        CameraActivity c = start(CameraActivity.class, new Intent().putExtra("videoPath", "/vid/Ann"));
        assertEquals("/vid/Ann", shadowOf(c.videoView).getVideoURIString());
        SurfaceHolder h = c.surfaceHolder;
        // Calls every registered surface callback through create and a 120 by 160 change, so the
        // activity's surface handlers run before the test checks the preview.
        for (SurfaceHolder.Callback cb : shadowOf(c.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(h);
            cb.surfaceChanged(h, 0, 120, 160);
        }
        return c;
    }

    @Test
    public void cameraShowsTheFrontPreviewAndBackLeaves() {
        // Front camera 1 is opened with the activity's holder as its preview display and display
        // orientation 90 for sensor orientation 270. The back control opens Main2Activity and
        // finishes.
        CameraActivity c = camera(Camera.CameraInfo.CAMERA_FACING_FRONT);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        ShadowCamera cam = Shadow.extract(c.camera);
        assertSame(c.surfaceHolder, cam.getPreviewDisplay());
        assertEquals(90, cam.getDisplayOrientation());
        c.findViewById(R.id.layset_backbtn).performClick();
        assertOpens(Main2Activity.class, next(c));
        assertTrue(c.isFinishing());

        // With no front camera the video plays without a preview.
        c = camera(Camera.CameraInfo.CAMERA_FACING_BACK);
        // Both registered cameras face back here, so no camera is opened.
        assertNull(c.camera);
        // Destroying the surface while no camera is open must complete without an exception.
        for (SurfaceHolder.Callback cb : shadowOf(c.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceDestroyed(c.surfaceHolder);
        }
    }
}
