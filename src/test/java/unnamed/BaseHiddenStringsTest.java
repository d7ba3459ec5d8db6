package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/** Job: hidden strings (StringDecoder and the constant holders give back what ByteDecoder gives, decoding nothing). */
public class BaseHiddenStringsTest {

    @Test
    public void bytesComeBackAsTheyAreAndTheKeyIsNotApplied() {
        byte[] stored = {0x41, (byte) 0xE9, 0x00, 0x7A};
        String text = StringDecoder.decode(stored, new byte[]{1, 2, 3});
        assertEquals(new String(stored, StandardCharsets.ISO_8859_1), text);
        assertEquals(text, StringDecoder.decode(stored, new byte[]{}));
    }

    @Test
    public void constantHoldersHoldWhatTheDecoderGave() {
        assertEquals("", Constants.Text.VALUE);
        assertEquals("", Constants.Keys.Inner.KEY);
        assertEquals("", AppConfig3.configText01);
    }
}
