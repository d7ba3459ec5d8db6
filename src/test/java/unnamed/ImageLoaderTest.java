package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.nostra13.universalimageloader.core.assist.FailReason;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

/** Job: load, decode and show images with memory and disk caches (the loader in unnamed). */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private Application app;
    private File diskDir;
    private final ImageOptions sync = new ImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).syncLoading(true).build();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        diskDir = new File(app.getCacheDir(), "images");
        // started as MainApplication starts it, afresh for this test's application (its cache folders)
        ImageDisplayer.getInstance().destroy();
        UpdateHelper.startUpdate(app);
    }

    @After
    public void tearDown() {
        if (ImageDisplayer.getInstance().isInited()) {
            ImageDisplayer.getInstance().destroy();
        }
    }

    private String pngUri() throws Exception {
        File f = new File(app.getFilesDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + f.getAbsolutePath();
    }

    private static class Recorder extends ImageLoadCallback {
        Bitmap loaded;
        FailReason failed;
        boolean completed;

        @Override
        public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
            completed = true;
            loaded = bitmap;
        }

        @Override
        public void onLoadingFailed(String uri, View view, FailReason reason) {
            failed = reason;
        }
    }

    @Test
    public void displaysImageAndCachesItOnDiskAndInMemory() throws Exception {
        String uri = pngUri();
        ImageView view = new ImageView(app);
        Recorder recorder = new Recorder();

        ImageDisplayer.getInstance().displayImage(uri, view, sync, recorder);

        assertNotNull(recorder.loaded);
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        assertSame(recorder.loaded, ((BitmapDrawable) view.getDrawable()).getBitmap());
        assertTrue(ImageDisplayer.getInstance().getDiskCache().get(uri).length() > 0);
        assertEquals(1, ImageDisplayer.getInstance().getMemoryCache().keys().size());

        // a second view of the same size is served from memory: the very same bitmap
        Recorder again = new Recorder();
        ImageDisplayer.getInstance().displayImage(uri, new ImageView(app), sync, again);
        assertSame(recorder.loaded, again.loaded);
    }

    @Test
    public void adImageLoadsOnTheLoaderThreadsAndShowsOnTheMainThread() throws Exception {
        // as the ad templates show a picture: the start's loader with UpdateHelper's options
        ImageView view = new ImageView(app);
        ImageDisplayer.getInstance().displayImageWithOptions(pngUri(), view, UpdateHelper.getConfig());

        for (int i = 0; i < 500 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(40, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void missingFileFailsAndEmptyUriClearsTheView() {
        Recorder recorder = new Recorder();
        ImageDisplayer.getInstance().displayImage("file:///no/such.png", new ImageView(app), sync, recorder);
        // the start's downloader gives no stream for a file it cannot open: nothing to decode
        assertEquals(FailReason.FailType.DECODING_ERROR, recorder.failed.getType());
        assertNull(recorder.loaded);

        ImageView view = new ImageView(app);
        view.setImageBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        Recorder empty = new Recorder();
        ImageDisplayer.getInstance().displayImage("", view, sync, empty);
        assertTrue(empty.completed);
        assertNull(view.getDrawable());
    }

    @Test
    public void loadBitmapSyncDecodesWithoutAView() throws Exception {
        Bitmap bitmap = ImageDisplayer.getInstance().loadBitmap(pngUri());
        assertEquals(40, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
    }

    @Test
    public void expiringDiskCacheDropsOldFiles() throws Exception {
        ExpiringDiskCache cache = new ExpiringDiskCache(diskDir, 60);
        cache.put("k", new java.io.ByteArrayInputStream(new byte[]{1, 2, 3}), null);
        assertTrue(cache.get("k").exists());
        File file = cache.get("k");
        assertTrue(file.setLastModified(System.currentTimeMillis() - 120_000));
        ExpiringDiskCache fresh = new ExpiringDiskCache(diskDir, 60);
        assertFalse(fresh.get("k").exists());
    }

    @Test
    public void anImageStoredAgainUnderItsKeyLeavesTheOldOneOutOfTheMemoryCachesSize() throws Exception {
        // the loader's memory cache, small: a reloaded image replaces the old one, and a later image that
        // fills the cache is stored (the put ends)
        Bitmap old = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        Bitmap reloaded = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        Bitmap next = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        BitmapLruCache cache = new BitmapLruCache(old.getByteCount() + reloaded.getByteCount());
        cache.put("a", old);
        cache.put("a", reloaded);
        Thread put = new Thread(() -> cache.put("b", next));
        put.start();
        put.join(5000);
        assertFalse(put.isAlive());
        assertSame(reloaded, cache.get("a"));
        assertSame(next, cache.get("b"));
    }

    @Test(expected = IllegalStateException.class)
    public void usingTheLoaderBeforeInitFails() {
        ImageDisplayer.getInstance().destroy();
        ImageDisplayer.getInstance().displayImage("file:///x.png", new ImageView(app));
    }
}
