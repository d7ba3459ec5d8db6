package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/** Job: describe the device (version, model, build; addresses). */
@RunWith(RobolectricTestRunner.class)
public class BaseDeviceInfoTest {

    @Test
    @Config(sdk = 35)
    public void versionInfoNamesReleaseModelAndBuild() {
        ShadowBuild.setModel("Pixel X");
        String[] info = DeviceInfo2.getDeviceVersionInfo();
        assertEquals(4, info.length);
        assertEquals(Build.VERSION.RELEASE, info[1]);
        assertEquals("Pixel X", info[2]);
        assertEquals(Build.DISPLAY, info[3]);
    }

    @Test
    public void ipAddressIsReadLowByteFirst() {
        // the separators are hidden strings; the octets come low byte first
        assertEquals("19216801", IpAddressHelper.formatIpAddress(0x0100A8C0).replaceAll("[^0-9]", ""));
    }
}
