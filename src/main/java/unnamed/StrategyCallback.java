/*
 * Declares three hooks: two report an event or an error for a key and value, and a check returns
 * an int.
 */
package unnamed;

public interface StrategyCallback {
    void onEvent(String key, String value, String type, int value1, String event);
    void onError(String key, String value, String errorMessage);
    int onCheck(String key, String value, String param, boolean flag, boolean force);
    String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
