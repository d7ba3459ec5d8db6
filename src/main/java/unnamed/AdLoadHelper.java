/*
 * Hands a fallback loader to a primary loader when the primary is a bidding ad, through onUpperBid
 * or onLowerBid; a non-bidding primary is only logged. Both static methods follow the same steps:
 * log entry, return early on a null primary, pick the fallback, notify or log, then print the
 * elapsed time if it exceeds a fixed constant. No state is kept between calls.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadHelper {

    /**
     * Log tag used by every Logger4 call in both methods.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * For a bidding primary, passes floor, or backup when floor is null, to onUpperBid; the log
     * line includes the primary's provider name, position id and source name.
     */
    public static void loadWithFallback(AdLoader primary, AdLoader backup, AdLoader floor) {

        long startTime = System.currentTimeMillis();
        String tag = TAG;
        Logger4.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null primary ends the call after logging, and neither fallback is examined.
        if (primary == null) {
            Logger4.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030896L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Floor takes precedence: when floor and backup are both set, floor is chosen, and backup
        // is chosen only when floor is null, so the value passed on may still be null.
        AdLoader backUpLoader = (floor != null) ? floor : backup;
        if (primary.isBiddingAd()) {
            primary.onUpperBid(backUpLoader);
            Logger4.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + primary.getSource().getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primary.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primary.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger4.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + primary.getSource().getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primary.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primary.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Timing is printed only when the elapsed milliseconds exceed this fixed constant.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For a bidding primary, calls onLowerBid with backup, or with the primary itself when backup
     * is null; a null primary returns after only the entry log.
     */
    public static void loadWithBackup(AdLoader primary, AdLoader backup) {

        long startTime = System.currentTimeMillis();
        String tag = TAG;
        Logger4.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (primary == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030896L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Because this falls back to primary, which is already known to be non-null here,
        // onLowerBid never receives null.
        AdLoader backUpLoader = (backup != null) ? backup : primary;
        if (primary.isBiddingAd()) {
            primary.onLowerBid(backUpLoader);
            Logger4.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger4.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
