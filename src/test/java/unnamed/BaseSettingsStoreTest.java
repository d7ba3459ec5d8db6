package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;

/** Job: store and read settings and flags (MMKV and SharedPreferences wrappers). */
@RunWith(RobolectricTestRunner.class)
public class BaseSettingsStoreTest {

    @Before
    public void setUp() {
        MmkvProvider.getInstance().initialize();
    }

    @Test
    public void mmkvStoreKeepsWhatItWasGiven() {
        MmkvStore.saveLongValue(42L);
        assertEquals(42L, MmkvStore.getLongValue());
        // a fresh handle on the same store reads the same value back
        assertEquals(42L, MmkvHelper.getMmkvWithId(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    @Test
    public void flagStoreCountsOnlyTracksNotYetSaved() {
        LocalFlagStore.getInstance().saveItems(new HashSet<>(Arrays.asList("a")));
        // the write is committed from the main thread
        ShadowLooper.idleMainLooper();
        assertEquals(2, LocalFlagStore.getInstance().countItems(new HashSet<>(Arrays.asList("a", "b", "c"))));
        assertEquals(0, LocalFlagStore.getInstance().countItems(null));
    }

    @Test(expected = IllegalStateException.class)
    public void mmkvBeforeInitializeFails() throws Exception {
        java.lang.reflect.Field f = MMKV.class.getDeclaredField("appContext");
        f.setAccessible(true);
        f.set(null, null);
        MmkvStore.getLongValue();
    }
}
