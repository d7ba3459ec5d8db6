/*
 * Config source that also accepts plain message strings for logging.
 */
package unnamed;

public interface StringLogger extends ConfigSource {
    void logMessage(String message);

}
