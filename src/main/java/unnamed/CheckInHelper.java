/*
 * Decides whether the device meets a day-and-count goal chosen by the last character of its OAID,
 * and can record one more check-in first. tryCheckIn reads a saved day, a saved count, a last date
 * string and a JSON list of UsageRecord rules from the cache PrefsHelper. It then finds the rule
 * whose lastLetter equals the OAID's final character and turns today's distance from the last date
 * into a day number. When checkIn is true, it updates and commits the day and count before
 * judging, and matchesRule maps the rule's two codes onto the day and count. A missing input, an
 * unmatched rule or a thrown exception yields false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

public class CheckInHelper {
    /**
     * Computed once, when the class loads, through StringDecoder; nothing in this class reads it.
     */
    public static final String checkInTag =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    /**
     * 计算签到, 是否签到一天
     *
     * @param checkIn 否则只尝试判断, 不会留下签到记录
     * @return 签到成功或不成功
     */
    public static boolean tryCheckIn(boolean checkIn) {
        // All four stored values come from the same cache prefs, and the checkIn branch writes the
        // day and count back to them, so the keys read here must match the keys written below.
        PrefsHelper cachePrefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        // Defaults of -1 for the two ints and the empty string for the two strings mark a value
        // that was never stored; the guard below treats any of them as a failed check-in.
        int   savedDay       =
                cachePrefs.getInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        -1);
        int    savedCount    =
                cachePrefs.getInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}), -1);
        String lastDateStr   =
                cachePrefs.getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        "");
        String usageRecords =
                cachePrefs.getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), "");

        StringDecoder.decode(new byte[]{},
                new byte[]{});

        String logStr = StringDecoder.decode(new byte[]{},
                new byte[]{});
        logStr += savedDay;
        logStr += StringDecoder.decode(new byte[]{}, new byte[]{});
        logStr += savedCount;
        logStr += StringDecoder.decode(new byte[]{},
                new byte[]{});
        logStr += lastDateStr;

        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String adRulesLog = StringDecoder.decode(new byte[]{},
                new byte[]{});
        adRulesLog += usageRecords;

        // Nothing is written on this path, so this method by itself never creates the initial day,
        // count, date or rules.
        if (TextUtils.isEmpty(lastDateStr) ||
            savedDay == -1 ||
            savedCount == -1 ||
            TextUtils.isEmpty(usageRecords)) {
            StringDecoder.decode(new byte[]{},
                                        new byte[]{});
            StringDecoder.decode(new byte[]{},
                                        new byte[]{});
            return false;
        }

        // 取出规则
        try {
            // fastjson parses the stored text as an array of UsageRecord; malformed text throws,
            // lands in the catch below and returns false.
            List<UsageRecord> records = JSON.parseArray(usageRecords, UsageRecord.class);
            if (records == null) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return false;
            }

            String oaid = DeviceInfoHelper2.resolveOaid(AppHelper.getApplication());

            // oaid没拿到以前, 不能签到, 因为按oaid尾数来决定最终的规则
            if (TextUtils.isEmpty(oaid)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return false;
            }

            // Only the final character is compared: an OAID ending in "7" selects the record whose
            // lastLetter is the string "7".
            String oaidLastChar = oaid.substring(oaid.length() - 1);

            Integer firstDay = null;
            Integer firstTime = null;
            // The loop stops at the first match, so when several records share a lastLetter the
            // earliest in the list wins; a record with a null lastLetter never matches.
            for (UsageRecord usageRecord: records) {
                if (oaidLastChar.equals(usageRecord.lastLetter)) {
                    firstDay = usageRecord.firstDay;
                    firstTime = usageRecord.firstTime;
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String findRuleLog = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    findRuleLog += usageRecord.lastLetter;
                    findRuleLog += StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    findRuleLog += firstDay;
                    findRuleLog += StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    findRuleLog += firstTime;
                    break;
                }
            }

            // Having no record for this OAID character means there is no rule for the device,
            // which counts as not achieved.
            if (firstDay == null || firstTime == null) {
                return false;
            }

            // daysBetween gets today's date string first and the stored last date second; its
            // result plus one becomes the day number of this check-in, so a result of 0 gives day
            // 1.
            String todayStr = DateUtil.toDateString(new Date());
            int succDayMinus = DateUtil.daysBetween(todayStr, lastDateStr);
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String calcLog = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            calcLog += todayStr;
            calcLog += StringDecoder.decode(new byte[]{}, new byte[]{});
            calcLog += lastDateStr;
            calcLog += StringDecoder.decode(new byte[]{},
                    new byte[]{});
            calcLog += succDayMinus;

            // A result of -1 stops the method before anything is written.
            if (succDayMinus == -1) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                return false;
            }

            // If the day number matches the stored one, the count grows, so savedDay 1 with
            // savedCount 2 becomes count 3. A different day number restarts the count at 1 and
            // stores the new day. The count is stored in both cases.
            if (checkIn) {
                if (savedDay == (succDayMinus + 1)) {
                    savedCount++;
                } else {
                    savedDay = succDayMinus + 1;
                    savedCount = 1;
                    cachePrefs.putInt(StringDecoder.decode(new byte[]{},
                            new byte[]{}), savedDay);
                }
                cachePrefs.putInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}), savedCount);
                // commit2 runs after both putInt calls and before matchesRule reads the local day
                // and count, which already hold the new values.
                cachePrefs.commit2();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String checkInLog = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                checkInLog += savedCount;
                checkInLog += StringDecoder.decode(new byte[]{},
                        new byte[]{});
                checkInLog += savedDay;
            }

            // With checkIn false, the stored day and count are judged as they are, without
            // comparing the stored day to today's day number; firstDay and firstTime unbox safely
            // because both were checked for null above.
            boolean achieveGoal = matchesRule(firstDay, firstTime, savedDay, savedCount);
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String resultLog = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            resultLog += achieveGoal;
            return achieveGoal;

        } catch (Exception e) {
            // An exception from parsing, the OAID lookup, the date math or the prefs writes ends
            // here and falls through to false.
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Each code sets one condition: 0 requires the value to be above 1, 1 requires exactly 1, and
     * 2 accepts any value. firstDay tests successDays and firstTime tests todaySuccessAd. For
     * example, codes 0 and 1 with 3 days and 1 ad give true, while 3 days and 2 ads give false.
     */
    public static boolean matchesRule(int firstDay, int firstTime, int successDays, int todaySuccessAd) {
        // 0 => 大于1符合
        // 0 => 大于1符合
        if (firstDay == 0 && firstTime == 0) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // Both values must exceed 1, so a check-in on day 1 never passes this pair.
            return successDays > 1 && todaySuccessAd > 1;
        }

        // 0 => 大于1符合
        // 1 => 1符合
        if (firstDay == 0 && firstTime == 1) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return successDays > 1 && todaySuccessAd == 1;
        }

        // 0 => 大于1符合
        // 2 => 任意符合
        if (firstDay == 0 && firstTime == 2) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return successDays > 1;
        }

        // 1 => 1符合
        // 0 => 大于1符合
        if (firstDay == 1 && firstTime == 0) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return successDays == 1 && todaySuccessAd > 1;
        }

        // 1 => 1符合
        // 1 => 1符合
        if (firstDay == 1 && firstTime == 1) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return successDays == 1 && todaySuccessAd == 1;
        }

        // 1 => 1符合
        // 2 => 任意符合
        if (firstDay == 1 && firstTime == 2) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return successDays == 1;
        }

        // 2 => 任意符合
        // 0 => 大于1符合
        if (firstDay == 2 && firstTime == 0) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return todaySuccessAd > 1;
        }

        // 2 => 任意符合
        // 1 => 1符合
        if (firstDay == 2 && firstTime == 1) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return todaySuccessAd == 1;
        }

        // 2 => 任意符合
        // 2 => 任意符合
        if (firstDay == 2 && firstTime == 2) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // Codes 2 and 2 pass whatever the values are, including zero or negative ones.
            return true;
        }

        // Any code pair outside 0 to 2, such as a firstDay of 3, ends here as false.
        return false;

    }
}
