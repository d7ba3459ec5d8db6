/*
 * Contract for turning a JSON object into a string; it also counts as a ConfigSource.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonStringParser extends ConfigSource {
    String parse(JSONObject jSONObject);
}
