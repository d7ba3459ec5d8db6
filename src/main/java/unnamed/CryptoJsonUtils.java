/*
 * Decrypts JSON objects whose top-level values are encrypted strings, using one private key
 * resolved once in the static initializer. decryptJsonToMap decrypts each value through
 * decryptByPrivateKey and turns the resulting JSON into a four-string list via parseFourItems.
 * printDecryptedJson works only in debug mode: it replaces each value with its decrypted object
 * and logs the whole result. Every method times itself and prints the elapsed milliseconds only
 * when they exceed a fixed constant threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专门用于JSON解密的工具类
 * <p>
 * 提供JSON字符串解密功能，包括解析加密的JSON数据
 */
public class CryptoJsonUtils {

    /**
     * Set once when the class loads and shared by every decryptByPrivateKey call, so all
     * decryption here depends on it.
     */
    private static final String privateKey;

    static {
        privateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 解密JSON字符串为Map格式
     *
     * @param encryptedJson 加密的JSON字符串
     * @return 解密后的Map，其中字符串类型为List内元素size==4的Map
     */
    public static Map<String, List<String>> decryptJsonToMap(String encryptedJson) {
        long start;
        start = System.currentTimeMillis();
        // Returned even on failure, so callers get an empty map for empty input, and a partial map
        // holding only the keys processed before a JSONException.
        Map<String, List<String>> result = new HashMap<>();
        if (TextUtils.isEmpty(encryptedJson)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715683030843L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        try {
            JSONObject jsonObject = new JSONObject(encryptedJson);
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns a non-string value into its text form, so such values are still
                // passed to decryption.
                String encryptedValue = jsonObject.optString(key);

                // Each key maps to this list, which stays empty when the value or its decryption
                // is empty and otherwise holds whatever parseFourItems returns.
                List<String> decryptedList = new ArrayList<>();
                if (!TextUtils.isEmpty(encryptedValue)) {
                    // 使用私钥解密
                    String decryptedValue = decryptByPrivateKey(encryptedValue);
                    if (!TextUtils.isEmpty(decryptedValue)) {
                        // 解析JSON对象并提取4个字段
                        List<String> fields = parseFourItems(decryptedValue);
                        decryptedList.addAll(fields);
                    }
                }
                result.put(key, decryptedList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683030843L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 实现：打印解密格式化后的JSON
     *
     * @param encryptedJson 加密的JSON字符串
     */
    public static void printDecryptedJson(String encryptedJson) {
        long start;
        start = System.currentTimeMillis();
        // Outside debug mode the method only records the elapsed time and returns, without
        // decrypting or logging anything.
        if (!AppCore.isDebugMode()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715683030843L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject decryptedJsonObject;
        if (TextUtils.isEmpty(encryptedJson)) {
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715683030843L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(encryptedJson);
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                String encryptedValue = jsonObject.optString(key);

                // Each non-empty value is replaced in place with its decrypted JSON object; if any
                // decrypted text is not a JSON object, the JSONException aborts the loop and the
                // catch logs an empty object instead.
                if (!TextUtils.isEmpty(encryptedValue)) {
                    // 使用私钥解密
                    String decryptedValue = decryptByPrivateKey(encryptedValue);
                    // 替换为解密后的JSON对象
                    jsonObject.put(key, new JSONObject(decryptedValue));
                }
            }
            decryptedJsonObject = jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            decryptedJsonObject = new JSONObject();
        }
        String message = decryptedJsonObject.toString();
        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683030843L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 解析解密后的JSON对象，提取4个字段到List中
     *
     * @param decryptedJson 解密后的JSON字符串
     * @return 包含4个字段的List
     */
    private static List<String> parseFourItems(String decryptedJson) {
        long start = System.currentTimeMillis();

        // Only the JSONObject constructor can throw here, so the list stays empty when the
        // decrypted text is not a JSON object, and callers see either zero or exactly four
        // entries.
        List<String> fields = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(decryptedJson);

            // 提取4个字段
            String field1 = jsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), ""
            );
            String field2 = jsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), ""
            );
            String field3 = jsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), ""
            );
            String field4 = jsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), ""
            );

            // 按顺序添加到List中
            fields.add(field1);
            // Insertion order fixes the positions callers rely on: indexes 0 to 3 match the four
            // keys read above, and absent keys become "", so an object holding only the second key
            // gives ["", v, "", ""].
            fields.add(field2);
            fields.add(field3);
            fields.add(field4);

        } catch (JSONException e) {
            e.printStackTrace();
            // 解析失败时返回空的List
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683030843L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fields;
    }

    /**
     * 单个字符串解密方法（使用私钥）
     *
     * @param encryptedData 加密的字符串
     * @return 解密后的JSON字符串
     */
    public static String decryptByPrivateKey(String encryptedData) {
        long start;
        start = System.currentTimeMillis();
        // The result is returned as is; decryptJsonToMap treats an empty result as no data, while
        // printDecryptedJson passes it straight to the JSONObject constructor.
        String decrypted = ConvertR.decryptByPrivate(encryptedData, privateKey);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683030843L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decrypted;
    }

}
