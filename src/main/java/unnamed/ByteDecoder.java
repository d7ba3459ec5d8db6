package unnamed;

import java.nio.charset.StandardCharsets;

/** Behind StringDecoder: gives the stored bytes back as text (ISO-8859-1) as they are; it applies no key. */
public final class ByteDecoder {

    public String decode(byte[] value, byte[] key) {
        return new String(value, StandardCharsets.ISO_8859_1);
    }
}
