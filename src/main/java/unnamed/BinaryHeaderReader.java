/*
 * Parses a fixed-layout binary header from a ByteReader at absolute byte offsets, in the byte
 * order the caller picks, and stores several header values in inherited fields. It then hands out
 * header, block and entry objects that read through the same reader and this header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BinaryHeaderReader extends BlobArchive {

    public final ByteReader reader;

    public BinaryHeaderReader(boolean bigEndian, ByteReader byteReader) throws IOException {
        // Stores the byte-order flag in the inherited closed field.
        closed = bigEndian;
        this.reader = byteReader;
        // One 4-byte buffer is reused for every read, and its order decides how each short and int
        // is decoded.
        ByteBuffer allocate = ByteBuffer.allocate(4);
        allocate.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        byteReader.readShort(allocate, 16L);
        dataOffset = byteReader.readInt(allocate, 28L);
        fileLength = byteReader.readInt(allocate, 32L);
        version = byteReader.readShort(allocate, 42L);
        entryCount = byteReader.readShort(allocate, 44L);
        blockSize = byteReader.readShort(allocate, 46L);
        byteReader.readShort(allocate, 48L);
        byteReader.readShort(allocate, 50L);

    }

    @Override
    public BaseHeader readHeader(long offset) throws IOException {
        return new ChunkEntry(reader, this, offset);
    }

    @Override
    public TableEntry readBlock(int index) throws IOException {
        return new TableEntryInt(reader, this, index);
    }

    @Override
    public TimeSpan readEntry(long offset, int index) throws IOException {
        return new OffsetEntry(reader, this, offset, index);
    }

}
