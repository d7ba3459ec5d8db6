package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * A promoted app's download through the system DownloadManager (DownloadHelper; no first-commit code calls it, see
 * README). Its service name, broadcast actions and the completion's file column are hidden strings: the download
 * test hands it the system's DownloadManager, and calls each receiver with the broadcast the system would send.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

    private static final String GAME = "com.example.game";
    private final Application app = RuntimeEnvironment.getApplication();

    private static Field field(Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static Object get(Object owner, String name) throws Exception {
        return field(owner.getClass(), name).get(owner);
    }

    @Before
    public void freshHelper() throws Exception {
        field(DownloadHelper.class, "instance").set(null, null); // one a process; each test has its own app
    }

    @Test
    public void aPromotedAppIsDownloadedAndOpenedOnceInstalled() throws Exception {
        DownloadHelper helper = DownloadHelper.getInstance(app);
        DownloadManager system = app.getSystemService(DownloadManager.class);
        field(DownloadHelper.class, "downloadManager").set(helper, system);

        helper.downloadInBackground("game", "https://example.com/game.apk", GAME, true);
        Map<?, ?> ids = (Map<?, ?>) get(helper, "downloadIds");
        for (int i = 0; i < 250 && ids.isEmpty(); i++) Thread.sleep(20);
        long id = (Long) ids.keySet().iterator().next();
        assertEquals(Uri.parse("https://example.com/game.apk"),
                shadowOf(shadowOf(system).getRequest(id)).getUri());

        // finished: the file column is hidden, so no path is read and nothing is installed; it stays for the install
        ((BroadcastReceiver) get(helper, "downloadReceiver")).onReceive(app, new Intent("").putExtra("", id));
        assertSame(helper, DownloadHelper.getInstance(app));

        ComponentName main = new ComponentName(GAME, GAME + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        ((BroadcastReceiver) get(helper, "packageReceiver")).onReceive(app, new Intent("", Uri.parse("package:" + GAME)));
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
        assertNull(field(DownloadHelper.class, "instance").get(null)); // nothing left to wait for: released
    }

    @Test
    public void aDownloadTheSystemRefusesIsToldByItsName() throws Exception {
        // as it runs: the hidden service name gives no DownloadManager
        DownloadHelper.getInstance(app).downloadInBackground("game", "https://example.com/game.apk", GAME, false);
        for (int i = 0; i < 250 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("game", ShadowToast.getTextOfLatestToast());
    }
}
