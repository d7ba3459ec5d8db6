package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5: an ad-source plugin's installed version against the version its network needs. The networks'
 * keys are hidden strings; here they hold what StringDecoder gives back for them ("").
 */
@RunWith(RobolectricTestRunner.class)
public class AdVersionRegistryTest {

    @Test
    public void installedVersionIsKnownOnlyForRegisteredNetworksWithParams() {
        assertNull(AdVersionRegistry.getVersionInfo("unknown"));
        assertNull(AdVersionRegistry.getVersionInfo(""));

        SourceParamStore.register("", new SourceParam(7, "7.0"));
        AdVersionRegistry.AdVersionInfo installed = AdVersionRegistry.getVersionInfo("");
        assertEquals(7, installed.getTargetCode());
        assertEquals("7.0", installed.getTargetName());

        AdVersionRegistry.AdVersionInfo needed = AdVersionRegistry.buildVersionInfo("");
        assertEquals(0, needed.getTargetCode());
        assertNull(AdVersionRegistry.buildVersionInfo("unknown").getTargetName());
    }
}
