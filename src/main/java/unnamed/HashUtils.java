/*
 * Turns files and strings into hexadecimal digest text, using a MessageDigest whose algorithm name
 * comes from StringDecoder. md5OfFile hashes a memory-mapped file and formats the digest through
 * BigInteger, while md5Hex and md5Short format each digest byte with bytesToHex, which maps each
 * half-byte through the hexDigits table. Failures are printed and become a null result or the
 * input string rather than being thrown.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {
    /**
     * Indexed by byteToHex with values from 0 to 15, one lookup per half-byte.
     */
    static private final String[] hexDigits = new String[]{};

    /**
     * 计算文件的MD5
     *
     * @param file 文件句柄
     */
    public static String md5OfFile(File file) {
        String md5 = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Maps the whole file read-only, from offset 0 to its current length, so the digest
            // reads it without copying into a heap buffer; the stream is still closed in finally
            // when mapping or hashing throws.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md.update(byteBuffer);
            BigInteger bi = new BigInteger(1, md.digest());
            // Signum 1 makes the digest a positive number, and toString(16) drops leading zeros,
            // so a digest starting with byte 0x0F gives text starting with f rather than 0f.
            md5 = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return md5;
    }

    /**
     * 计算字符串的短MD5，无法计算时返回原字符串
     */
    public static String md5Short(String str) {
        String md5;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md5 = bytesToHex((messageDigest.digest(str.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
            md5 = null;
        }

        // Keeps characters 8 to 23 of a 32-character hex result, 16 in all; any other length or a
        // failure, including a null str, returns str unchanged.
        return null != md5 && md5.length() == 32 ? md5.substring(8, 24) : str;
    }

    /**
     * 字节转换为16进制字符
     */
    private static String byteToHex(byte b) {
        int n = b;
        if (n < 0) {
            // Makes a signed byte unsigned, for example -1 becomes 255, which splits into d1 15
            // and d2 15.
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return HashUtils.hexDigits[d1] + HashUtils.hexDigits[d2];
    }

    /**
     * 字节数组转换为16进制字符串
     */
    public static String bytesToHex(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            sb.append(byteToHex(b[i]));
        }
        return sb.toString();
    }

    /**
     * 计算字符串的MD5
     *
     * @param srcStr 字符串
     * @return MD5值
     */
    public static String md5Hex(String srcStr) {
        String resultStr = null;

        try {
            // If creating the digest fails after this line, resultStr still holds this copy, so
            // the input comes back unchanged; a null srcStr fails here and null is returned.
            resultStr = new String(srcStr);

            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            resultStr = bytesToHex(md.digest(resultStr.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultStr;
    }
}
