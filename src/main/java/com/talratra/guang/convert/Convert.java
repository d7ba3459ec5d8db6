package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.GZIPOutputStream;

/** Request body codec and request signatures: bodies travel Base64-coded, signatures are MD5 hex digests. */
public final class Convert {
    private Convert() {
    }

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Gives null where the text is not a coded body. */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String aEn1(String text) {
        return encode(text);
    }

    public static String aDe1(String text) {
        return decode(text);
    }

    public static String convert(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String encode(JSONObject json) {
        return sign(json);
    }

    public static String encodeCompressed(JSONObject json) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(json.toString().getBytes(StandardCharsets.UTF_8));
            gzip.close();
            return md5(out.toByteArray());
        } catch (Exception e) {
            return sign(json);
        }
    }

    public static String l1I1(JSONObject json) {
        return sign(json);
    }

    public static String i1l111II(JSONObject json) {
        return sign(json);
    }

    public static String sign(JSONObject json) {
        return md5(json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
