/*
 * Pretty-prints JSON text character by character and reads optional string fields from org.json
 * objects. formatJson walks the input once, tracking nesting depth and whether it is inside a
 * string literal. After each newline it inserts, it calls appendIndent to write one tab per depth
 * level. Nothing is parsed or validated, so malformed text is reformatted as it stands.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

    public static String formatJson(String json) {
        long startTime = System.currentTimeMillis();
        if (json == null || "".equals(json)) {
            long endTime = System.currentTimeMillis();
            long threshold = 1715683031473L;
            if (endTime - startTime > threshold) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result;
        try {
            StringBuilder formattedJson = new StringBuilder();
            // indent is the current depth and lastChar the previous input character, used to skip
            // quotes and commas that follow a backslash. insideQuote tracks whether the scan is
            // inside a string literal, where braces, brackets and commas are copied without line
            // breaks.
            int indent = 0;
            char lastChar = 0;
            boolean insideQuote = false;

            for (int i = 0; i < json.length(); i++) {
                char currentChar = json.charAt(i);

                // Example trace for {"a":1,"b":[2]}: '{' opens depth 1, the comma after 1 breaks
                // the line at depth 1, '[' opens depth 2, ']' drops back to 1 and '}' to 0. The
                // result is six lines: {, then one tab and "a":1, then one tab and "b":[, then two
                // tabs and 2, then one tab and ], then }.
                switch (currentChar) {
                    case '{':
                    case '[':
                        formattedJson.append(currentChar);
                        if (!insideQuote) {
                            formattedJson.append('\n');
                            indent++;
                            appendIndent(formattedJson, indent);
                        }
                        break;
                    case '}':
                    case ']':
                        if (!insideQuote) {
                            formattedJson.append('\n');
                            // Depth is lowered before indenting so the closing character lines up
                            // with its opening line; if there are more closers than openers,
                            // indent goes negative and appendIndent then writes nothing.
                            indent--;
                            appendIndent(formattedJson, indent);
                        }
                        formattedJson.append(currentChar);
                        break;
                    case ',':
                        formattedJson.append(currentChar);
                        if (lastChar != '\\' && !insideQuote) {
                            formattedJson.append('\n');
                            appendIndent(formattedJson, indent);
                        }
                        break;
                    case '"':
                        if (lastChar != '\\') {
                            insideQuote = !insideQuote;
                        }
                        formattedJson.append(currentChar);
                        break;
                    // Every other character, including existing spaces and newlines, is copied
                    // unchanged, so already formatted input keeps its old whitespace alongside the
                    // new breaks.
                    default:
                        formattedJson.append(currentChar);
                }

                lastChar = currentChar;
            }

            result = formattedJson.toString();
        } catch (Exception e) {
            long endTime = System.currentTimeMillis();
            long threshold = 1715683031473L;
            if (endTime - startTime > threshold) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        long endTime = System.currentTimeMillis();
        long threshold = 1715683031473L;
        if (endTime - startTime > threshold) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 添加缩进
     */
    private static void appendIndent(StringBuilder sb, int indent) {
        // Appends indent tab characters; a zero or negative indent appends nothing.
        long startTime = System.currentTimeMillis();
        try {
            for (int i = 0; i < indent; i++) {
                sb.append("\t");
            }
        } catch (Exception e) {
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1715683031473L;
            if (endTime - startTime > threshold) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns null both when the key is absent and when it holds JSON null, so getString is
     * reached only for a present, non-null value; a JSONException from getString passes on to the
     * caller.
     */
    public static String getStringOrNull(JSONObject jo, String key) throws JSONException {
        long startTime = System.currentTimeMillis();
        if (jo.has(key) && !jo.isNull(key)) {
            String result = jo.getString(key);
            long endTime1 = System.currentTimeMillis();
            long threshold1 = 1715683031473L;
            if (endTime1 - startTime > threshold1) {
                System.out.println(endTime1 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTime2 = System.currentTimeMillis();
        long threshold2 = 1715683031473L;
        if (endTime2 - startTime > threshold2) {
            System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
