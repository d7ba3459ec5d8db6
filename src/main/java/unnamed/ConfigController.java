/*
 * Indexes the leaf files under an Android asset folder and opens assets for URLs by matching each
 * URL's path against that index. Callers must call init with a context first, then may call
 * setBasePath and setCacheEnabled, then preload, which walks the assets on a background thread and
 * fills the shared path set with paths relative to the base path. openUrl opens the URL path
 * directly under the base path when caching is off, and otherwise opens the first indexed path
 * that the URL path ends with. stop halts a running walk and clears the index.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class ConfigController {

    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully built instance.
     */
    private static volatile ConfigController instance;
    private Context context;
    /**
     * Null until init; a copy-on-write set lets the background walk add entries while openUrl
     * iterates over a snapshot in insertion order.
     */
    private CopyOnWriteArraySet<String> assetPaths;
    private String basePath = "";
    /**
     * Set by stop and reset by init; the walk checks it only before taking each queued directory.
     */
    private boolean stopped = false;
    private boolean cacheEnabled = false;

    /**
     * An entry whose list() has no children is recorded as a file; top-level children are handled
     * first, then directories are expanded breadth-first from a queue. Any IOException ends the
     * walk silently and keeps what was already recorded. Example: base "web" holding
     * web/index.html and web/js/a.js records "index.html" and "js/a.js".
     */
    private ConfigController collectAssets(final String firstParentPath) {
        try {
            LinkedList<String> paths = new LinkedList<>();
            for (String child : this.context.getAssets().list(firstParentPath)) {
                child = firstParentPath + File.separator + child;
                if (this.context.getAssets().list(child).length == 0) {
                    addAssetPath(child);
                } else {
                    paths.add(child);
                }
            }
            // Because stopped is checked only here, stop cannot interrupt the top-level loop, only
            // the queue.
            while (!paths.isEmpty() && !stopped) {
                final String fileOrDirectory = paths.removeFirst();
                String[] childs = this.context.getAssets().list(fileOrDirectory);
                if (childs.length == 0) {
                    addAssetPath(fileOrDirectory);
                } else {
                    for (String child : childs) {
                        if (this.context.getAssets().list(fileOrDirectory + File.separator + child).length == 0) {
                            addAssetPath(fileOrDirectory + File.separator + child);
                        } else {
                            paths.add(fileOrDirectory + File.separator + child);
                        }
                    }
                }
            }
        } catch (IOException exc) {
        }
        return this;
    }

    /**
     * Static entry used by preload's background Runnable.
     */
    public static ConfigController collectAssetsFrom(final ConfigController controller, final String sParentPath) {
        return controller.collectAssets(sParentPath);
    }

    /**
     * Double-checked locking, so the lock is taken only while the instance is still null.
     */
    public static ConfigController getInstance() {
        if (instance == null) {
            synchronized ((ConfigController.class)) {
                if (instance == null) {
                    instance = new ConfigController();
                }
            }
        }
        return instance;
    }

    /**
     * Strips everything up to and including the first "basePath/" found. Example: base "web" turns
     * "web/js/a.js" into "js/a.js"; with an empty base, or no match, the path is stored whole.
     */
    private void addAssetPath(final String assetPath) {
        final String prefix = basePath + File.separator;
        String localAssetPath = assetPath;
        if (!TextUtils.isEmpty(basePath)) {
            int idx = assetPath.indexOf(prefix);
            if (idx >= 0) {
                localAssetPath = assetPath.substring(idx + prefix.length());
            }
        }
        assetPaths.add(localAssetPath);
    }

    private String pathOf(final String url) {
        String path = "";
        try {
            URL urlObject = new URL(url);
            path = urlObject.getPath();
            if (path.startsWith("/")) {
                path = path.length() == 1 ?
                        path :
                        path.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    public static String getBasePath(final ConfigController controller) {
        return controller.basePath;
    }

    public ConfigController preload() {
        // cacheEnabled == true 才会加载...
        if (!cacheEnabled)
            return this;

        // init must have run, since assetPaths is null before it. A walk starts only while the
        // index is empty, so a filled index is never rebuilt.
        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ConfigController.collectAssetsFrom(
                            ConfigController.this,
                            ConfigController.getBasePath(ConfigController.this)
                    );
                }
            }).start();
        }
        return this;
    }

    /**
     * Returns null instead of throwing, so every caller must check for null.
     */
    public InputStream openAsset(final String assetPath) {
        try {
            return context.getAssets().open(assetPath);
        } catch (IOException e) {
            return null;
        }
    }

    public ConfigController setBasePath(final String basePath) {
        this.basePath = basePath;
        return this;
    }

    /**
     * stopped stays true until the next init, so a later walk records only top-level files.
     */
    public void stop() {
        stopped = true;
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }

    public ConfigController setCacheEnabled(final boolean enabled) {
        cacheEnabled = enabled;
        return this;
    }

    public ConfigController init(final Context applicationContext) {
        context = applicationContext;

        assetPaths = new CopyOnWriteArraySet<>();

        stopped = false;
        return this;
    }

    public InputStream openUrl(String url) {
        String path = pathOf(url);
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // 未启用缓存时直接按路径打开
        if (!cacheEnabled) {
            return TextUtils.isEmpty(basePath) ?
                    openAsset(path) :
                    openAsset(basePath + File.separator + path);
        }

        // Returns null when nothing matches, including while preload is still filling the index.
        if (assetPaths != null) {
            for (String assetPath : assetPaths) {
                // Suffix match: "web/js/a.js" ends with "js/a.js" and opens "web/js/a.js"; when
                // several entries match, the earliest indexed one wins.
                if (path.endsWith(assetPath)) {
                    return TextUtils.isEmpty(basePath) ?
                            openAsset(assetPath) :
                            openAsset(basePath + File.separator + assetPath);
                }
            }
        }
        return null;
    }
}
