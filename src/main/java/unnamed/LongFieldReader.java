/*
 * Reads one 8-byte value for an archive entry into threshold, at offset fileLength + entryIndex ×
 * blockSize + 44, big-endian when the header's closed flag is set.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LongFieldReader extends TimingBase {
    public LongFieldReader(ByteReader dataSource, BlobArchive archiveHeader, int entryIndex) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.order(archiveHeader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.threshold = dataSource.readLong(buf, archiveHeader.fileLength + entryIndex * archiveHeader.blockSize + 44L);
    }
}
