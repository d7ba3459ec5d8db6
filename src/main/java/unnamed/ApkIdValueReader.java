/*
 * Reads raw values stored in an APK's signing block by numeric id. readValueBytes parses the
 * file's ID-value map through readIdValueMap, looks up one id and copies its bytes out;
 * readValueString decodes those bytes as UTF-8. Every failure, from I/O errors and a missing
 * signing block to an absent id, ends in null rather than an exception.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

/**
 * Static-only utility; the private constructor blocks instantiation.
 */
public final class ApkIdValueReader {

    private ApkIdValueReader() {
    }

    // Reads the ID-value pairs of the APK signing block; returns null when the file or block can't be read.
    private static Map<Integer, ByteBuffer> readIdValueMap(File apkFile) {
        Map<Integer, ByteBuffer> result = null;
        RandomAccessFile file = null;
        FileChannel apkChannel = null;
        try {
            file = new RandomAccessFile(apkFile, "r");
            apkChannel = file.getChannel();
            // The first element of the located block pair is the block buffer that findIdValues
            // parses; either exception leaves result null.
            result = ApkSigningBlockUtils.findIdValues(
                    (ByteBuffer) ApkSigningBlockUtils.findApkSigningBlock(apkChannel).getFirst());
        } catch (IOException | SignatureNotFoundException ignored) {
        } finally {
            // Channel and file are closed in separate try blocks, so a failed close of one still
            // lets the other close.
            if (apkChannel != null) {
                try {
                    apkChannel.close();
                } catch (IOException ignored) {
                }
            }
            if (file != null) {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
            }
        }
        return result;
    }

    public static String readValueString(File apkFile, int id) {
        byte[] bytes = readValueBytes(apkFile, id);
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies only the bytes between position and limit, shifted by arrayOffset, without moving the
     * buffer. Example: offset 8, position 4, limit 10 copies indices 12 to 17. The buffer must be
     * array-backed.
     */
    private static byte[] copyBufferBytes(ByteBuffer buffer) {
        byte[] array = buffer.array();
        int offset = buffer.arrayOffset();
        int start = offset + buffer.position();
        int end = offset + buffer.limit();
        return Arrays.copyOfRange(array, start, end);
    }

    /**
     * Each call reopens and reparses the file; null means an unreadable file or block, or no entry
     * for id.
     */
    public static byte[] readValueBytes(File apkFile, int id) {
        Map<Integer, ByteBuffer> map = readIdValueMap(apkFile);
        if (map == null) {
            return null;
        }
        ByteBuffer buffer = map.get(id);
        if (buffer == null) {
            return null;
        }
        return copyBufferBytes(buffer);
    }

}
