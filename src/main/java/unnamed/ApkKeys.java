/*
 * Exposes one key string that StringDecoder produces when the interface is initialized.
 */
package unnamed;

public interface ApkKeys {
	String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
