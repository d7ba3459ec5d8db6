/*
 * Opens MMKV instances whose ids carry a per-process prefix, so that different processes keep
 * separate stores under the same logical id. The prefix is computed once from the current process
 * name and cached in a static field. It stays empty when the name lacks a given substring.
 * Otherwise it is the name after a regex replacement, plus a suffix.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvHelper {
    /**
     * Null until first computed. An empty prefix is cached too, so the process name is read only
     * once.
     */
    private static String processPrefix;

    public static MMKV getMmkvWithId(String id) {
        long _st = System.currentTimeMillis();
        // Must run before the id is built; with processPrefix still null, the concatenation would
        // prepend the text "null".
        initProcessPrefix();
        MMKV mmkvWithID = MMKV.mmkvWithID(processPrefix + id);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683031474L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkvWithID;
    }

    private static void initProcessPrefix() {
        long _st = System.currentTimeMillis();
        // The check and the assignment are not synchronized, so concurrent first calls may each
        // compute the prefix; each computes the same value for a given process.
        if (processPrefix != null) {
            long _et = System.currentTimeMillis();
            if (_et - _st > 1715683031474L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String name = ProcessUtils.getCurrentProcessName();
        // A process name without the substring gets an empty prefix, leaving the id unchanged.
        if (!name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processPrefix = "";
            long _et = System.currentTimeMillis();
            if (_et - _st > 1715683031474L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        processPrefix = name.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683031474L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
