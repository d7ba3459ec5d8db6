/*
 * Turns a millisecond span into day, hour, minute and second counts joined with decoded text;
 * formatBetween passes end minus start.
 */
package unnamed;

import java.util.Date;

public class TimeFormatter {

    private TimeFormatter() {
    }


    public static String formatBetween(Date startTime, Date endTime) {
        long timeDifference = endTime.getTime() - startTime.getTime();

        return formatDuration(timeDifference);
    }

    public static String formatDuration(long durationInMillis) {
        // Sub-second remainders are dropped: 90,061,500 ms gives 1 day, 1 hour, 1 minute, 1
        // second; a negative span yields negative parts.
        long day = durationInMillis / (24 * 60 * 60 * 1000);
        long hour = (durationInMillis % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minute = (durationInMillis % (60 * 60 * 1000)) / (60 * 1000);
        long second = (durationInMillis % (60 * 1000)) / 1000;


        return day + StringDecoder.decode(new byte[]{}, new byte[]{})
                + hour + StringDecoder.decode(new byte[]{}, new byte[]{})
                + minute + StringDecoder.decode(new byte[]{}, new byte[]{})
                + second + StringDecoder.decode(new byte[]{}, new byte[]{});

    }
}
