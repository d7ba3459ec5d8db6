package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes a device id (MD5, lower-case hex) so reports carry no raw id.
 */
public final class DeviceIdHasher {

    private DeviceIdHasher() {
    }

    public static String hash(String deviceId) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(deviceId.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
