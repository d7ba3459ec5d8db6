package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/** Finds the APK Signing Block (the block before the zip central directory) and reads its ID-value pairs. */
public final class ApkSigningBlockUtils {
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;

    private ApkSigningBlockUtils() {
    }

    /** The whole signing block and its offset in the file. */
    public static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel channel)
            throws IOException, SignatureNotFoundException {
        long centralDirOffset = findCentralDirectoryOffset(channel);
        if (centralDirOffset < 32) {
            throw new SignatureNotFoundException("APK too small for APK Signing Block");
        }
        ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
        }
        long sizeInFooter = footer.getLong(0);
        long totalSize = sizeInFooter + 8;
        if (sizeInFooter < 24 || totalSize > Integer.MAX_VALUE || totalSize > centralDirOffset) {
            throw new SignatureNotFoundException("APK Signing Block size out of range: " + sizeInFooter);
        }
        long blockOffset = centralDirOffset - totalSize;
        ByteBuffer block = read(channel, blockOffset, (int) totalSize);
        if (block.getLong(0) != sizeInFooter) {
            throw new SignatureNotFoundException("APK Signing Block sizes in header and footer do not match");
        }
        return new Pair<>(block, blockOffset);
    }

    /** The ID-value pairs between the block's leading size and its footer. */
    public static Map<Integer, ByteBuffer> findIdValues(ByteBuffer block) throws SignatureNotFoundException {
        ByteBuffer buf = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        int end = buf.capacity() - 24;
        buf.position(8);
        Map<Integer, ByteBuffer> result = new LinkedHashMap<>();
        while (buf.position() < end) {
            if (end - buf.position() < 8) {
                throw new SignatureNotFoundException("Insufficient data to read size of APK Signing Block entry");
            }
            long length = buf.getLong();
            if (length < 4 || length > end - buf.position()) {
                throw new SignatureNotFoundException("APK Signing Block entry size out of range: " + length);
            }
            int next = buf.position() + (int) length;
            int id = buf.getInt();
            ByteBuffer value = buf.slice().order(ByteOrder.LITTLE_ENDIAN);
            value.limit((int) length - 4);
            result.put(id, value);
            buf.position(next);
        }
        return result;
    }

    private static long findCentralDirectoryOffset(FileChannel channel) throws IOException, SignatureNotFoundException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new SignatureNotFoundException("File too small to be a ZIP");
        }
        int tailSize = (int) Math.min(fileSize, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer tail = read(channel, fileSize - tailSize, tailSize);
        for (int pos = tailSize - EOCD_MIN_SIZE; pos >= 0; pos--) {
            if (tail.getInt(pos) == EOCD_SIGNATURE
                    && (tail.getShort(pos + 20) & 0xffff) == tailSize - EOCD_MIN_SIZE - pos) {
                return tail.getInt(pos + 16) & 0xffffffffL;
            }
        }
        throw new SignatureNotFoundException("ZIP End of Central Directory record not found");
    }

    private static ByteBuffer read(FileChannel channel, long offset, int size) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        while (buf.hasRemaining()) {
            if (channel.read(buf, offset + buf.position()) < 0) {
                throw new IOException("Unexpected end of file");
            }
        }
        buf.flip();
        return buf;
    }
}
