/*
 * Builds navigation links and opens in-app routes from a fixed set of decoded string constants.
 * Most builders take the value of DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) as a
 * base and append a path constant plus any caller arguments. They then URL-encode that whole
 * target and put a decoded prefix in front, so the target travels as one encoded parameter. A few
 * methods instead pass a path to RouterNavigator.navigateToPage, or to ARouter with typed extras.
 * The only shared state is the static constants, decoded once at class load; the base is read
 * again on every call, so each link follows the flag state at the moment it is built.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Every member is static and the class keeps no instance state, so nothing here depends on an
 * object being constructed.
 */
public class RouteLinks {

    /**
     * Each constant is produced by StringDecoder.decode during static initialization, in
     * declaration order, and stays fixed for the life of the class; the public ones can be read
     * from outside, so changing their values changes links built elsewhere too.
     */
    public static final String KEY_ROUTE_BASE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESERVED_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TOPIC_ROUTE_MARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESERVED_PATH_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESPONSE_MARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ACTION_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DETAIL_LINK_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String INDEXED_PATH_MARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String REPURCHASE_ROUTE_MARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TRANSFER_ROUTE_MARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANGE_PRICE_ROUTE_MARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ROOT_PATH_MARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SEARCH_LINK_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CIPHER_STR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ADDRESS_MARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ALT_LINK_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SHARE_ROUTE_MARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEEP_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_LINK_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DETAIL_PATH_MARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FOURTH_LINK_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String NAME_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REWARD_ROUTE_MARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEDUCT_ROUTE_MARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_ALT_MARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String COMMENT_MARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SHUTDOWN_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FLAG_INDEX_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MARK_LINK_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_LINK_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String INT_PARAM_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PARAM_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SHARE_MEMORY_MARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String RESERVED_PUBLIC_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DETAIL_ROUTE_MARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PAY_ROUTE_MARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CATEGORY_LINK_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SHARE_PAIR_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PARAM_KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MESSAGE_MARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TITLE_LINK_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RAW_LINK_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String UDESK_MARK = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Single-argument URLEncoder.encode uses the platform default charset and turns a space into
     * '+' and '/' into %2F, so the whole target becomes one query-safe token after the decoded
     * prefix.
     */
    public static String buildEncodedHomeLink() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Navigates directly instead of returning a link: the unencoded base plus a decoded path goes
     * to RouterNavigator.navigateToPage, with null as the second argument.
     */
    public static void openHomeRoute() {
        RouterNavigator.navigateToPage(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Unlike its siblings, this builder uses the two-argument URLEncoder.encode, which takes a
     * charset name and declares UnsupportedEncodingException.
     */
    public static String buildEncodedSearchLink() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encoded = null;
        try {
            encoded = URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + SEARCH_LINK_PATH, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // If the decoded charset name is rejected, only the stack trace is printed; encoded
            // stays null, and string concatenation then renders it as the text null after the
            // prefix.
            e.printStackTrace();
        }
        return prefix + encoded;
    }

    public static String buildEncodedDetailLink() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + DETAIL_LINK_PATH);
    }

    /**
     * The result is not URL-encoded: suffix is appended as given, so any '&', '=' or space in it
     * passes through unchanged, and a null suffix becomes the text null.
     */
    public static String buildRawLink(String suffix) {
        return DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + RAW_LINK_PATH + suffix;
    }

    /**
     * Opens an ARouter path with two int extras under decoded keys, so only a destination that
     * reads those same keys sees amount and discount.
     */
    public static void openIntPairRoute(int amount, int discount) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), amount)
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), discount).navigation();
    }

    public static String buildEncodedCategoryLink() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + CATEGORY_LINK_PATH);
    }

    /**
     * Sets three boolean extras to the fixed values true, false and true, plus one string extra
     * holding title; title is the only thing that changes between calls.
     */
    public static void openBooleanRoute(String title) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), title).navigation();
    }

    /**
     * keyParam is appended after SHUTDOWN_PARAM and a decoded separator and is encoded together
     * with them, so a keyParam such as a&b=c comes out as a%26b%3Dc and cannot split the outer
     * query.
     */
    public static String buildEncodedTokenLink(String keyParam) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + SHUTDOWN_PARAM + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyParam);
    }

    /**
     * Picks one of two decoded values by an exact, case-sensitive equals on the base; equals is
     * called on the base itself, so that value must be non-null here.
     */
    public static String resolveModeLink() {
        return DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * paramValue is joined straight onto PARAM_PREFIX with no separator of its own, so any
     * delimiter it needs must already be part of the prefix constant.
     */
    public static String buildEncodedIdLink(String paramValue) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + PARAM_PREFIX + paramValue);
    }

    // Prefix, encoded target, then a second part carrying the encoded full link
   public static String buildShareLinkPair() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Built once and used twice below, so both halves of the result carry the same base even
        // if the flag changes during the call.
        String target = DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + SHARE_PAIR_PATH;
        // Encodes the prefix plus the raw target, so this part holds the full link in encoded
        // form; the target is therefore encoded once directly and once again inside this suffix.
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + target);

        return prefix + URLEncoder.encode(target) + suffix;
    }

    public static String logEncodedLink() {
        // Same shape as the other single-part builders, except that the result is written to the
        // log before it is returned.
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String target = DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + TOPIC_ROUTE_MARK;
        String encodedTarget = URLEncoder.encode(target);

        // Logs at error level under a decoded tag, so every call writes to logcat; the logged text
        // is a decoded label followed by exactly the string that is returned.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + encodedTarget);
        return baseUrl + encodedTarget;
    }

    /**
     * Checks for PAY_ROUTE_MARK, the same mark buildEncodedSearchMarkerLink appends, as a plain
     * substring; it matches a raw target, but after URLEncoder a mark containing '/' or ':' would
     * appear as %2F or %3A, and a null target throws from contains.
     */
    public static boolean containsSearchMarker(String target) {
        return target.contains(PAY_ROUTE_MARK);
    }

    public static String buildIndexedEncodedLink(int idx) {
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        // idx is appended as decimal text after TRANSFER_ROUTE_MARK and a decoded separator; for
        // example 7 gives ...7 and -1 gives ...-1, since URLEncoder leaves '-' as it is.
        String target = DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + TRANSFER_ROUTE_MARK + StringDecoder.decode(new byte[]{}, new byte[]{}) + idx;
        // As in buildShareLinkPair, the suffix carries the encoded full link made from baseUrl and
        // the raw target.
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(baseUrl + target);

        // The order is prefix, encoded target, suffix; the target appears twice in the result.
        return baseUrl + URLEncoder.encode(target) + suffix;
    }

    /**
     * Encodes the base plus REWARD_ROUTE_MARK behind a decoded prefix.
     */
    public static String buildEncodedShareLink() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + REWARD_ROUTE_MARK);
    }

    /**
     * Encodes the base plus REPURCHASE_ROUTE_MARK.
     */
    public static String buildEncodedLinkSuffix() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + REPURCHASE_ROUTE_MARK);
    }

    /**
     * Encodes the base plus ACTION_PARAM.
     */
    public static String buildEncodedBaseLink() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + ACTION_PARAM);
    }

    /**
     * suffix is joined onto SHARE_MEMORY_MARK before encoding, so its reserved characters are
     * escaped along with the rest.
     */
    public static String buildEncodedPrefixedLink(String suffix) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + SHARE_MEMORY_MARK + suffix);
    }

    /**
     * Branches on DeviceInfoHelper2.isOaidMissing() and, unlike most builders, encodes a decoded
     * constant instead of the getOaid2 base, so FeatureFlags plays no part in the result.
     */
    public static String buildEnvironmentLink() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (DeviceInfoHelper2.isOaidMissing()) {
            return prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Encodes the base plus RESPONSE_MARK.
     */
    public static String buildEncodedRootLink() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + RESPONSE_MARK);
    }

    /**
     * Makes the same test as buildEnvironmentLink but returns a decoded value as is, with no
     * prefix and no encoding.
     */
    public static String resolveEnvironmentKey() {
        if (DeviceInfoHelper2.isOaidMissing()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Follows the same steps as buildIndexedEncodedLink, giving a prefix, the encoded indexed
     * target, and a suffix that holds the encoded full link.
     */
    public static String buildIndexedLink(int idx) {
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String target = DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + TRANSFER_ROUTE_MARK + StringDecoder.decode(new byte[]{}, new byte[]{}) + idx;
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(baseUrl + target);

        return baseUrl + URLEncoder.encode(target) + suffix;
    }

    /**
     * Encodes the base plus NAME_PARAM with nothing after it; buildEncodedShareTokenLink extends
     * the same target with tokens.
     */
    public static String buildEncodedPathLink() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + NAME_PARAM);
    }

    /**
     * Encodes the base plus PAY_ROUTE_MARK; this is the raw target that containsSearchMarker
     * recognises.
     */
    public static String buildEncodedSearchMarkerLink() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + PAY_ROUTE_MARK);
    }

    /**
     * Encodes the base plus KEEP_PARAM.
     */
    public static String buildEncodedNameLink() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + KEEP_PARAM);
    }

    /**
     * Encodes the base plus COMMENT_MARK.
     */
    public static String buildEncodedSourceLink() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + COMMENT_MARK);
    }

    /**
     * Uses Uri.encode instead of URLEncoder, so a space becomes %20 rather than '+'. String.format
     * receives five arguments in a fixed order (base, UDESK_MARK, duration, durationLabel,
     * totalMinutes); a format with fewer specifiers ignores the extras, and one with more throws
     * MissingFormatArgumentException.
     */
    public static String buildFormattedTimeLink(String duration, String durationLabel, long totalMinutes) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()),
                UDESK_MARK,
                duration,
                durationLabel,
                totalMinutes));
    }

    /**
     * Mind the argument order: secondary is placed before param in the target, each after its own
     * decoded separator, and both are encoded together with the base.
     */
    public static String buildEncodedPairLink(String param,String secondary) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + MESSAGE_MARK + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondary + StringDecoder.decode(new byte[]{}, new byte[]{}) + param);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty; in that case the target ends at
     * DETAIL_ROUTE_MARK, and otherwise a decoded separator and extra follow it.
     */
    public static String buildEncodedShareUrl(String extra) {
        String encodedExtra;
        if (TextUtils.isEmpty(extra)) {
            encodedExtra = URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + DETAIL_ROUTE_MARK);
        } else {
            encodedExtra = URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + DETAIL_ROUTE_MARK + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
        }

        // The encoded target is put into a decoded format; the resulting url is returned first and
        // then repeated in encoded form after a decoded marker.
        String url = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedExtra);
        String encodedUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url);

        return url + encodedUrl;
    }

    /**
     * rate is appended as Double.toString text, so 0.1 gives 0.1, 3 gives 3.0 and 10000000 gives
     * 1.0E7.
     */
    public static String buildEncodedDoubleLink(double rate) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + SHARE_ROUTE_MARK + rate);
    }

    /**
     * tokens goes after NAME_PARAM and a decoded separator, extending the target used by
     * buildEncodedPathLink.
     */
    public static String buildEncodedShareTokenLink(String tokens) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + NAME_PARAM + StringDecoder.decode(new byte[]{}, new byte[]{}) + tokens);
    }

    /**
     * Reuses buildRootPath, so this link and the raw root path always share the same target.
     */
    public static String buildEncodedFallbackLink() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(buildRootPath());
    }

    public static String buildEncodedSharePathThreeLink() {
        // Encodes the base plus DEDUCT_ROUTE_MARK.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + DEDUCT_ROUTE_MARK);
    }

    /**
     * Returns the unencoded base plus ROOT_PATH_MARK, for callers that need the plain path.
     */
    public static String buildRootPath() {
        return  DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore())  +ROOT_PATH_MARK ;
    }

    /**
     * idx is written as decimal text directly after INT_PARAM_PREFIX.
     */
    public static String buildEncodedIndexLink(int idx) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + INT_PARAM_PREFIX + idx);
    }

    /**
     * Encodes the base plus TITLE_LINK_PATH.
     */
    public static String buildEncodedTitleLink() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + TITLE_LINK_PATH);
    }

    /**
     * Encodes the base plus ALT_LINK_PATH.
     */
    public static String buildEncodedAltLink() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + ALT_LINK_PATH);
    }

    /**
     * Navigates without encoding, like openHomeRoute, but with a separately decoded path.
     */
    public static void openRootRoute() {
        RouterNavigator.navigateToPage(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildEncodedHelperLink() {
        // Puts ApiKeys.environmentName between two decoded pieces instead of using the getOaid2
        // base; the field is read at call time.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + ApiKeys.environmentName + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildFlaggedLink(String keyPrefix, int start, int end, boolean flag) {
        // keyPrefix, start, end and flag are appended in that order, each after a decoded
        // separator, and the ints come out as decimal text and the boolean as true or false; for
        // example "a", 0, 100, true adds a, 0, 100 and true.
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        buffer.append(URLEncoder.encode(new StringBuffer(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()))
                .append(ADDRESS_MARK).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(keyPrefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(start)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(end).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(flag).toString()));
        return buffer.toString();
    }

    public static String buildDoubleFlaggedLink(String keyPrefix, double start, double end, boolean flag){
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same layout as buildFlaggedLink, but start and end are doubles, so 1.5 stays 1.5 and 2
        // becomes 2.0.
        buffer.append(URLEncoder.encode(new StringBuffer(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore())).append(ADDRESS_MARK).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(keyPrefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(start).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(end).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(flag).toString()));
        return buffer.toString();
    }

    public static String buildDefaultShareUrl() {
        // Passing null takes the empty branch of buildEncodedShareUrl, so the target stops at
        // DETAIL_ROUTE_MARK.
        return buildEncodedShareUrl(null);
    }

    public static String buildIndexedPathLink(String basePath, int idx) {
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // basePath goes into the buffer unencoded between decoded pieces, so it must already be
        // valid in the position it takes; only the target below is encoded.
        buffer.append(basePath).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // idx is written as decimal text after INDEXED_PATH_MARK.
        String target = DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + INDEXED_PATH_MARK + idx;
        buffer.append(URLEncoder.encode(target));
        return buffer.toString();
    }

    /**
     * Encodes the base plus SHUTDOWN_PARAM alone; buildEncodedTokenLink adds a separator and a key
     * to this same target.
     */
    public static String buildEncodedIdPathLink() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + SHUTDOWN_PARAM);
    }

    public static String buildEncodedTokenPathLink() {
        // The encoded target is the same as in buildEncodedRootLink, since both use RESPONSE_MARK;
        // only the decoded prefix call is separate.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + RESPONSE_MARK);
    }

    public static String buildEncodedReferrerLink() {
        // ApiKeys.environmentName is appended straight after CIPHER_STR and is encoded together
        // with the base.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + CIPHER_STR + ApiKeys.environmentName);
    }

    public static String buildEncodedPathLinkAlt() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + PATH_ALT_MARK);
    }

    public static String buildCategoryLink(int category) {
        // category is written as decimal text after CHANGE_PRICE_ROUTE_MARK and a decoded
        // separator.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + CHANGE_PRICE_ROUTE_MARK + StringDecoder.decode(new byte[]{}, new byte[]{}) + category);
    }

    public static void openCategoryRoute() {
        // Navigates without encoding, passing the base plus a decoded path and null.
        RouterNavigator.navigateToPage(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildEncodedMarkLink() {
        // Encodes the base plus MARK_LINK_PATH.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + MARK_LINK_PATH);
    }

    public static String buildFlagIndexLink(int token, boolean flag) {
        // flag is sent as 1 or 0, not as true or false, so token 12 with flag false ends the
        // target in 12, a separator, then 0.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore())
                + FLAG_INDEX_PATH + StringDecoder.decode(new byte[]{}, new byte[]{}) + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + (flag ? 1 : 0));
    }

    public static String buildEncodedActionLink() {
        // Encodes the base plus ACTION_LINK_PATH.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + ACTION_LINK_PATH);
    }

    public static String buildEncodedPublicLink() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String target = DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + PARAM_KEY_TWO;
        // Same two-part layout as buildShareLinkPair, using PARAM_KEY_TWO as the path.
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + target);
        return prefix + URLEncoder.encode(target) + suffix;
    }

    public static String buildEncodedDetailPathLink() {
        // Encodes the base plus DETAIL_PATH_MARK.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + DETAIL_PATH_MARK);
    }

    public static String buildEncodedValueLink() {
        // Encodes the base plus VALUE_LINK_PATH.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + VALUE_LINK_PATH);
    }

    public static String buildEncodedFourthLink() {
        // Encodes the base plus FOURTH_LINK_PATH.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + FOURTH_LINK_PATH);
    }



}
