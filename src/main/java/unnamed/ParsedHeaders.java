/*
 * Picks three specific header values out of a header map by exact, case-sensitive key match. It
 * exposes them through getters and a string summary.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class ParsedHeaders {

    private String firstValue;
    private String secondValue;
    private String thirdValue;


    public ParsedHeaders(Map<String, String> headers) {
        if (null == headers) {
            // A null map leaves all three values null.
            return;
        }
        Set<Map.Entry<String,String>> entrySet = headers.entrySet();
        // Keys matching none of the three names are ignored; a later matching entry would
        // overwrite an earlier one.
        for (Map.Entry<String, String > entry : entrySet) {
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                firstValue = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                secondValue = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                thirdValue = entry.getValue();
            }
        }
    }

    public String getSecondValue() {
        return secondValue;
    }

    public String getFirstValue() {
        return firstValue;
    }

    public String getThirdValue() {
        return thirdValue;
    }

    @Override
    public String toString() {
        // The summary lists the values in first, third, second order, and unset fields appear as
        // "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + firstValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondValue + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
