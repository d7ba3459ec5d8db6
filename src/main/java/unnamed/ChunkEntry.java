/*
 * Reads four fields through a 4-byte buffer at record offsets 0, 4, 8 and 20, big-endian when
 * archive.closed is set, else little-endian.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ChunkEntry extends BaseHeader {
    public ChunkEntry(ByteReader reader, BlobArchive archive, long index) throws IOException {
        ByteBuffer tempBuffer = ByteBuffer.allocate(4)
                .order(archive.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Records are archive.version bytes apart: dataOffset 100, version 24, index 2 gives base
        // 148.
        long base = (long) archive.dataOffset + (index * (long) archive.version);

        this.startOffset = reader.readLong(tempBuffer, base);
        this.endOffset = reader.readLong(tempBuffer, base + 4L);
        this.length = reader.readLong(tempBuffer, base + 8L);
        this.valueOffset = reader.readLong(tempBuffer, base + 20L);
    }
}
