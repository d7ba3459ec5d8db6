package unnamed;

/**
 * Flags of the ad SDK environment the app runs in; they only choose the label an interstitial chain logs under.
 * None is set unless the app sets it.
 */
public final class SdkEnvironment {
    public static boolean primaryLabel;
    public static boolean secondaryLabel;
    public static boolean tertiaryLabel;
    public static boolean alternatePrefix;

    private SdkEnvironment() {
    }

    public static boolean hasPrimaryLabel() {
        return primaryLabel;
    }

    public static boolean hasSecondaryLabel() {
        return secondaryLabel;
    }

    public static boolean hasTertiaryLabel() {
        return tertiaryLabel;
    }

    public static boolean usesAlternatePrefix() {
        return alternatePrefix;
    }
}
