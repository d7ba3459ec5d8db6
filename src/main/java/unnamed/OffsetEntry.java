package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetEntry extends TimeSpan {
    public OffsetEntry(ByteReader reader, BinaryHeaderReader archive, long offset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(archive.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // 每条记录 8 字节，由两个 4 字节值组成
        long startOffset = offset + (index * 8);
        this.endMillis = reader.readLong(buffer, startOffset);
        this.startMillis = reader.readLong(buffer, startOffset + 4);
    }
}
