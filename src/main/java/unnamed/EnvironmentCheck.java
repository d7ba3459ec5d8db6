/*
 * Answers two environment questions with static methods. isRestricted consults a provider flag and
 * then the app channel. isAllowed checks ApiKeys.environmentName against a list of names.
 * getAllowedNames builds a list of four decoded names.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnvironmentCheck {
    public static boolean isRestricted() {
        // A flag set through the component provider takes precedence over the channel check
        Boolean demoFlag = ComponentManager.Companion.getInstance().getBasisProvider().getDemoFlag();
        if (demoFlag != null) return demoFlag;
        String channel;
        channel = ChannelUtil.getChannel(AppHelper.getApplication());
        // Each of the five checks compares a decoded name with the channel. The first match
        // returns true, and false comes back only when none of the five match.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        return false;
    }

    public static boolean isAllowed() {
        String environmentName;
        environmentName = ApiKeys.environmentName;
        for (String name : Arrays.asList(new String[]{})) {
            // environmentName is the receiver of equals, so it must not be null once the loop has
            // any names to compare.
            if (environmentName.equals(name)) {
                String tag;
                tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + environmentName + StringDecoder.decode(new byte[]{}, new byte[]{});
                // A matching name marks the environment as not allowed, and the first match ends
                // the search.
                return false;
            }
        }
        String tag;
        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + environmentName + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Reaching here means no listed name matched, so the environment counts as allowed.
        return true;
    }

    /**
     * Each call builds a new mutable ArrayList, so a caller that edits it does not change what
     * later calls return.
     */
    public static List<String> getAllowedNames() {
        List<String> result = new ArrayList<>();
        result.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        result.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        result.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        result.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
