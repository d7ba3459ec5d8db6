package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: store and read settings and flags (MMKV and SharedPreferences wrappers, AppPrefs). */
@RunWith(RobolectricTestRunner.class)
public class BaseSettingsStoreTest {

    @Test
    public void mmkvStoreKeepsWhatItWasGiven() {
        // MMKV was set up by MainApplication
        MmkvStore.saveLongValue(42L);
        assertEquals(42L, MmkvStore.getLongValue());
        // a fresh handle on the same store reads the same value back
        assertEquals(42L, MmkvHelper.getMmkvWithId(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    @Test
    public void theDramaNotificationIsForAUserWithTheStoredSettingAndNoRemoteSwitch() {
        // as DramaNotificationManagement and the main screen ask
        assertFalse(AppPrefs.getInstance().isEligibleForAds());
        AppPrefs.getInstance().setSettingFlag(false);
        assertTrue(AppPrefs.getInstance().isEligibleForAds());
    }

    @Test(expected = IllegalStateException.class)
    public void mmkvBeforeInitializeFails() throws Exception {
        java.lang.reflect.Field f = MMKV.class.getDeclaredField("appContext");
        f.setAccessible(true);
        f.set(null, null);
        MmkvStore.getLongValue();
    }
}
