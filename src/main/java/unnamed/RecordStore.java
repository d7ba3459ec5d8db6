/*
 * Keeps a newest-first list of PluginState records as one fastjson string in an MMKV store.
 * recordAsync queues addRecord on TaskExecutor, which loads the list, inserts the item at index 0
 * and writes the whole list back. A missing store makes loading return null and saving a no-op.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class RecordStore {
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String recordsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The store lookup result is discarded; the static helpers fetch the store again on each call.
     */
    private RecordStore() {
        MmkvProvider.getInstance().getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void saveRecords(List<PluginState> list) {
        MMKV kv = MmkvProvider.getInstance().getStore(storeName);
        if (kv == null) {
            return;
        }
        kv.encode(recordsKey, JSON.toJSONString(list));
    }


    public static RecordStore getInstance() {

        return InstanceHolder.getInstance();
    }

    /**
     * Returns null for a missing store, empty text or unparsable JSON, and addRecord then starts a
     * fresh list, so unreadable text is overwritten by a one-item list.
     */
    private static List<PluginState> loadRecords() {
        MMKV kv = MmkvProvider.getInstance().getStore(storeName);
        if (kv != null) {
            try {
                String localRecordTxt = kv.decodeString(recordsKey, "");
                if (!TextUtils.isEmpty(localRecordTxt)) {
                    List<PluginState> localList = JSON.parseArray(localRecordTxt, PluginState.class);
                    return localList;
                }
            } catch (Exception e) {

            }
        }
        return null;
    }

    private static void addRecord(PluginState item) {
        List<PluginState> list = loadRecords();
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(0, item);

        saveRecords(list);
    }

    public void recordAsync(PluginState item) {
        TaskExecutor executor = TaskExecutor.getInstance();
        executor.execute(() -> {
            addRecord(item);
        });
    }

    public static class InstanceHolder {
        private static final RecordStore INSTANCE = new RecordStore();

        private InstanceHolder() {
        }

        public static RecordStore getInstance() {
            return INSTANCE;
        }
    }
}
