/*
 * Holds one token string fixed at construction and exposes it read-only. Both getters return that
 * same stored value. toString builds a description from the token and Object's default string
 * between constant parts.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Token存储类
 */
public class TokenHolder {
    /**
     * Final, so the token cannot change after construction; the constructor stores whatever it
     * gets, including null.
     */
    private final String token;

    public TokenHolder(String token) {
        this.token = token;
    }

    /**
     * 获取Token值
     * 
     * @return Token字符串
     */
    public String getToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the stored reference as is, with no copy or check.
        String str = this.token;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031449L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * 获取Token值
     * 
     * @return Token字符串
     */
    public String getTokenValue() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the same value as getToken, so the two getters are interchangeable.
        String str = this.token;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031449L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    @NonNull
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Object's default form: class name, "@" and the hash code in hex.
        String str = super.toString();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null token is appended as the text "null" by StringBuilder rather than failing.
        sb.append(this.token);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(str);
        String sb2 = sb.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }
}
