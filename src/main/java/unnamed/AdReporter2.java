/*
 * Reports ad events for one ad position on top of AdReporterBase, using the inherited labels,
 * position id and log tag. logAdEvent writes an error-level log line, and trackShow runs the base
 * show tracking and then logs the primary label at info level. Both methods time their own work
 * with the wall clock and print the elapsed milliseconds when it passes a fixed bound.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdReporter2 extends AdReporterBase {

    /**
     * Hands every argument unchanged to AdReporterBase; this class keeps no state of its own.
     */
    public AdReporter2(
            Context context,
            AdProviderBase adProviderBase,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener3 adListener,
            AdState adState,
            String adPosType
    ) {

        super(context, adProviderBase, positionConfigItem, adListener, adState, adPosType);

    }

    @Override
    public void logAdEvent(String anEvent) {

        // Start time for the elapsed-time check at the end of the method.
        long ts = System.currentTimeMillis();

        // Falls back to the default label when the current one is empty or matches the placeholder value
        String label = primaryLabel;
        if (TextUtils.isEmpty(label) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label))
            label = fallbackLabel;

        // Locale.CHINA fixes number formatting regardless of the device locale; the format
        // arguments are the simple class name, position id, flag and chosen label, in that order.
        String message = String.format(
                Locale.CHINA,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdReporter2.class.getSimpleName(), positionId, unusedFlag, label
        );

        LogUtils.error(logTag, message);

        // Because currentTimeMillis follows the wall clock, this delta can be negative if the
        // clock is set back, which never passes the bound.
        long tsDelta = System.currentTimeMillis() - ts;
        final long MAX = 1715683030904L;
        if (tsDelta > MAX)
            System.out.println( tsDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void trackShow() {

        long ts = System.currentTimeMillis();

        // The base show tracking runs before any logging here.
        super.trackShow();

        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLabel);

        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLabel
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLabel
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        // Same wall-clock timing check as in logAdEvent.
        long tsDelta = System.currentTimeMillis() - ts;
        final long MAX = 1715683030904L;
        if (tsDelta > MAX)
            System.out.println( tsDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }


}
