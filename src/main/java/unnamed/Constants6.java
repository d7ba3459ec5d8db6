/*
 * Groups two preference strings, each produced by StringDecoder when the interface is initialized.
 */
package unnamed;

public class Constants6 {
    public interface PrefKeys {
        String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{}
        );
        String prefsKey = StringDecoder.decode(new byte[]{}, new byte[]{}
        );
    }
}
