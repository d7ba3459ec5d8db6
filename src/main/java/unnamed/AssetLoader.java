/*
 * Keeps one shared index of asset files and opens them as streams for URL requests. init must run
 * first, because it supplies the Context and the path set that preload and openUrl use. With the
 * whitelist on, preload scans the prefix directory breadth-first on a new thread and stores leaf
 * paths relative to the prefix. openUrl then opens only the longest stored path that its URL path
 * ends with. With the whitelist off, openUrl opens prefix plus the path directly. release stops a
 * running scan and empties the index.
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

/**
 * 内置asset资源加载器
 *
 */
public class AssetLoader {
    private static volatile AssetLoader instance;
    private CopyOnWriteArraySet<String> assetPaths;
    private boolean released = false;
    private Context context;
    private String prefix = "";
    private boolean whitelistEnabled = false;

    private AssetLoader scanAssets(String assetPath) {
        try {
            LinkedList<String> dirs = new LinkedList<>();
            // traversal the root directory first
            String[] subs = context.getAssets().list(assetPath);
            for (String sub : subs) {
                String subAssetPath = assetPath + File.separator + sub;
                if (context.getAssets().list(subAssetPath).length == 0) {
                    addAssetPath(subAssetPath);
                } else {
                    dirs.add(subAssetPath);
                }
            }
            // Stops when the queue empties or release() is called; an IOException ends the scan
            // quietly and keeps the paths already added.
            while (!dirs.isEmpty() && !released) {
                String childDir = dirs.removeFirst();
                subs = context.getAssets().list(childDir);
                if (subs.length == 0) {
                    addAssetPath(childDir);
                    continue;
                }
                for (String sub : subs) {
                    if (context.getAssets().list(childDir + File.separator + sub).length == 0) {
                        addAssetPath(childDir + File.separator + sub);
                    } else {
                        dirs.add(childDir + File.separator + sub);
                    }
                }
            }
        } catch (IOException e) {
        }
        return this;
    }

    private void addAssetPath(String assetPath) {
        // Example: with prefix "web" and path "web/js/a.js", prefixDir "web/" is found at index 0,
        // leaving "js/a.js". Only the first occurrence is used, and a path without it is stored
        // unchanged.
        String prefixDir = prefix +  File.separator;
        if (!TextUtils.isEmpty(prefix)) {
            int index = assetPath.indexOf(prefixDir);
            if (index >= 0) {
                assetPath = assetPath.substring(index + prefixDir.length());
            }
        }
        assetPaths.add(assetPath);
    }

    private String toAssetPath(String url) {
        String urlPath = "";
        try {
            urlPath = new URL(url).getPath();
            // If the URL path starts with this decoded string, its first character is dropped
            // unless it is the only one; a malformed URL yields "", which openUrl turns into null.
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (urlPath.startsWith(prefix)) {
                if (urlPath.length() == 1) {
                    return urlPath;
                }
                return urlPath.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return urlPath;
    }

    public static AssetLoader getInstance() {
        if (instance == null) {
            synchronized (AssetLoader.class) {
                if (instance == null) {
                    instance = new AssetLoader();
                }
            }
        }
        return instance;
    }

    public AssetLoader preload() {
        if (!whitelistEnabled) {
            return this;
        }
        // Scans only while the index is empty; because the scan is asynchronous, openUrl may
        // return null for assets it has not reached yet.
        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanAssetsOf(AssetLoader.this, prefix);
                }
            }).start();
        }
        return this;
    }

    /**
     * 可以异步执行
     *
     * @param loader
     * @param assetPath
     * @return
     */
    public static AssetLoader scanAssetsOf(AssetLoader loader, String assetPath) {
        return loader.scanAssets(assetPath);
    }

    public AssetLoader init(Context context) {
        this.context = context;
        this.assetPaths = new CopyOnWriteArraySet<>();
        this.released = false;
        return this;
    }

    public InputStream openAsset(String path) {
        try {
            return context.getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }

    public InputStream openUrl(String uri) {
        uri = toAssetPath(uri);
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        String path = uri;
        if (!whitelistEnabled) {
            if (TextUtils.isEmpty(prefix)) {
                return openAsset(path);
            } else {
                return openAsset(prefix + File.separator + path);
            }
        }
        if (assetPaths != null) {
            // the longest asset path that the URL's path ends with, at a name boundary
            String found = null;
            // Example: with {"a.js", "js/a.js"} stored, path "static/js/a.js" matches both at a
            // name boundary and the longer one wins; "xa.js" would not match "a.js". On a tie the
            // first one iterated is kept.
            for (String assetPath : assetPaths) {
                if ((!path.equals(assetPath) && !path.endsWith(File.separator + assetPath))
                        || (found != null && found.length() >= assetPath.length())) {
                    continue;
                }
                found = assetPath;
            }
            if (found != null) {
                if (TextUtils.isEmpty(prefix)) {
                    return openAsset(found);
                } else {
                    return openAsset(prefix + File.separator + found);
                }
            }
        }
        return null;
    }

    public AssetLoader setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public AssetLoader setWhitelistEnabled(boolean whitelistEnabled) {
        this.whitelistEnabled = whitelistEnabled;
        return this;
    }

    public void release() {
        released = true;
        // released stays true until init runs again, so a scan started before then indexes only
        // the prefix directory's own files.
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }
}
