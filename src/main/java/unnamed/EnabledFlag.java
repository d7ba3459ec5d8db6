/*
 * Wraps a boolean fixed at construction; isEnabled returns it unchanged, wrapped in the same
 * elapsed-time check as the other classes.
 */
package unnamed;

public class EnabledFlag {
    private final boolean enabled;

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        long nowTime = System.currentTimeMillis();
        boolean b =  enabled;
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683030681L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }
}
