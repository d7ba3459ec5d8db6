/*
 * Holds seven string constants named for request parameters (token, sign, timestamp, app id,
 * version, platform, channel), each computed by StringDecoder.decode when the interface is
 * initialized.
 */
package unnamed;

public interface ParamKeys {

    String keyToken = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keySign = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyTimestamp = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyAppId = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyVersion = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyPlatform = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
}
