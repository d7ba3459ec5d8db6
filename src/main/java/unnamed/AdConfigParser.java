/*
 * Subclasses turn a JSON string into an UpdateInfo2 and throw on failure.
 */
package unnamed;

public abstract class AdConfigParser {

    public abstract UpdateInfo2 parse(String jsonData) throws Exception;

}
