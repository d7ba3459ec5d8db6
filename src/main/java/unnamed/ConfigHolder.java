/*
 * Holds path names and string constants that are computed once, when each type is first
 * initialized, by decoding byte pairs through StringDecoder. StorageDirs starts with a cache tree
 * under the shared external storage root. After initStorageDirs runs, it may move that tree to an
 * app-specific documents directory. Every child path is derived from cacheRoot, so the root must
 * be fixed before the children. Code that reads the StorageDirs fields before initStorageDirs gets
 * the shared-storage paths, and any copy it keeps is not refreshed by a later switch.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

/**
 * 存放路径和常量。
 */
public interface ConfigHolder {

    /**
     * Interface fields are implicitly public static final, so each decoded name is fixed when
     * ConfigHolder is first initialized and cannot be reassigned.
     */
    String baseDirName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String cacheDirName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String packageDirName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String imageDirName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 路径分隔符
     */
    String pathSeparator = Constants2.SEPARATOR;

    /**
     * 存储目录
     */
    class StorageDirs {
        /**
         * SD卡路径
         */
        public static String rootPath = Environment.getExternalStorageDirectory().getPath();

        /**
         * Unlike the interface constants, these StorageDirs fields are mutable statics; their
         * initializers run in textual order, so cacheRoot sees the rootPath already set and the
         * three children see that cacheRoot.
         */
        public static String cacheRoot = rootPath + pathSeparator + StringDecoder.decode(new byte[]{},
                new byte[]{});
        public static String imageCacheDir = cacheRoot + pathSeparator + StringDecoder.decode(new byte[]{},
                new byte[]{});
        /**
         * The package name and the decoded suffix are joined directly, with no separator between
         * them.
         */
        public static String packageCacheDir = cacheRoot + pathSeparator + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        public static String tempDir = cacheRoot + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * 初始化相关目录
         */
        @TargetApi(30)
        public static void initStorageDirs(Context context) {
            long start = System.currentTimeMillis();
            // Both conditions are needed: the app must target API 30 or higher and the device must
            // run API 30 or higher; otherwise the shared-storage paths set by the initializers
            // stay in place.
            if (context.getApplicationInfo().targetSdkVersion >= 30 && Build.VERSION.SDK_INT >= 30) {
                // Apps holding all-files access keep the shared-storage root; only those without
                // it are moved.
                if (!Environment.isExternalStorageManager()) {
                    //使用文档目录
                    String dir = Environment.DIRECTORY_DOCUMENTS;
                    rootPath = FileUtils8.getExternalFilesDirOrInternal(context, dir).getAbsolutePath();
                    // Each path is rebuilt from the new rootPath in the same order as the
                    // initializers, since assigning rootPath alone would leave cacheRoot and its
                    // children pointing at the old location.
                    cacheRoot = rootPath + pathSeparator + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    imageCacheDir = cacheRoot + pathSeparator + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    packageCacheDir = cacheRoot + pathSeparator + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    tempDir = cacheRoot + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // The elapsed milliseconds are printed only when they exceed the fixed threshold on
            // the next line.
            long useTime = System.currentTimeMillis() - start;
            if (useTime > 1715683031441L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Thirty decoded constants, each fixed at interface initialization like the outer ones.
     */
    interface ResourceStrings {
        String label01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label03 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String label04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label07 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String label08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label09 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String label10 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String label11 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String label12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label13 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String label14 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String label15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label17 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String label18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label21 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String label22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label24 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String label25 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String label26 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String label27 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String label28 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String label29 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Twelve decoded constants, fixed once when KeyStrings is first initialized.
     */
    interface KeyStrings {
        String key01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key03 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key05 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key09 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key10 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key11 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key12 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
