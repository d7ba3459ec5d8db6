/*
 * Returns the MMKV instance MmkvHelper gives for the given id, wrapped only in an elapsed-time
 * check.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvFactory {
    public static MMKV getMmkv(String key) {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvHelper.getMmkvWithId(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031014L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }
}
