/*
 * Wraps one bottom ad pool config item in a final field so it can be passed around and read back.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolItemHolder {

    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public BottomAdPoolItemHolder
            (BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    /**
     * Returns the same reference given to the constructor; the timing around it prints only when
     * the call exceeds the fixed threshold.
     */
    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        long startTime = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem item = this.item;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1715683030985L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return item;
    }
}
