package unnamed;

import com.tencent.mmkv.MMKV;

/** Hands out the app's MMKV stores by id (per process, through MmkvHelper). */
public final class MmkvProvider {
    private static final MmkvProvider INSTANCE = new MmkvProvider();

    private MmkvProvider() {
    }

    public static MmkvProvider getInstance() {
        return INSTANCE;
    }

    public static MmkvProvider instance() {
        return INSTANCE;
    }

    public static MmkvProvider getStore() {
        return INSTANCE;
    }

    public void initialize() {
        MMKV.initialize(AppHelper.getApplication());
    }

    public static MMKV getMmkv(String id) {
        return MmkvHelper.getMmkvWithId(id);
    }

    public MMKV getStore(String id) {
        return getMmkv(id);
    }

    public MMKV getStorage(String id) {
        return getMmkv(id);
    }

    public MMKV getMMKV(String id) {
        return getMmkv(id);
    }

    public void clearAll() {
        MMKV.defaultMMKV().clearAll();
    }
}
