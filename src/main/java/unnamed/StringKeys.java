/*
 * Holds fifteen string constants, each produced by StringDecoder.decode when the interface is
 * initialised, so every class that implements or references it sees the same values.
 */
package unnamed;

public interface StringKeys {
    /**
     * As interface fields these are implicitly public static final. They are not compile-time
     * constants because they come from a method call, so they cannot serve as switch case labels.
     */
    String keyPrefs = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyCacheSize = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyUserAgent = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyCookie = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyLoadTimeout = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyHost = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyScheme = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyLocale = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyRegion = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyExtra = StringDecoder.decode(new byte[]{}, new byte[]{});
}
