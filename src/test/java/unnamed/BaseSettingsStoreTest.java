package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: store and read settings and flags (AppPrefs). */
@RunWith(RobolectricTestRunner.class)
public class BaseSettingsStoreTest {

    @Test
    public void theDramaNotificationIsForAUserWithTheStoredSettingAndNoRemoteSwitch() {
        // as DramaNotificationManagement and the main screen ask
        assertFalse(AppPrefs.getInstance().isEligibleForAds());
        AppPrefs.getInstance().setSettingFlag(false);
        assertTrue(AppPrefs.getInstance().isEligibleForAds());
    }

    @Test
    public void theTokenARequestBodyReadsIsNoneWhereItsHiddenKeyHoldsTheSaveTime() {
        // as BlackBoxManager saves it and DramaNetModel.createEncryptedRequestBody reads it: token and time share one key
        MmkvStore.saveTokenWithTime("token");
        assertEquals("", MmkvStore.getToken());
    }
}
