/*
 * Keeps version numbers in a private preference file as a single string in List.toString form, and
 * parses that string back on every read.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IgnoredVersionStore {

    private static final String PREFERENCE_NAME = "update_preference";

    private static SharedPreferences getPreferences() {
        return ActivityTracker.getInstance().getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 记录不再提示的版本
     */
    public static void addIgnoredVersion(int ver) {
        // Duplicates are detected by string form, so adding 7 twice stores it once; after adding 5
        // and then 12 the stored value is "[5, 12]".
        List<String> ignoredVersions = getIgnoredVersions();
        if (!ignoredVersions.contains(String.valueOf(ver))) {
            ignoredVersions.add(String.valueOf(ver));
            getPreferences().edit().putString("ignoreVersions", ignoredVersions.toString()).apply();
        }
    }

    /**
     * 获取所有不再提示的版本
     */
    public static List<String> getIgnoredVersions() {
        String ignoreVersions = getPreferences().getString("ignoreVersions", "");
        if (TextUtils.isEmpty(ignoreVersions)) {
            return new ArrayList<>();
        }
        // Stripping the brackets from "[5, 12]" leaves "5, 12", which the split turns into "5" and
        // "12".
        ignoreVersions = ignoreVersions.replace("[", "").replace("]", "");
        // List.toString() separates elements with ", "
        String[] split = ignoreVersions.split(",\\s*");
        // The list is copied into a new ArrayList because addIgnoredVersion calls add on it, which
        // a fixed-size Arrays.asList view would reject.
        return new ArrayList<>(Arrays.asList(split));
    }

}
