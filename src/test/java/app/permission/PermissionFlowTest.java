/*
 * Robolectric tests of the access flow. One helper sets four kinds of access through shadows:
 * notification policy, default dialer, DialerHelper.permissions and overlay. Another starts
 * FBAdsActivity and follows its result request into PermissionPage. The tests check which requests
 * FBAdsActivity sends, which settings screen or permission request each PermissionPage icon
 * triggers, how icons refresh on resume and on results, and the order and logging of
 * DialerHelper.hasAllRequiredAccess and the SettingsHelper checks.
 */
package app.permission;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cynozo.livevideocall.FBAdsActivity;
import com.cynozo.livevideocall.FackVideoCall.Activity.PermissionPage;
import com.cynozo.livevideocall.R;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

/** FBAdsActivity's access requests, PermissionPage and the rules in DialerHelper and SettingsHelper. */
@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {
    /**
     * The Settings.Secure key whose colon-separated component list
     * SettingsHelper.hasNotificationListener reads.
     */
    private static final String LISTENERS = "enabled_notification_listeners";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Shadow state belongs to the application, so each call overrides whatever an earlier call in
     * the same test set.
     */
    private void grant(boolean policy, boolean dialer, boolean perms, boolean overlay) {
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationPolicyAccessGranted(policy);
        shadowOf((TelecomManager) app.getSystemService(Context.TELECOM_SERVICE))
                .setDefaultDialerPackage(dialer ? app.getPackageName() : "other.dialer");
        if (perms) {
            shadowOf(app).grantPermissions(DialerHelper.permissions);
        } else {
            shadowOf(app).denyPermissions(DialerHelper.permissions);
        }
        ShadowSettings.setCanDrawOverlays(overlay);
    }

    /**
     * PermissionPage is built from the intent FBAdsActivity actually sent, so its extras match the
     * real flow; request code 10 is asserted first.
     */
    private ActivityController<PermissionPage> page() {
        FBAdsActivity ads = Robolectric.buildActivity(FBAdsActivity.class).setup().get();
        IntentForResult page = shadowOf(ads).getNextStartedActivityForResult();
        assertEquals(10, page.requestCode);
        return Robolectric.buildActivity(PermissionPage.class, page.intent).setup();
    }

    /**
     * Returns the drawable resource id the icon was created from, which is how the selected and
     * unselected states are told apart.
     */
    private static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the next intent started for a result after the click, or null if the click started
     * none.
     */
    private static IntentForResult tap(Activity a, View v) {
        v.performClick();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    @Test
    public void fbAdsAsksForMissingAccess() {
        FBAdsActivity a = Robolectric.buildActivity(FBAdsActivity.class).setup().get();
        // With nothing granted, FBAdsActivity both opens PermissionPage and asks for three runtime
        // permissions with code 0.
        assertEquals(PermissionPage.class.getName(),
                shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
        PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertEquals(0, r.requestCode);
        assertArrayEquals(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, r.requestedPermissions);
        // Clears the system request screen from the queue; the assertions below run against a new
        // activity.
        shadowOf(a).getNextStartedActivityForResult(); // the system's request screen

        grant(true, true, true, true);
        a = Robolectric.buildActivity(FBAdsActivity.class).setup().get();
        // With every access granted, a new FBAdsActivity starts nothing and requests nothing.
        assertNull(shadowOf(a).getLastRequestedPermission());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void pageShowsRowsAndEachIconRequestsItsAccess() {
        PermissionPage p = page().get();
        assertEquals(View.GONE, p.grantPromptLayout.getVisibility());
        assertEquals(View.VISIBLE, p.permissionsLayout.getVisibility());
        assertEquals(View.VISIBLE, p.settingsLayout.getVisibility());
        DisplayMetrics m = p.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = p.findViewById(R.id.permission_row_layout).getLayoutParams();
        // Row size follows the 1080x1920 design rule: 1000 by 150 on a 1080x1920 screen, or 500 by
        // 75 on 540x960.
        assertEquals(m.widthPixels * 1000 / 1080, lp.width);
        assertEquals(m.heightPixels * 150 / 1920, lp.height);

        // The icon-to-request mapping is asserted as the code has it, even where a field name
        // points elsewhere: this one sends a runtime request with code 101.
        p.mediaPermissionIcon.performClick();
        PermissionsRequest r = shadowOf(p).getLastRequestedPermission();
        assertEquals(101, r.requestCode);
        assertArrayEquals(DialerHelper.permissions, r.requestedPermissions);
        shadowOf(p).getNextStartedActivityForResult();

        // The camera icon opens overlay settings for this package with code 21; the overlay icon
        // opens notification listener settings with code 20.
        IntentForResult i = tap(p, p.cameraIcon);
        assertEquals(21, i.requestCode);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, i.intent.getAction());
        assertEquals("package:" + p.getPackageName(), i.intent.getDataString());
        i = tap(p, p.overlayIcon);
        assertEquals(20, i.requestCode);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, i.intent.getAction());
        // The access icon requests the dialer role with code 134; the notification icon opens
        // policy access settings with code 135.
        i = tap(p, p.accessIcon);
        assertEquals(134, i.requestCode);
        assertEquals("android.app.role.DIALER", i.intent.getStringExtra(Intent.EXTRA_ROLE_NAME));
        i = tap(p, p.notificationIcon);
        assertEquals(135, i.requestCode);
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, i.intent.getAction());

        p.findViewById(R.id.back).performClick();
        // Back ends the page as cancelled rather than leaving the result unset.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(p).getResultCode());
        assertTrue(p.isFinishing());
    }

    @Test
    public void returnShowsRealStateAndFullAccessCloses() {
        ActivityController<PermissionPage> c = page();
        PermissionPage p = c.get();
        assertEquals(R.drawable.unselect_1, icon(p.notificationIcon));
        IntentForResult dialer = tap(p, p.accessIcon);
        // Grants policy and overlay and adds this package's listener entry, but not the dialer or
        // the permissions, so the refresh below must show a mix of states.
        grant(true, false, false, true);
        Settings.Secure.putString(app.getContentResolver(), LISTENERS, p.getPackageName() + "/.L");
        // Pausing and resuming is enough to refresh every icon from the real state.
        c.pause().resume();
        assertEquals(R.drawable.select_2, icon(p.notificationIcon));
        assertEquals(R.drawable.select_2, icon(p.cameraIcon));
        assertEquals(R.drawable.select_2, icon(p.overlayIcon));
        // Media follows the runtime permissions and access follows the dialer role; both are still
        // missing here.
        assertEquals(R.drawable.unselect_1, icon(p.mediaPermissionIcon));
        assertEquals(R.drawable.unselect_1, icon(p.accessIcon));

        grant(true, true, true, true);
        // Delivering the dialer result refreshes the icons, and with everything now granted the
        // page finishes with RESULT_OK.
        shadowOf(p).receiveResult(dialer.intent, Activity.RESULT_OK, null);
        assertEquals(R.drawable.select_2, icon(p.accessIcon));
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        assertTrue(p.isFinishing());
    }

    /**
     * Returns the check result followed by each "AAA" log message, for example "false
     * HAS_READ_PHONE_STATE". The log is cleared first so only this call's messages count.
     */
    private String access(boolean policy, boolean dialer, boolean perms, boolean overlay) {
        grant(policy, dialer, perms, overlay);
        ShadowLog.clear();
        return DialerHelper.hasAllRequiredAccess(app) + ShadowLog.getLogsForTag("AAA").stream()
                .map(l -> " " + l.msg).collect(Collectors.joining());
    }

    @Test
    public void allAccessChecksPolicyThenDialerAndPermissionsThenOverlay() {
        // The first three cases log nothing: a missing policy, dialer or permission ends the check
        // before any log.
        assertEquals("false", access(false, true, true, true));
        assertEquals("false", access(true, false, true, true));
        assertEquals("false", access(true, true, false, true));
        // HAS_READ_PHONE_STATE is logged once policy, dialer and permissions pass;
        // HAS_SCREEN_OVERLAY only after the overlay check also passes.
        assertEquals("false HAS_READ_PHONE_STATE", access(true, true, true, false));
        assertEquals("true HAS_READ_PHONE_STATE HAS_SCREEN_OVERLAY", access(true, true, true, true));

        // Denying CALL_PHONE alone makes the DialerHelper set fail, while a set without it still
        // passes.
        shadowOf(app).denyPermissions(CALL_PHONE);
        assertFalse(SettingsHelper.hasPermissions(app, DialerHelper.permissions));
        assertTrue(SettingsHelper.hasPermissions(app, new String[]{CAMERA, READ_CONTACTS}));
    }

    @Test
    public void notificationListenerMatchesThisPackageOnly() {
        String me = app.getPackageName() + "/.L";
        String other = app.getPackageName() + ".other/.L";
        // With the setting unset, the check returns false rather than throwing.
        assertFalse(SettingsHelper.hasNotificationListener(app));
        assertTrue(listeners(other + ":" + me));
        // Entries match by exact package before the slash: the ".other" package and a bare package
        // name without a component both fail.
        assertFalse(listeners(other + ":" + app.getPackageName()));
        // An unparsable entry is skipped and later entries are still checked.
        assertTrue(listeners("broken:" + me));
    }

    private boolean listeners(String value) {
        Settings.Secure.putString(app.getContentResolver(), LISTENERS, value);
        return SettingsHelper.hasNotificationListener(app);
    }
}
