/*
 * Callback that receives a single event, passed as an AdConfig6 value.
 */
package unnamed;

public interface EventListener2 {
    void onEvent(AdConfig6 event);
}
