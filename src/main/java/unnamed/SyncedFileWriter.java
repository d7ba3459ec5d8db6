package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes data to a file and ensures the data is flushed to the device.
 */
public class SyncedFileWriter implements SeekableOutput {
    private final RandomAccessFile randomAccessFile;
    private final FileDescriptor fileDescriptor;
    private final BufferedOutputStream outputStream;

    /**
     * Create a writer.
     *
     * @param file the file to write to
     * @throws IOException if the file cannot be opened for writing
     */
    public SyncedFileWriter(File file) throws IOException {
        randomAccessFile = new RandomAccessFile(file, "");

        fileDescriptor = randomAccessFile.getFD();
        outputStream = new BufferedOutputStream(new FileOutputStream(randomAccessFile.getFD()));
    }

    @Override
    public void close() throws IOException {
        outputStream.close();
        randomAccessFile.close();
    }

    @Override
    public void flush() throws IOException {
        outputStream.flush();
        fileDescriptor.sync();
    }

    @Override
    public void seek(long position) throws IOException {
        randomAccessFile.seek(position);
    }

    @Override
    public void setLength(long newLength) throws IOException {
        randomAccessFile.setLength(newLength);
    }

    @Override
    public void write(byte[] bytes, int offset, int count) throws IOException {
        outputStream.write(bytes, offset, count);
    }

    /** Factory for creating SyncedFileWriter instances. */
    public static class Factory implements DownloadDispatcher.FileHandler {
        @Override
        public SeekableOutput handle(File file) throws IOException {
            return new SyncedFileWriter(file);
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }
}
