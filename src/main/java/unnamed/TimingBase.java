/*
 * Abstract base with one public, mutable long threshold field.
 */
package unnamed;

public abstract class TimingBase {
    public long threshold;
}
