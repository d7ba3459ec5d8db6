/*
 * One link in a chain of JsonFieldChecker objects: returns true for some key and JSON pairs and
 * passes the rest to the next checker. It reads the test device id list from ApiSource. A key that
 * matches none of three fixed names returns true when the list contains it. Each fixed name has
 * its own rule built from a response code, a boolean field and list membership. Anything not
 * decided here goes to next, or yields false when next is null.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class FilterInterceptor implements JsonFieldChecker {
    private final JsonFieldChecker next;

    public FilterInterceptor(JsonFieldChecker next) {
        this.next = next;
    }

    @Override
    public boolean checkJsonField(String key, JSONObject json) {
        long start = System.currentTimeMillis();
        List<String> testDeviceIds = ModuleManager.get(ApiSource.class).getTestDeviceIds();
        int code = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optInt returns 0 for a missing field, so a response without the code field and without a
        // true flag also counts as emptyResult.
        boolean emptyResult = (0 == code) && !json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Null or empty lists make inList false, which disables every list-based rule below.
        boolean inList = (testDeviceIds != null) && (testDeviceIds.size() > 0) && (testDeviceIds.contains(key));
        // Any value other than 200 counts, including a missing field, which optInt reads as 0.
        boolean inListNot200 = inList && (200 != json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
        boolean matchesFirst = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key);
        boolean matchesSecond = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key);
        boolean matchesThird = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key);
        if ((matchesSecond || matchesThird || matchesFirst) == false) {
            if (inList) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683031415L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            }

        } else {
            // Returns true when the second name meets emptyResult, the third meets inListNot200,
            // or the first meets inList. If none apply, the empty branch falls through to the next
            // checker.
            if (!(matchesSecond && emptyResult) && !(matchesThird && inListNot200) && !(matchesFirst && inList)) {

            } else {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683031415L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            }
        }

        // When next is null, keys not decided above yield false.
        boolean result = ((next) != null) && next.checkJsonField(key, json);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031415L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
