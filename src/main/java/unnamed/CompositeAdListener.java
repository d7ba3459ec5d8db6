/*
 * Fans each ad event out to an optional single listener and then to each entry of a listener list,
 * so several AdListener3 receivers observe the same ad. Every callback visits the single listener
 * first and then the list in iteration order, skipping a null single listener, null entries and a
 * null list. onLoaded and onFailed reach only receivers that also implement Listener2. onAdStarted
 * is routed through onCancelled, so each receiver sees a cancellation with code -500 before its
 * own onAdStarted. The single listener can be swapped through setListener, while the list
 * reference is fixed at construction.
 */
package unnamed;

import java.util.List;

/**
 * des 广告回调分发，将回调转发给单个监听及监听列表
 */
public class CompositeAdListener implements Listener2 {
    /**
     * Receiver served before the list. When it is null only the list entries are notified.
     * setListener replaces it, and the change applies from the next callback on.
     */
    private AdListener3 listener;
    /**
     * Stored as given rather than copied, so entries the caller adds or removes later are seen by
     * the next callback. A null list simply means no fan-out beyond the single listener.
     */
    private final List<AdListener3> listeners;


    /**
     * 广告回调分发
     *
     * @param listeners 广告回调
     */
    public CompositeAdListener(List<AdListener3> listeners) {
        // Delegates with no single listener, so until setListener is called only list entries
        // receive callbacks.
        this(null, listeners);
    }

    /**
     * 广告回调分发
     *
     * @param listener  广告回调
     * @param listeners 多个广告回调
     */
    public CompositeAdListener(AdListener3 listener, List<AdListener3> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    public void setListener(AdListener3 listener) {
        long time = System.currentTimeMillis();
        
        // Passing null stops notifying the single receiver without affecting the list entries.
        this.listener = listener;
        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030852l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShown() {
        // Elapsed milliseconds are measured around the dispatch and printed only when they exceed
        // the fixed threshold. Every callback in this class repeats the same pattern.
        long time = System.currentTimeMillis();
        
        if (listener != null) {
            listener.onAdShown();
        }

        if (listeners != null) {
            // The loop variable shadows the field, so inside the loop listener means the list
            // entry, not the single receiver. The same holds in every loop below.
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdShown();
                }
            }
        }
        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030852l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStarted() {
        long time = System.currentTimeMillis();
        
        // Builds a status with code -500 and hands it to onCancelled instead of forwarding
        // onAdStarted directly. For each receiver, one call here therefore yields onCancelled with
        // that status (Listener2 receivers only), followed by onAdStarted.
        StatusInfo error = new StatusInfo();
        error.setCode(-500);
        error.setMessage("");
        onCancelled(error);
        long timeUsed = System.currentTimeMillis() - time;

        if (timeUsed > 1715683030852l) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaded(AdEvent event) {
        long time = System.currentTimeMillis();
        // Only receivers that also implement Listener2 get onLoaded. A receiver that is only an
        // AdListener3 is skipped without notice.
        if (listener != null && listener instanceof Listener2) {
            ((Listener2) listener).onLoaded(event);
        }

        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null && listener instanceof Listener2) {
                    ((Listener2) listener).onLoaded(event);
                }
            }
        }
        long timeUsed = System.currentTimeMillis() - time;
        
        if (timeUsed > 1715683030852l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdReady() {
        long time = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdReady();
        }

        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdReady();
                }
            }
        }
        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030852l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onFailed(StatusInfo error) {
        long time = System.currentTimeMillis();
        // As with onLoaded, the StatusInfo failure reaches only Listener2 receivers. The
        // String-based onAdFailed is a separate path and is not triggered here.
        if (listener != null && listener instanceof Listener2) {
            ((Listener2) listener).onFailed(error);
        }

        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null && listener instanceof Listener2) {
                    ((Listener2) listener).onFailed(error);
                }
            }
        }
        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030852l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdCompleted() {
        long time = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdCompleted();
        }

        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdCompleted();
                }
            }
        }
        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030852l) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onCancelled(StatusInfo error) {
        long time = System.currentTimeMillis();
        // For each receiver, cancellation (Listener2 only) is delivered before onAdStarted.
        // onAdStarted goes to every non-null receiver, whether or not it implements Listener2.
        if (listener != null) {
            if (listener instanceof Listener2) {
                ((Listener2) listener).onCancelled(error);
            }
            if (listener != null) {
                listener.onAdStarted();
            }
        }

        // Same per-receiver order for list entries. The single receiver finishes both calls before
        // the first list entry starts.
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    if (listener instanceof Listener2) {
                        ((Listener2) listener).onCancelled(error);
                    }
                    listener.onAdStarted();
                }
            }
        }
        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030852l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdExpired() {
        long time = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdExpired();
        }

        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdExpired();
                }
            }
        }
        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030852l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdClicked() {
        long time = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClicked();
        }

        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }

        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030852l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long time = System.currentTimeMillis();
        
        if (listener != null) {
            listener.onAdClosed();
        }

        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030852l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String msg) {
        long time = System.currentTimeMillis();
        // The message is passed through unchanged, null included, to every non-null receiver.
        if (listener != null) {
            listener.onAdFailed(msg);
        }

        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdFailed(msg);
                }
            }
        }
        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030852l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long time = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdLoaded();
        }

        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030852l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long time = System.currentTimeMillis();
        if (listener != null) {
            listener.onSkippedVideo();
        }

        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030852l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
