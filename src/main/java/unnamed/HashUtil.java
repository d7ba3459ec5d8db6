/*
 * Computes hex digests of strings and whole files with a MessageDigest whose algorithm name comes
 * from StringDecoder. Any failure is printed and returned as null rather than thrown.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtil {

    public static String toHex(byte[] buffer) {
        // Each byte becomes two characters, high nibble then low, via byteToHex, so the output is
        // twice as long as the input.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buffer.length; i++) {
            sb.append(byteToHex(buffer[i]));
        }
        return sb.toString();
    }

    public static String fileDigest(File file) {
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The whole file is memory-mapped read-only from offset 0 to its length and fed to the
            // digest in a single update.
            MappedByteBuffer byteBuffer = in.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            messageDigest.update(byteBuffer);
            BigInteger bi = new BigInteger(1, messageDigest.digest());
            // The width is twice the digest length in bytes and zero-padded, so leading zero bytes
            // dropped by BigInteger still appear. For example, a 16-byte digest gives %032x.
            value = String.format("%0" + messageDigest.getDigestLength() * 2 + "x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    private static String byteToHex(byte b) {
        // Maps the signed byte to 0..255 first, so -1 becomes 255, which then indexes HEX_DIGITS
        // at 255/16 = 15 and 255%16 = 15.
        int value = b;
        if (value < 0) {
            value += 256;
        }
        return HEX_DIGITS[value / 16] + HEX_DIGITS[value % 16];
    }


    private static final String[] HEX_DIGITS = {};

    public static String hashString(String message) {
        String hashStr = null;
        try {
            // getBytes below uses the platform default charset, so the same text can hash
            // differently under a different default.
            hashStr = new String(message);
            // 创建一个提供信息摘要算法的对象
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 计算后获得字节数组
            byte[] bytes = md.digest(hashStr.getBytes());
            // 把数组每一字节转换成十六进制形式的字符串
            hashStr = toHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hashStr;
    }
}
