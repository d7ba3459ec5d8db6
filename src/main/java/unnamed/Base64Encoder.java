package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Base64 of a text (UTF-8), one line, as the bidding requests carry it. */
public final class Base64Encoder {

    private Base64Encoder() {
    }

    public static String encode(String text) {
        if (text == null) return "";
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
