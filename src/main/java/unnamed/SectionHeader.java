/*
 * Reads one section entry of a BlobArchive through a ByteReader. The byte order is big-endian when
 * closed is set, else little-endian, and fields are read at offsets 0, 8, 16 and 40 of the entry.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SectionHeader extends BaseHeader {

    public SectionHeader(ByteReader dataFile, BlobArchive blobArchive, long index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(blobArchive.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Entries are spaced by version. For example, dataOffset 64, version 64 and index 2 put
        // the entry at 192.
        long offset = blobArchive.dataOffset + (index * blobArchive.version);

        this.sectionType = dataFile.readInt(buffer, offset);

        this.sectionOffset = dataFile.readLong(buffer, offset + 8);
        this.sectionSize = dataFile.readLong(buffer, offset + 16);
        this.sectionFlags = dataFile.readLong(buffer, offset + 40);
    }

}
