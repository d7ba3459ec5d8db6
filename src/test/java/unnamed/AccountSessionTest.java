package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Account job: the session's login info is kept per device and is the account service's user. */
@RunWith(RobolectricTestRunner.class)
public class AccountSessionTest {

    private static String hidden() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    @After
    public void forgetSession() {
        AccountManager.clearInstance();
    }

    @Test
    public void cachedLoginOfThisDeviceIsTheAccountServicesUser() {
        AccountManager.clearInstance();
        assertNull(ComponentManager.getInstance().getAccountService().getUserId());

        String deviceId = DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore());
        MmkvProvider.getMmkv(hidden()).putString(hidden() + HashUtils.md5Hex(deviceId),
                "{\"userId\":\"u-42\",\"createTime\":5}");
        AccountManager.clearInstance();

        assertEquals("u-42", ComponentManager.getInstance().getAccountService().getUserId());
        assertEquals(5, AccountManager.getInstance().getCachedLoginInfo().createTime);
    }

    // The login answer without its data fails the waiting caller, and a later request goes out. (The answer's keys
    // are hidden strings: the request's answer would carry the device id where the data is, so the manager's handler
    // is fed the answer here.)
    @Test
    public void loginAnswerWithoutDataFailsAndTheNextRequestGoesOut() throws Exception {
        MediaStoreProperties.getInstance().putProperty(hidden(), "0"); // the stored code, as the debug panel keeps it
        List<String> told = new ArrayList<>();
        DataCallback caller = new DataCallback() {
            @Override
            public void onSuccess(UserInfo2 info) {
                told.add("success");
            }

            @Override
            public void onFailure(String message) {
                told.add("failure");
            }
        };
        Method answer = AccountManager.class.getDeclaredMethod("onFetchSuccess", JSONObject.class);
        answer.setAccessible(true);
        try (HeldRequests sent = new HeldRequests(BaseRequestHelper.class, ApiClient2.getInstance(), "requestQueue")) {
            AccountManager.getInstance().getLoginInfo(caller);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, sent.queued.size());
            answer.invoke(AccountManager.getInstance(), new JSONObject());
            assertEquals(List.of("failure"), told);

            AccountManager.getInstance().getLoginInfo(caller);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, sent.queued.size());
        }
    }
}
