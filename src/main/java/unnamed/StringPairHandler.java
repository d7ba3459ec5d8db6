/*
 * Callback interface that receives two strings per call and is also a ConfigSource.
 */
package unnamed;

public interface StringPairHandler extends ConfigSource {
    void accept(String str, String str2);
}
