package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Skips the full requested count unless the end of the stream is reached first.
public class ForcedSkipInputStream extends FilterInputStream {
    public ForcedSkipInputStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip (long byteCount) throws IOException {
        long skippedSum;
        for(skippedSum = 0; skippedSum < byteCount;) {
            long skipped = in.skip(byteCount - skippedSum);
            if(skipped == 0) {
                // no progress: read a single byte to detect EOF
                if(read() < 0) break;

                skipped = 1;
            }
            skippedSum += skipped;
        }

        return skippedSum;
    }
}
