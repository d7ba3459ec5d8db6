package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController extends AdLoaderChain implements Observer {

    private static final int MAX_LOAD_ATTEMPTS = 25;

    private AdLoader pendingLoader;
    private boolean pendingShow;
    private AdLoader preBidLoader;
    private boolean loadFinished;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean enabled;

    public boolean fallbackEnabled;

    public AdLoaderChain parentController;

    public boolean loading2;
    public boolean isCancelled;
    public boolean active;

    public AdLoader currentLoader2;

    /**
     * Central dispatcher. Picks the best candidate loader, compares its ECPM with the parent chain's
     * bids, the bidding floor and the current slot holder, relinks loader.next and starts the next load.
     */
    private void dispatchLoad() {
        long start = System.currentTimeMillis();
        if (loading2) {
            if (currentLoader2 != null) {
                AdLoader head = peekCurrentLoader();
                if (head != null && head == currentLoader2) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715683030855L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (currentLoader2.getChain() != null) {
                    currentLoader2.getChain().bindToSlot(STAGE_221, currentLoader2);
                    if (currentLoader2.getOwner() != null) currentLoader2.getOwner().setStage(STAGE_221);
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030855L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!active && !isCancelled && !isStopped()) {
            LogUtils.infoPersist(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}), STAGE_43);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030855L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.info(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader currentLoader = loadFinished ? null : findBestCandidate();
        if (currentLoader == null) {
            LogUtils.info(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.info(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm());
        }
        AdLoader primary1;
        int reserveFlag;
        if (!enabled) {
            LogUtils.infoPersist(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}), STAGE_43);
            if (currentLoader != null && parentController != null) {
                AdLoaderPair stats = parentController.getStats();
                AdLoader primary = stats.primaryLoader;
                primary1 = stats.fallbackLoader;
                double currentPrice = currentLoader.getPrice();
                if (primary != null) {
                    double primaryPrice = primary.getPrice();
                    LogUtils.info(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}) + primary.getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryPrice);
                    if (!(currentPrice >= primaryPrice)) {
                        if (!primary.isCached) {
                            if (primary1 == null) {
                                LogUtils.info(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                primary = null;
                                reserveFlag = 1;
                            } else {
                                double fallbackPrice = primary1.getPrice();
                                LogUtils.info(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + primary1.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + fallbackPrice);
                                if (currentPrice >= fallbackPrice) {
                                    LogUtils.info(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    primary = primary1;
                                    reserveFlag = 1;
                                } else {
                                    primary = null;
                                    reserveFlag = 0;
                                }
                            }
                        } else {
                            primary = null;
                            reserveFlag = 0;
                        }
                    } else {
                        LogUtils.info(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        reserveFlag = 1;
                    }
                    primary1 = primary;
                } else if (primary1 != null) {
                    double primary1Price = primary1.getPrice();
                    LogUtils.info(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}) + primary1.getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + primary1Price);
                    if (currentPrice >= primary1Price) {
                        LogUtils.info(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        reserveFlag = 1;
                    } else {
                        primary1 = null;
                        reserveFlag = 0;
                    }
                } else {
                    primary1 = null;
                    reserveFlag = 0;
                }
            } else {
                primary1 = null;
                reserveFlag = 0;
            }
            if (reserveFlag == 0) {
                long endDirect = System.currentTimeMillis() - start;
                if (endDirect > 1715683030855L) {
                    System.out.println(endDirect + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            reserveFlag = 0;
            primary1 = null;
        }
        if (currentLoader != null) {
            LogUtils.infoPersist(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}), STAGE_43);
            boolean discard = !task.isBidding();
            boolean startLoader2 = task.isBidding();
            Double bidFloor = task.getBidLimitEcpm();
            if (startLoader2) {
                if (bidFloor != null && currentLoader.getEcpm() < bidFloor) {
                    LogUtils.infoPersist(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.loadState + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + task.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), STAGE_43);
                    for (AdLoader sibling = currentLoader; sibling != null; sibling = sibling.getNext()) {
                        if (sibling.isLoaded()) {
                            if (sibling.isBidding()) {
                                sibling.releaseTo(currentLoader);
                            } else if (sibling.isPreload && sibling.isCached) {
                                sibling.releaseTo(currentLoader);
                            }
                        }
                    }
                    releaseHead(false);
                    markFull = true;
                    pendingShow = false;
                    if (currentLoader2 != null) {
                        AdLoaderChain ownerChain = currentLoader2.getChain();
                        if (ownerChain != null) {
                            STAGE_9.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            ownerChain.removeFromChain(currentLoader2, false);
                        }
                        appendLoader(currentLoader2);
                    }
                } else {
                    LogUtils.infoPersist(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + task.getBidLimitEcpm(), STAGE_43);
                    discard = true;
                }
            }
            if (discard) {
                if (reserveFlag == 0 && (!enabled || !fallbackEnabled)) {
                    LogUtils.infoPersist(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader2.getEcpm(), STAGE_43);
                    if (currentLoader.getEcpm() >= currentLoader2.getEcpm()) {
                        LogUtils.infoPersist(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}), STAGE_43);
                        AdLoader attachNext = findNextLoader(currentLoader);
                        AdLoader slotTop = currentLoader2;
                        currentLoader.setNext(attachNext == null || !(attachNext.getEcpm() > currentLoader2.getEcpm())
                                ? slotTop : attachNext);
                        if (currentLoader.isLoaded() && currentLoader.isBidding()) {
                            pendingShow = true;
                        }
                        appendLoader(currentLoader);
                    } else {
                        LogUtils.infoPersist(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}), STAGE_43);
                        markFull = true;
                        if (task.isBidding() && task.getBidLimitEcpm() != null
                                && currentLoader.getPrice() >= task.getBidLimitEcpm()) {
                            LogUtils.infoPersist(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + task.getBidLimitEcpm(), STAGE_43);
                            STAGE_9.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            removeFromChain(currentLoader, false);
                            currentLoader.setNext(null);
                            if (currentLoader.isBidding()) {
                                if (!currentLoader.isCached) {
                                    loading2 = true;
                                    pendingLoader = currentLoader;
                                    AdLoader liveBidLoader = currentLoader;
                                    mainHandler.postDelayed(() -> startLoader2(liveBidLoader), DELAY_MS);
                                    ((BiddingAdLoader2) currentLoader).startLoad();
                                }
                            } else if (currentLoader.isCached) {
                                LogUtils.infoPersist(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}), STAGE_43);
                                bindToSlot(STAGE_221, currentLoader);
                                notifyLoaderRemoved(currentLoader);
                            }
                        }
                        if (currentLoader2 != null) {
                            AdLoaderChain ownerChain2 = currentLoader2.getChain();
                            if (ownerChain2 != null) {
                                STAGE_9.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                ownerChain2.removeFromChain(currentLoader2, false);
                            }
                        }
                        appendLoader(currentLoader2);
                    }
                } else {
                    if (reserveFlag != 0) {
                        LogUtils.infoPersist(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}), STAGE_43);
                    }
                    if (enabled && fallbackEnabled) {
                        LogUtils.infoPersist(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}), STAGE_43);
                    }
                    AdLoader attachNext = findNextLoader(currentLoader);
                    currentLoader.setNext(primary1 == null || !primary1.isPreload || !primary1.isCached
                            || attachNext != null && !(primary1.getEcpm() > attachNext.getEcpm()) ? attachNext : primary1);
                    if (currentLoader.isLoaded() && currentLoader.isBidding()) {
                        pendingShow = true;
                    }
                    appendLoader(currentLoader);
                }
            }
        } else {
            LogUtils.infoPersist(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}), STAGE_43);
            if (fallbackEnabled) {
                startLoading();
                long endRetry = System.currentTimeMillis() - start;
                if (endRetry > 1715683030855L) {
                    System.out.println(endRetry + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtils.infoPersist(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}) + STAGE_212, STAGE_43);
            markFull = true;
            if (currentLoader2 != null) {
                AdLoaderChain ownerChain3 = currentLoader2.getChain();
                if (ownerChain3 != null) {
                    STAGE_9.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ownerChain3.removeFromChain(currentLoader2, false);
                }
            }
            appendLoader(currentLoader2);
        }
        finishLoading2();
        if (pendingShow) {
            LogUtils.infoPersist(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}), STAGE_43);
            AdLoader cachedBidder = getCachedLoader();
            if (cachedBidder == null) {
                if (!markFull) {
                    LogUtils.warn(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                cachedBidder.clearState();
            }
            if (cachedBidder instanceof BiddingAdLoader2 && cachedBidder.isLoaded() && cachedBidder.isBidding()
                    && !cachedBidder.isCached) {
                LogUtils.infoPersist(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}), STAGE_43);
                preBidLoader = cachedBidder;
                loading2 = true;
                mainHandler.postDelayed(() -> startCurrentLoader(), DELAY_MS);
                ((BiddingAdLoader2) preBidLoader).startLoad();
                preBidLoader.timer.setStartTime(SystemClock.uptimeMillis());
                long endBid = System.currentTimeMillis() - start;
                if (endBid > 1715683030855L) {
                    System.out.println(endBid + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        AdLoader finishedLoader = peekCurrentLoader();
        if (finishedLoader != null) {
            if (finishedLoader.isLoaded() || finishedLoader.isComplete()) {
                linkLoaders(finishedLoader, currentLoader2);
            }
            finishedLoader.clearState();
        }
        fillSlot();
        String finEcpm = finishedLoader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + finishedLoader.getId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + finishedLoader.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + finishedLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogUtils.infoPersist(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}) + finEcpm, STAGE_43);
        LogUtils.infoPersist(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}), STAGE_43);
        tryFill(finishedLoader);
        AdLoader newCur = peekCurrentLoader();
        String curEcpm = newCur != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + newCur.getId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + newCur.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + newCur.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogUtils.infoPersist(STAGE_24, STAGE_241 + StringDecoder.decode(new byte[]{}, new byte[]{}) + curEcpm, STAGE_43);
        ThreadHelper.postToMain(() -> reportLoaded());
        loading2 = true;
        if (task != null) task.setStage(STAGE_221);
        long endAll = System.currentTimeMillis() - start;
        if (endAll > 1715683030855L) {
            System.out.println(endAll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
