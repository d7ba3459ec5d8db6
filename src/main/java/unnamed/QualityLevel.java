/*
 * Sets a level at construction by matching a decoded quality string against six decoded values,
 * which give levels 7 down to 2. If nothing matches, the level stays at 100. isAtLeast compares
 * its argument against that level, and the other accessors return fixed values.
 */
package unnamed;

public class QualityLevel {
    private final int maxLevel = 100;
    private int level = 100;
    private final boolean supportsHighRate = false;
    private final boolean usesFallback = true;

    public QualityLevel() {
        initLevel();
    }

    /**
     * Matches are tried in order and the first equal value wins; a null string leaves the level at
     * 100.
     */
    private synchronized void initLevel() {
        String aVideoQuality = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (aVideoQuality != null) {
            if (aVideoQuality.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 7;
            } else if (aVideoQuality.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 6;
            } else if (aVideoQuality.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 5;
            } else if (aVideoQuality.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 4;
            } else if (aVideoQuality.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 3;
            } else if (aVideoQuality.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 2;
            }

        }

    }

    /**
     * True when the argument is at least the stored level; with level 5, isAtLeast(6) is true and
     * isAtLeast(4) is false.
     */
    public final boolean isAtLeast(int qualityLevel) {
        return qualityLevel >= level;
    }

    public final boolean isEnabled() {
        return true;
    }

    public final boolean isLegacy() {
        return false;
    }
}
