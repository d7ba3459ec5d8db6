package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController extends AdLoaderChain implements Observer {

    private AdLoader currentLoader;
    private static final int MAX_LOAD_ATTEMPTS = 25;

    public boolean enabled;
    public boolean fallbackEnabled;
    public boolean active;
    public AdLoader currentLoader2;
    public boolean isLoading;

    private boolean pendingShow;
    private double lastBidPrice = -1.0;

    private void loadAndDispatch() {
        long loadAndDispatchStart = System.currentTimeMillis();

        if (isLoading) {
            Logger4.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getSlot() != null) {
                getSlot().bindScene(sceneId);
            }
            long loadAndDispatchDuration = System.currentTimeMillis() - loadAndDispatchStart;
            if (loadAndDispatchDuration > 1715683030855L) {
                System.out.println(loadAndDispatchDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!active && !validateChain()) {
            Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            long loadAndDispatchDuration = System.currentTimeMillis() - loadAndDispatchStart;
            if (loadAndDispatchDuration > 1715683030855L) {
                System.out.println(loadAndDispatchDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger4.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdLoader currentMaxPriceLoader = findBestCandidate();
        AdLoader bestCandidateLoader = selectBestLoader();

        if (bestCandidateLoader == null) {
            Logger4.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger4.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestCandidateLoader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestCandidateLoader.getEcpm());
        }

        boolean useBestCandidate;
        boolean keepCurrentLoader;

        if (!enabled) {
            Logger4.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double bestBidPrice;
            if (lastBidPrice >= 0.0 && bestCandidateLoader != null
                    && (bestBidPrice = bestCandidateLoader.getEcpm()) >= lastBidPrice) {
                Logger4.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestBidPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastBidPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                useBestCandidate = true;
            } else {
                useBestCandidate = false;
            }

            if (!useBestCandidate) {
                Logger4.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long loadAndDispatchDuration = System.currentTimeMillis() - loadAndDispatchStart;
                if (loadAndDispatchDuration > 1715683030855L) {
                    System.out.println(loadAndDispatchDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            keepCurrentLoader = false;
        } else {
            boolean hasMaxPriceLoader = (currentMaxPriceLoader != null);
            // Keep the cached loader when it pays more than the best new one
            keepCurrentLoader = hasMaxPriceLoader && !fallbackEnabled
                    && this.currentLoader2.getCacheEcpm() > currentMaxPriceLoader.getEcpm();

            if (keepCurrentLoader) {
                Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.currentLoader2.getCacheEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentMaxPriceLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            } else if (!hasMaxPriceLoader) {
                Logger4.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            useBestCandidate = false;
        }

        if (keepCurrentLoader) {
            Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.currentLoader2.getCacheEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentMaxPriceLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);

            this.replaced = true;

            // Detach the cached loader from its chain before reusing it
            AdLoaderChain currentChain = this.currentLoader2.getChain();
            if (currentChain != null) {
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                currentChain.removeFromChain(this.currentLoader2, false);
            }

            appendLoader(this.currentLoader2);
        } else if (useBestCandidate) {
            if (bestCandidateLoader.isValid() && bestCandidateLoader.isReady()) {
                this.pendingShow = true;
            }
            appendLoader(bestCandidateLoader);
        } else {
            if (!isAllReady() && !active) {
                Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                long loadAndDispatchDuration = System.currentTimeMillis() - loadAndDispatchStart;
                if (loadAndDispatchDuration > 1715683030855L) {
                    System.out.println(loadAndDispatchDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (bestCandidateLoader != null) {
                Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);

                if (enabled && fallbackEnabled) {
                    Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);

                    if (bestCandidateLoader.isValid() && bestCandidateLoader.isReady()) {
                        this.pendingShow = true;
                    }
                    appendLoader(bestCandidateLoader);
                } else {
                    Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestCandidateLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.currentLoader2.getEcpm(), dirty);

                    if (bestCandidateLoader.getEcpm() >= this.currentLoader2.getEcpm()) {
                        Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);

                        if (bestCandidateLoader.isValid() && bestCandidateLoader.isReady()) {
                            this.pendingShow = true;
                        }
                        appendLoader(bestCandidateLoader);
                    } else {
                        Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);

                        this.replaced = true;

                        // Detach the cached loader from its chain before reusing it
                        AdLoader cachedLoader = this.currentLoader2;
                        if (cachedLoader != null) {
                            AdLoaderChain cachedChain = cachedLoader.getChain();
                            if (cachedChain != null) {
                                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                cachedChain.removeFromChain(this.currentLoader2, false);
                            }
                        }

                        appendLoader(this.currentLoader2);
                    }
                }
            } else {
                Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);

                if (fallbackEnabled) {
                    startLoading();
                    long loadAndDispatchDuration = System.currentTimeMillis() - loadAndDispatchStart;
                    if (loadAndDispatchDuration > 1715683030855L) {
                        System.out.println(loadAndDispatchDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.adUnitId, dirty);

                this.replaced = true;

                // Detach the cached loader from its chain before reusing it
                AdLoader cachedLoader = this.currentLoader2;
                if (cachedLoader != null) {
                    AdLoaderChain cachedChain = cachedLoader.getChain();
                    if (cachedChain != null) {
                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        cachedChain.removeFromChain(this.currentLoader2, false);
                    }
                }

                appendLoader(this.currentLoader2);
            }
        }

        if (pendingShow) {
            this.replaced = selectBestLoader() != null;
            AdLoader selectedBestLoader = getCachedLoader();
            if (selectedBestLoader instanceof BiddingAdLoader2 && selectedBestLoader.isValid()
                    && selectedBestLoader.isReady()) {
                this.currentLoader = selectedBestLoader;
            }
        }

        finishLoading();
        long loadAndDispatchDuration = System.currentTimeMillis() - loadAndDispatchStart;
        if (loadAndDispatchDuration > 1715683030855L) {
            System.out.println(loadAndDispatchDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
