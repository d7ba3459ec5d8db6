/*
 * Keeps two ad settings in an MMKV store from MmkvProvider: a device-specific timeout taken from a
 * JSON list of DualAdLoader.AdConfig entries, and a delay integer. cachedTimeout holds the timeout
 * in milliseconds, with -1 meaning not yet found. updateFromJson fills it from fresh JSON and
 * saves that JSON through TaskExecutor3, while getTimeout fills it lazily from the saved JSON.
 * getInstance returns one instance created by the holder class.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class ConfigCache
{
    /**
     * Twelve seconds, returned while no config entry has matched this device.
     */
    private static final int DEFAULT_TIMEOUT_MS = 12_000;
    private static final String KEY_RESERVED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_JSON_CACHE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DELAY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public final String cacheName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Stays -1 when no entry matches, so getTimeout keeps re-reading the store on each call until
     * one does.
     */
    private int cachedTimeout = -1;
    // Stays null until the stored value has been read once.
    private Integer cachedDelay = null;
    private final MMKV store;
    private void saveJsonCache(final String str){
        try {
            store.encode(KEY_JSON_CACHE, str);
        } catch (Exception ignored) {
        }
    }
    @NonNull
    public static ConfigCache getInstance(){
        return InstanceHolder.getInstance();
    }
    // Takes the timeout of every entry whose group matches this device.
    private void parseEntries(@NonNull final List<DualAdLoader.AdConfig> configs) {
        for (final DualAdLoader.AdConfig config : configs) {
            final String[] userGroups = config.splitUserGroups();
            for (String group : userGroups) {
                if(CodeChecksum.matchesDeviceCode(group)) {
                    // Seconds become milliseconds, so a timeout of 5 gives 5000. The break only
                    // leaves the group loop, so a later matching config overwrites an earlier one.
                    cachedTimeout = config.timeout * 1000;
                    break;
                }
            }
        }
    }
    public int getTimeout(){
        if(cachedTimeout == -1) {
            // Reached on every call while nothing has matched, so the saved JSON is parsed again
            // each time.
            final String cached = store.decodeString(KEY_JSON_CACHE, "");
            if (!TextUtils.isEmpty(cached)) {
                try {
                    final List<DualAdLoader.AdConfig> configs = JSON.parseArray(cached, DualAdLoader.AdConfig.class);
                    if (configs != null) {
                        parseEntries(configs);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        if(cachedTimeout == -1) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return DEFAULT_TIMEOUT_MS;
        }else{
            final String str = StringDecoder.decode(new byte[]{}, new byte[]{})+cachedTimeout+StringDecoder.decode(new byte[]{}, new byte[]{});
            return cachedTimeout;
        }
    }
    public int getDelay(){
        if(cachedDelay == null) {
            // Gives -1 when no delay was ever set; the value read is remembered for later calls.
            cachedDelay = store.decodeInt(KEY_DELAY, -1);
        }
        return cachedDelay;
    }
    public void updateFromJson(@NonNull final String json){
        if(!TextUtils.isEmpty(json)){
            try{
                final List<DualAdLoader.AdConfig> configs = JSON.parseArray(json, DualAdLoader.AdConfig.class);
                if (configs != null) {
                    parseEntries(configs);
                }
            }catch (Exception ignored){
            }
            // The JSON is saved even when parsing failed, and the write is handed to the executor
            // instead of running here.
            TaskExecutor3.getInstance().execute(() -> saveJsonCache(json));
        }
    }
    public void setDelay(final int time){
        cachedDelay = time;
        store.encode(KEY_DELAY, time);
    }
    private ConfigCache(){
        store = MmkvProvider.getInstance().getMmkv(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public static final class InstanceHolder{
        private static final ConfigCache instance;
        static {
            // Runs when InstanceHolder is first initialised, which the JVM does once and under its
            // class-initialisation lock.
            instance = new ConfigCache();
        }
        private InstanceHolder(){
        }
        public static ConfigCache getInstance(){
            return instance;
        }
    }
}
