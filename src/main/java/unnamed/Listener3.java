/*
 * Declares a fetch taking a config and reporting boolean success through a callback.
 */
package unnamed;

public interface Listener3 {
    void fetch(AdConfig6 config, Callback2 callback);

    interface Callback2 {
        void onResult(boolean success);
    }
}
