/*
 * Static helpers for an Android app that create, delete, copy, read and write files, gzip and
 * unzip data, read and write MediaStore entries and assets, and format sizes and dates. Most
 * public methods are thin wrappers. writeText and appendTextToFile go through writeTextWithTiming
 * into writeTextToExternalFile. getSize and getFolderSize call each other to walk a tree,
 * readFileText feeds readTextWithBom, readFileAsString feeds readStreamAsString and copyChars, and
 * copyFileWithStreams feeds copyStreamToFile. The only shared state is three static strings set
 * when the class is initialised: storedValue is read by isDifferentFromStored, and dataFolderName
 * shapes the external path used by both the external read and the external write. Most methods
 * time themselves and print the elapsed time only when it exceeds a large fixed constant, which
 * never changes what they return.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 文件操作工具类，允许对文件进行创建、删除、复制、压缩、解压以及对文件的属性进行操作。
 */
public class FileUtils8 {

    /**
     * Public constant string produced by StringDecoder when the class is initialised; it is fixed
     * for the life of the process.
     */
    public static final String defaultPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Reference value for isDifferentFromStored; it is decoded at class initialisation and no
     * method in this class reassigns it.
     */
    private static String storedValue = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Folder segment used twice in the external path built by both writeTextToExternalFile and
     * readExternalText, so a reader and a writer given the same filename reach the same file.
     */
    public static final String dataFolderName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 删除文件或文件夹。删除文件夹时，会先删除其中直接包含的文件。
     *
     * @param path 待删除的文件或文件夹的路径。
     * @return true 表示删除成功，false 表示删除失败。
     */
    public static boolean deletePath(String path) {
        long start = System.currentTimeMillis();
        // A null or empty path returns false before the file system is touched; the elapsed-time
        // print in each exit branch does not affect the result.
        if (path == null || "".equals(path)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031471L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return false;
        }
        File f = new File(path);
        if (!f.exists()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031471L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return false;
        }
        // For a directory, only the direct children are removed through deleteFile, which does not
        // recurse. A child that is itself a non-empty folder stays, and the later delete of the
        // parent then returns false, because File.delete only removes empty folders.
        if (f.isDirectory()) {
            File[] list = f.listFiles();
            int n = list.length;
            for (int i = 0; i < n; i++) {
                // Each child's own delete result is ignored here; only the final delete of path
                // decides the return value.
                deleteFile(list[i].getAbsolutePath());
            }
        }
        // 删除当前文件或目录
        boolean bRet = f.delete();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return bRet;
    }

