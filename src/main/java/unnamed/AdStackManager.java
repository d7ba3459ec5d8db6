/*
 * Keeps a last-in-first-out stack of Endpoint ad records as one shared instance. pushAd only
 * admits entries that carry an ad item of one of four source types, or a non-null tag. popAd and
 * removeAd take entries off, and trackStack runs after each of these changes. showTopAd reads only
 * the head of the stack and reports it to SensorsEventTracker when the ad component is enabled and
 * the preference check passes.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

public class AdStackManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The head of the list is the top of the stack: push and pop both work at index 0, and peek
     * reads that same element.
     */
    private final LinkedList<Endpoint> adStack;

    /**
     * Looks at the current top after a push, pop or remove, does nothing on an empty stack, and
     * only acts while the auto-restore flag is on.
     */
    private void trackStack() {
        Endpoint top = peekAd();
        if (top == null) {
            return;
        }
        // An entry counts as an item entry only if hasItem() is true and item is set; otherwise
        // the tag branch is tried with the same two checks.
        if (top.hasItem() && top.item != null) {
            if (FeatureFlags.getAutoRestore()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adStack.toString());
                String topInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + top;
            }
        } else if (top.hasTag() && top.tag != null) {
            if (FeatureFlags.getAutoRestore()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adStack.toString());
                String topInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + top;
            }
        }
    }

    private AdStackManager() {
        adStack = new LinkedList<>();
    }
    /**
     * The instance is created lazily through InstanceHolder, because the JVM initializes that
     * holder class once, on the first call.
     */
    public static AdStackManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void popAd() {
        if (adStack.isEmpty()) {
            return;
        }
        // pop on an empty LinkedList throws NoSuchElementException, and the empty check above
        // prevents that.
        adStack.pop();
        trackStack();
    }

    public void removeAd(Endpoint record) {
        if (adStack.isEmpty()) {
            return;
        }
        // Removes only the first entry that equals record by equals(); a record that is not
        // present leaves the stack unchanged.
        adStack.remove(record);
        trackStack();
    }

    /**
     * Returns the top entry without removing it, or null when the stack is empty.
     */
    public Endpoint peekAd() {
        if (adStack.isEmpty()) {
            return null;
        }
        return adStack.peek();
    }

    public void showTopAd() {
        if (!ComponentManager.Companion.getInstance().getAdComponent().isEnabled()) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Endpoint topAd = peekAd();
        if (topAd == null) {
            return;
        }
        // Item entries report ad id, slot id and text, and tag entries report tag value and text.
        // An entry with neither kind, or with a null payload, is ignored.
        if (topAd.hasItem()) {
            AdInfo2 adInfo = topAd.item;
            if (adInfo == null) {
                return;
            }
            // Reporting happens only when isSettingOff() returns true.
            if (AppPrefs.getInstance().isSettingOff()) {
                SensorsEventTracker.trackEvent(adInfo.getAdId(), adInfo.getSlotId(), topAd.text);
            }
        } else if (topAd.hasTag()) {
            Endpoint.Tag tag = topAd.tag;
            if (tag == null) {
                return;
            }
            if (AppPrefs.getInstance().isSettingOff()) {
                SensorsEventTracker.trackAction(tag.value, topAd.text);
            }
        }
    }

    /**
     * Example: an item whose source type is REWARD_VIDEO is pushed, while one of any other type
     * returns without touching the stack. An entry whose hasItem() is true but whose item is null
     * falls to the tag branch and is pushed only if it has a non-null tag.
     */
    public void pushAd(Endpoint adRecord) {
        if (adRecord.hasItem() && adRecord.item != null) {
            AInfoAdSourceType AInfoAdSourceType = adRecord.item.getSourceType();
            if (AInfoAdSourceType != AInfoAdSourceType.REWARD_VIDEO
                    && AInfoAdSourceType != AInfoAdSourceType.FULL_VIDEO
                    && AInfoAdSourceType != AInfoAdSourceType.INTERACTION
                    && AInfoAdSourceType != AInfoAdSourceType.SPLASH) {
                return;
            }

            adStack.push(adRecord);
            trackStack();
        } else {
            if (adRecord.hasTag() && adRecord.tag != null) {
                adStack.push(adRecord);
                trackStack();
            }
        }
    }

    public static class InstanceHolder {
        private static final AdStackManager INSTANCE = new AdStackManager();

        private InstanceHolder() {
        }

        public static AdStackManager getInstance() {
            return INSTANCE;
        }
    }
}
