package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class AdLoadController extends AdConfig4 implements Observer {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loadedLoaders = new HashMap<>();
    public boolean enabled;
    public boolean active;
    public AdConfig4 parentController;

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaded(AdLoader adLoader) {
        long startLog = System.currentTimeMillis();
        Logger4.infoPersist(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                tag, Integer.valueOf(adLoader.getPriority()), adLoader.positionId, adLoader.getSourceType(), adLoader.getAdSource().getName()), dirty);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getCodeId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hasBidding) {
            handleLoader(adLoader);
        } else {
            onLoaderResult(adLoader);
        }
        if (!active || enabled) {
            fillSlot();
        }
        activateLoader(adLoader);
        long endLog = System.currentTimeMillis() - startLog;
        if (endLog > 1715683030854L) {
            System.out.println(endLog + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleInit() {
        long start = System.currentTimeMillis();
        TaskScheduler.runInMain((() -> dispatchLoad()), false);
        long end = System.currentTimeMillis() - start;
        if (end > 1715683030854L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        if (parentController != null) {
            parentController.destroy();
        }

        mainHandler.removeCallbacksAndMessages(null);
        resultHandler.removeCallbacksAndMessages(null);
        long end = System.currentTimeMillis() - start;
        if (end > 1715683030855L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 检查所有加载器是否有结果
     *
     * @return true - 所有加载器都有结果, false - 没有全部完成
     */
    public boolean isAllReady() {
        long start = System.currentTimeMillis();
        int ads = 25;
        AdLoader currentLoader = firstLoader;
        while (currentLoader != null && ads > 0) {
            Boolean loadResult = loadedLoaders.get(currentLoader);

            boolean ready = false;
            if (currentLoader.isSuccess()) {
                boolean isLoaded = Boolean.TRUE.equals(loadResult);
                if (isLoaded) {
                    ready = true;
                }
            }

            if (!currentLoader.finished && !ready) {
                long end = System.currentTimeMillis() - start;
                if (end > 1715683030854L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            ads--;
            currentLoader = currentLoader.getNextLoader();
        }
        if (ads == 0 && Logger4.isDebug()) {
            Logger4.errorWithTrace(logTag, (tag + StringDecoder.decode(new byte[]{}, new byte[]{})), new Throwable());
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1715683030854L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }


    @Override
    public void update(Observable observable, Object arg) {
        long start = System.currentTimeMillis();
        if (!(arg instanceof AdSlotConfig)) {
            long end = System.currentTimeMillis() - start;
            if (end > 1715683030855L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdSlotConfig adInfo = (AdSlotConfig) arg;
        String status = adInfo.slotId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
            Logger4.debugChunks(logTag, (tag + StringDecoder.decode(new byte[]{}, new byte[]{})));
            if (hasBidding) {
                postTask();
            } else {
                scheduleInit();
            }
            fillSlot();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
            appendLog(adInfo.adInfo);
            applyAdResult(adInfo.adInfo);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
            Logger4.debugChunks(logTag, (tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.price));
            TaskScheduler.runAsync((() -> applyLoadResult(adInfo)));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
            Logger4.debugChunks(logTag, (tag + StringDecoder.decode(new byte[]{}, new byte[]{})));
            if (hasBidding) {
                postTask();
            } else {
                scheduleInit();
            }
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1715683030855L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public abstract void linkLoaders(AdLoader adLoaderBase, AdLoader adLoaderBase2);
}
