/*
 * Robolectric tests of the update flow that MainActivity runs on start, plus a direct check of
 * AppUpdateUtil.compareVersion. Each flow test publishes a release through Backend.server and
 * grants storage permissions. It sets the network type and only then starts MainActivity. It then
 * drives the update dialog, the download dialog and the installer intent in that order. The
 * helpers updateDialog and installer hand each step to Backend.idleUntil, which is given a
 * condition to meet before the test reads the dialog or intent. tearDown publishes the unforced
 * 1.3 release again after every test.
 */
package com.sylelio.doukou.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ui.activity.MainActivity;
import com.sylelio.doukou.util.AppUpdateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The update check MainActivity runs on start, the download dialog and the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * The release payload served by the test backend; setUp fills it so a downloaded copy can be
     * compared with assertArrayEquals.
     */
    private static final byte[] APK = new byte[50_000];
    private Application app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // The cast wraps every 256 bytes (i = 200 gives -56, i = 256 gives 0), so the content is
        // not uniform and a truncated or shifted download fails the comparison.
        for (int i = 0; i < APK.length; i++) APK[i] = (byte) i;
    }

    @After
    public void tearDown() {
        Backend.server.release("1.3", false, APK);
    }

    /**
     * Publishes the release, permissions and network before setup(), because MainActivity starts
     * its update check when it is created and started.
     */
    private MainActivity startMain(String version, boolean force, boolean wifi) {
        Backend.server.release(version, force, APK);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Arguments are detailed state, network type, subtype 0, available true and state; only
        // the wifi flag changes between tests.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the newest AlertDialog once one exists, and fails unless its title is the
     * new-version title.
     */
    private static AlertDialog updateDialog() {
        Backend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(d).getTitle().toString());
        return d;
    }

    @Test
    public void newerVersionDownloadsApkAndOpensInstaller() throws Exception {
        startMain("1.4", false, true);
        AlertDialog d = updateDialog();
        // An unforced release gives a dismissable dialog whose negative button reads 否 ("no").
        assertTrue(shadowOf(d).isCancelable());
        assertEquals("否", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for a showing dialog that is not the update dialog, which is the download dialog
        // opened by the positive button.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog().isShowing());

        Dialog version = ShadowDialog.getLatestDialog();
        // The same confirm button starts the download and afterwards reads 下载完成 ("download
        // complete") while staying enabled.
        TextView confirm = version.findViewById(R.id.btn_confirm);
        confirm.performClick();
        Intent install = installer();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("下载完成", confirm.getText().toString());
        assertTrue(confirm.isEnabled());
        // Expected download location: AppUpdate/<app_name>.apk under external storage, which is
        // why setup granted the storage permissions.
        File apk = new File(android.os.Environment.getExternalStorageDirectory(), "AppUpdate/" + app.getString(R.string.app_name) + ".apk");
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));

        // 下载完成 opens the installer again
        confirm.performClick();
        assertNotNull(installer());
    }

    /** The next Intent the app starts that is not the system's permission request. */
    private Intent installer() {
        // One-element array, because the lambda can only capture effectively final locals but must
        // hand back the intent it found.
        Intent[] found = new Intent[1];
        Backend.idleUntil(() -> {
            // Drains started activities until the first ACTION_VIEW intent; found[0] is checked
            // first, so intents started after it stay queued for the next call.
            for (Intent i; found[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndOffWifiCancelClosesTheScreen() {
        // Forced release on a mobile network, which adds the non-WiFi warning step.
        MainActivity main = startMain("2.0", true, false);
        AlertDialog d = updateDialog();
        // A forced update can't be cancelled and hides its negative button.
        assertFalse(shadowOf(d).isCancelable());
        assertEquals(View.GONE, d.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the posted click work so the WiFi warning dialog gets shown.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        AlertDialog wifi = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("目前手机不是WiFi状态\n确认是否继续下载更新？", shadowOf(wifi).getMessage().toString());
        // Declining to download off WiFi during a forced update must finish MainActivity.
        wifi.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void failedCheckAsksToCheckTheNetwork() {
        String url = System.getProperty("doukou.update.url");
        // Appending gone/ points the check at a path the backend does not serve, so the check
        // fails; the finally block restores the URL for the other tests.
        System.setProperty("doukou.update.url", url + "gone/");
        try {
            startMain("1.4", false, true);
            Backend.idleUntil(() -> "请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("doukou.update.url", url);
        }
    }

    @Test
    public void versionComparison() {
        assertEquals(1, AppUpdateUtil.compareVersion("1.4", "1.3"));
        // Parts compare as numbers, not text: 10 > 9 even though "1.10" sorts before "1.9" as a
        // string.
        assertEquals(1, AppUpdateUtil.compareVersion("1.10", "1.9"));
        assertEquals(1, AppUpdateUtil.compareVersion("1.3.1", "1.3"));
        // A missing trailing part counts as equal to 0, so 1.3.0 equals 1.3.
        assertEquals(0, AppUpdateUtil.compareVersion("1.3.0", "1.3"));
        assertEquals(0, AppUpdateUtil.compareVersion("1.3", "1.3"));
        assertEquals(0, AppUpdateUtil.compareVersion("", "1.3"));
        assertEquals(-1, AppUpdateUtil.compareVersion("1.2.9", "1.3"));
        assertEquals(-1, AppUpdateUtil.compareVersion("0.9", "1.3"));
    }
}
