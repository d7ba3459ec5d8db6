/*
 * Callback that decides whether a named JSON field passes a check.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonFieldChecker {
    boolean checkJsonField(String field, JSONObject rootObject);
}