    /**
     * Builds the path under the external storage root from dataFolderName, a decoded segment,
     * dataFolderName again and filename, creates missing parent folders, then writes with
     * FileWriter. In append mode riskMsg follows text; in overwrite mode riskMsg is dropped.
     * Returns true only after the write and flush succeed. An IOException prints and yields false,
     * and the writer is closed in finally on both paths.
     */
    private static boolean writeTextToExternalFile(Context context, String filename, String text, boolean append, String riskMsg) {
        long start = System.currentTimeMillis();
        String filePath = Environment.getExternalStorageDirectory().getPath() + dataFolderName + StringDecoder.decode(new byte[]{},
                new byte[]{}) + dataFolderName + filename;
        FileWriter os = null;

        try {
            File a = new File(filePath);
            File parent = a.getParentFile();
            // The mkdirs result is not checked; if the folder still cannot be made, the FileWriter
            // constructor throws IOException and the method returns false.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // FileWriter uses the platform default charset, which is UTF-8 on Android, and opens
            // at the end of the file when append is true.
            os = new FileWriter(a, append);
            String logInfo = text;
            if (append) {
                logInfo = logInfo + riskMsg;
            }
            os.write(logInfo);
            // Logs the full path and the exact text written, including riskMsg, before the flush.
            LogUtils.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + filePath + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + logInfo);
            os.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031472L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
        }
        return false;
    }


    /**
     * 使用MediaStore Uri创建或者获得文件，如果文件存在，则返回其uri，如果文件不存在，则创建一个文件，
     * 并返回该文件的uri。
     */
    public static Uri getOrCreateMediaUri(Context ctx, String filename) {
        // Looks up a MediaStore Files row matching filename through a decoded selection. If one
        // exists, it builds a content Uri from the row's id column; otherwise it inserts a new row
        // holding the name, a second decoded column and a relative path under the public Documents
        // folder, and returns the insert's Uri, which may be null. Any exception prints and
        // returns null. The cursor is closed in finally on every path, including the returns made
        // from inside try.
        long start = System.currentTimeMillis();
        ContentResolver resolver = ctx.getContentResolver();
        Uri collection;
        // Android Q (API 29) and later releases and earlier releases each pass their own decoded
        // volume name to getContentUri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            collection = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        Cursor cursor = null;
        try {
            String selection = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // filename is bound as the only selection argument, so the decoded selection is
            // expected to hold exactly one placeholder; an empty projection array is passed.
            cursor = resolver.query(collection,
                    new String[]{},
                    selection,
                    new String[]{filename},
                    null);
            // Only the first matching row is used; if several rows share the name, the rest are
            // ignored.
            if (cursor != null && cursor.moveToFirst()) {
                long fileId = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{},
                        new byte[]{})));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{},
                            new byte[]{}), fileId);
                } else {
                    return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{},
                            new byte[]{}), fileId);
                }
            } else {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), filename);
                values.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // The relative-path value is DIRECTORY_DOCUMENTS, a separator and a decoded
                // subfolder; the column key is chosen per SDK branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                                 Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{},
                                         new byte[]{}));
                } else {
                    values.put(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                             Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{},
                                     new byte[]{}));
                }
                return resolver.insert(collection, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031472L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
        }
    }

    /**
     * 复制流到文件。
     *
     * @param ins  流
     * @param file 文件
     * @return true 表示复制成功，false 表示复制失败。
     */
    public static boolean copyStreamToFile(InputStream ins, File file) {
        // Replaces file with everything read from ins up to end of stream, in 4096-byte chunks,
        // then flushes, asks the descriptor to sync to storage and closes. A failed sync is
        // ignored. If writing throws, the same flush, sync and close run before the error is
        // rethrown, so the descriptor is released. An IOException then makes the method return
        // false, while other throwables reach the caller. ins is never closed here; the caller
        // owns it.
        long start = System.currentTimeMillis();
        try {
            // An existing file is deleted first; a failed delete is not checked, and the
            // FileOutputStream below truncates the file anyway.
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream fos = new FileOutputStream(file);

            try {
                byte[] buffer = new byte[4096];

                int count;
                // read returns -1 only at end of stream; a count of 0 writes nothing and the loop
                // reads again.
                while ((count = ins.read(buffer)) >= 0) {
                    fos.write(buffer, 0, count);
                }
            } catch (Throwable e) {
                fos.flush();

                try {
                    fos.getFD().sync();
                } catch (IOException ignored) {
                }

                fos.close();
                // In this error branch start is reused to hold the elapsed time before the
                // rethrow.
                start = System.currentTimeMillis() - start;
                if (start > 1715683031471L)
                    System.out
                            .println(start + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                throw e;
            }
            fos.flush();

            try {
                fos.getFD().sync();
            } catch (IOException ignored) {
            }

            fos.close();
        } catch (IOException e) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031471L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return false;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return true;
    }

    /**
     * 获得文件夹的大小，同时允许指定要忽略的文件。
     *
     * @param file            文件或者文件夹。
     * @param ignoreFilenameFilter 过滤器，实现了 FilenameFilter 接口的对象。
     * @return 结果文件夹大小。
     */

    public static long getFolderSize(File file, FilenameFilter ignoreFilenameFilter) {
        // Returns 0 for a null or missing file and file.length() for a plain file. For a directory
        // it sums getSize over the children accepted by ignoreFilenameFilter. getSize calls back
        // here with a null filter, so the filter prunes only the top level. Example: a folder with
        // a.log (10 bytes), b.txt (5) and sub/c.log (3), and a filter that accepts names not
        // ending in .log, gives 5 from b.txt plus 3 from sub, which is 8.
        long start = System.currentTimeMillis();
        long size = 0;
        if (file == null || !file.exists()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031472L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return size;
        }

        if (!file.isDirectory()) {
            size = file.length();
        } else {
            // listFiles keeps only the names the filter accepts; a null filter keeps every child.
            File[] files = file.listFiles(ignoreFilenameFilter);
            // listFiles returns null when the folder cannot be listed; that folder then counts as
            // 0.
            if (files != null) {
                for (File subFile : files) {
                    size += getSize(subFile);
                }
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return size;
    }

    /**
     * The single route into writeTextToExternalFile for writeText (overwrite) and appendTextToFile
     * (append). It adds only its own elapsed-time print; context is passed on but the writer does
     * not use it.
     */
    private static boolean writeTextWithTiming(Context context, String filename, String text, boolean append, String riskMsg) {
        long start = System.currentTimeMillis();
        boolean success = writeTextToExternalFile(context, filename, text, append, riskMsg);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return success;
    }

    /**
     * 获取外部存储的路径。
     */
    public static String getExternalStoragePath() {
        // Returns the primary external storage root as a path string;
        // Environment.getExternalStorageDirectory is deprecated from API 29.
        long start = System.currentTimeMillis();
        String path = Environment.getExternalStorageDirectory().getPath();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return path;
    }


    /**
     * 将文本写入到外部存储中的文件。
     *
     * @param context  context
     * @param filename 文件名称
     * @param text     要写入的文本
     * @return 写入结果。
     */
    public static boolean writeText(Context context, String filename, String text) {
        // Overwrites the target with text; the empty riskMsg is ignored anyway when append is
        // false.
        long start = System.currentTimeMillis();
        boolean success = writeTextWithTiming(context, filename, text, false, "");
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return success;
    }

    /**
     * 获得文件的扩展名。
     *
     * @param path 文件的路径。
     * @return 扩展名。
     */
    public static String getFileExtension(String path) {
        long start = System.currentTimeMillis();
        // 46 is the character code of '.', and the search covers the whole path. "a/b.tar.gz"
        // gives "gz", "name." gives "", and "dir.v2/file" gives "v2/file" because the dot in the
        // folder name is found. No dot returns "", and a null path throws NullPointerException.
        int extIndex = path.lastIndexOf(46);
        if (extIndex != -1) {
            String rs = path.substring(extIndex + 1, path.length());
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031471L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return rs;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return "";
    }

    /**
     * GZIP压缩。
     *
     * @param data 要压缩的数据。
     * @return 压缩后的数据
     */
    public static byte[] gzipCompress(byte[] data) {
        // Compresses data into an in-memory gzip stream. Closing gzipOs before toByteArray writes
        // the gzip trailer (CRC and length), so reading byteOs before that close would give output
        // without a trailer. byteOs is non-null once the try starts, so after a write failure the
        // method still returns whatever bytes were produced rather than null.
        long start = System.currentTimeMillis();
        ByteArrayOutputStream byteOs = null;
        GZIPOutputStream gzipOs = null;
        byte[] resultBytes = null;
        try {
            byteOs = new ByteArrayOutputStream();
            gzipOs = new GZIPOutputStream(byteOs);
            // The whole array is written in one call; the GZIPOutputStream constructor has already
            // written the gzip header into byteOs.
            gzipOs.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gzipOs != null) {
                try {
                    gzipOs.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Closing a ByteArrayOutputStream has no effect, so its contents can still be read
            // afterwards.
            if (byteOs != null) {
                try {
                    byteOs.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (byteOs != null) {
            resultBytes = byteOs.toByteArray();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return resultBytes;
    }


    /**
     * 将bytes写入到文件
     *
     * @param bytes 写到文件的bytes
     * @param path  生成的文件的路径
     * @return true:写入成功 false:写入失败
     */
    public static boolean writeBytesToFile(byte[] bytes, String path) {
        // touchFile with keepExisting false deletes any existing file and recreates it, parent
        // folders included. The bytes are then written in one call. result becomes true only after
        // the write, flush and close all succeed; every exception prints and leaves false.
        long start = System.currentTimeMillis();
        boolean result = false;
        try {
            File file = touchFile(path, false);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bytes);
            fileOutputStream.flush();
            fileOutputStream.close();
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return result;
    }

    /**
     * 查询 uri 对应记录中某一列的字符串值。
     */
    private static String queryStringColumn(Context ctx, Uri uri1) {
        // Returns the string in one decoded column of the first row at uri1, or null when the
        // cursor is null or empty. It is used only for debug log lines in readMediaFileText and
        // writeToMediaStore. Exceptions are not caught here; the finally still closes the cursor.
        long start = System.currentTimeMillis();
        Cursor cursor = null;
        String name = null;
        try {
            String[] projection = {};
            cursor = ctx.getContentResolver().query(uri1, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{},
                        new byte[]{})));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031472L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
        }
        return name;
    }


    /**
     * @param ctx    {@link Context} to use.
     * @param timeMs 时间，毫秒。
     * @return 日期。
     */
    public static String formatDateTime(Context ctx, long timeMs) {
        // Formats timeMs (milliseconds since the epoch) with the date style and the 12/24-hour
        // time style taken from the context's user settings: date first, one space, then time.
        // Example: 0 renders as the start of 1970 shifted into the device time zone.
        long start = System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(ctx);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(ctx);
        Date date = new Date(timeMs);
        String rs = dateFormat.format(date) + " " + timeFormat.format(date);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return rs;
    }

    /**
     * 解压zip文件。
     *
     * @param zipFileString 要解压的文件路径。
     * @param outPathString 解压到的路径。
     * @throws Exception
     */
    public static void unzip(String zipFileString, String outPathString) throws Exception {
        // Extracts every entry of the archive into outPathString. Entries with empty names or
        // names containing a decoded marker are skipped, and isInsideDir drops any entry whose
        // resolved path lies outside the output folder. Folder entries become folders. File
        // entries get their parent folders created and are copied in 1024-byte chunks. Exceptions
        // propagate to the caller. Closing zipFile at the end also closes the entry streams it
        // handed out.
        long start = System.currentTimeMillis();
        ZipFile zipFile = new ZipFile(zipFileString);

        for (Enumeration<? extends ZipEntry> entries = zipFile.entries();
             entries.hasMoreElements();
                ) {
            ZipEntry zipEntry = entries.nextElement();
            String fileName = zipEntry.getName();
            // TextUtils.isEmpty treats null and "" alike, so both kinds of name are skipped.
            if (!TextUtils.isEmpty(fileName)&&!fileName.contains(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                String fileNameToUse = outPathString + File.separator + fileName;
                // Example: with outPathString "/data/out", the entry "../x.txt" resolves to
                // "/data/x.txt", which does not start with "/data/out/", so the entry is skipped
                // and extraction continues.
                if (!isInsideDir(outPathString, fileNameToUse)) {
                    continue;
                }
                File locFile;
                if (zipEntry.isDirectory()) {
                    locFile = new File(fileNameToUse);
                    if (!locFile.exists()) {
                        locFile.mkdirs();
                    }
                } else {
                    // The parent is the part before the last separator of the joined path, so
                    // "/data/out/a/b.txt" gives "/data/out/a". Archives need not hold separate
                    // folder entries, so the parent is made here.
                    String path = fileNameToUse.substring(0, fileNameToUse.lastIndexOf(File.separator));
                    locFile = new File(path);
                    if (!locFile.exists()) {
                        locFile.mkdirs();
                    }
                    // The output path is rebuilt from the same pieces as fileNameToUse, so it
                    // names the same file that isInsideDir checked.
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outPathString + File.separator + fileName));
                    BufferedInputStream bis = new BufferedInputStream(zipFile.getInputStream(zipEntry));
                    byte[] readContent = new byte[1024];
                    // Reads are primed once before the loop and repeated at its end, stopping when
                    // read returns -1.
                    int readCount = bis.read(readContent);

                    while (readCount != -1) {
                        bos.write(readContent, 0, readCount);
                        readCount = bis.read(readContent);
                    }
                    bos.close();
                }
            }
        }
        zipFile.close();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
    }

    private static boolean isInsideDir(String baseDir, String path) throws IOException {
        // Compares canonical paths, so "." and ".." segments and symbolic links are resolved
        // before the test. base gets a trailing separator so that a sibling such as "/data/out2"
        // does not count as inside "/data/out". The second clause accepts the base folder itself.
        // An IOException from getCanonicalPath reaches unzip.
        String base = new File(baseDir + File.separator).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return target.startsWith(base) || (target + File.separator).equals(base);
    }

    /**
     * 判断文件是否存在
     *
     * @param path 文件路径
     * @return true:存在 false:不存在
     */
    public static boolean fileExists(String path) {
        // True only when File.exists reports true. A null path makes the File constructor throw
        // NullPointerException, which is swallowed and gives false.
        long start = System.currentTimeMillis();
        boolean flag = false;
        try {
            File f = new File(path);
            if (f.exists()) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (Exception e) {
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return flag;
    }

    /**
     * 检查外部存储的状态是否与预期状态相同。
     */
    public static boolean checkExternalStorageState() {
        long start = System.currentTimeMillis();
        // Compares Environment.getExternalStorageState with an expected decoded state. equals is
        // called on the expected value, so a null platform state just gives false. The Boolean
        // unboxes on return.
        Boolean bool = StringDecoder.decode(new byte[]{},
                       new byte[]{}).
                equals(Environment.getExternalStorageState());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return bool;
    }

    /**
     * 将 gzip 的 byte[] 转换为字符串，支持非 gzip 的 byte[]，如果不是gzip的数据，直接返回。
     *
     * @param bytesRaw 字节数组。
     * @return 字符串。
     */
    public static String gunzipToString(byte[] bytesRaw) {
        // Detects gzip from the first two bytes, decodes either gzip or raw bytes with a decoded
        // charset, and joins the lines with no separator, so "a\nb" becomes "ab". Exceptions print
        // and return what was read so far. At least two bytes are required; a shorter or null
        // array throws before the try is reached.
        long start = System.currentTimeMillis();
        // 检查是否是 gzip 数据
        int head = readUnsignedShort(new byte[]{bytesRaw[0], bytesRaw[1]});
        // readUnsignedShort of 0x1F, 0x8B gives 0x1F8B = 8075, the gzip magic number; any other
        // prefix is read as plain bytes.
        boolean isGzip = head == 8075;
        StringBuilder sb = new StringBuilder();
        InputStream gis;
        try {
            gis = new ByteArrayInputStream(bytesRaw);
            if (isGzip)
                gis = new GZIPInputStream(gis);
            // The 1000-char buffer only sets the read granularity; readLine strips "\n", "\r\n"
            // and "\r" endings.
            BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(gis, StringDecoder.decode(new byte[]{},
                    new byte[]{})), 1000);
            String line = bufferedreader.readLine();
            while (line != null) {
                sb.append(line);
                line = bufferedreader.readLine();
            }
            gis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String rs = sb.toString();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return rs;
    }

    /**
     * 获得存放在App中自己的路径。
     *
     * @param filePath 文件路径。
     * @return 路径。
     */
    private static String getPrivateFilePath(Context context, String filePath) {
        // Resolves filePath inside an app-private folder from context.getDir. If the target
        // already exists, it is deleted and recreated empty, so the caller gets an empty or absent
        // file; a new target is not created here. Logs and returns the absolute path. An
        // IOException from createNewFile prints and the path is still returned.
        long start = System.currentTimeMillis();
        // 得到应用程序私有目录
        String folderName = StringDecoder.decode(new byte[]{},
                new byte[]{});

        // Mode 0 is Context.MODE_PRIVATE; getDir creates the folder when it is missing and returns
        // it.
        File fileDir = context.getDir(folderName, 0);
        String dir = fileDir.getAbsolutePath();

        File file = new File(dir);
        try {
            if (!file.exists())
                file.mkdirs();
            // filePath is joined with a separator and not normalised, so a value containing
            // sub-folders points into them, and those folders are not created here.
            file = new File(dir + File.separator + filePath);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String path = file.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}) + path);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return path;

    }

    /**
     * Gets or creates the MediaStore entry for filename, so reading a name that does not exist yet
     * inserts an empty entry as a side effect. Returns "" when no Uri is available or reading
     * fails. Each line is followed by "\n", so "a\r\nb" reads back as "a\nb\n" even without a
     * final newline in the source. The reader uses the platform default charset, UTF-8 on Android.
     */
    private static String readMediaFileText(Context ctx, String filename) {
        long start = System.currentTimeMillis();
        Uri uri = getOrCreateMediaUri(ctx, filename);
        if (uri == null)  {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031472L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return "";
        }
        // The extra query made for the debug log runs only when debug logging is enabled.
        if (LogUtils.isDebugEnabled()) {
            LogUtils.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + queryStringColumn(ctx, uri) + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + uri.toString());
        }
        InputStream inStream = null;
        try {
            inStream = ctx.getContentResolver().openInputStream(uri);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
            StringBuilder builder = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {  // 每次读取文件的一行数据，直到读取到的为null时标示文件末尾
                builder.append(line).append("\n");
            }
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031472L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
        }

        return "";
    }


    /**
     * 读取文本文件。
     *
     * @param path 文件路径。
     * @return 文件内容。读取出错返回""。
     */
    public static String readFileText(String path) {
        // Reads the file through readTextWithBom, which picks the charset from the leading
        // byte-order mark. A missing file prints and returns "". readTextWithBom already closes
        // its reader and with it filein, so the close here is a repeat close, which file streams
        // allow.
        long start = System.currentTimeMillis();
        FileInputStream filein = null;
        String char_set = "";
        try {
            filein = new FileInputStream(path);
            char_set = readTextWithBom(filein);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (filein != null) {
                try {
                    filein.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return char_set;
    }

    /**
     * Copies until the reader reports -1 and returns the total number of chars written. The int
     * total wraps negative past Integer.MAX_VALUE. Neither the reader nor the writer is closed or
     * flushed here.
     */
    private static int copyChars(Reader reader, Writer writer) throws IOException {
        long start = System.currentTimeMillis();
        char[] buffer = new char[4096];
        int charsRead = 0;
        int read;
        while (-1 != (read = reader.read(buffer))) {
            writer.write(buffer, 0, read);
            charsRead += read;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return charsRead;
    }


    /**
     * 在线程池中异步追加文本到文件末尾。
     */
    public static void appendTextAsync(final String path, final String content) {
        // Hands the append to TaskExecutor2's shared instance and returns at once, so the elapsed
        // time measured outside covers only the submission. Failures inside the task are printed
        // on the worker thread and never reach the caller.
        long start = System.currentTimeMillis();
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // A separate start inside the task times the file write itself.
                long start = System.currentTimeMillis();
                writeStringToFile(path, content, true);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715683031471L)
                    System.out
                            .println(duration + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
    }


    /**
     * 读取文件。
     *
     * @param path 文件路径。
     * @return 文件内容，如果无法读取将返回null。
     */
    public static String readFileAsString(String path) {
        // Returns null for a null, empty or missing path, and null when readStreamAsString fails;
        // otherwise the whole file is decoded with a decoded charset name. readStreamAsString
        // closes its reader and with it fileIn, so the close in finally is a repeat close.
        long start = System.currentTimeMillis();
        if (path == null || "".equals(path)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031472L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return null;
        }
        File f = new File(path);
        if (!f.exists()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031472L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return null;
        }
        FileInputStream fileIn = null;
        String fileContent = null;
        try {
            fileIn = new FileInputStream(f);
            fileContent = readStreamAsString(fileIn, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileIn != null)
                try {
                    fileIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return fileContent;
    }


    /**
     * 读原始资源文件。
     *
     * @param context        The context.
     * @param rawResourceId  The resource ID.
     * @return 文本内容，如果读取异常，将返回null。
     */
    public static String readRawResource(Context context, int rawResourceId) {
        // Reads at most 128 bytes in a single read call and trims surrounding whitespace, so only
        // short resources come back whole; a 300-byte resource yields at most its first 128 bytes.
        // Bytes are decoded with the platform default charset. Returns null for a null context, an
        // empty resource, or any Throwable, including an unknown resource id.
        long start = System.currentTimeMillis();
        if (context == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031472L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return null;
        }
        String str = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(rawResourceId);
            if (inputStream != null) {
                byte[] fileData = new byte[128];
                int length = inputStream.read(fileData);
                if (length > 0)
                    str = new String(fileData, 0, length).trim();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return str;
    }

    /**
     * 读取 Stream。
     *
     * @param ins          流。
     * @param encoding 编码。
     * @return 字符串形式，出错返回null。
     */
    public static String readStreamAsString(InputStream ins, String encoding) {
        // Wraps ins in an InputStreamReader with the given encoding and copies it through
        // copyChars into a StringWriter. An unsupported encoding or a read error prints and
        // returns null. Once the reader exists, closing it in finally also closes ins, so the
        // caller's stream is consumed and closed when this returns.
        long start = System.currentTimeMillis();
        InputStreamReader br = null;
        String s = null;
        try {
            StringWriter writer;
            writer = new StringWriter();
            br = new InputStreamReader(ins, encoding);
            copyChars(br, writer);
            s = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return s;
    }


    /**
     * 读取外部存储中的文本文件。
     *
     * @param context  context.
     * @param filename The filename.
     * @return 文本内容。失败返回""。
     */
    public static String readExternalText(Context context, String filename) {
        // Resolves the same external path as writeTextToExternalFile, so text written there under
        // a filename reads back under the same name. Parent folders are created even for a read.
        // The content is read with one read call into an array sized from length() and decoded as
        // UTF-8. An IOException returns "".
        long start = System.currentTimeMillis();
        FileInputStream chinese_file_in = null;
        try {
            String filePath = Environment.getExternalStorageDirectory().getPath() + dataFolderName + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + dataFolderName + filename;
            File a = new File(filePath);
            File parent = a.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // canRead is false for a missing file as well as an unreadable one; both return "".
            if (a.canRead()) {
                chinese_file_in = new FileInputStream(a);
                byte[] c = new byte[(int) a.length()];
                chinese_file_in.read(c);
                String logInfo = new String(c, StandardCharsets.UTF_8);
                LogUtils.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + filePath + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + logInfo);
                return logInfo;

            }
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (chinese_file_in != null) {
                try {
                    chinese_file_in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031472L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
        }
    }

    public static boolean isDifferentFromStored(String content){
        long start = System.currentTimeMillis();
        // The comparison is exact and case-sensitive, and content must not be null because equals
        // is called on it.
        boolean result = !content.equals(storedValue);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return result;
    }

    /**
     * 从文件路径获得文件去除扩展名部分。
     *
     * @param path the source file path
     * @return 去后扩展名路径。
     */
    public static String getPathWithoutExtension(String path) {
        long start = System.currentTimeMillis();
        // Cuts at the last '.' (character code 46): "/sdcard/1.txt" gives "/sdcard/1". Unlike
        // removeExtension, input with no dot returns "" rather than the input. A dot in a folder
        // name counts too, so "a.b/c" gives "a".
        int extIndex = path.lastIndexOf(46);
        if (extIndex != -1) {
            String rs = path.substring(0, extIndex);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031471L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return rs;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return "";
    }

    /**
     * 获得文件或文件夹的大小。
     *
     * @param file 文件或者文件夹。
     * @return 结果文件大小。
     */
    public static long getSize(File file) {
        long start = System.currentTimeMillis();
        // Calls getFolderSize with no filter; since getFolderSize calls back here for each child,
        // the recursion goes as deep as the folder nesting.
        long rs = getFolderSize(file, null);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return rs;
    }

    /**
     * Appends the text to a file
     *
     * @param filepath the filepath
     * @param text     the text
     */
    public static void appendText(String filepath, String text) {
        long start = System.currentTimeMillis();
        // Synchronous counterpart of appendTextAsync: writeStringToFile runs on the calling thread
        // with append set.
        writeStringToFile(filepath, text, true);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
    }

    /**
     * 去除文件名后缀。
     *
     * @param fileName 文件名。
     * @return 去后文件名。
     */
    public static String removeExtension(String fileName) {
        // Returns fileName up to its last '.', or fileName unchanged when it has no dot or is null
        // or empty. The dot < length test always holds once a dot is found, so "name." gives
        // "name" and ".hidden" gives "".
        long start = System.currentTimeMillis();
        if ((fileName != null) && (fileName.length() > 0)) {
            int dot = fileName.lastIndexOf('.');
            if ((dot > -1) && (dot < (fileName.length()))) {
                String rs = fileName.substring(0, dot);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715683031472L)
                    System.out
                            .println(duration + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                return rs;
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return fileName;
    }

    /**
     * 获得扩展文件存储目录或者内部文件存储目录。
     *
     * @param context  {@link Context} to use.
     * @param dir_type See {@link android.os.Environment} {@code #DIRECTORY_*} constants
     * @return File路径。
     */
    public static File getExternalFilesDirOrInternal(Context context, String dir_type) {
        long start = System.currentTimeMillis();
        // getExternalFilesDir returns null when shared storage is not available, and the internal
        // files folder is returned instead, so callers cannot assume the result is external. A
        // null dir_type asks for the root of the app's external files folder.
        File fileDir = context.getExternalFilesDir(dir_type);
        if (fileDir == null) {
            fileDir = context.getFilesDir();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return fileDir;
    }

    /**
     * Writes the string to a file
     *
     * @param path          the path
     * @param text          the text
     * @param shouldAppend whether to append to an existing file (or create one if not existing), or override the file
     */
    public static void writeStringToFile(String path, String text, boolean shouldAppend) {
        // Creates parent folders and the file when missing, then writes text with FileWriter in
        // append or overwrite mode, using the platform default charset. FileWriter would create
        // the file as well; creating it beforehand makes it exist even when the write then fails.
        // IOExceptions are printed and not reported to the caller.
        long start = System.currentTimeMillis();
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }

            // Opening with shouldAppend false truncates any old content before text is written.
            FileWriter writer = new FileWriter(path, shouldAppend);
            writer.write(text);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
    }

    /**
     * 返回SDCard的空间信息。
     *
     * @return 空间信息，无法获取时返回null。
     */
    public static StorageInfo getStorageInfo() {
        // Returns the sizes of primary external storage only when its state equals an expected
        // decoded value. Otherwise, or when StatFs rejects the path with IllegalArgumentException,
        // it returns null. Block counts and block size are stored as long before they are
        // multiplied, so 1,000,000 blocks of 4096 bytes give 4,096,000,000 without int overflow.
        long start = System.currentTimeMillis();
        String state = Environment.getExternalStorageState();
        if (state.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            File path = Environment.getExternalStorageDirectory();
            try {
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long totalBlocks = stat.getBlockCount();
                long availableBlocks = stat.getAvailableBlocks();
                stat.getFreeBlocks();
                StorageInfo info = new StorageInfo();
                info.totalBytes = totalBlocks * blockSize;
                info.availableBytes = availableBlocks * blockSize;
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715683031472L)
                    System.out
                            .println(duration + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                return info;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return null;
    }

    /**
     * 保存 bitmap 为图片文件。
     *
     * @param filePath 文件路径。
     * @param format   the format
     * @return true:保存成功 false:保存失败。
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        // Returns false for a null or recycled bitmap. touchFile removes any old file and creates
        // the parent folders, then the bitmap is compressed at quality 100 straight into the file,
        // and the result is whatever compress reports. PNG, being lossless, ignores the quality
        // value.
        long start = System.currentTimeMillis();
        if (bitmap == null || bitmap.isRecycled()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031471L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return false;
        }
        boolean result = false;
        try {
            touchFile(filePath, false);
            OutputStream out = new FileOutputStream(filePath);
            result = bitmap.compress(format, 100, out);
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return result;
    }

    /**
     * 创建文件夹（包括不存在的父目录）。
     *
     * @param path 文件夹路径
     */
    public static void createDirectory(String path) {
        // Does nothing when the path already exists, even when it is a plain file. mkdirs also
        // creates missing parents; its boolean result is ignored, so callers cannot tell whether
        // creation worked.
        long start = System.currentTimeMillis();
        File file = new File(path);
        // 文件夹是否已经存在
        if (file.exists()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031471L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return;
        }
        try {
            file.mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
    }


    /**
     * 删除目录及其中的所有文件和子目录。
     *
     * @param dirPath 目录路径。
     * @return true 表示删除成功，false 表示删除失败。
     */
    public static boolean deleteDirectory(String dirPath) {
        // Deletes a tree depth-first. Plain files go through deleteFile, sub-folders through a
        // recursive call, and the folder itself is removed last, because File.delete only removes
        // empty folders. The first failure stops the loop and returns false, leaving the remaining
        // entries in place. A missing path or a plain file returns false. The added trailing
        // separator does not change which file is named, since File drops it.
        long start = System.currentTimeMillis();
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        File dirFile = new File(dirPath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031472L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return false;
        }
        boolean flag = true;
        // 删除文件夹中的所有文件包括子目录
        File[] files = dirFile.listFiles();
        // Only two kinds are handled: isFile entries are deleted directly and every other entry is
        // treated as a folder to recurse into.
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
            // 删除子目录
            else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031472L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return false;
        }
        boolean deleteResult = dirFile.delete();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return deleteResult;
    }

    /**
     * 读取文件，根据开头的BOM选择编码，并去掉BOM。
     *
     * @param ins 文件流。
     * @return 内容。
     */
    public static String readTextWithBom(InputStream ins) {
        // Chooses a charset from the leading bytes and reads the stream line by line, appending
        // "\n" after each line, so "a\r\nb" returns "a\nb\n". EF BB BF is the UTF-8 byte-order
        // mark, and FF FE and FE FF are the UTF-16 little- and big-endian marks; FF FF has its own
        // decoded charset, and anything else gets a default. IOExceptions print and return the
        // text read so far.
        long start = System.currentTimeMillis();
        String char_set = "";
        String s = "";
        BufferedReader bufferedReader = null;
        try {
            BufferedInputStream bin = new BufferedInputStream(ins);
            // mark and reset rewind to the first byte, so the chosen reader decodes from the very
            // start, byte-order mark included.
            bin.mark(4);
            byte[] first3bytes = new byte[3];
            bin.read(first3bytes);
            bin.reset();
            // A stream shorter than three bytes leaves zeros in first3bytes and falls through to
            // the default branch. The pairs tested are distinct, so at most one branch matches.
            if (first3bytes[0] == (byte) 0xEF && first3bytes[1] == (byte) 0xBB && first3bytes[2] == (byte) 0xBF) {
                char_set = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                bufferedReader = new BufferedReader(new InputStreamReader(bin, char_set));
            } else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFE) {
                char_set = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                bufferedReader = new BufferedReader(new InputStreamReader(bin, char_set));
            } else if (first3bytes[0] == (byte) 0xFE && first3bytes[1] == (byte) 0xFF) {
                char_set = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                bufferedReader = new BufferedReader(new InputStreamReader(bin, char_set));
            } else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFF) {
                char_set = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                bufferedReader = new BufferedReader(new InputStreamReader(bin, char_set));
            } else {
                char_set = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                bufferedReader = new BufferedReader(new InputStreamReader(bin, char_set));
            }
            // Each line is added to s by string concatenation, so very long files copy the growing
            // string repeatedly.
            String line = bufferedReader.readLine();
            while (line != null) {
                s += line + "\n";
                line = bufferedReader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return s;
    }


    /**
     * 删除目录下固定名称的文件。
     */
    public static void deleteFileInDir(String dirPath) {
        // Deletes one file with a fixed decoded name inside dirPath when it exists; the delete
        // result is ignored.
        long start = System.currentTimeMillis();
        File file = new File(dirPath, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
    }

    /**
     * 拷贝文件
     *
     */
    public static void copyFile(String srcPath, String desPath) {
        // Returns silently when the source is missing. If the destination does not exist, its
        // parent folders and an empty file are made first, and a failure there prints and aborts.
        // Bytes are copied in 4096-byte chunks. Read, write and close errors are all swallowed, so
        // a partial copy gives no signal. The output is flushed before it is closed.
        long start = System.currentTimeMillis();
        final File srcFile = new File(srcPath);
        if (!srcFile.exists()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031471L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return;
        }

        File dstFile = new File(desPath);
        if (!dstFile.exists()) {
            File tmpFile = new File(desPath);
            tmpFile.getParentFile().mkdirs();
            try {
                tmpFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715683031471L)
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                return;
            }
        }

        // 通过流复制文件
        InputStream ins = null;
        OutputStream outs = null;
        try {
            ins = new FileInputStream(srcFile);
            outs = new FileOutputStream(dstFile);
            byte[] buffer = new byte[4096];
            int readLen = 0;
            // The loop stops when read returns -1; a FileInputStream read into a non-empty buffer
            // does not return 0, so > 0 still reads to the end.
            while ((readLen = ins.read(buffer)) > 0)
                outs.write(buffer, 0, readLen);
        } catch (Exception e) {
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (Exception e) {
                }
            }
            if (outs != null) {
                try {
                    outs.flush();
                    outs.close();
                } catch (Exception e) {
                }
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
    }


    /**
     * 创建文件，必要时创建父目录。
     *
     * @param path 文件路径。
     * @param keepExisting true:如果存在，就什么都不做，直接返回；false:删除已存在的文件后重新创建。
     * @return file 文件。
     */
    public static File touchFile(String path, boolean keepExisting) {
        // Returns a File for path after trying to make it exist. With keepExisting false, an
        // existing file is deleted and recreated empty; if no file was there, a companion file
        // named path plus a decoded suffix is deleted instead. Missing parents are created.
        // Creation errors print and the File is returned anyway, so callers cannot assume the file
        // exists.
        long start = System.currentTimeMillis();
        File file = new File(path);
        if (!keepExisting) {
            if (file.exists())
                file.delete();
            else {
                File f = new File(path + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (f.exists())
                    f.delete();
            }
        }
        if (!file.exists()) {
            try {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return file;
    }

    /**
     * Writes text into the MediaStore entry for filename, creating the entry through
     * getOrCreateMediaUri. Overwrite opens the stream with one decoded mode and truncates the
     * channel; append uses another decoded mode and adds riskMsg after text. The bytes come from
     * text.getBytes in the platform default charset. Returns true after the channel write; a null
     * Uri, a null stream or an IOException gives false.
     */
    private static boolean writeToMediaStore(Context context, String filename, String text, boolean append, String riskMsg) {
        long start = System.currentTimeMillis();
        Uri uri = getOrCreateMediaUri(context, filename);
        if (uri == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031472L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return false;
        }
        if (LogUtils.isDebugEnabled()) {
            LogUtils.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + queryStringColumn(context, uri) + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + uri.toString());
        }

        OutputStream os = null;
        FileChannel outChannel = null;
        try {
            if (!append) {
                os = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                os = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                text = text + riskMsg;
            }
            if (os != null) {
                // The write goes through the file channel, so the resolver must hand back a
                // FileOutputStream for this cast to work.
                FileOutputStream fileOutputStream = (FileOutputStream) os;
                outChannel = fileOutputStream.getChannel();
                if (!append) {
                    // Truncating to 0 clears old content, so writing "ab" over "abcdef" leaves
                    // "ab" instead of "abcdef".
                    outChannel.truncate(0);
                }
                outChannel.write(ByteBuffer.wrap(text.getBytes()));
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing os also closes its channel, so the later close of outChannel does nothing
            // more.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outChannel != null) {
                try {
                    outChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031472L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
        }
        return false;
    }


    /**
     * 将文件从 InputStream 中複制到 OutputStream 中。
     *
     * @param ins  the in stream
     * @param outs the out stream
     * @return the length copied
     * @throws IOException
     */
    public static int copyStream(InputStream ins, OutputStream outs) throws IOException {
        // Copies to end of stream with a 4096-byte buffer and returns the byte count; the int
        // count wraps negative past Integer.MAX_VALUE. Neither stream is closed or flushed here.
        long start = System.currentTimeMillis();
        byte[] buffer = new byte[4096];
        int len = 0;
        int byteCount = 0;
        while (-1 != (len = ins.read(buffer))) {
            outs.write(buffer, 0, len);
            byteCount += len;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return byteCount;
    }

    /**
     * 从文件路径获得文件名。
     * {@code "/sdcard/1.txt"}中获得{@code 1.txt}。
     *
     * @param path the source file path
     * @return filename of the file.
     */
    public static String getFileName(String path) {
        // Only '/' counts as a separator. "/sdcard/1.txt" gives "1.txt" and "/sdcard/" gives "",
        // and a bare "1.txt" with no slash also gives "" rather than the name.
        long start = System.currentTimeMillis();
        int extIndex = path.lastIndexOf('/');
        if (extIndex != -1) {
            String rs = path.substring(extIndex + 1);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031471L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return rs;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return "";
    }

    /**
     * 从文件路径获得父级路径。{@code "/sdcard/1.txt"}中获得{@code /sdcard}。
     *
     * @param path the source file path
     * @return path of the file.
     */
    public static String getParentPath(String path) {
        // Returns everything before the last '/': "/sdcard/1.txt" gives "/sdcard". "/a" gives ""
        // because the slash is at index 0, and a string with no slash gives "".
        long start = System.currentTimeMillis();
        int extIndex = path.lastIndexOf('/');
        if (extIndex != -1) {
            String rs = path.substring(0, extIndex);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031471L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return rs;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return "";
    }

    /**
     * 获得文件的扩展名
     *
     * @param fileName fileName
     * @return extension of the file.
     */
    public static String getExtension(String fileName) {
        // Returns the text after the last dot only when a dot exists and is not the final
        // character; otherwise fileName itself comes back, not "". "a.tar.gz" gives "gz", "a."
        // gives "a.", "readme" gives "readme", and null gives null.
        long start = System.currentTimeMillis();
        if ((fileName != null) && (fileName.length() > 0)) {
            int dot = fileName.lastIndexOf('.');
            if ((dot > -1) && (dot < (fileName.length() - 1))) {
                String rs = fileName.substring(dot + 1);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715683031472L)
                    System.out
                            .println(duration + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                return rs;
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return fileName;
    }

    /**
     * 新建文件，必要时先创建父目录。
     *
     * @param path      文件的路径。
     * @param overwrite 是否覆写。true表示如果已经存在相同路径的文件，将先删除该文件再新建；
     *                     false表示如果已经存在相同路径的文件，将不再新建。
     * @return 是否新建成功。
     */
    public static boolean createNewFileWithDirs(String path, boolean overwrite) {
        // 获取文件类
        long start = System.currentTimeMillis();
        // Returns true only when this call creates the file. An existing path is deleted first
        // when overwrite is set; otherwise the method returns false. A path ending in the
        // separator is rejected. Missing parents are created, and a mkdirs failure gives false.
        // Each outcome prints its own status line.
        File file = new File(path);
        // 文件存在
        if (file.exists()) {
            if (overwrite) {
                // The delete result is not checked; if it fails, createNewFile below reports false
                // and the method returns false.
                file.delete();
            } else {
                System.out.println(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + path + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715683031471L)
                    System.out
                            .println(duration + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                return false;
            }
        }
        if (path.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + path + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031471L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return false;
        }
        // 判断目录是否存在
        if (!file.getParentFile().exists()) {
            System.out.println(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715683031471L)
                    System.out
                            .println(duration + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                return false;
            }
        }
        try {
            // createNewFile returns false when something already occupies the path, for example a
            // file recreated between the checks.
            if (file.createNewFile()) {
                System.out.println(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + path + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                System.out.println(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + path + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715683031471L)
                    System.out
                            .println(duration + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + path + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031471L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return false;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return true;
    }

    /**
     * 列出子文件路径。
     *
     * @param path 路径。
     * @return 子文件路径列表。路径不存在或不是目录时返回null。
     */
    public static ArrayList<String> listFilePaths(String path) {
        // Collects absolute paths of the regular files directly inside path; sub-folders are
        // skipped and there is no recursion. Returns null for a missing path or a non-directory,
        // an empty list for an empty folder, and whatever was gathered before an exception.
        long start = System.currentTimeMillis();
        ArrayList<String> files = new ArrayList<>();
        try {
            File f = new File(path);
            if (!f.exists() || !f.isDirectory()) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715683031472L)
                    System.out
                            .println(duration + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                return null;
            }
            // The order of listFiles is not guaranteed, so the list order can differ between runs
            // or devices.
            File[] fs = f.listFiles();
            int n = fs.length;
            for (int i = 0; i < n; i++) {
                if (fs[i].isFile()) {
                    files.add(fs[i].getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return files;
    }

    /**
     * 从 Assets 中复制文件到内部存储。
     *
     * @param context context.
     * @param filename         文件名。
     */
    public static String copyAssetToInternal(Context context, String filename) {
        // Copies asset filename into the internal files folder under the same name through
        // openFileOutput with MODE_PRIVATE, which replaces any existing file. The path is computed
        // in finally from getFilesDir, so it is returned even when the asset was missing or the
        // copy failed. openFileOutput rejects names that contain a path separator.
        long start = System.currentTimeMillis();
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        String path;
        try {
            inputStream = context.getAssets().open(filename);
            outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);
            byte[] buffer = new byte[1024];
            int readBytes;
            for (; ; ) {
                readBytes = inputStream.read(buffer);
                if (readBytes == -1)
                    break;
                outputStream.write(buffer, 0, readBytes);
                outputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            File fileCopied = new File(context.getFilesDir(), filename);
            path = fileCopied.getPath();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031472L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
        }
        return path;
    }

    /**
     * 删除文件。
     *
     * @param path 文件的绝对路径
     * @return true 表示删除成功，false 表示删除失败。
     */
    public static boolean deleteFile(String path) {
        // Returns false for a null, blank (after trim) or missing path; otherwise it returns
        // File.delete's result, which is false for a non-empty folder.
        long start = System.currentTimeMillis();
        boolean deleteResult = false;
        if (path != null && !"".equals(path.trim())) {
            File f = new File(path);
            if (f.exists()) {
                deleteResult = f.delete();
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return deleteResult;
    }

    /**
     * 缺省使用IEC标准来计算。1K=1024 1M=1024K 1G=1024M。传入的 size 单位是字节。
     *
     * @param size 大小。
     * @return 格式化后的字符串。
     */
    public static String formatFileSize(long size) {
        // Picks the largest binary unit the size reaches: at least 1024^3 divides by GB, then
        // 1024^2, then 1024, and anything smaller is printed as plain bytes. For MB and KB the
        // format string depends on whether the quotient exceeds 100. Example: 1536 bytes gives 1.5
        // in the KB branch with the small-value format, and 153,600 bytes gives 150 with the
        // large-value format.
        long start = System.currentTimeMillis();
        String fmtSize = "";
        long GB = 1024L * 1024 * 1024;// 定义GB的计算常量
        long MB = 1024L * 1024;// 定义MB的计算常量
        long KB = 1024L;// 定义KB的计算常量
        // The division is done in float, so very large sizes lose precision in the low digits
        // before formatting.
        if (size >= GB) {
            fmtSize = String.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Float.valueOf((float) size / GB));
            long duration3 = System.currentTimeMillis() - start;
            if (duration3 > 1715683031471L)
                System.out
                        .println(duration3 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return fmtSize;
        } else if (size >= MB) {
            float f = (float) size / MB;
            fmtSize = String.format(f > 100.0F
                    ? StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    : StringDecoder.decode(new byte[]{},
                    new byte[]{}), Float.valueOf(f));
            long duration2 = System.currentTimeMillis() - start;
            if (duration2 > 1715683031471L)
                System.out
                        .println(duration2 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return fmtSize;
        } else if (size >= KB) {
            float f = (float) size / KB;
            fmtSize = String.format(f > 100.0F
                    ? StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    : StringDecoder.decode(new byte[]{},
                    new byte[]{}), Float.valueOf(f));
            long duration1 = System.currentTimeMillis() - start;
            if (duration1 > 1715683031471L)
                System.out
                        .println(duration1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return fmtSize;
        } else {
            String fmtSize1 = String.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Long.valueOf(size));
            long duration1 = System.currentTimeMillis() - start;
            if (duration1 > 1715683031471L)
                System.out
                        .println(duration1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            return fmtSize1;
        }
    }

    /**
     * 创建目录（如不存在），并在其中创建固定名称的文件。
     *
     * @param directory 目录。
     */
    public static void createMarkerFileInDir(String directory) {
        // Ensures the folder exists, then creates an empty file with a fixed decoded name inside
        // it when absent. An existing file is left untouched, and creation errors are printed.
        long start = System.currentTimeMillis();
        File baseDirectory = new File(directory);
        if (!baseDirectory.exists()) {
            baseDirectory.mkdirs();
        }
        File markerFile = new File(directory, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (!markerFile.exists()) {
            try {
                markerFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
    }


    /**
     * 追加文本到外部存储中的文件末尾。
     *
     * @param context  context.
     * @param filename   文件名。
     * @param text     要附加的文本。
     * @param riskMsg 追加在文本之后的内容。
     * @return 写入结果。
     */
    public static boolean appendTextToFile(Context context, String filename, String text, String riskMsg) {
        // Append route into writeTextToExternalFile: text and then riskMsg go to the end of the
        // external file, so text "x" and riskMsg "y" on a file holding "w" leave "wxy".
        long start = System.currentTimeMillis();
        boolean success = writeTextWithTiming(context, filename, text, true, riskMsg);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return success;
    }

    /**
     * 从 Assets 中复制文件到应用私有目录。
     *
     * @param context context.
     * @param filename 文件名。
     * @return 目标文件路径，打开 asset 失败时返回null。
     */
    public static String copyAssetToPrivateDir(Context context, String filename) {
        // Opens the asset first, so a missing asset leaves rs null and returns null without
        // touching the private folder. getPrivateFilePath then supplies the destination and
        // empties any old file there, and the asset is copied in 1024-byte chunks. A copy error
        // after that point prints and still returns the path, possibly to a partly written file.
        long start = System.currentTimeMillis();
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        String rs = null;
        try {
            inputStream = context.getAssets().open(filename);
            rs = getPrivateFilePath(context, filename);
            outputStream = new FileOutputStream(new File(rs));
            byte[] buffer = new byte[1024];
            int readBytes;
            for (; ; ) {
                readBytes = inputStream.read(buffer);
                if (readBytes == -1)
                    break;
                outputStream.write(buffer, 0, readBytes);
                outputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031472L)
                System.out
                        .println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
        }
        return rs;
    }


    /**
     * 检查 Assets 是否存在 Asset。
     *
     * @param context    context.
     * @param filename The asset name.
     * @return true 存在, false 不存在。
     */
    public static boolean assetExists(Context context, String filename) {
        // Treats an asset as present when AssetManager.open succeeds. A missing name makes open
        // throw, which skips exists = true. The opened stream is closed at once, and the result is
        // logged with the name.
        long start = System.currentTimeMillis();
        InputStream ims = null;
        boolean exists = false;
        try {
            AssetManager assets = context.getAssets();
            if (assets != null)
                ims = assets.open(filename);
            exists = true;
            if (ims != null) {
                ims.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}) + filename);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return exists;
    }

    /**
     * 写字符串内容到文件中。如果文件存在，原文件内容将被覆写。
     *
     * @param filename    the filename
     * @param content the content.
     */
    public static void writeString(String filename, String content) {
        // Overwrites filename with content's bytes in the platform default charset. Parent folders
        // are not created, so a missing folder makes the stream constructor throw, and that error
        // is printed and dropped.
        long start = System.currentTimeMillis();
        try {
            FileOutputStream output = new FileOutputStream(filename);
            output.write(content.getBytes());
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
    }

    /**
     * 存储空间信息。
     */
    public static class StorageInfo {
        /**
         * Capacity of the external storage file system in bytes: block count times block size.
         */
        public long totalBytes; // 文件系统的容量。

        /**
         * Bytes free for apps to use (available blocks times block size).
         */
        public long availableBytes;//剩余容量
    }


    /**
     * Public pass-through to readExternalText that adds its own elapsed-time print.
     */
    public static String readExternalFileText(Context ctx, String filename) {
        long start = System.currentTimeMillis();
        String s = readExternalText(ctx, filename);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return s;
    }


    /**
     * 尝试读取 apk 的 icon。
     *
     * @param context context.
     * @param apkPath apk 路径。
     * @return {@link Drawable}。
     */
    public static Drawable getApkIcon(Context context, String apkPath) {
        // Reads package metadata from an archive file with activity info. loadIcon reads resources
        // through sourceDir and publicSourceDir, so both are set to apkPath first to make the icon
        // load from that archive. Returns null when the archive cannot be parsed or decoding the
        // icon runs out of memory.
        long start = System.currentTimeMillis();
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;

            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            try {
                Drawable d = appInfo.loadIcon(pm);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715683031471L)
                    System.out
                            .println(duration + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                return d;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return null;
    }

    /**
     * Joins two bytes big-endian as buf[0] << 8 | (buf[1] & 0xff). Only the second byte is masked,
     * so the first keeps its sign: {0x1F, 0x8B} gives 8075, while {0x80, 0x00} gives -32768. At
     * least two elements are required.
     */
    public static int readUnsignedShort(byte[] buf) {
        long start = System.currentTimeMillis();
        int rs = ((buf[0] << 8) | (buf[1] & 0xff));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return rs;
    }

    /**
     * 使用文件输入输出流，复制文件。
     *
     * @param src 源文件。
     * @param tar 目标文件。
     * @return true:复制成功，false:复制失败。
     */
    public static boolean copyFileWithStreams(File src, File tar) {
        // Opens src and hands the copy to copyStreamToFile, closing the input afterwards on both
        // the normal and the error path. A missing src or an IOException gives false; otherwise
        // copyStreamToFile's own result is returned.
        long start = System.currentTimeMillis();
        boolean result = false;
        try {
            InputStream ins = new FileInputStream(src);
            boolean copySucess;
            try {
                copySucess = copyStreamToFile(ins, tar);
            } catch (Throwable e) {
                ins.close();
                // As in copyStreamToFile, start holds the elapsed time in this branch before the
                // rethrow.
                start = System.currentTimeMillis() - start;
                if (start > 1715683031471L)
                    System.out
                            .println(start + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                throw e;
            }
            ins.close();
            result = copySucess;
        } catch (IOException ignored) {
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031471L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return result;
    }

    /**
     * 读取文件内容。
     *
     * @param filePath 文件路径。
     * @return 文件内容，如果异常将返回null。
     */
    public static byte[] readFileBytes(String filePath) {
        // Allocates an array of the file's length and fills it with one read through a buffered
        // stream. Returns null when the file cannot be opened or the array cannot be made. The
        // DataInputStream layer adds nothing to a plain byte-array read.
        long start = System.currentTimeMillis();
        FileInputStream in = null;
        DataInputStream dis = null;
        BufferedInputStream bis = null;
        byte[] rs = null;
        try {
            File f = new File(filePath);
            in = new FileInputStream(f);
            dis = new DataInputStream(in);
            bis = new BufferedInputStream(dis);
            rs = new byte[(int) f.length()];
            bis.read(rs);
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031472L)
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        return rs;
    }

}
