/*
 * Contract for a byte sink that can also reposition and resize itself besides write, flush and
 * close; seek and setLength may throw IllegalAccessException.
 */
package unnamed;

import java.io.IOException;

public interface SeekableOutput {
    void seek(long position) throws IOException, IllegalAccessException;

    void setLength(long length) throws IOException, IllegalAccessException;

    void write(byte[] buf, int offset, int length) throws IOException;

    void flush() throws IOException;

    void close() throws IOException;
}
