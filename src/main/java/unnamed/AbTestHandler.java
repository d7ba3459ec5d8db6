/*
 * Applies an "abtest" cloud message whose params text is parsed as JSON. When abTestManager is set
 * and handleSpecialCase does not take the message, the message's "value" is passed to
 * abTestManager under its "field" name, and also under "spKey" when the manager is enabled. The ad
 * config then decides whether the message is handled here or forwarded.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AbTestHandler extends BackupTaskBase {

    public Logger3 abTestManager;

    @Override
    public String getTypeName() {
        return "abtest";
    }

    @Override
    public boolean handleRequest(CloudMessage cloudMessage) throws JSONException {

        // Parsing happens before the null check, so malformed params throw JSONException even when
        // no manager is set.
        JSONObject jsonObject = new JSONObject(cloudMessage.paramsText);
        if (abTestManager == null) {
            return false;
        }
        if (!this.handleSpecialCase(jsonObject, cloudMessage)) {
            String field = jsonObject.optString("field");
            if (TextUtils.isEmpty(field)) {
                return false;
            }
            // get, unlike optString, throws JSONException when "value" is absent, after the field
            // check has already passed.
            Object value = jsonObject.get("value");
            Logger3 currentManager = this.abTestManager;
            currentManager.logError(field, value);
            if (this.abTestManager.isEnabled()) {
                // optString returns an empty string when "spKey" is missing, and that empty key is
                // still passed on.
                String spKey = jsonObject.optString("spKey");
                final Logger3 manager = this.abTestManager;
                manager.logDebug(spKey, value);
            }

            final AdConfig5 adConfig5 = this.abTestManager.getAdConfig();
            if (adConfig5.enabled) {
                this.handleEnabled(cloudMessage);
            } else {
                forwardRequest(adConfig5.label, adConfig5.extras, cloudMessage);
            }

        }
        return true;
    }

}
