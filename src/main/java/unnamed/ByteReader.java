package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Reads unsigned fields of a binary file at given offsets, in the byte order of the buffer handed in. */
public class ByteReader {
    private final FileChannel channel;

    public ByteReader(FileChannel channel) {
        this.channel = channel;
    }

    /** An unsigned field as wide as the buffer (4 or 8 bytes). */
    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, buffer.capacity(), offset);
        return buffer.capacity() >= 8 ? buffer.getLong() : buffer.getInt() & 0xFFFFFFFFL;
    }

    /** An unsigned 4-byte field. */
    public long readInt(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, 4, offset);
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    /** An unsigned 2-byte field. */
    public int readShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, 2, offset);
        return buffer.getShort() & 0xFFFF;
    }

    private void read(ByteBuffer buffer, int length, long offset) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        long position = offset;
        while (buffer.hasRemaining()) {
            int count = channel.read(buffer, position);
            if (count == -1) {
                throw new EOFException();
            }
            position += count;
        }
        buffer.position(0);
    }
}
