package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/** Update job: offer a new version, download it, and handle a failed download, a forced update and an ignored one. */
@RunWith(RobolectricTestRunner.class)
public class UpdateFlowTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // ActivityTracker is a process-wide singleton: start it afresh on this test's application
        Field instance = ActivityTracker.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ActivityTracker.getInstance();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static UpdateInfo2 update(boolean forced) {
        UpdateInfo2 info = new UpdateInfo2();
        info.setForced(forced);
        info.setVersionCode(20);
        info.setVersionName("2.0");
        info.setUpdateUrl("http://127.0.0.1:1/app.apk");
        return info;
    }

    private static AlertDialog awaitNonProgressDialog() throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            if (latest != null && !(latest instanceof ProgressDialog)) {
                return latest;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no retry dialog");
    }

    @Test
    public void failedForcedDownloadOffersRetryAndLeavesTheAppOnExit() throws Exception {
        AdHost host = AdHost.create().setNotifier(new RetryDownloadDialog());

        TaskDispatcher2.getInstance().dispatchTaskWithInput(update(true), host);

        AlertDialog retry = awaitNonProgressDialog();
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
        assertTrue(retry.isShowing());
        assertFalse(shadowOf(retry).isCancelable());

        // a forced update cannot be put off: the dialog's exit button closes the app's activities
        retry.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anApkAlreadyThereIsOfferedForInstallOnlyWhenItIsTheAnnouncedVersion() throws Exception {
        // the build's resource package: an APK of this app, version code 1
        UpdateInfo2 info = update(false);
        AdHost host = AdHost.create();
        File file = host.getFileManager().getNormalFile(info);
        Files.copy(Paths.get("target/aapt/resources.ap_"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);

        // not the announced version (20): it is downloaded again (here it fails), no install is offered
        TaskDispatcher2.getInstance().dispatchTaskWithInput(info, host);
        UpdateInfo2 announced = update(false);
        announced.setVersionCode(1);
        TaskDispatcher2.getInstance().dispatchTaskWithInput(announced, AdHost.create());

        assertTrue(awaitNonProgressDialog().isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void anApkAlreadyThereEndsTheNotifiersProgress() throws Exception {
        UpdateInfo2 info = update(false);
        info.setVersionCode(1);
        AdHost host = AdHost.create().setNotifier(new RetryDownloadDialog());
        Files.copy(Paths.get("target/aapt/resources.ap_"), host.getFileManager().getNormalFile(info).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        TaskDispatcher2.getInstance().dispatchTaskWithInput(info, host);

        // the notifier's success step: RetryDownloadDialog closes its progress dialog (it offers no install itself)
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        for (int i = 0; i < 250 && progress.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void installHandsTheDownloadedApkToTheSystemInstaller() throws Exception {
        UpdateInfo2 info = update(false);
        info.setVersionCode(1);
        AdHost host = AdHost.create();
        Files.copy(Paths.get("target/aapt/resources.ap_"), host.getFileManager().getNormalFile(info).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        TaskDispatcher2.getInstance().dispatchTaskWithInput(info, host);

        awaitNonProgressDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.norvebex.zjdq.utilcode.fileprovider", install.getData().getAuthority());
    }

    /** Answers the notification service under the hidden name DownloadNotifier asks it by. */
    public static class NotifyingActivity extends Activity {
        @Override
        public Object getSystemService(String name) {
            return super.getSystemService(name.isEmpty() ? NOTIFICATION_SERVICE : name);
        }
    }

    @Test
    public void aDownloadServedLocallyEndsInTheInstallPromptForThatFile() throws Exception {
        Robolectric.buildActivity(NotifyingActivity.class).setup();
        UpdateInfo2 info = update(false);
        AdHost host = AdHost.create().setNotifier(new DownloadNotifier()).setExistenceCheck(new FileExistenceCheckTask());
        File file = host.getFileManager().getNormalFile(info);
        byte[] apk = Files.readAllBytes(Paths.get("target/aapt/resources.ap_"));
        // the temporary file's name is hidden, so the download writes nothing: the served APK is there whole already
        Files.write(file.toPath(), apk);
        try (EpisodeServer server = new EpisodeServer(apk)) {
            info.setUpdateUrl(server.url("/app.apk"));
            TaskDispatcher2.getInstance().dispatchTaskWithInput(info, host);
            awaitNonProgressDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(1, server.hitsOf("/app.apk"));
        }
        shadowOf(Looper.getMainLooper()).idle();

        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(install.getData().getPath().endsWith("/" + file.getName()));
    }

    @Test
    public void ignoredVersionIsRemembered() {
        InstallConfirmDialog install = new InstallConfirmDialog();
        UpdateInfo2 info = update(false);
        info.setIgnore(true);
        install.setAdRecord(info);
        install.setAdHost(AdHost.create());
        AlertDialog dialog = (AlertDialog) install.createDialog(activity);
        dialog.show();

        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(IgnoredVersionStore.getIgnoredVersions().contains("20"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateDialogOnlyOffMobileDataWhenOnWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRule rule = new NetworkRule();

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertFalse(rule.canShow(update(false)));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(rule.canShow(update(false)));
        assertEquals(true, rule.isReady());
    }
}
