package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {
    private long calculateSize(File dir) throws Exception {
        long size = 0;
        try {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        size += calculateSize(file);
                    } else {
                        size += file.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    private boolean deleteRecursive(String path, boolean deleteSelf) {
        try {

            File dir = new File(path);
            if (dir.isDirectory()) {
                File[] list = dir.listFiles();
                for (File file : list) {
                    deleteRecursive(file.getAbsolutePath(), true);
                }
            }

            if (deleteSelf) {

                if (!dir.isDirectory()) {
                    dir.delete();
                } else {
                    File[] list = dir.listFiles();
                    if (list.length == 0) {
                        dir.delete();
                    }
                }
            }

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    private static String formatSize(double size) {
        String hrSize;
        double b = size;
        double k = size / 1024.0;
        double m = ((size / 1024.0) / 1024.0);
        double g = (((size / 1024.0) / 1024.0) / 1024.0);
        double t = ((((size / 1024.0) / 1024.0) / 1024.0) / 1024.0);

        if (t >= 1) {
            hrSize = new BigDecimal(t).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (g >= 1) {
            hrSize = new BigDecimal(Double.toString(g)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (m >= 1) {
            hrSize = new BigDecimal(Double.toString(m)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (k >= 1) {
            hrSize = new BigDecimal(Double.toString(k)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            hrSize = b + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return hrSize;
    }


    /**
     * 获取缓存大小
     */
    public String getCacheSize(Application application) {

        String cacheSizeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            File glideFile = new File(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cacheGlideSize = calculateSize(glideFile);
            cacheSizeStr = formatSize(cacheGlideSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSizeStr;
    }


    /**
     * 清理Glide磁盘缓存
     */
    public boolean clearDiskCache2(final Application application) {
        boolean isSuccess = false;
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 主线程上在子线程中清理磁盘缓存
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }

            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSuccess;
    }


    /**
     * 清理内存缓存
     */
    public boolean clearMemoryCache(Application application) {

        boolean isSuccess = false;
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) { //只有主线程才能执行此命令
                Glide.get(application).clearMemory();
                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSuccess;
    }


    /**
     * 清理缓存目录
     */
    public boolean clearCacheDir(Application application) {
        return deleteRecursive(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }
}
