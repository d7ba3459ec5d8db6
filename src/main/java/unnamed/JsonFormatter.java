/*
 * Pretty-prints a JSON string with four-space indentation. It picks object or array parsing from
 * the first character and throws j for blank or unparsable input.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonFormatter implements Formatter {

    @Override
    public String format(Object input) {
        // The input must be a String; the cast sits outside the try, so any other type fails here
        // without being wrapped.
        String content = (String) input;
        if (content == null || content.trim().length() == 0) {
            throw new com.pangrowth.adclog.j("JSON empty.");
        }

        String message;

        try {
            // The check uses the untrimmed text, so "  {}" passes the blank test but starts with
            // neither brace.
            if (content.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(content);
                message = jsonObject.toString(4);
            } else if (content.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(content);
                message = jsonArray.toString(4);
            } else {
                throw new com.pangrowth.adclog.j("JSON should start with { or [, but found " + content);
            }
        } catch (Exception e) {
            throw new com.pangrowth.adclog.j("Parse JSON error. JSON string:" + content, e);
        }

        return message;
    }

}
