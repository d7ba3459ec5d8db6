/*
 * Plain mutable holder that pairs an enabled flag with a timeout, which has no unit fixed here.
 */
package unnamed;

public class TimedFlags {
    public boolean enabled;
    public long timeout;
}
