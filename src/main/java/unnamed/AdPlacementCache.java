/*
 * Decides whether an ad placement may be shown, from a JSON list of placement rules. updateConfig
 * parses the list on the caller's thread into a map keyed by placement, keeping only items with a
 * user group that matches this device, then stores the raw JSON in MMKV on a background task. When
 * no map has been built yet, the first lookup rebuilds it from MMKV. canShowAd looks up the
 * placement and compares the account's age in days and the app's launch count with the two numbers
 * in that item's dayAndTimes rule. The singleton's map is shared state that each successful parse
 * replaces.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdPlacementCache {

    private static final String unusedKey = unnamed.StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * MMKV key for the raw config JSON. getConfigMap reads it and saveConfig writes it.
     */
    private static final String cacheKey = unnamed.StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String logTag = unnamed.StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    ) + AdPlacementCache.class.getSimpleName();

    /**
     * Stays null until a parse yields a list. If the OAID is empty or the JSON is unreadable, it
     * stays null, so every getConfigMap call tries the stored JSON again.
     */
    private Map<String, AdConfigItem> adConfigMap;

    private final MMKV mmkvStore;

    /**
     * Stores the raw JSON, not the filtered map, so a later reload applies the device-group filter
     * again. Write failures are swallowed, so a lost write only means no cached rules on the next
     * cold start.
     */
    private void saveConfig(String adInfo) {
        try {
            mmkvStore.encode(cacheKey, adInfo);
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * The map starts null so that the first lookup reads the stored JSON lazily instead of doing
     * it in the constructor.
     */
    private AdPlacementCache() {
        adConfigMap = null;
        mmkvStore = MmkvProvider.getInstance().getMmkv(
                unnamed.StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
    }

    public static AdPlacementCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialisation
     * ensures it is built once even with concurrent callers.
     */
    public static final class InstanceHolder {
        private static final AdPlacementCache INSTANCE = new AdPlacementCache();

        private InstanceHolder() {}

        public static AdPlacementCache getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns null when the stored JSON cannot produce a map. canShowAd treats that as "no ad".
     */
    private Map<String, AdConfigItem> getConfigMap() {
        if (adConfigMap == null) {
            loadConfig(mmkvStore.decodeString(cacheKey, ""));
        }
        return adConfigMap;
    }

    /**
     * Returns early, leaving any existing map untouched, when the device's OAID is empty.
     * Otherwise a non-null parsed list replaces the whole map, so placements missing from the new
     * list disappear.
     */
    private void loadConfig(String jsonData) {
        if (TextUtils.isEmpty(DeviceInfoHelper2.resolveOaid(AppHelper.getApplication()))) {
            return;
        }

        if (jsonData != null) {
            try {
                List<AdConfigItem> adConfigItems = JSON.parseArray(jsonData, AdConfigItem.class);
                if (adConfigItems != null) {
                    // The new map is assigned before the loop fills it, so canShowAd reads
                    // whatever entries exist at that moment.
                    adConfigMap = new HashMap<>();
                    for (AdConfigItem item : adConfigItems) {
                        String[] userGroups = item.getUserGroups();
                        for (String group : userGroups) {
                            // An item is kept if any one of its groups matches this device. If
                            // several items in the list name the same placement and match, the
                            // later one overwrites the earlier.
                            if (CodeChecksum.matchesDeviceCode(group)) {
                                adConfigMap.put(item.adPlacement, item);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    /**
     * Returns true only when all of these hold: the placement has a matching item, the account is
     * younger than minDays, and either maxTimes is -1 or the launch count is at most maxTimes.
     * Every other path returns false, including a null or empty map, an unknown key, a null item,
     * and a malformed rule.
     */
    public boolean canShowAd(String adKey) {
        unnamed.StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String logPlaceholder = adKey + unnamed.StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        Map<String, AdConfigItem> configMap = getConfigMap();
        if (configMap == null) {
            String nullLog = adKey + unnamed.StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String returnValue = adKey + unnamed.StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            unnamed.StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            return false;
        }

        if (configMap.isEmpty()) {
            String emptyLog = adKey + unnamed.StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String emptyReturn = adKey + unnamed.StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            unnamed.StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            return false;
        }

        if (configMap.containsKey(adKey)) {
            AdConfigItem itemConfig = configMap.get(adKey);
            if (itemConfig != null) {
                String foundLog = adKey + unnamed.StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );

                // A null rule makes split throw, and the catch below turns that into false.
                String dayAndTimes = itemConfig.dayAndTimes;

                try {
                    String[] parts = dayAndTimes.split(unnamed.StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));

                    // A rule that splits into fewer than two parts, or into non-integer parts,
                    // throws here and is caught, which yields false.
                    int minDays = Integer.parseInt(parts[0]);
                    int maxTimes = Integer.parseInt(parts[1]);

                    String minDaysLog = adKey + unnamed.StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + minDays;

                    String maxTimesLog = adKey + unnamed.StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + maxTimes;

                    UserInfo2 userInfo = ComponentManager.Companion.getInstance().getUserProvider().getUserInfo();
                    long currentTimeMillis = System.currentTimeMillis();
                    // With no user info, createTime is now, so daysAgo is 0 and the user is
                    // treated as a brand-new account.
                    long createTime = userInfo != null ? userInfo.createTime : currentTimeMillis;
                    long daysAgo = DateUtils3.diffDaysIgnoreTime(createTime, System.currentTimeMillis());

                    String daysLog = adKey + unnamed.StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + daysAgo + unnamed.StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );

                    // Example with minDays 3 and maxTimes 5: a 1-day-old account with launch count
                    // 4 returns true, and with launch count 6 returns false. A 3-day-old account
                    // returns false whatever the count.
                    if (daysAgo < minDays) {
                        String throttleLog = adKey + unnamed.StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + daysAgo;
                        // A maxTimes of -1 means there is no launch limit within the age window.
                        if (maxTimes == -1) {
                            String finalLog = adKey + unnamed.StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + maxTimes;
                            String finalReturn = adKey + unnamed.StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            );
                            unnamed.StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            );
                            return true;
                        } else {
                            long usageCount = AppPrefs.getLaunchCount();
                            String usageLog = adKey + unnamed.StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + usageCount + unnamed.StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            );

                            // The comparison is inclusive, so launch number maxTimes is still
                            // allowed.
                            if (usageCount <= maxTimes) {
                                String allowLog = adKey + unnamed.StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + maxTimes;
                                String allowReturn = adKey + unnamed.StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                );
                                unnamed.StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                );
                                return true;
                            } else {
                                String rejectLog = adKey + unnamed.StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + daysAgo;
                                String rejectReturn = adKey + unnamed.StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                );
                                unnamed.StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                );
                                return false;
                            }
                        }
                    } else {
                        String passLog = adKey + unnamed.StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + daysAgo;
                        String passReturn = adKey + unnamed.StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                        unnamed.StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                        // Once the account is minDays old or older, the placement is always
                        // refused.
                        return false;
                    }
                } catch (Exception e) {
                    String errorLog = adKey + unnamed.StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + e.toString();
                    String errorReturn = adKey + unnamed.StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    unnamed.StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    return false;
                }
            } else {
                String invalidLog = adKey + unnamed.StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                String invalidReturn = adKey + unnamed.StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                unnamed.StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                return false;
            }
        } else {
            String missingLog = adKey + unnamed.StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String missingReturn = adKey + unnamed.StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            unnamed.StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            return false;
        }
    }

    /**
     * A null or empty input is ignored and the current map is kept. Parsing runs synchronously, so
     * a canShowAd call made right after sees the new rules. Saving is asynchronous and happens
     * even if parsing was skipped or failed.
     */
    public void updateConfig(String adInfo) {
        if (!TextUtils.isEmpty(adInfo)) {
            loadConfig(adInfo);
            TaskExecutor3.getInstance().execute(() -> saveConfig(adInfo));
        }
    }

    /**
     * One placement rule from the JSON array. The JSONField names map the JSON keys onto these
     * public fields.
     */
    public static class AdConfigItem {
        @JSONField(name = "adPlacement")
        public String adPlacement;

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * A null userGroup gives an empty array, so loadConfig never keeps that item.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(unnamed.StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            } else {
                return new String[0];
            }
        }

    }
}
