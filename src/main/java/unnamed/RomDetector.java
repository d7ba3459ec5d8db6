/*
 * Classifies the device's ROM, brand, model, board and screen from build fields and from two
 * system properties read once when the class loads. The static initializer fills romProperty and
 * versionProperty. On releases before 26 it prefers a properties file, and otherwise it calls a
 * string getter found by reflection; readProperty lowercases each value, so later comparisons work
 * on lowercase text. The signature, keyword and version predicates compare those cached strings
 * with decoded constants. isLegacyVersion and isVersionBelowEight each combine a parsed version
 * with isRestrictedDevice.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomDetector {

    private static final String romPropertyNameA = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String manufacturerName = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String romPropertyNameB = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String boardKeyword = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String modelKeywordTwo = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String modelKeywordOne = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String brandKeyword = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String[] restrictedBoards = {};
    /**
     * Cache for isLargeScreenCached; once screenCheckDone is true, largeScreenValue is returned
     * without reading the configuration again.
     */
    private static boolean screenCheckDone = false;
    private static boolean largeScreenValue = false;
    /**
     * Lowercased once at class load, so brand checks run against lowercase text and never see
     * later changes.
     */
    private static final String brand = Build.BRAND.toLowerCase();
    /**
     * Both stay null if the reflective lookup below fails, which makes every equals check false
     * and every emptiness check treat them as missing.
     */
    private static String romProperty;
    private static String versionProperty;

    static {
        Properties props = new Properties();
        // On SDK 26 and later the file is not read, so props stays empty and every key falls
        // through to the reflective getter.
        if (Build.VERSION.SDK_INT < 26) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[] {}, new byte[] {})));
                props.load(inputStream);
            } catch (Exception e) {
                Logger.error(StringDecoder.decode(new byte[] {}, new byte[] {}), e, StringDecoder.decode(new byte[] {}, new byte[] {}));
            } finally {
                // Runs whether loading succeeded or threw; inputStream is still null if the file
                // could not be opened.
                NumberUtils.closeQuietly(inputStream);
            }
        }

        try {
            Class<?> sysPropClass = Class.forName(StringDecoder.decode(new byte[] { 76, 91, 83, 67, 93, 89, 92, 23, 94, 65, 3, 102, 78, 66, 70, 85, 85, 105, 67, 93, 93, 80, 69, 69, 91, 85, 75 }, new byte[] {}));
            Method getStringMethod = sysPropClass.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), String.class);

            // Each key is looked up in the file's properties first, and a reflective call is made
            // only when the key is missing there.
            romProperty = readProperty(props, getStringMethod, StringDecoder.decode(new byte[] { 95, 90, 25, 92, 91, 69, 81, 23, 68, 91, 3, 67, 82, 67, 65, 89, 87, 87, 31, 92, 76, 88, 82 }, new byte[] {}));
            versionProperty = readProperty(props, getStringMethod, StringDecoder.decode(new byte[] { 95, 90, 25, 83, 71, 89, 84, 93, 31, 86, 68, 70, 71, 93, 83, 73, 22, 80, 85 }, new byte[] {}));
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(new byte[] {}, new byte[] {}), e, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Nullable
    private static String readProperty(Properties props, Method method, String key) {
        String value = props.getProperty(key);
        if (value == null) {
            try {
                // Invoked with a null receiver, so the getter must be static; any failure leaves
                // value null.
                value = (String) method.invoke(null, key);
            } catch (Exception e) {
                // Do nothing
            }
        }
        // Null stays null; anything else is lowercased, so a stored "ABC" comes back as "abc".
        return (value != null) ? value.toLowerCase() : value;
    }

    public static boolean isRomSignatureOne() {
        // The decoded constant is the receiver, so a null romProperty yields false rather than
        // throwing.
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(romProperty);
    }

    /**
     * Checks if the ROM property is set.
     * @return true if the ROM property is not empty
     */
    public static boolean hasVersionProperty() {
        // True for any non-empty romProperty, whichever signature it matches.
        return !TextUtils.isEmpty(romProperty);
    }

    public static boolean isManufacturerMatch() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean brandContainsFirst() {
        return brand.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean isRomSignatureTwo() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(romProperty);
    }

    public static boolean isAppFlagSet(Context context) {
        // From SDK 19 the answer comes from the app-op check with op code 24; earlier releases
        // fall back to testing bit 0x8000000 of the application flags.
        if (Build.VERSION.SDK_INT >= 19)
            return checkAppOpAllowed(context, 24);

        boolean result = false;
        try {
            // Masked equality means only that single bit decides; an exception while reading the
            // flags leaves the result false.
            if ((context.getApplicationInfo().flags & 0x8000000) == 0x8000000) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isModelMatch() {
        String model = Build.MODEL;
        // Only the model side is lowercased; the keyword is compared as stored.
        return model != null && model.toLowerCase().contains(modelKeywordOne);
    }

    public static boolean isRomSignatureThree() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(romProperty);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOpAllowed(Context context, int op) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result = false;
            AppOpsManager manager;
            manager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));

            try {
                @SuppressLint("PrivateApi")
                Method method = manager.getClass().getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        int.class, int.class, String.class);

                Object opsResult;
                // The reflected method takes the op, a uid and the package name;
                // Binder.getCallingUid gives this process's own uid when it is not serving an
                // incoming binder call. Only MODE_ALLOWED yields true, so every other mode, and
                // any reflection or cast failure, gives false.
                opsResult = method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
                int mode = ((Integer) opsResult).intValue();
                result = mode == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static boolean hasVersionKeyword() {
        // Substring match on the lowercased version text; null or empty version text never
        // matches.
        return !TextUtils.isEmpty(versionProperty) && versionProperty.contains(boardKeyword);
    }

    public static boolean isRomSignatureFour() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(romProperty);
    }

    public static boolean brandContainsKeyword() {
        return brand.contains(brandKeyword);
    }

    public static boolean modelContainsKeyword() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(modelKeywordTwo);
    }

    public static boolean isRomSignatureFive() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(romProperty);
    }

    public static boolean isBrandFamilyOne() {
        String raw = brand;
        // Two decoded substrings are tried in turn against the lowercased brand, and either one
        // matching is enough.
        if (raw.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            return true;
        }
        return raw.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean isBrandFamilyTwo() {
        String raw = brand;
        if (raw.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            return true;
        }
        return raw.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean isRestrictedDevice() {
        // boardMatches runs first, and with the empty restrictedBoards array it returns false, so
        // the result rests on hasVersionKeyword.
        return boardMatches(restrictedBoards) || hasVersionKeyword();
    }

    public static boolean isLegacyVersion() {
        boolean result = true;

        // Counts reasons to report true; any nonzero count together with isRestrictedDevice gives
        // true.
        int willUpdateCount = 0;

        // Missing version text, no regex match, an empty match, or a match that splits into other
        // than three parts each add one reason.
        if (versionProperty != null && !versionProperty.equals("")) {
            Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[] {}, new byte[] {}));
            Matcher matcher = pattern.matcher(versionProperty);
            if (matcher.find()) {
                String verStr = matcher.group();
                if (verStr != null && !verStr.equals("")) {

                    String[] versions = verStr.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (versions.length == 3) {
                        if (Integer.parseInt(versions[0]) >= 5) {
                            // With three parts, a reason is added when the version is at least
                            // 5.2.4: 6.0.0, 5.3.0 and 5.2.4 count, but 5.2.3 and 4.9.9 do not.
                            if (Integer.parseInt(versions[0]) != 5
                                    || Integer.parseInt(versions[1]) >= 2 && (Integer.parseInt(versions[1]) != 2 || Integer.parseInt(versions[2]) >= 4)) {
                                willUpdateCount++;
                            }
                        }
                    } else {
                        willUpdateCount++;
                    }
                } else {
                    willUpdateCount++;
                }
            } else {
                willUpdateCount++;
            }
        } else {
            willUpdateCount++;
        }


        // True needs both the restricted-device check and at least one reason; result itself is
        // never changed from true.
        if (isRestrictedDevice() && willUpdateCount > 0) {
            return result;
        } else {

            return false;
        }
    }

    public static boolean isVersionBelowEight() {
        boolean result = true;

        int willUpdateCount = 0;

        if (versionProperty != null && !versionProperty.equals("")) {
            Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[] {}, new byte[] {}));
            Matcher matcher = pattern.matcher(versionProperty);
            if (matcher.find()) {
                String verStr = matcher.group();
                if (verStr != null && !verStr.equals("")) {

                    String[] versions = verStr.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // Unlike isLegacyVersion, missing or unmatched version text adds no reason, so
                    // only a parsed first part below 8 can make this true: a match of 7.1.0
                    // counts, 8.0 does not.
                    if (versions.length >= 1) {
                        if (Integer.parseInt(versions[0]) < 8) {
                            willUpdateCount++;
                        }
                    }
                }
            }
        }

        if (isRestrictedDevice() && willUpdateCount > 0) {
            return result;
        } else {
           
            return false;
        }
    }

    private static boolean isLargeScreen(Context context) {
        // The size buckets are ordered, so LARGE and XLARGE pass while SMALL, NORMAL and UNDEFINED
        // fail.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The first caller's context decides the value for the rest of the process, and later
     * configuration changes are not picked up.
     */
    public static boolean isLargeScreenCached(Context context) {
        if (screenCheckDone) {
            return largeScreenValue;
        }
        largeScreenValue = isLargeScreen(context);
        screenCheckDone = true;
        return largeScreenValue;
    }

    private static boolean boardMatches(String[] boardNames) {
        String currentBoard = Build.BOARD;
        if (currentBoard == null) return false;
        for (String board : boardNames) {
            // Exact, case-sensitive comparison against the raw Build.BOARD; a null board matches
            // nothing.
            if (currentBoard.equals(board)) {
                return true;
            }
        }
        return false;
    }
}
