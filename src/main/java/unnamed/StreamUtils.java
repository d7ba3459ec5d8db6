/*
 * Copies an input stream to an output stream in fixed-size chunks and reports progress to an
 * optional callback that may stop the copy; it also drains or closes streams while ignoring their
 * errors. Progress is measured against in.available(), or against 512,000 bytes when that value is
 * not positive.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {

    private StreamUtils() {
    }

    public static final int DEFAULT_AVAILABLE_BYTES = 512 * 1000;
    public static final int BUFFER_SIZE = 32 * 1024;
    public static final int PERCENT_THRESHOLD = 75;

    public interface ProgressCallback {

        /**
         * Returning false asks for the copy to stop, and shouldAbortCopy decides whether that
         * request is honoured.
         */
        boolean onBytesCopied(int copiedBytes, int totalBytes);
    }

    public static void drainAndClose(final InputStream stream) {
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            while (true) {
                if (stream.read(buffer, 0, buffer.length) == -1) {
                    break;
                }
            }
        } catch (IOException ignored) {
        } finally {
            // Closing in finally shuts the stream whether reading ends at end of stream or with an
            // IOException.
            closeQuietly(stream);
        }
    }

    public static boolean copyStream(final InputStream in, final OutputStream out, final ProgressCallback callback) throws IOException {
        return copyStreamWithBuffer(in, out, callback, BUFFER_SIZE);
    }

    public static boolean copyStreamWithBuffer(final InputStream in,
                                               final OutputStream out,
                                               final ProgressCallback callback,
                                               final int bufferSize) throws IOException {

        int available = in.available();
        if (available <= 0) {
            available = DEFAULT_AVAILABLE_BYTES;
        }

        byte[] buffer = new byte[bufferSize];
        int total = 0;
        int bytesRead;

        // Called once with zero bytes before any read, so a callback that returns false here stops
        // the copy with nothing written, because 0% is under the threshold.
        if (shouldAbortCopy(callback, total, available)) {
            return false;
        }

        while ((bytesRead = in.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, bytesRead);
            total += bytesRead;
            if (shouldAbortCopy(callback, total, available)) {
                return false;
            }
        }

        // The output is flushed only after a complete copy; an aborted copy returns false without
        // flushing.
        out.flush();
        return true;
    }

    private static boolean shouldAbortCopy(final ProgressCallback progressCallback,
                                           final int total,
                                           final int available) {

        if (progressCallback != null) {
            if (!progressCallback.onBytesCopied(total, available)) {
                // A stop request is ignored once 75% is reached: with available at 512000, a
                // refusal at 300 bytes gives 30000/512000 = 0 and aborts, while a refusal at
                // 400000 bytes gives 78 and the copy continues.
                return (total * 100) / available < PERCENT_THRESHOLD;
            }
        }

        return false;
    }

    public static void closeQuietly(final Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }
}
