package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Build;

import org.junit.Test;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** Job: describe the device (version, model, build; addresses) and read the channel from the APK. */
@RunWith(RobolectricTestRunner.class)
public class BaseDeviceInfoTest {

    @Test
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

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void channelTextIsReadFromTheApkSigningBlock() throws Exception {
        File apk = apkWithBlockValue(0x71777777, "{\"c\":\"7\"}");
        assertEquals("{\"c\":\"7\"}", ChannelFileReader.readFileText(apk));
        assertNull(ChannelFileReader.readFileText(apkWithBlockValue(0x12345678, "x")));
        File plain = tmp.newFile();
        assertNull(ChannelFileReader.readFileText(plain));
    }

    // zip bytes, an APK Signing Block with one ID-value pair, an empty central directory, the end record
    private File apkWithBlockValue(int id, String value) throws Exception {
        byte[] v = value.getBytes(StandardCharsets.UTF_8);
        int pairs = 8 + 4 + v.length;
        int blockSize = 8 + pairs + 8 + 16;
        ByteBuffer b = ByteBuffer.allocate(16 + blockSize + 22).order(ByteOrder.LITTLE_ENDIAN);
        b.put(new byte[16]);
        b.putLong(blockSize - 8).putLong(4 + v.length).putInt(id).put(v);
        b.putLong(blockSize - 8).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        b.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(16 + blockSize).putShort((short) 0);
        File f = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(b.array());
        }
        return f;
    }
}
