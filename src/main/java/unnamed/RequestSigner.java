/*
 * Signs a JSON request in place. attachSignature fetches a secret and a signature and adds both
 * under two key constants only when both are non-empty. The secret is the SdkHost slot id, encoded
 * with StringCodec.encode and cached. The signature is an uppercase hex HMAC whose key is the
 * SdkHost OAID and whose message buildSignBase assembles from three fields of the same object.
 * Failures in encoding, the HMAC or the JSON puts are printed and leave the object without the two
 * entries.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {

    /**
     * These are the keys under which attachSignature stores the secret and the signature;
     * JSONObject.put overwrites any existing values under them.
     */
    private static final String keyToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keySignature = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used for both SecretKeySpec and Mac.getInstance, so it must name a MAC algorithm the
     * provider supports; charsetName turns both key and message into bytes.
     */
    private static final String macAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Written only inside the lock and volatile so other threads see it. It stays null when the
     * slot id is empty or encoding fails, so the lookup repeats on later calls.
     */
    private static volatile String cachedSecret;

    /**
     * Returns null when the OAID is empty or the HMAC throws, and either case makes
     * attachSignature skip adding both entries.
     */
    private static String buildSignature(JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        String appKey = loadAppKey();
        if (TextUtils.isEmpty(appKey)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683031458L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String signBase = buildSignBase(object);
        String hmacHex = null;
        try {
            hmacHex = hmacHex(appKey, signBase);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715683031458L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hmacHex;
    }

    public static void attachSignature(JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        String token = getSecret();
        // Signed before anything is put, so the message is built from the object as the caller
        // passed it.
        String signature = buildSignature(object);
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(signature)) {
            try {
                object.put(keyToken, token);
                object.put(keySignature, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031458L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the message as three label-value pairs, each label a decoded constant. optString
     * gives an empty string for a missing key and optLong gives 0, so a missing numeric field
     * contributes "0" rather than failing.
     */
    private static String buildSignBase(JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Fall back to the encoded value when the plain one is missing
        if (TextUtils.isEmpty(string) && object.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // If StringCodec.decode throws, the still-encoded value stays in the message.
            string = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                string = StringCodec.decode(string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(string);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(object.optLong(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String sb = builder.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031458L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }

    /**
     * Source of the secret: the slot id from the SdkHost module.
     */
    private static String loadSecretToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = ModuleManager.get(SdkHost.class).getSlotId();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031458L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Lazily computes the secret under the class lock. An empty slot id yields null, and an
     * exception from StringCodec.encode is printed and leaves the cache unchanged. Anything thrown
     * by loadSecretToken propagates to the caller.
     */
    private static String getSecret() {
        long currentTimeMillis = System.currentTimeMillis();
        if (cachedSecret == null) {
            synchronized (RequestSigner.class) {
                try {
                    String tokenValue = loadSecretToken();
                    try {
                        String encodedValue = null;

                        if (!TextUtils.isEmpty(tokenValue)) {
                            encodedValue = StringCodec.encode(tokenValue);
                        }

                        cachedSecret = encodedValue;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable t) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1715683031458L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw t;
                }
            }
        }
        String result = cachedSecret;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715683031458L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Computes the MAC and prints each byte as exactly two hex digits: OR-ing with 256 forces a
     * three-digit string, and substring(1, 3) drops the leading 1. For 0x0A, 10 | 256 = 266 gives
     * "10a" and then "0a"; for -1, 255 | 256 = 511 gives "1ff" and then "ff". The uppercased
     * result is twice as long as the MAC.
     */
    private static String hmacHex(String key, String raw) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(charsetName), macAlgorithm);
        Mac instance = Mac.getInstance(macAlgorithm);
        instance.init(secretKeySpec);

        byte[] doFinal = instance.doFinal(raw.getBytes(charsetName));
        StringBuilder sb = new StringBuilder();
        for (final byte b : doFinal) {
            sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
        }

        String result = sb.toString().toUpperCase();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031458L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The OAID from the SdkHost module serves as the HMAC key.
     */
    private static String loadAppKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String oaid = ModuleManager.get(SdkHost.class).getOaid();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031458L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaid;
    }
}
