/*
 * String compression helpers in two matched pairs. zip and unzip wrap the text as a single ZIP
 * entry, while deflate and inflate use a bare Deflater and Inflater stream. Text is encoded and
 * decoded with the shared CHARSET_NAME, and data must be read back by the partner method of the
 * pair that wrote it. Each method returns null for null input (zip and deflate also for empty
 * text) and for a caught exception, printing the stack trace instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * Both directions use this one charset, so changing it changes how stored output decodes.
     */
    public static final String CHARSET_NAME = StringDecoder.decode(new byte[]{},new byte[]{});

    public static byte[] zip(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // Declared outside the try so the finally block can close the ZIP stream even when writing
        // fails.
        ByteArrayOutputStream byteArrayOutputStream = null;
        ZipOutputStream zipOutputStream = null;

        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            zipOutputStream = new ZipOutputStream(byteArrayOutputStream);

            // 创建一个ZipEntry对象，并设置名内容
            ZipEntry zipEntry = new ZipEntry(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            zipOutputStream.putNextEntry(zipEntry);

            // 将待压缩的内容写到该条目
            zipOutputStream.write(content.getBytes(CHARSET_NAME));
            // 关闭该条目
            zipOutputStream.closeEntry();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing the ZipOutputStream writes the archive's closing directory into the byte
            // buffer, so the bytes are complete only after this close and before toByteArray
            // below.
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only when no IOException occurred, because the catch has already returned null.
        return byteArrayOutputStream.toByteArray();
    }


    public static String unzip(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        ByteArrayInputStream byteArrayInputStream = null;
        ZipInputStream zipInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;

        String content = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayInputStream = new ByteArrayInputStream(bytes);
            zipInputStream = new ZipInputStream(byteArrayInputStream);

            // 获取该压缩包的下一个压缩条目
            zipInputStream.getNextEntry();

            byte[] buffer = new byte[1024];
            int length = 0;
            // Copies in 1024-byte chunks until read returns -1 at the end of the entry, so text of
            // any length is collected.
            while ((length = zipInputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, length);
            }
            //从流中得到解压后的字符串
            content = byteArrayOutputStream.toString(CHARSET_NAME);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return content;
    }

    /**
     * 字符串 --> 字节数组 --> 经过deflate压缩算法压缩 --> 返回压缩后的字节数组
     */
    public static byte[] deflate(String content, int level, boolean nowrap) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        try {
            int contentBytesLength = content.getBytes(CHARSET_NAME).length;
            // The buffer is the encoded length plus a quarter of it, rounded up, plus 10; for 100
            // bytes that is 100 + 25 + 10 = 135.
            int estimatedCompressedSize = contentBytesLength + 10 + new Double(Math.ceil(contentBytesLength * 0.25F)).intValue();
            // 创建长度可预测的byte数组
            byte[] compressedContentBytes = new byte[estimatedCompressedSize];

            Deflater compresser = new Deflater(level, nowrap);
            compresser.setInput(content.getBytes(CHARSET_NAME));
            compresser.finish();
            //占用内存表示压缩过的数据
            int compressedLength = compresser.deflate(compressedContentBytes);
            // end releases the Deflater's native memory, so the instance must not be used after
            // this.
            compresser.end();

            return Arrays.copyOf(compressedContentBytes, compressedLength);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 字节数组 --> 经过deflate解压算法解压 --> 返回原始的字符串
     */
    public static String inflate(byte[] compressBytes, int level, boolean nowrap) {
        if (compressBytes == null) {
            return null;
        }
        try {
            // nowrap must match the value passed to deflate, because it decides whether a zlib
            // header and checksum are expected; level is not used here.
            Inflater decompresser = new Inflater(nowrap);
            decompresser.setInput(compressBytes);
            //解压缓冲区大小
            int resultLen = 2955;
            final byte[] result = new byte[resultLen];
            //返回解压后字节数组的实际大小
            resultLen = decompresser.inflate(result);
            decompresser.end();

            // Only the bytes the inflater reported are decoded, so unused buffer space adds no
            // trailing zeros.
            String statusListString = new String(Arrays.copyOf(result, resultLen), CHARSET_NAME);
            return statusListString;

        } catch (Exception e) {
            // Any Exception, including a DataFormatException for corrupt input, ends here and
            // yields null.
            e.printStackTrace();
            return null;
        }
    }
}
