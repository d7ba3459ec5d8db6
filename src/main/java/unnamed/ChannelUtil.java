/*
 * Works out a numeric channel string for the app and caches it in the static channel field, so
 * later calls return it at once. getChannel tries ApkInfoUtils first, then the text after a
 * decoded separator in a matching APK entry name. If the result does not parse as an integer, it
 * may take a MediaStoreProperties value when FeatureFlags allows, and otherwise uses
 * defaultChannel. saveChannelOrDefault separately stores an int in the default shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {

    private static final String KEY_CHANNEL = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Read from ApiKeys.retryCount when the class loads. It is saved for an id of -1 and returned
     * when no channel parses.
     */
    private static int defaultChannel = ApiKeys.retryCount;

    public static String channel;
    /**
     * Null until scanApkForChannel has run, then the last matching entry name or an empty string,
     * so getChannel only scans while it is null.
     */
    private static String apkChannelEntry;

    public static void saveChannelOrDefault(Context context, int channelId) {
        // -1 selects the default: -1 stores defaultChannel, while 7 stores 7.
        if (channelId == -1)
            writeChannel(context, defaultChannel);
        else
            writeChannel(context, channelId);
    }

    @NonNull
    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel))
            return channel;
        channel = ApkInfoUtils.getApkInfoOrNull(context);
        if (TextUtils.isEmpty(channel)) {
            if (apkChannelEntry == null) {
                scanApkForChannel(context);
            }
            // An empty entry name splits into a single empty piece, so arr has length 1 and
            // channel stays empty. With one separator, arr[1] is the text after it.
            final String[] arr = apkChannelEntry.split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            channel = "";
            if(arr.length >= 2)
                channel = arr[1];
        }
        try {
            // This is only a validity check and the parsed value is dropped, so an empty or
            // non-numeric channel reaches the catch.
            Integer.parseInt(channel);
        } catch (Exception e) {
            if (FeatureFlags.getAutoRestore()) {
                channel = MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[]{},
                        new byte[]{}), "");
            }
            if (TextUtils.isEmpty(channel))
                channel = String.valueOf(defaultChannel);
        }
        return channel;
    }

    private static void writeChannel(Context context, int chn) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_CHANNEL, chn);
        editor.apply();
    }

    // Looks through the APK's entries for the one carrying the channel in its name.
    private static synchronized void scanApkForChannel(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        final String target = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipfile = null;
        try{
            zipfile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName();
                // An entry whose name contains this second decoded marker ends the scan through
                // the exception, which the catch only logs; a match found before it stays in
                // apkChannelEntry.
                if (entryName.contains(StringDecoder.decode(new byte[]{},
                        new byte[]{})))
                    throw new Exception(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                // Later matches overwrite earlier ones, so the last match in entry order wins.
                if (entryName.startsWith(target))
                    apkChannelEntry = entryName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(apkChannelEntry == null)
                apkChannelEntry = "";
        }
    }

    private static int readChannel(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_CHANNEL, defaultChannel);
    }
}
