/*
 * Wraps one AdConfig5 and reports whether it is usable: isValid is true only when the config and
 * its detail are present and the detail's status equals 1, and false for any null along the way.
 */
package unnamed;

public class AdValidator {
    private final AdConfig5 adInfo;

    public AdValidator(AdConfig5 adInfo) {
        this.adInfo = adInfo;
    }

    public boolean isValid() {
        long st = System.currentTimeMillis();
        // The && chain stops at the first null, so a missing config or detail yields false instead
        // of a NullPointerException; because the field is final, the repeated getAdInfo calls all
        // see the same object.
        boolean result = getAdInfo() != null
                && getAdInfo().detail != null
                && getAdInfo().detail.status == 1;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030992L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public AdConfig5 getAdInfo() {
        long st = System.currentTimeMillis();
        AdConfig5 result = adInfo;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030992L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
