/*
 * Turns a URL into a file name by hashing its bytes with MessageDigest and writing the hash's
 * magnitude in base 36.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Base36Hasher implements FileNameGenerator {

    private static final String digestAlgorithm = "";

    private static final int RADIX = 36;

    private byte[] digest(byte[] bytes) {

        byte[] result = null;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance(digestAlgorithm);
            messageDigest.update(bytes);
            result = messageDigest.digest();

        } catch (NoSuchAlgorithmException e) {
            // Only logs the failure, so the method returns null when the algorithm is unavailable.
            Logger4.logError(e);
        }
        return result;
    }

    @Override
    public String generateKey(String url) {
        // The URL must not be null, and getBytes uses the platform's default charset.
        byte[] digest = digest(url.getBytes());
        // BigInteger reads the digest as signed two's complement, and abs drops the sign; bytes
        // {0x01, 0x00} give 256, written "74" in base 36.
        return new BigInteger(digest).abs().toString(RADIX);
    }
}
