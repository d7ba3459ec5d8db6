/*
 * Holds process-wide on/off switches as static fields with paired getters and setters. Nothing is
 * persisted, so every flag returns to its initializer each time the class is loaded in a new
 * process. autoRestore is the one public field. It can be written directly or through two setter
 * pairs, and isDebug and isDebugMode both report it rather than debugLogging. Setters only
 * overwrite the field, with no validation and no notice to other code.
 */
package unnamed;

public class FeatureFlags {

    /**
     * Trial and VIP state both start off.
     */
    private static boolean trialMode = false;
    private static boolean vipActive = false;
    /**
     * Public, unlike the other flags, so it can be changed without any setter.
     * getAutoRestoreValue, getAutoRestore and both setters all share this single field.
     */
    public static boolean autoRestore = true;
    /**
     * The notification-related switches from here through badgeEnabled all start enabled.
     */
    private static boolean notificationsEnabled = true;
    private static boolean soundEnabled = true;
    private static boolean vibrateEnabled = true;
    private static boolean reminderEnabled = true;
    private static boolean pushEnabled = true;
    private static boolean ledEnabled = true;
    private static boolean badgeEnabled = true;
    /**
     * silentMode starts off even though sound and vibration start on. No code here ties these
     * flags together.
     */
    private static boolean silentMode = false;
    /**
     * historyEnabled and preloadEnabled start on, while cacheOnly, offlineMode and nightMode start
     * off.
     */
    private static boolean historyEnabled = true;
    private static boolean preloadEnabled = true;
    private static boolean cacheOnly = false;
    private static boolean offlineMode = false;
    private static boolean nightMode = false;
    /**
     * autoUpdate starts on, while betaChannel and debugLogging start off.
     */
    private static boolean autoUpdate = true;
    private static boolean betaChannel = false;
    private static boolean debugLogging = false;
    /**
     * pendingRefresh and dramaPlaying start false and change only through their setters.
     */
    private static boolean pendingRefresh = false;
    private static boolean dramaPlaying = false;
    /**
     * lockScreenEnabled starts on, while widgetEnabled and adsDisabled start off.
     */
    private static boolean lockScreenEnabled = true;
    private static boolean widgetEnabled = false;
    private static boolean adsDisabled = false;

    public static boolean getAutoRestoreValue() {
        return autoRestore;
    }

    /**
     * Writes the same field as setAutoRestore, so whichever of the two is called last wins.
     */
    public static void setAutoRestoreValue(boolean value) {
        autoRestore = value;
    }

    public static boolean getTrialMode() {
        return trialMode;
    }

    public static void setTrialMode(boolean value) {
        trialMode = value;
    }

    public static boolean getVipActive() {
        return vipActive;
    }

    public static void setVipActive(boolean value) {
        vipActive = value;
    }

    /**
     * Reads autoRestore, not debugLogging. With the initial values this returns true, because
     * autoRestore starts true while debugLogging starts false.
     */
    public static boolean isDebug() {
        return getAutoRestore();
    }

    /**
     * Returns exactly what isDebug returns, since both follow autoRestore.
     */
    public static boolean isDebugMode() {
        return getAutoRestore();
    }

    public static boolean getAutoRestore() {
        return autoRestore;
    }

    public static void setAutoRestore(boolean value) {
        autoRestore = value;
    }

    public static boolean getNotificationsEnabled() {
        return notificationsEnabled;
    }

    public static void setNotificationsEnabled(boolean value) {
        notificationsEnabled = value;
    }

    public static boolean getSoundEnabled() {
        return soundEnabled;
    }

    public static void setSoundEnabled(boolean value) {
        soundEnabled = value;
    }

    public static boolean getVibrateEnabled() {
        return vibrateEnabled;
    }

    public static void setVibrateEnabled(boolean value) {
        vibrateEnabled = value;
    }

    public static boolean getReminderEnabled() {
        return reminderEnabled;
    }

    public static void setReminderEnabled(boolean value) {
        reminderEnabled = value;
    }

    public static boolean getPushEnabled() {
        return pushEnabled;
    }

    public static void setPushEnabled(boolean value) {
        pushEnabled = value;
    }

    public static boolean getLedEnabled() {
        return ledEnabled;
    }

    public static void setLedEnabled(boolean value) {
        ledEnabled = value;
    }

    public static boolean getBadgeEnabled() {
        return badgeEnabled;
    }

    public static void setBadgeEnabled(boolean value) {
        badgeEnabled = value;
    }

    public static boolean getSilentMode() {
        return silentMode;
    }

    public static void setSilentMode(boolean value) {
        silentMode = value;
    }

    public static boolean getHistoryEnabled() {
        return historyEnabled;
    }

    public static void setHistoryEnabled(boolean value) {
        historyEnabled = value;
    }

    public static boolean getPreloadEnabled() {
        return preloadEnabled;
    }

    public static void setPreloadEnabled(boolean value) {
        preloadEnabled = value;
    }

    public static boolean getCacheOnly() {
        return cacheOnly;
    }

    public static void setCacheOnly(boolean value) {
        cacheOnly = value;
    }

    public static boolean getOfflineMode() {
        return offlineMode;
    }

    public static void setOfflineMode(boolean value) {
        offlineMode = value;
    }

    public static boolean getNightMode() {
        return nightMode;
    }

    public static void setNightMode(boolean value) {
        nightMode = value;
    }

    public static boolean getAutoUpdate() {
        return autoUpdate;
    }

    public static void setAutoUpdate(boolean value) {
        autoUpdate = value;
    }

    public static boolean getBetaChannel() {
        return betaChannel;
    }

    public static void setBetaChannel(boolean value) {
        betaChannel = value;
    }

    /**
     * Independent of isDebug and isDebugMode. Setting this true does not change what they report.
     */
    public static boolean getDebugLogging() {
        return debugLogging;
    }

    public static void setDebugLogging(boolean value) {
        debugLogging = value;
    }

    public static boolean getPendingRefresh() {
        return pendingRefresh;
    }

    /**
     * Only stores the flag. No listener is told of the change, so readers see it on their next
     * call to the getter.
     */
    public static void setPendingRefresh(boolean value) {
        pendingRefresh = value;
    }

    public static boolean getDramaPlaying() {
        return dramaPlaying;
    }

    public static void setDramaPlaying(boolean value) {
        dramaPlaying = value;
    }

    public static boolean getLockScreenEnabled() {
        return lockScreenEnabled;
    }

    public static void setLockScreenEnabled(boolean value) {
        lockScreenEnabled = value;
    }

    public static boolean getWidgetEnabled() {
        return widgetEnabled;
    }

    public static void setWidgetEnabled(boolean value) {
        widgetEnabled = value;
    }

    public static boolean getAdsDisabled() {
        return adsDisabled;
    }

    public static void setAdsDisabled(boolean value) {
        adsDisabled = value;
    }
}
