/*
 * Gathers device facts as arrays: external storage size and free space in MB, the kernel version
 * text together with Build fields, and pieces of the first two lines of /proc/cpuinfo. Each method
 * is static and stateless, and the two file readers keep partial or default values when an
 * IOException occurs.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfo2 {

    public static long[] getStorageSizes() {
        long[] sizes = new long[2];
        String sdcard = Environment.getExternalStorageState();
        // When external storage is not mounted, both entries stay 0.
        if (Environment.MEDIA_MOUNTED.equals(sdcard)) {
            File sd_dir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sd_dir.getPath());
            long blockSize = sf.getBlockSize();
            long allBlocks = sf.getBlockCount();
            long availableBlocks = sf.getAvailableBlocks();

            // Example: a block size of 4096 and 1,000,000 blocks give 4,096,000,000 bytes, and
            // dividing twice by 1024 gives 3906 MB after integer truncation.
            sizes[0] = (long) ((allBlocks * blockSize) / 1024 / 1024);  // 单位MB
            sizes[1] = (long) ((availableBlocks * blockSize) / 1024 / 1024);  // 单位MB
        }
        return sizes;
    }

    /**
     * [系统版本,系统版本号,机型信息,版本号]
     */
    public static String[] getDeviceVersionInfo() {

        // The literal string "null" marks a field that could not be read.
        String[] result = {"null", "null", "null", "null"};
        FileReader fileReader = null;
        BufferedReader reader = null;
        try {
            fileReader = new FileReader("/proc/version");
            reader = new BufferedReader(fileReader, 8192);
            String line = reader.readLine();
            // The third element of the split first line becomes result[0]; on IOException the
            // default is kept.
            String kernelVersion = line.split("")[2];
            result[0] = kernelVersion;
        } catch (IOException e) {
            // 读取失败时保留默认值
        } finally {
            CloseUtils.closeQuietly(reader);
            CloseUtils.closeQuietly(fileReader);
        }
        // These Build fields are filled whether or not the file read succeeded.
        result[1] = android.os.Build.VERSION.RELEASE;
        result[2] = Build.MODEL;
        result[3] = Build.DISPLAY;
        return result;
    }

    /**
     * 读取 /proc/cpuinfo 的前两行
     */
    public static String[] getCpuInfo() {

        String[] result = {"", ""};
        FileReader fileReader = null;
        BufferedReader reader = null;
        try {
            fileReader = new FileReader("/proc/cpuinfo");
            reader = new BufferedReader(fileReader, 8192);

            String[] lineStr = reader.readLine().split("");
            // Elements from index 2 onward are appended to the empty string, each followed by a
            // space.
            for (int i = 2; i < lineStr.length; i++) {
                result[0] += lineStr[i] + " ";
            }

            lineStr = reader.readLine().split("");
            // Only the third element of the second line is added to result[1].
            result[1] += lineStr[2];

        } catch (IOException e) {
            // 读取失败时返回已读取的部分
        } finally {
            // The buffered reader is closed first, then the underlying FileReader.
            CloseUtils.closeQuietly(reader);
            CloseUtils.closeQuietly(fileReader);
        }
        return result;
    }
}
