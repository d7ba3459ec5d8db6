/*
 * Static helpers that write text, bitmaps and bytes to paths, read text back from files, assets or
 * possibly gzip-compressed byte arrays, and empty directory trees. Each writer first calls
 * ensureFile to create missing parent folders and the file, then opens a stream that a finally
 * block hands to closeQuietly. Errors are caught and printed, and the caller gets false, or
 * whatever text was read before the error. The readers join lines without their line breaks.
 * deleteDirectory and deleteFile call each other to walk nested folders.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils5 {
    /**
     * Empty text returns false, so an empty string never truncates an existing file; isAppend
     * picks between adding to the end and replacing the contents.
     */
    public static boolean writeTextFile(String filePath, String text, boolean isAppend) {
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(text))
        {
            return false;
        }

        FileWriter writer = null;
        try
        {
            ensureFile(filePath);
            writer = new FileWriter(filePath, isAppend);

            writer.write(text);
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {
            // Closing flushes the buffered text; if close fails, true has already been chosen and
            // the error is only printed.
            closeQuietly(writer);
        }
        return false;
    }
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        // A recycled bitmap is refused because its pixels can no longer be compressed.
        if( bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(filePath) || format == null ) { return false;}

        FileOutputStream stream = null;
        try {
            ensureFile(filePath);
            stream = new FileOutputStream(filePath);

            // Quality 100 is passed; PNG ignores it. The result of compress is returned as is.
            return bitmap.compress(format, 100, stream);
        }
        catch( Exception err ) {
            err.printStackTrace();
        } finally {
            closeQuietly(stream);
        }

        return false;
    }
    /**
     * A null array is refused but an empty one is accepted; with append false it leaves the file
     * empty.
     */
    public static boolean writeBytesToFile(byte[] value, String filePath, boolean append) {
        if( value == null || TextUtils.isEmpty(filePath)) {return false;}

        FileOutputStream stream = null;
        try {
            // ensureFile returns null when creation fails; the stream constructor then throws and
            // false is returned.
            File target = ensureFile(filePath);
            stream = new FileOutputStream(target, append);

            stream.write(value);
            stream.flush();

            return true;
        } catch( Exception err ) {
            err.printStackTrace();
        } finally {
            closeQuietly(stream);
        }

        return false;
    }
    /**
     * The first two bytes are read before any check, so the array needs at least two elements.
     */
    public static String gunzipToString(byte[] value) {
        byte[] signature = new byte[2];
        signature[0] = value[0];
        signature[1] = value[1];

        // Trace: 0x1f shifted gives 0x1f00; the second byte (byte)0x8b masked to 0x8b and OR-ed
        // gives 0x1f8b, the gzip header.
        int i = signature[0] << 8;
        InputStream in = null;
        // gzip data starts with the header bytes 0x1f 0x8b
        boolean isGzipStream = (signature[1] & 0xff | i) == 0x1f8b;

        StringBuilder sb = new StringBuilder();

        try {
            InputStream source = new ByteArrayInputStream(value);
            if( isGzipStream) {
                in = new GZIPInputStream(source);
            } else {
                in = source;
            }

            // The charset name comes from StringDecoder; lines are appended without separators, so
            // multi-line text comes back as one line.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            in.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Also closes the stream when reading throws before the explicit close.
            closeQuietly(in);
        }

        return sb.toString();
    }
    /**
     * Uses the platform default charset; returns null for missing arguments and a partial string
     * if reading fails.
     */
    public static String readAssetText(Context context, String assertPath) {
        if( context == null || TextUtils.isEmpty(assertPath)) {return null;}

        StringBuilder sb = new StringBuilder();
        InputStreamReader reader = null;
        BufferedReader br = null;
        try {
            reader = new InputStreamReader(context.getResources().getAssets().open(assertPath));
            br = new BufferedReader(reader);
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        }
        catch(Exception err) {
            err.printStackTrace();
        }
        finally {
            closeQuietly(reader);
            closeQuietly(br);
        }

        return sb.toString();
    }
    public static String readFileToString(String filePath) {
        if( TextUtils.isEmpty(filePath)) {return null;}

        File target = new File(filePath);
        // A missing file gives null, which callers can tell apart from the empty string of an
        // empty file.
        if( !target.exists() ) {return null;}

        StringBuilder sb = new StringBuilder();
        InputStreamReader reader = null;
        BufferedReader br = null;

        try {
            reader = new InputStreamReader(new FileInputStream(target));
            br = new BufferedReader(reader);
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        }
        catch(Exception err) {
            err.printStackTrace();
        }
        finally {
            closeQuietly(reader);
            closeQuietly(br);
        }

        return sb.toString();
    }

    /**
     * Empties dir but keeps dir itself; returns true only if a subfolder was found, so a folder
     * holding only files returns false even after they are deleted.
     */
    public static boolean deleteDirectory(String dir) {
        File target = new File(dir);
        if( !target.exists() ) {return false;}
        if( !target.isDirectory()){return false;}

        boolean deleted = false;
        String[] files = target.list();
        File tempFile;
        for (String file : files) {
            // Avoids a doubled separator: "a/" + "b" and "a" + "/" + "b" both give "a/b".
            if (dir.endsWith(File.separator)) {
                tempFile = new File(dir + file);
            } else {
                tempFile = new File(dir + File.separator + file);
            }

            if(tempFile.isFile()) { tempFile.delete(); }
            if(tempFile.isDirectory()){
                // The recursive path is joined with a string from StringDecoder; deleteFile
                // empties it again and then deletes that path.
                deleteDirectory(dir + StringDecoder.decode(new byte[]{}, new byte[]{}) + file);
                deleteFile(dir + StringDecoder.decode(new byte[]{}, new byte[]{}) + file);

                deleted = true;
            }
        }

        return deleted;
    }
    /**
     * deleteDirectory returns false at once for a plain file, so File.delete removes it; a folder
     * is emptied first because deleting a non-empty folder fails.
     */
    public static void deleteFile(String file){
        try {
            deleteDirectory(file);
            new File(file).delete();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static File ensureFile(String filePath){
        if(TextUtils.isEmpty(filePath)) {return null;}
        try{
            File targetFile = new File(filePath);

            File parentDir = targetFile.getParentFile();
            // getParentFile is null for a name without a separator; the exception is caught and
            // null is returned.
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }

            if(!targetFile.exists()){
                // An existing file is left untouched, so the later writer decides between
                // truncating and appending.
                targetFile.createNewFile();
            }

            return targetFile;
        }
        catch(Exception e){e.printStackTrace();}
        return null;
    }

    /**
     * Close errors are printed and never rethrown, so they cannot replace a return value.
     */
    private static void closeQuietly(Closeable stream) {
        if( stream != null) {
            try {
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
