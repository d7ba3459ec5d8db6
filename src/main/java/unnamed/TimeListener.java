/*
 * Callback that receives a millisecond value on each tick.
 */
package unnamed;

public interface TimeListener {
    void onTick(long millis);
}
