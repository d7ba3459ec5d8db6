package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.EOFException;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

import org.junit.Test;

/** Binary-header job: a file's header tables are read in the file's byte order; a short file is an error. */
public class BinaryHeaderReaderTest {

    private static FileChannel fileOf(ByteBuffer bytes) throws Exception {
        File file = File.createTempFile("header", ".bin");
        file.deleteOnExit();
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        raf.write(bytes.array());
        return raf.getChannel();
    }

    private static ByteBuffer header(ByteOrder order) {
        ByteBuffer b = ByteBuffer.allocate(160).order(order);
        b.putInt(28, 52).putInt(32, 84).putShort(42, (short) 32).putShort(44, (short) 1).putShort(46, (short) 40);
        b.putInt(52, 1).putInt(56, 0x1000).putInt(60, 0x2000).putInt(72, 0xFFFFFFF0); // the first table entry
        b.putInt(84 + 40 + 28, 7);                                                      // the second block's value
        return b;
    }

    @Test
    public void readsTablesInTheFilesByteOrder() throws Exception {
        for (ByteOrder order : new ByteOrder[] {ByteOrder.LITTLE_ENDIAN, ByteOrder.BIG_ENDIAN}) {
            ByteReader reader = new ByteReader(fileOf(header(order)));
            BinaryHeaderReader archive = new BinaryHeaderReader(order == ByteOrder.BIG_ENDIAN, reader);
            assertEquals(52, archive.dataOffset);
            assertEquals(1, archive.entryCount);
            BaseHeader entry = archive.readHeader(0);
            assertEquals(1, entry.startOffset);
            assertEquals(0x1000, entry.endOffset);
            assertEquals(0xFFFFFFF0L, entry.valueOffset);
            assertEquals(7, ((TableEntry) archive.readBlock(1)).value);
            TimeSpan pair = archive.readEntry(52, 0);
            assertEquals(1, pair.endMillis);
            assertEquals(0x1000, pair.startMillis);
        }
    }

    @Test(expected = EOFException.class)
    public void shortFileIsAnError() throws Exception {
        new BinaryHeaderReader(false, new ByteReader(fileOf(ByteBuffer.allocate(30))));
    }
}
