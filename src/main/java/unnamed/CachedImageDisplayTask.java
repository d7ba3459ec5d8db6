package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/** Post-processes a bitmap found in the memory cache, then shows it. */
public class CachedImageDisplayTask implements Runnable {
    private final ImageLoaderEngine engine;
    private final Bitmap bitmap;
    private final LoadingInfo info;
    private final Handler handler;

    public CachedImageDisplayTask(ImageLoaderEngine engine, Bitmap bitmap, LoadingInfo info, Handler handler) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.info = info;
        this.handler = handler;
    }

    @Override
    public void run() {
        Bitmap processed = info.options.getPostProcessor().process(bitmap);
        ImageLoadingTask.display(engine, processed, info, LoadedFrom.MEMORY_CACHE, handler);
    }
}
