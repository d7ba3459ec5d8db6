package unnamed;

/**
 * Joins AppProvider and StartupTask and adds one decoded constant, keyName.
 */
public interface SdkConfig2 extends AppProvider, StartupTask {
    String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
}
