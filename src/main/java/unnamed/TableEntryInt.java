package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TableEntryInt extends TableEntry {
  public TableEntryInt(ByteReader reader, BlobArchive archive, int index) throws IOException {
      ByteBuffer buffer = ByteBuffer.allocate(4);
      buffer.order(archive.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
      // the value is read 28 bytes into the entry at the given index
      this.value = reader.readInt(buffer, archive.fileLength + index * archive.blockSize + 28L);
   }
}
