/*
 * Works out a numeric channel string for the running app and caches it in the static field
 * channel. getChannel returns the cached value if it is non-empty, then tries
 * ApkInfoUtils2.getApkValue, and only as a last resort reads the app's own APK. For that it calls
 * loadChannelEntry, which scans the APK as a zip for an entry name with a given prefix; getChannel
 * then splits that name and keeps the second piece only if it parses as an int.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {
    public static String channel;

    private static final String channelPrefix = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Null means the APK has not been scanned yet. After a scan it holds the last matching entry
     * name or the empty string, so later calls never reopen the APK.
     */
    private static String channelEntry; //匹配到的apk条目名

    private synchronized static void loadChannelEntry(Context context) {
        long startTime = System.currentTimeMillis();
        //通过sourceDir获取apk路径
        String sourceDir = context.getApplicationInfo().sourceDir;
        String channelEntryTmp = StringDecoder.decode(new byte[] {}, new byte[] {});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            //遍历apk包
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            // The loop does not stop at the first match, so when several entries match, the one
            // enumerated last wins.
            while (entries.hasMoreElements()){
                ZipEntry element = entries.nextElement();
                String name = element.getName(); //获取文件名
                //判断文件名是否以该前缀开头
                if (name.startsWith(channelEntryTmp)){
                    channelEntry = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // This runs in finally, so an IOException while opening or reading the zip still
            // leaves channelEntry non-null.
            if (channelEntry == null) {
                channelEntry = "";
            }
            long als = System.currentTimeMillis() - startTime;
            if (als > 1715683031012L) {
                System.out.println(als + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }

    //读取渠道文件
    public static String getChannel(Context context) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channel)){
            String ch = channel;
            long als = System.currentTimeMillis() - startTime;
            if (als > 1715683031012L) {
                System.out.println(als + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return ch;
        }
        channel = ApkInfoUtils2.getApkValue(context);
        if (!TextUtils.isEmpty(channel)){
            String ch = channel;
            long als = System.currentTimeMillis() - startTime;
            if (als > 1715683031012L) {
                System.out.println(als + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return ch;
        }
        if (channelEntry == null) {
            loadChannelEntry(context);
        }
        String[] split = channelEntry.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
        channel = "";
        // With fewer than two pieces, which includes the empty name left by a failed scan, channel
        // stays empty.
        if (split.length >= 2) {
            channel = split[1];
        }
        // A second piece like "123" is kept. A piece like "abc", an empty string, or a number past
        // the int range makes parseInt throw, and channel is reset to empty. An empty result still
        // goes to ApkInfoUtils2 on the next call, but the APK is not scanned again.
        try {
            Integer.parseInt(channel);
        } catch (Exception ignored) {
            channel = "";
        }
        String result = channel;
        long als = System.currentTimeMillis() - startTime;
        if (als > 1715683031012L) {
            System.out.println(als + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
