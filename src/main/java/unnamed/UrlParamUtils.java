/*
 * Sets query parameters on a url string. Keys that already carry a value are rewritten in place by
 * a regular expression, and the rest are appended through Android's Uri.Builder. appendParams
 * picks the path for each key by looking it up in a Uri parsed from the incoming url. It applies
 * the in-place replacements first, then parses the result again to append the remaining keys.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * 向url中替换已有的参数值，或追加缺少的参数
 */
public class UrlParamUtils {
    /**
     * Returns url unchanged when url or key is empty; otherwise replaceAll rewrites every match of
     * the pattern built around the quoted key, so repeated occurrences all get the new value.
     */
    private static String replaceParamValue(String url, String paramKey, String newParamValue) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        if(!TextUtils.isEmpty(url)&&!TextUtils.isEmpty(paramKey)){
            // 参数名与参数值按字面处理，不作为正则或替换表达式
            url=url.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + Pattern.quote(paramKey) + StringDecoder.decode(new byte[]{}, new byte[]{}), Matcher.quoteReplacement(paramKey) + StringDecoder.decode(new byte[]{}, new byte[]{}) + Matcher.quoteReplacement(newParamValue));

        }
        long duration = System.currentTimeMillis() - startTime; // 计算执行时间
        if (duration > 1715683031015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public static String appendParams(String url, Map<String, String> params){
        long startTime = System.currentTimeMillis(); // 记录开始时间

        Uri urlObj = Uri.parse(url);
        Map<String,String> needAppendParams=new HashMap<>();
        for(Map.Entry<String,String> entry:params.entrySet()){
            String paramKey=entry.getKey();
            // getQueryParameter gives null for an absent key and an empty string for a key with no
            // value; both go to the append list.
            String findValue=urlObj.getQueryParameter(paramKey);
            if(TextUtils.isEmpty(findValue)){
                needAppendParams.put(paramKey,entry.getValue());
                continue;
            }
            url=replaceParamValue(url,paramKey,entry.getValue());
        }
        if(needAppendParams.size()>0){
            // Parsed again from the updated string so the appends sit on top of the replacements;
            // appendQueryParameter encodes each key and value, and their order follows HashMap
            // iteration.
            Uri.Builder urlBuilder = Uri.parse(url).buildUpon();
            for(Map.Entry<String,String> item:needAppendParams.entrySet()){
                urlBuilder.appendQueryParameter(item.getKey(), item.getValue());
            }
            url=urlBuilder.toString();
        }
        long duration = System.currentTimeMillis() - startTime; // 计算执行时间
        if (duration > 1715683031015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
