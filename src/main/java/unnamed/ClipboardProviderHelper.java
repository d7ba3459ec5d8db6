/*
 * Looks up string values by key from three sources: a text file in external storage used as a
 * key-value store, the primary clipboard, and a content provider. resolveValue caches one value
 * for the whole process. It first scans the file for a record made of spKey plus a decoded suffix,
 * and if none is found it takes the Android ID and appends it as a new record, so later runs find
 * it there. The clipboard and provider readers share one format: text split by a decoded separator
 * into exactly two parts, with the second part returned only when the first equals the key.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClipboardProviderHelper {

    private static final String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Volatile so that a thread that sees a non-null value outside the lock also sees it fully
     * written, as double-checked locking requires.
     */
    private static volatile String cachedValue;



    /**
     * Once cachedValue is non-null, every later call returns it unchanged whatever spKey is
     * passed, so different keys all get the value resolved by the first call.
     */
    public static String resolveValue(Context context, String spKey) {
        long beginTime = System.currentTimeMillis();
        try {
            if (cachedValue == null) {
                synchronized (ClipboardProviderHelper.class) {
                    // Checked again inside the lock because another thread may have filled the
                    // cache while this one waited.
                    if (cachedValue == null) {
                        String mergeSpKey = spKey + suffix;

                        String url = storageKey;

                        String readStr = FileUtils8.readExternalFileText(context, url);

                        // 在已保存的文本中查找 key 对应的记录
                        String regex = StringDecoder.decode(new byte[]{}, new byte[]{}) + mergeSpKey + StringDecoder.decode(new byte[]{}, new byte[]{});
                        // spKey is placed into the pattern unquoted, so regex metacharacters in it
                        // change what matches.
                        Pattern pattern = Pattern.compile(regex);

                        Matcher matcher = pattern.matcher(readStr);

                        // Only the first match in the file is used.
                        if (matcher.find()) {

                            String text = matcher.group();
                            if (!TextUtils.isEmpty(text)) {

                                // Newlines are stripped before splitting. The suffix is treated as
                                // a regex, and element 1 is the text between its first and second
                                // occurrences, so a record of the form key, suffix, value yields
                                // value.
                                text = text.replace("\n", "");
                                String[] split = text.split(suffix);
                                if (split.length >= 2) {

                                    cachedValue = split[1];
                                }
                            }
                        }

                        // 没有找到时取设备标识并写回文件
                        if (TextUtils.isEmpty(cachedValue)) {

                            String androidId1 = DeviceInfo4.getAndroidId(context);
                            // An empty Android ID is cached as an empty string and returned from
                            // then on, while a null one leaves the cache null, so the next call
                            // tries again.
                            cachedValue = androidId1;
                            if (!TextUtils.isEmpty(cachedValue)) {

                                // Written in the same key, suffix, value form that the pattern
                                // searches for, followed by a newline.
                                FileUtils8.appendTextToFile(context, url, spKey + suffix + cachedValue, "\n");
                            }
                        }
                    }
                }
            }
            return cachedValue;
        } finally {
            long elapsed = System.currentTimeMillis() - beginTime;
            if (elapsed > 1715683031476L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 读取剪切板
     *
     * @param context 上下文
     * @param key     key
     * @return 结果
     */
    public static String readFromClipboard(Context context, String key) {
        long beginTime = System.currentTimeMillis();

        String result = "";

        // The service name is a decoded string, and the cast assumes it names the clipboard
        // service.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {

            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {

                // Only the first clip item is read, and only its text.
                CharSequence clipboardContent = clipData.getItemAt(0).getText();
                if (clipboardContent != null) {

                    String[] splits = clipboardContent.toString().split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Exactly two parts are required. For example, key, separator, value gives two
                    // parts and returns value when key matches. Text containing the separator
                    // twice gives three parts and returns empty. Because split drops trailing
                    // empty strings, key followed only by the separator gives one part and also
                    // returns empty.
                    if (splits != null && splits.length == 2) {

                        String keyName = splits[0];
                        if (!TextUtils.isEmpty(keyName) && keyName.equals(key)) {

                            result = splits[1];
                        }
                    }
                }
            }
        }

        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715683031476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 读取第三方提供者
     *
     * @param context 上下文
     * @param key     key
     * @return 值
     */
    public static String readFromProvider(Context context, String key) {
        long beginTime = System.currentTimeMillis();

        ContentResolver contentResolver = context.getContentResolver();

        Uri contentUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String path = "";
        // With an empty path, the query targets the parsed URI itself.
        Uri specificUri = Uri.withAppendedPath(contentUri, path);

        String result = "";
        Cursor cursor = null;
        try {

            // Any exception, including a missing column from getColumnIndexOrThrow or a null cell
            // whose split fails, is printed, and the empty string is returned.
            cursor = contentResolver.query(specificUri, null, null, null, null);
            // Only the first row is examined.
            if (cursor != null && cursor.moveToFirst()) {

                int identifierColumnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));

                String value = cursor.getString(identifierColumnIndex);
                String[] splits = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (splits != null && splits.length == 2) {

                    String keyName = splits[0];
                    if (!TextUtils.isEmpty(keyName) && keyName.equals(key)) {

                        result = splits[1];
                    }
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            // Closed in finally so the cursor is released on both the normal and the exception
            // paths.
            if (cursor != null) {

                cursor.close();
            }
            long elapsed = System.currentTimeMillis() - beginTime;
            if (elapsed > 1715683031476L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }
}
