package unnamed;

/**
 * The channel the app was built for and the environment it is deployed to.
 */
public final class ChannelConfig {
    public static String deployEnv = "";
    public static int baseChannelVal;

    private static final ChannelConfig INSTANCE = new ChannelConfig();

    private final Channel channel = new Channel();

    private ChannelConfig() {
    }

    public static ChannelConfig getInstance() {
        return INSTANCE;
    }

    public Channel getChannel() {
        return channel;
    }

    public Channel getConfig() {
        return channel;
    }

    public static final class Channel {
        public String id = "";
        public String key = "";

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }
    }
}
