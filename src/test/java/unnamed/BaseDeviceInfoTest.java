package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** Job: the distribution channel, read from the APK (the device description's keys are hidden strings). */
@RunWith(RobolectricTestRunner.class)
public class BaseDeviceInfoTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theStartsChannelIsReadFromTheApkSigningBlock() throws Exception {
        // as the start asks for it (AppInitializer2: Umeng and the launch report), from the installed APK
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().sourceDir = apkWithBlockValue(0x71777777, "{\"channel\":\"7\",\"a\":\"b\"}").getPath();
        String started = ChannelUtil.channel;
        ChannelUtil.channel = null;
        try {
            assertEquals("7", ChannelUtil.getChannel(app));
        } finally {
            ChannelUtil.channel = started;
        }
        // other ids or a file without the block give nothing
        assertNull(ChannelFileReader.readFileText(apkWithBlockValue(0x12345678, "x")));
        assertNull(ChannelFileReader.readFileText(tmp.newFile()));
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
