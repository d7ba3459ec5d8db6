package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.network.SceneNetworkController;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/** Error job: server and network errors become the toast the user reads. */
@RunWith(RobolectricTestRunner.class)
public class ErrorToasterTest {

    @Test
    public void errorsBecomeToastMessages() {
        Context ctx = RuntimeEnvironment.getApplication();

        assertTrue(ErrorToaster.showErrorToast(ctx, new TimeoutError(), null));
        assertEquals(ctx.getString(R.string.yg_sdk_network_error_timeout_tips), ShadowToast.getTextOfLatestToast());

        YGServerError server = new YGServerError();
        server.setMessage("balance too low");
        assertTrue(ErrorToaster.showErrorToast(ctx, server, null));
        assertEquals("balance too low", ShadowToast.getTextOfLatestToast());

        // not a network error and no message of its own: the general network message
        assertFalse(ErrorToaster.showErrorToast(ctx, new IllegalStateException(), " "));
        assertEquals(ctx.getString(R.string.yg_sdk_net_work_error), ShadowToast.getTextOfLatestToast());
    }

    // The mapping the program's content requests run (AuthJsonRequest -> NetworkErrors): a call that fails without
    // a connection hands its caller the "no network" message; a server error reaches it unchanged.
    @Test
    public void contentRequestFailureBecomesNoNetworkMessage() {
        Context ctx = RuntimeEnvironment.getApplication();
        ServiceLocator2.initModules(RuntimeEnvironment.getApplication(), null); // as ContentSdk.initSdk does
        AuthJsonRequest<?> request = new SceneNetworkController(ctx).getJuXiangWanConfig("s1");
        AtomicReference<VolleyError> got = new AtomicReference<>();
        request.setErrorListener(got::set);

        request.onError(new NoConnectionError());
        ShadowLooper.idleMainLooper();
        assertEquals(ctx.getString(com.talratra.guang.content.base.R.string.content_sdk_error_message_no_network),
                got.get().getMessage());

        YGServerError server = new YGServerError();
        request.onError(server);
        ShadowLooper.idleMainLooper();
        assertEquals(server, got.get());
    }
}
