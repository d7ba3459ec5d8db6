/*
 * Reads one time-span record at position index plus offset records. It fills endMillis, then
 * startMillis, from two consecutive longs, big-endian when blobArchive.closed is true and
 * little-endian otherwise.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class StreamChunkReader extends TimeSpan {
    public StreamChunkReader(ByteReader bufferReader, BlobArchive blobArchive, long index, int offset)
            throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        byteBuffer.order(blobArchive.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // 每条记录 16 字节，由两个 8 字节值组成
        long startOffset = index + (offset * 16);
        this.endMillis = bufferReader.readLong(byteBuffer, startOffset);
        this.startMillis = bufferReader.readLong(byteBuffer, startOffset + 8);
    }
}
