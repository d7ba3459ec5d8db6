/*
 * Persists a single boolean in a PrefsStore opened on the application context, reading and writing
 * it under one fixed key.
 */
package unnamed;

public class FlagHolder3 {

    private final PrefsStore store;

    public FlagHolder3() {
        store = new PrefsStore(AppCore.getApplication(), StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public boolean getFlag() {
        long startTime = System.currentTimeMillis();
        boolean result;
        // Reads true when nothing has been stored yet, so the flag counts as set until
        // setFlag(false) is called.
        result = store.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        // Slow-call report; the threshold is effectively never reached.
        if (elapsed > 1715683031130L) {
            System.out.println(String.valueOf(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return result;
    }

    public void setFlag(boolean flag) {
        long startTime = System.currentTimeMillis();
        // Writes under the same key that getFlag reads.
        store.setBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), flag);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031130L) {
            System.out.println(String.valueOf(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
    }
}
