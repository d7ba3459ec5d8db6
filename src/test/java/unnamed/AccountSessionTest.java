package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
