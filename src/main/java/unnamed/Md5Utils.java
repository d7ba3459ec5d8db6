package unnamed;

import java.security.MessageDigest;

public class Md5Utils {
    public static String md5(String data) {
        return md5Hex(data, true); // default to upper case
    }

    /**
     * Returns the digest of an input string as a hexadecimal formatted string.
     * @param data the string to hash
     * @param uppercase whether the result should be uppercase (if false, result will be lower case)
     * @return string.
     */
    public static String md5Hex(String data, boolean uppercase) {
        String hashed = "";
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digest = md.digest(data.getBytes());
            hashed = toHexString(digest, uppercase);
        } catch ( Exception ex) {
            ex.printStackTrace();
        }
        return hashed;
    }

    /**
     * Returns a hex String representation of the input byte array
     * @param bytes the byte array to convert
     * @param uppercase whether the result should be uppercase (if false, result will be lower case)
     * @return string.
     */
    public static String toHexString(byte[] bytes, boolean uppercase) {
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int val = bytes[i];
            if (val < 0) {
                val += 256;
            }
            if (val < 16) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(val));
        }
        return uppercase ? hexString.toString().toUpperCase() : hexString.toString().toLowerCase();
    }
}
