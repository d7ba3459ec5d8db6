/*
 * Sends one profile property to AnalyticsTracker2: the given user type under a decoded key,
 * uploaded with false as the second argument.
 */
package unnamed;

import org.json.JSONObject;

public class ComplianceReporter {

    private static final String USER_COMPLIANCE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void reportComplianceDegree(String userType) {
        // Any failure while building or uploading the JSON is swallowed, so callers never see an
        // exception.
        try {
            JSONObject json = new JSONObject();
            json.put(USER_COMPLIANCE_KEY, userType);
            AnalyticsTracker2.uploadProfile(json, false);
        } catch (Exception ignored) {
        }
    }

}
