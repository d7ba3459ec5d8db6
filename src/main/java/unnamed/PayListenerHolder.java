package unnamed;

/** Holds the listener of the pay in progress until its result comes back. */
public final class PayListenerHolder {
    private static final PayListenerHolder INSTANCE = new PayListenerHolder();
    private ChannelResultListener listener;

    private PayListenerHolder() {
    }

    public static PayListenerHolder getInstance() {
        return INSTANCE;
    }

    public ChannelResultListener getListener() {
        return listener;
    }

    public void setListener(ChannelResultListener listener) {
        this.listener = listener;
    }
}
