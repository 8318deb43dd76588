/*
 * Tests of the login screen. A login leads to the store choice, which lists only the account's
 * stores, keeps no password and becomes the tracked current screen. Leaving within the login delay
 * sends no login request, and a refused login or an account without a store leaves the button
 * ready for another try. The version check offers the update only when the installed version is
 * older. The update asks for leave to install apps, downloads the APK, and hands the finished
 * download to the package installer.
 */
package com.galbevel.guide.ui.activity.main;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.AppTestBase;
import com.galbevel.guide.BuildConfig;
import com.galbevel.guide.R;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void loginReachesTheStoreChoiceWithTheAccountsStores() {
        LoginActivity login = login("guide01", "123456");
        // Waits for the reply that starts the store choice.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        ChangeRoleActivity role = follow(login);
        String shown = texts(role.findViewById(R.id.list_view));
        assertTrue(shown, shown.contains("骑行生活馆(中山路店)"));
        assertTrue(shown, shown.contains("骑行生活馆(滨江店)"));
        // The store list holds store orgs only; the dealer org of the same account is not listed.
        assertFalse("a dealer org is no store", shown.contains("华东经销商"));
        assertFalse("the password is not kept", PreferenceUtils.hasKey(role, "password"));
        // the store choice stays tracked as the current screen when it finishes the ones before it
        assertSame(role, AppApplication.getInstance().getCurretActivity());
    }

    @Test
    public void leavingWithinTheLoginDelaySendsNoLogin() {
        // Records any event for the login URL, so even queuing a login would fail the test.
        AtomicBoolean sent = new AtomicBoolean();
        AtomicBoolean versionAnswered = new AtomicBoolean();
        AppApplication.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (request.getUrl().equals(ServerUrl.LOGIN)) sent.set(true);
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && request.getUrl().equals(ServerUrl.APP_UPGRADE)) {
                versionAnswered.set(true);
            }
        });
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        screen.get().findViewById(R.id.select_iv).performClick();
        allowClick();
        screen.get().findViewById(R.id.ll_login_btn).performClick();
        // The screen is destroyed right after the tap, before the login delay has passed.
        screen.pause().stop().destroy();
        // Runs past the delay, so a login that was still pending would have been queued by now.
        idleFor(1000);
        // Also waits for the version check's reply, so no request of this screen answers after the
        // test.
        waitFor(versionAnswered::get);
        assertFalse(sent.get());
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndStays() {
        LoginActivity login = login("guide01", "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // the button is a button again, for the next try
        assertEquals("登录", ((TextView) login.findViewById(R.id.ll_login_btn)).getText().toString());

        // an account without a store org is refused too, and the button comes back the same way
        ShadowToast.reset();
        ShadowDialog.reset();
        LoginActivity dealer = login("dealer01", "123456");
        // its update offer too, so no reply comes after the test
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowDialog.getLatestDialog() != null);
        assertNull(shadowOf(dealer).getNextStartedActivity());
        assertEquals("登录", ((TextView) dealer.findViewById(R.id.ll_login_btn)).getText().toString());
    }

    @Test
    public void olderVersionOffersTheUpdateAndDownloadsTheApk() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("1. 商品对比支持电动车\n2. 修复已知问题", ((TextView) update.findViewById(R.id.updateMsg)).getText().toString());

        // without leave to install apps, its setting opens first and nothing is downloaded
        update.findViewById(R.id.downloadBtn).performClick();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(login).getNextStartedActivity().getAction());
        DownloadManager downloads = (DownloadManager) login.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloads).getRequestCount());

        shadowOf(login.getPackageManager()).setCanRequestPackageInstalls(true);
        // Both storage grants and the install leave are in place before the second tap.
        shadowOf(login.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        update.findViewById(R.id.downloadBtn).performClick();
        ShadowDownloadManager shadowDownloads = shadowOf(downloads);
        // AndPermission checks the grant off the main thread
        waitFor(() -> shadowDownloads.getRequestCount() > 0);
        assertEquals(1, shadowDownloads.getRequestCount());
        // The download URI is the server base from the guide.server system property, followed by
        // the APK path.
        assertEquals(System.getProperty("guide.server") + "apk/app-1.0.8.apk",
                shadowOf(shadowDownloads.getRequest(0)).getUri().toString());
        // Starting the download closes the update dialog.
        assertFalse(update.isShowing());

        // the completed download goes to the package installer
        shadowOf(shadowDownloads.getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Id 0 is the id of the first and only download request.
        login.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        // Runs the posted work, so the receiver handles the broadcast before the install intent is
        // checked.
        idleFor(0);
        Intent install = shadowOf(login.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(downloads.getUriForDownloadedFile(0), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets read permission on the downloaded file's URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void latestVersionShowsNoUpdate() {
        // The installed version is set to 1.0.8, the same version the server offers, so no dialog
        // should appear.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(BuildConfig.APPLICATION_ID).versionName = "1.0.8";
        AtomicBoolean answered = new AtomicBoolean();
        AppApplication.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && request.getUrl().equals(ServerUrl.APP_UPGRADE)) {
                answered.set(true);
            }
        });
        open(LoginActivity.class, new Intent());
        // Waiting for the answer makes sure a dialog would already be shown if one were coming.
        waitFor(answered::get);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
