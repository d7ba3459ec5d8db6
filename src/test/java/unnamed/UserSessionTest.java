package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Session job: the user service asks the server for the user; with no server and no stored session the caller hears the failure and nobody is logged in. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @After
    @SuppressWarnings("unchecked")
    public void forgetHostOptions() throws Exception {
        Field instances = ModuleManager.class.getDeclaredField("INSTANCES");
        instances.setAccessible(true);
        ((Map<String, Object>) instances.get(null)).remove(ApiSource.class.getCanonicalName());
        ((Map<String, Object>) instances.get(null)).remove(SdkHost.class.getCanonicalName());
    }

    @Test
    public void failedFetchWithoutStoredSessionReachesTheErrorCallback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread.setDefaultUncaughtExceptionHandler(null);
        NetworkClientChainTest.registerHostOptions();
        RouteSourceImpl users = new RouteSourceImpl();
        users.setApplication(app);
        AtomicReference<UserInfo> user = new AtomicReference<>();
        AtomicReference<VolleyError> failure = new AtomicReference<>();

        users.loadUserInfo(user::set, failure::set);
        for (int i = 0; i < 200 && failure.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(failure.get());
        assertNull(user.get());
        assertFalse(users.isLoggedIn());
    }
}
