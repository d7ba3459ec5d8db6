/*
 * Holds a decoded channel id and a notification id offset by 100000.
 */
package unnamed;

public interface NotificationConstants {
    interface Ids {
        String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * parseInt throws during interface initialization if the decoded text is not an integer.
         */
        int NOTIFICATION_ID = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;
    }
}
