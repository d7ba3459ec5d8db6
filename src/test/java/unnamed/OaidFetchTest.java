package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talratra.guang.base.utils.MiitHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Device-id job: the OAID is asked of the OAID SDK; the caller goes on only once it is had, a failure asks for the next step. */
@RunWith(RobolectricTestRunner.class)
public class OaidFetchTest {

    @After
    public void resetSdk() {
        MiitHelper.oaid = "00000000-0000-0000-0000-000000000000";
        MiitHelper.errorCode = 0;
    }

    @Test
    public void fetchedOaidLetsTheCallerGoOn() {
        Application app = RuntimeEnvironment.getApplication();
        MiitHelper.oaid = "oaid-1";
        AtomicBoolean goneOn = new AtomicBoolean();

        new OaidClient(app).getOaidAsync(app, () -> goneOn.set(true));

        assertTrue(goneOn.get());
    }

    @Test
    public void failedFetchHoldsTheCallerAndPostsTheNextRequest() {
        Application app = RuntimeEnvironment.getApplication();
        MiitHelper.errorCode = 1008612;
        AccountState.getInstance().postRequest(0);
        AtomicBoolean goneOn = new AtomicBoolean();

        new OaidClient(app).getOaidAsync(app, () -> goneOn.set(true));

        assertFalse(goneOn.get());
        assertEquals(4, AccountState.getInstance().getLastRequest());
    }
}
