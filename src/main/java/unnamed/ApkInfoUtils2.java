/*
 * Reads data carried in the app's own installed APK. getApkPath finds the package file through the
 * context's ApplicationInfo, then getApkFile and getApkMetadata hand that file to
 * ChannelFileReader: one gets a NamedParams record, the other a string map. The value getters
 * build on those two. This class keeps no cache, so each public call looks up the path again and
 * calls ChannelFileReader again. Each method records a start time and, before every return, prints
 * the elapsed time with a decoded suffix when it exceeds a fixed threshold; these checks never
 * change the returned value.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * Static-only holder; the private constructor keeps it from being instantiated.
 */
public final class ApkInfoUtils2 {

    private ApkInfoUtils2() {
    }

    /**
     * Returns null when no APK path is known, which covers a null ApplicationInfo, a thrown error
     * or an empty sourceDir; otherwise it returns whatever readChannelInfo yields for that file.
     */
    @Nullable
    public static NamedParams getApkFile(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String apkPath = getApkPath(context);
        // TextUtils.isEmpty is true for both null and "", so a missing path and an empty one both
        // end in null without touching the file system.
        if (TextUtils.isEmpty(apkPath)) {
            long endTime = System.currentTimeMillis();
            long threshold = 1715683033776L;
            if (endTime - startTime > threshold) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        NamedParams file = ChannelFileReader.readChannelInfo(new File(apkPath));
        long endTime = System.currentTimeMillis();
        long threshold = 1715683033776L;
        if (endTime - startTime > threshold) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Uses sourceDir, the full path of the installed base APK. Any Throwable from the context
     * lookup is swallowed and mapped to null, so callers see only null or a path string.
     */
    @Nullable
    private static String getApkPath(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();

            if (applicationInfo != null) {
                String result = applicationInfo.sourceDir;
                long endTime1 = System.currentTimeMillis();
                long threshold1 = 1715683033776L;
                if (endTime1 - startTime > threshold1) {
                    System.out.println(endTime1 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            long endTime2 = System.currentTimeMillis();
            long threshold2 = 1715683033776L;
            if (endTime2 - startTime > threshold2) {
                System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } catch (Throwable e) {
            long endTime3 = System.currentTimeMillis();
            long threshold3 = 1715683033776L;
            if (endTime3 - startTime > threshold3) {
                System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Same path lookup as getApkFile, but the file goes to readJsonMap, which returns a key-value
     * map; this method passes that map on with no filtering or copying of its own.
     */
    @Nullable
    public static Map<String, String> getApkMetadata(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            long endTime = System.currentTimeMillis();
            long threshold = 1715683033776L;
            if (endTime - startTime > threshold) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        Map<String, String> map = ChannelFileReader.readJsonMap(new File(apkPath));
        long endTime = System.currentTimeMillis();
        long threshold = 1715683033776L;
        if (endTime - startTime > threshold) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Falls back to defaultValue only when no NamedParams is obtained at all; if a record is found
     * but its name is null, null is returned, not the default. Example: getApkFile gives null and
     * defaultValue is "x", so the result is "x"; getApkFile gives a record whose getName() is "y",
     * so the result is "y".
     */
    @Nullable
    public static String getApkValueOrDefault(@NonNull Context context, @NonNull String defaultValue) {
        long startTime = System.currentTimeMillis();
        NamedParams channelFile = getApkFile(context);
        if (channelFile == null) {
            long endTime1 = System.currentTimeMillis();
            long threshold1 = 1715683033776L;
            if (endTime1 - startTime > threshold1) {
                System.out.println(endTime1 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }

        String name = channelFile.getName();
        long endTime2 = System.currentTimeMillis();
        long threshold2 = 1715683033776L;
        if (endTime2 - startTime > threshold2) {
            System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Passes null as the default, so a missing APK record and a record without a name both give
     * null, and callers cannot tell those cases apart.
     */
    @Nullable
    public static String getApkValue(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String result = getApkValueOrDefault(context, null);
        long endTime = System.currentTimeMillis();
        long threshold = 1715683033776L;
        if (endTime - startTime > threshold) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null arises two ways: no metadata map could be read, or Map.get finds nothing for
     * metadataName, which is also the result when the key is present but mapped to null.
     */
    @Nullable
    public static String getApkMetadataValue(@NonNull Context context, @NonNull String metadataName) {
        long startTime = System.currentTimeMillis();
        Map<String, String> metaDataMap = getApkMetadata(context);
        if (metaDataMap == null) {
            long endTime1 = System.currentTimeMillis();
            long threshold1 = 1715683033776L;
            if (endTime1 - startTime > threshold1) {
                System.out.println(endTime1 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String result = metaDataMap.get(metadataName);
        long endTime2 = System.currentTimeMillis();
        long threshold2 = 1715683033776L;
        if (endTime2 - startTime > threshold2) {
            System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
