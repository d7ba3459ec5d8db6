/*
 * Classifies the running app by its distribution channel, its build environment name and the
 * device manufacturer. Each channel predicate fetches the current channel from
 * ChannelUtil.getChannel and compares it with equals against strings produced by
 * StringDecoder.decode. isInKnownChannels ORs the shared knownChannels list with five of these
 * predicates, while isSpecialDevice ANDs an environment check, a stored preference flag, one
 * channel predicate and a manufacturer check. resolveChannel and resolveDeviceChannel map
 * ApiKeys.environmentName to a channel name through if-else chains. The class has only static
 * members and keeps no per-instance state.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

public class PlatformChecker {

    /**
     * Decoded once at class load; read by matchesDefaultChannel and appended by getKnownChannels.
     */
    public static final String defaultChannel;
    /**
     * Read by matchesAltChannel, not by matchesBrandChannel, which decodes its own comparison
     * string on each call.
     */
    public static final String brandChannel;
    /**
     * Read by matchesFallbackChannel, which calls equals on this constant so that a null channel
     * gives false.
     */
    public static final String fallbackChannel;
    /**
     * Filled with twelve entries in the static initializer and read only through contains in
     * isInKnownChannels. getKnownChannels builds a separate list, so this one is never handed out.
     */
    private static final List<String> knownChannels;


    static {
        // The static initializer runs before any static method of the class, so these fields are
        // set whenever a predicate reads them.
        defaultChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
        brandChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
        fallbackChannel = StringDecoder.decode(new byte[]{}, new byte[]{});

        // A plain ArrayList, so lookups compare entries one by one with equals, and duplicate
        // entries are harmless.
        knownChannels = new ArrayList<>();
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isSpecialDevice(Context context) {
        // The flag is read once per call, so the returned result uses a single snapshot of the
        // preference.
        boolean settingEnabled = AppPrefs.getInstance().getSettingFlag();
        StringDecoder.decode(new byte[]{}, new byte[]{});

        String result = StringDecoder.decode(new byte[]{}, new byte[]{})
                + matchesManufacturerBrand()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + settingEnabled
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + matchesPrefixChannel(context)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isManufacturerMatch();

        // True only when all four hold: the environment name is in the matchesManufacturerBrand
        // set, the flag is set, the channel is in the prefix set, and Build.MANUFACTURER matches.
        // Because of short-circuit evaluation, the first false operand stops the remaining checks.
        boolean isMatch = matchesManufacturerBrand()
                && settingEnabled
                && matchesPrefixChannel(context)
                && isManufacturerMatch();

        return isMatch;
    }

    /**
     * Compares against a single decoded value. Because equals is called on the fetched channel, a
     * null channel throws NullPointerException instead of returning false.
     */
    public static boolean matchesBrandChannel(Context context) {
        String currentChannel = ChannelUtil.getChannel(context);
        if (currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentChannel;
            return true;
        }
        return false;
    }

    public static boolean matchesOemChannel(Context context) {
        String currentChannel = ChannelUtil.getChannel(context);
        // Eight candidates joined by short-circuit OR, so evaluation stops at the first equal one.
        // The equality check is exact and case-sensitive.
        boolean isMatch = currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (isMatch) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentChannel;
            return true;
        }
        return false;
    }

    /**
     * Calls equals on the constant, so a null channel returns false rather than throwing.
     */
    public static boolean matchesFallbackChannel(Context context) {
        String currentChannel = ChannelUtil.getChannel(context);
        return PlatformChecker.fallbackChannel.equals(currentChannel);
    }

    public static boolean matchesRegionChannel(Context context) {
        String currentChannel = ChannelUtil.getChannel(context);
        // Same shape as matchesOemChannel but with its own eight decoded candidates.
        // isInKnownChannels calls this first after the list lookup.
        boolean isMatch = currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (isMatch) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentChannel;
            return true;
        }
        return false;
    }

    public static boolean matchesSubChannel(Context context) {
        String currentChannel = ChannelUtil.getChannel(context);
        // Eight more decoded candidates, checked with short-circuit OR. A match returns true from
        // the block below.
        boolean isMatch = currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (isMatch) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentChannel;
            return true;
        }
        return false;
    }

    /**
     * Each branch compares a decoded name against the environment by calling equals on the decoded
     * side, so a null environment name falls through to the final else without throwing. Seven
     * named environments each map to one channel, and every other value takes the last branch.
     */
    public static String resolveChannel(Context context) {
        String env = ApiKeys.environmentName;

        // Branches are tried top to bottom, so if two decoded names were equal, only the first
        // mapping would ever be returned.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Checks the twelve-entry list first, then five predicates in order; the first true result
     * ends the method. Each predicate fetches the channel again from ChannelUtil, so the channel
     * source is read up to six times per call.
     */
    public static boolean isInKnownChannels(Context context) {
        String currentChannel = ChannelUtil.getChannel(context);

        // contains uses equals, so only an exact, case-sensitive entry counts as a match.
        if (knownChannels.contains(currentChannel)) return true;
        if (matchesRegionChannel(context)) return true;
        if (matchesPrefixChannel(context)) return true;
        if (matchesSubChannel(context)) return true;
        if (matchesVendorChannel(context)) return true;
        if (matchesOemChannel(context)) return true;

        return false;
    }

    /**
     * Does not look at the channel at all; it reads the enabled state from the component held by
     * the ComponentManager singleton.
     */
    public static boolean isComponentEnabled() {
        return ComponentManager.companion.getInstance()
                .getComponent()
                .isEnabled();
    }

    /**
     * Compares with brandChannel, calling equals on the constant, so a null channel yields false.
     */
    public static boolean matchesAltChannel(Context context) {
        String currentChannel = ChannelUtil.getChannel(context);
        return PlatformChecker.brandChannel.equals(currentChannel);
    }

    public static boolean matchesDefaultChannel(Context context) {
        String currentChannel = ChannelUtil.getChannel(context);
        // Unlike matchesAltChannel, this calls equals on the fetched channel, so a null channel
        // throws NullPointerException.
        return currentChannel.equals(PlatformChecker.defaultChannel);
    }

    public static boolean matchesPrefixChannel(Context context) {
        String currentChannel = ChannelUtil.getChannel(context);
        // isSpecialDevice requires this set as well as isInKnownChannels. Changing these eight
        // candidates affects both methods.
        boolean isMatch = currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (isMatch) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentChannel;
            return true;
        }
        return false;
    }

    public static boolean matchesVendorChannel(Context context) {
        String currentChannel = ChannelUtil.getChannel(context);
        // Eight decoded candidates. isInKnownChannels checks this just before matchesOemChannel.
        boolean isMatch = currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (isMatch) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentChannel;
            return true;
        }
        return false;
    }

    /**
     * Same if-else structure as resolveChannel but with its own decoded tables and no Context. The
     * two methods need not return the same value for the same environment.
     */
    public static String resolveDeviceChannel() {
        String env = ApiKeys.environmentName;

        // The equality test is called on the decoded string, so a null environment name reaches
        // the final else branch.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static boolean isManufacturerMatch() {
        String manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Exact, case-sensitive comparison with Build.MANUFACTURER, so a difference in letter case
        // gives false.
        return manufacturer.equals(Build.MANUFACTURER);
    }

    /**
     * Builds a fresh two-element list on every call: the channel resolved for the application
     * environment, then defaultChannel. The list can hold two equal strings, and callers may
     * modify it without affecting knownChannels.
     */
    public static List<String> getKnownChannels() {
        List<String> channels = new ArrayList<>();
        // Uses AppHelper.getApplication as the Context, so this can only run once that helper
        // returns an application.
        channels.add(resolveChannel(AppHelper.getApplication()));
        channels.add(defaultChannel);
        return channels;
    }

    /**
     * Reads only ApiKeys.environmentName and tests it against four decoded names, returning true
     * for any of them. The device itself is never consulted.
     */
    public static boolean matchesManufacturerBrand() {
        String env = ApiKeys.environmentName;

        // equals is called on the decoded side, so a null environment name reaches the final false
        // branch.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return true;
        } else {
            return false;
        }
    }
}
