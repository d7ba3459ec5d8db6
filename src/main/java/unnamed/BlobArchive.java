/*
 * Abstract archive reader whose public fields hold size, version, block and entry metadata;
 * subclasses read headers, blocks and keyed entries, and any of these reads may throw IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class BlobArchive {
    public long fileLength;
    public int version;
    public int blockSize;
    public boolean closed;
    public long dataOffset;
    public int entryCount;

    public abstract BaseHeader readHeader(long offset) throws IOException;
    public abstract DataBlock readBlock(int mode) throws IOException;
    public abstract TimeSpan readEntry(long key, int options) throws IOException;
}
