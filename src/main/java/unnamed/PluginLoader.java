/*
 * Starts one named ad adapter after checking the context, the app config, the adapter type and a
 * minimum version, and reports whether the adapter ended up usable. Callers configure it through
 * the chainable setLabel and setMinVersion before calling start, which reads both. start looks the
 * adapter up in AdSourceManager and sets the ready flag only after every check passes. It then
 * calls doLoad unless the adapter already reports isPaused. isReady combines that flag with the
 * adapter's isPaused, and resetIfEmpty can clear the flag later.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class PluginLoader {
    private final String name;
    /**
     * Set true only by start, once all checks pass, and cleared only by resetIfEmpty. The early
     * returns in start leave it unchanged.
     */
    private boolean ready;
    private String label;
    private AdProviderBase request;
    /**
     * Integer.MIN_VALUE means there is no version floor, so every target code passes the check in
     * start until setMinVersion raises it.
     */
    private int minVersion = Integer.MIN_VALUE;

    public PluginLoader(String pluginName) {
        this.name = pluginName;
        ready = false;
    }

    public boolean isReady() {
        long methodStartTime = System.currentTimeMillis();
        // True only when start succeeded, an adapter was found, and that adapter's isPaused
        // returns true.
        boolean isChannelReady = ready && null != request && request.isPaused();
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1715683038720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isChannelReady;
    }

    public PluginLoader setLabel(String sdkLabel) {
        long methodStartTime = System.currentTimeMillis();
        this.label = sdkLabel;
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1715683038720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns this instance so configuration calls can be chained before start.
        return PluginLoader.this;
    }

    public void resetIfEmpty(String inputValue, String errorMessage) {
        long methodStartTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and an empty string as empty. A non-empty input
        // leaves the flag as it was.
        if (TextUtils.isEmpty(inputValue)) {
            LogUtil.logErrorToFile(errorMessage);
            ready = false;
        }
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1715683038720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void start(Context context) {
        long methodStartTime = System.currentTimeMillis();
        AdConfig appConfig = AppCore.getAppConfig();
        // A null context returns without logging and without touching the adapter field.
        if (context == null) {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1715683038720L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (null == appConfig) {
            LogUtil.logErrorToFile(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1715683038720L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The cache is initialized with the context before the adapter lookup that follows.
        AdSourceConfigCache.init(context);
        // The adapter is kept in the field even when a later check rejects it, which is why
        // isReady also tests the ready flag.
        request = AdSourceManager.getInstance(appConfig).getAdapter(name);
        if (null == request) {
            LogUtil.logErrorToFile(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1715683038720L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // These two adapter types are logged and rejected, so this call does not set ready.
        if (request instanceof NoopAdChannel || request instanceof PlacementAdStrategy) {
            LogUtil.logErrorToFile(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1715683038720L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdVersionRegistry.AdVersionInfo versionEntity = AdVersionRegistry.getVersionInfo(name);
        // AdVersionInfo对象为null则不做检测处理，有则才检测
        if (null != versionEntity && versionEntity.getTargetCode() < minVersion) {
            LogUtil.logErrorToFile(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1715683038720L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ready = true;
        // An adapter that already reports isPaused is marked ready without a new doLoad.
        if (request.isPaused()) {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1715683038720L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        request.doLoad(context, appConfig);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1715683038720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes effect only when called before start, since the version check reads the field there
     * alone.
     */
    public PluginLoader setMinVersion(int minVersionValue) {
        long methodStartTime = System.currentTimeMillis();
        this.minVersion = minVersionValue;
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1715683038720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return PluginLoader.this;
    }
}
