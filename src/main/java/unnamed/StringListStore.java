/*
 * Keeps a list of strings persisted as one separator-joined value in a PrefsStore and shares it
 * through a lazily created singleton. The constructor loads and splits the stored value.
 * updateEntries replaces the in-memory list and rewrites storage only when the contents differ.
 * findValidEntry picks the first entry that AppUtils3 reports as an installed package.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 配置管理类
 * 目前只管理List<String>
 */
public class StringListStore {
    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed store.
     */
    private static volatile StringListStore instance = null;
    private PrefsStore storage;
    /**
     * Null until a non-empty stored value is loaded or updateEntries sets it; when loaded from
     * storage it is the fixed-size list from Arrays.asList.
     */
    private List<String> entries;

    public StringListStore() {
        storage = new PrefsStore(AppCore.getApplication(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String str = storage.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // An empty or missing stored value leaves entries null, so later callers see no entries.
        if (!TextUtils.isEmpty(str)) {
            entries = Arrays.asList(str.split(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        }
    }

    public static StringListStore getInstance() {
        long start = System.currentTimeMillis();
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a store.
        if (instance == null) {
            synchronized (StringListStore.class) {
                if (instance == null) {
                    instance = new StringListStore();
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031028L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Returns true when the new list differs from the current one. Sizes must match and each
     * current entry must appear in the new list, and order is ignored: a, b against b, a counts as
     * unchanged, and nothing is written.
     */
    public boolean updateEntries(List<String> list) {
        long start = System.currentTimeMillis();
        //判断条件
        //1、列表个数是否一致
        //2、列表值是否一致

        int localCount = entries != null ? entries.size() : 0;
        // A null list counts as zero entries, so null against a null or empty current list is
        // treated as unchanged.
        int serverCount = list != null ? list.size() : 0;

        boolean isSame = false;
        if (localCount == serverCount) {
            isSame = true;

            if (localCount > 0) {
                for (String item1 : entries) {
                    boolean contains = false;
                    for (String item2 : list) {
                        if (!item2.equals(item1)) {
                            continue;
                        }

                        contains = true;
                        break;
                    }

                    if (!contains) {
                        isSame = false;
                        break;
                    }
                }
            }
        }

        // The in-memory list is replaced even when unchanged, and it now refers to the caller's
        // list object.
        entries = list;

        if (!isSame) {
            // The separator goes only between items, so a, b is stored as a, separator, b; a null
            // or empty list stores an empty string, which the constructor later reads back as no
            // entries.
            StringBuffer textBuff = new StringBuffer();
            if (list != null) {
                for (String aid : list) {
                    if (textBuff.length() > 0) {
                        textBuff.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    textBuff.append(aid);
                }
            }
            String entriesText = textBuff.toString();
            storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), entriesText);
        }

        boolean update = !isSame;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031028L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return update;
    }

    /**
     * Checks entries in list order and returns the first one AppUtils3.isPackageInstalled accepts;
     * returns null when none match or the list is null or empty.
     */
    public String findValidEntry() {
        long start = System.currentTimeMillis();
        if (entries != null && entries.size() > 0) {
            for (String item : entries) {
                boolean installed = AppUtils3.isPackageInstalled(AppCore.getApplication(), item);
                if (installed) {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1715683031028L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return item;
                }
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715683031028L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715683031028L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
