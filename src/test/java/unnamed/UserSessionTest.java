package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Session job: the user service the program registers at its start asks the server for the user; with no server and no stored session the caller hears the failure and nobody is logged in. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void failedFetchWithoutStoredSessionReachesTheErrorCallback() throws Exception {
        RuntimeEnvironment.getApplication();
        Thread.setDefaultUncaughtExceptionHandler(null);
        UserInfoProvider users = ModuleManager.get(UserInfoProvider.class);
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
