/*
 * Decides which ad loader of a linked chain ends up at its head, then hands that result to the
 * slot and the listener. It weighs eCPMs against a parent chain's bids, a bidding floor, the last
 * pushed price and currentLoader2. Observer updates that carry an AdSlotConfig start the work:
 * they feed applyAdResult, feed applyPrice on a worker thread, or schedule a pass. Slots with
 * hasBidding go through handleLoader and loadAndDispatch, and the others go through onLoaderResult
 * and dispatchLoad. The loading2, replaced, pendingShow and markFull flags and the loadedLoaders
 * map carry state between passes, and destroy clears both main-looper handlers.
 */
package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import android.os.SystemClock;
import android.annotation.SuppressLint;
import java.util.Observable;

/**
 * Subclasses supply linkLoaders, which this class calls with the chosen head and currentLoader2
 * once a loader wins, so the pair can be joined in whatever way the concrete chain needs.
 */
public abstract class AdLoadController extends AdLoaderChain implements Observer {

	private static final int MAX_LOAD_ATTEMPTS = 25;
	/**
	 * Same value as the message code that scheduleLoader posts and resultHandler tests, although
	 * both of those use the literal 1 rather than this constant.
	 */
	public static final int MESSAGE_AD_LOADED = 1;
	public static final int NO_VALUE = -1;

	/**
	 * A live bidding loader that dispatchLoad pulled out of the chain and started. onLoaderResult
	 * binds it to the slot and clears this field when an available result for it arrives.
	 */
	private AdLoader pendingLoader;
	/**
	 * Set when the chosen loader is already loaded and can bid or show. It makes dispatchLoad
	 * start a live bid on the cached loader, makes loadAndDispatch pick currentLoader, and changes
	 * when fillSlot asks the slot for an ad.
	 */
	private boolean pendingShow;
	/**
	 * The loader that startCurrentLoader reloads and that onLoaderResult watches first.
	 * loadAndDispatch sets it when a ready BiddingAdLoader2 sits at the head.
	 */
	private AdLoader currentLoader;
	/**
	 * True when applyAdResult got no controller or a controller without a head loader. With it
	 * set, the paths that find no candidate call startLoading instead of moving currentLoader2
	 * into this chain.
	 */
	public boolean fallbackEnabled;
	/**
	 * The last controller passed to applyAdResult. fillSlot and evaluateState read its
	 * validateChain and verbose state before the slot is asked for an ad.
	 */
	public AdChainController adResult;
	/**
	 * False until applyAdResult runs. While false, dispatchLoad compares the candidate with the
	 * parent's stats and loadAndDispatch compares it with lastBidPrice, instead of comparing it
	 * with currentLoader2.
	 */
	public boolean enabled;
	/**
	 * Source of the primary and fallback loaders that dispatchLoad compares against before an ad
	 * result exists. destroy also destroys it.
	 */
	public AdLoaderChain parentController;
	/**
	 * Set by startCurrentLoader and startLoader2 before they reload. After that, a successful,
	 * available result from currentLoader is only queued in pendingLoaders, and dispatchLoad no
	 * longer stops at its first guard.
	 */
	public boolean isCancelled;
	/**
	 * Set once a result has been pushed to the slot through dispatchToCache. Later dispatchLoad
	 * passes then only rebind currentLoader2, applyPrice ignores new prices, and handleLoader
	 * stops moving the best loader.
	 */
	public boolean loading2;
	/**
	 * Head loader of the AdChainController given to applyAdResult. It is the price to beat, and it
	 * is moved into this chain whenever it wins over the candidates.
	 */
	public AdLoader currentLoader2;
	private boolean loadFinished;
	/**
	 * Task lifecycle set by setAdConfig. onClose, onReady and the ready-chain branch of
	 * handleLoader call it directly, so it has to be set before those run.
	 */
	private TaskLifecycle adConfig;
	/**
	 * When true, results are reported as statistics and the loop is not held back by
	 * validateChain; loadWithLoader also zeroes the loader's eCPM and sets loadState to 2.
	 */
	public boolean active;
	/**
	 * Set at the end of finishLoading2 so that its loser notifications and winner append happen
	 * once per controller.
	 */
	private boolean destroyed2 = false;
	/**
	 * Carries the delayed loader starts and the onClose timeout task. Each path that settles on a
	 * result calls removeCallbacksAndMessages(null) so that a stale timeout cannot fire
	 * afterwards.
	 */
	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Receives the what=1 messages that scheduleLoader posts after timeout and marks that loader
	 * TRUE in loadedLoaders, which lets isAllReady and handleLoader treat the bid as no longer
	 * awaited.
	 */
	public final Handler resultHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(@NonNull Message message) {
			long currentTimeMillis = System.currentTimeMillis();
			// Messages with any other code are ignored.
			if (message.what == 1) {
				AdLoader adLoader = (AdLoader) message.obj;
				// Goes through the static accessor because this anonymous handler writes the outer
				// instance's map.
				getLoaderFlags(AdLoadController.this).put(adLoader, Boolean.TRUE);
				LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
			}
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1715683030854L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	};

	/**
	 * FALSE means a live bid was started and is awaited, TRUE means its timeout message fired, and
	 * no entry means the loader is untracked or its second result already arrived and removed it.
	 */
	private final Map<AdLoader, Boolean> loadedLoaders = new HashMap();
	/**
	 * -1 means no price has been pushed yet. loadAndDispatch only accepts a candidate before
	 * enabled when this is zero or more and the candidate's eCPM reaches it.
	 */
	private double lastBidPrice = -1.0d;
	/**
	 * Only read by dispatchLoad's first guard, where it lets a pass continue even when the
	 * controller is neither active nor cancelled.
	 */
	public boolean stopped = false;
	/** Set once the chain holds all the loaders it will fill. */
	private boolean markFull;
	/**
	 * A zero delay still defers the posted start to a later main-looper turn, so the startLoad
	 * call written right after postDelayed runs first.
	 */
	private static final long DELAY_MS = 0L;
	/** The root chain waits for its task instead of starting at once. */
	public boolean deferred;

	/**
	 * All chain state (firstLoader, adSlot, listener, tag and so on) comes from the superclass
	 * built from the record.
	 */
	public AdLoadController(Record record) {
		super(record);
	}

	/**
	 * Entry point for an ad result coming from an AdSlotConfig update. It marks the controller
	 * enabled, takes the result's head loader as currentLoader2 and chooses the fallback mode.
	 */
	private void applyAdResult(AdChainController adChainController) {
		long currentTimeMillis = System.currentTimeMillis();
		this.adResult = adChainController;
		this.enabled = true;
		if (adChainController == null) {
			this.fallbackEnabled = true;
		} else {
			AdLoader headLoader = adChainController.headLoader;
			this.currentLoader2 = headLoader;
			// A controller with a null head behaves like a missing controller: fallback mode, with
			// no price to beat.
			this.fallbackEnabled = headLoader == null;
		}
		// An invalid chain on an inactive controller waits for later loader callbacks. Otherwise
		// bidding slots run loadAndDispatch through postTask and the others run dispatchLoad
		// through scheduleInit.
		if (!validateChain() && !this.active) {
			LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
		} else if (this.hasBidding) {
			postTask();
		} else {
			scheduleInit();
		}
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1715683030855L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// Walks at most 25 loaders of the chain; true only if every visited loader has completed without success.
	private boolean isChainReady() {
		long currentTimeMillis = System.currentTimeMillis();
		AdLoader adLoader = this.firstLoader;
		// The cap of 25 keeps the walk bounded even if getNext links loop. When the cap runs out,
		// the method still returns true; for example, 30 failed loaders stop after 25, log a debug
		// stack trace and count as ready.
		int i = 25;
		while (true) {
			if (adLoader != null && i > 0) {
				if (adLoader.loadFinished) {
					if (!adLoader.loadSucceeded) {
						i--;
						adLoader = adLoader.getNext();
					} else {
						long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
						if (currentTimeMillis2 > 1715683030855L) {
							System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
						return false;
					}
				} else {
					long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
					if (currentTimeMillis3 > 1715683030855L) {
						System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					return false;
				}
			} else {
				if (i == 0 && LogUtils.isDebugEnabled()) {
					LogUtils.debug(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
				}
				long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
				if (currentTimeMillis4 > 1715683030855L) {
					System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return true;
			}
		}
	}

	/**
	 * Final step of loadAndDispatch and applyPrice. It finalises the head loader, fills and tops
	 * up the slot, notifies the listener through onLoadSuccess and hands the result to the slot's
	 * cache.
	 */
	private void finishLoading() {
		long currentTimeMillis = System.currentTimeMillis();
		AdLoader peekLoader = peekLoader();
		if (peekLoader != null) {
			// Only a bidding or cached head is joined with currentLoader2 through the subclass
			// hook; any other head is just marked used.
			if (peekLoader.isBidding() || peekLoader.isCached()) {
				linkLoaders(peekLoader, this.currentLoader2);
			}
			peekLoader.markUsed();
		}
		String str = "";
		String str2 = peekLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : str;
		LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2, dirty);
		LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
		fillSlot();
		// tryFill may change the head, so the head is read again afterwards for the second log
		// line.
		tryFill(peekLoader);
		AdLoader peekLoader2 = peekLoader();
		String str3 = peekLoader2 != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader2.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : str;
		LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str3, dirty);
		// Listener delivery is posted to the main thread rather than run inline.
		ThreadHelper.postToMain(new Runnable() { 
			@Override
			public final void run() {
				onLoadSuccess();
			}
		});
		// From here on, dispatchLoad and applyPrice treat the controller as already delivered.
		this.loading2 = true;
		AdLoadTask adLoadController2 = this.adSlot;
		if (adLoadController2 != null) {
			adLoadController2.dispatchToCache(this.sceneId);
		}
		AdLoader peekLoader3 = peekLoader();
		if (peekLoader3 != null) {
			str = peekLoader3.getPositionId();
		}
		LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1715683030854L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Used by startLoading, which posts this with the head it found; only the listener hears of
	 * it, unlike the no-argument overload that also writes slot logs.
	 */
	private void notifyAdLoaded(AdLoader adLoader) {
		long currentTimeMillis = System.currentTimeMillis();
		LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
		AdListener3 adListener3 = this.listener;
		if (adListener3 != null) {
			adListener3.onAdLoaded();
		}
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1715683030855L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    private AdLoader preBidLoader;


    /**
     * Central dispatcher. Picks the best candidate loader, compares its ECPM with the parent chain's
     * bids, the bidding floor and the current slot holder, relinks loader.next and starts the next load.
     */
    private void dispatchLoad() {
        long start = System.currentTimeMillis();
        // Once a result has been delivered, no new winner is picked. If currentLoader2 is not
        // already the head, it is bound back to its own chain's slot and that chain's task
        // re-dispatches to its cache.
        if (loading2) {
            if (currentLoader2 != null) {
                AdLoader head = peekLoader();
                if (head != null && head == currentLoader2) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715683030855L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (currentLoader2.getChain() != null) {
                    currentLoader2.<AdLoaderChain>getChain().bindToSlot(sceneId, currentLoader2);
                    if (currentLoader2.getLoadTask() != null) currentLoader2.getLoadTask().dispatchToCache(sceneId);
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030855L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The pass continues only when at least one of active, isCancelled or stopped is true.
        if (!active && !isCancelled && !stopped) {
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030855L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With loadFinished set, no candidate is looked for, so the pass takes the no-candidate
        // branch.
        AdLoader currentLoader = loadFinished ? null : findBestCandidate();
        if (currentLoader == null) {
            LogUtils.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm());
        }
        AdLoader primary1;
        int reserveFlag;
        // Before any ad result, the candidate must beat a parent loader. reserveFlag 1 means it
        // did, and primary1 is the parent loader it beat. For example, candidate 5 against an
        // uncached primary at 8 and a fallback at 4 gives primary1 = fallback and reserveFlag 1.
        if (!enabled) {
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            if (currentLoader != null && parentController != null) {
                AdLoaderPair stats = parentController.getStats();
                AdLoader primary = stats.primaryLoader;
                primary1 = stats.fallbackLoader;
                double currentPrice = currentLoader.getPrice();
                if (primary != null) {
                    double primaryPrice = primary.getPrice();
                    LogUtils.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + primary.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryPrice);
                    if (!(currentPrice >= primaryPrice)) {
                        // A cached primary that pays more cannot be beaten through the fallback,
                        // so the pass ends with reserveFlag 0.
                        if (!primary.isCached()) {
                            if (primary1 == null) {
                                LogUtils.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                primary = null;
                                reserveFlag = 1;
                            } else {
                                double fallbackPrice = primary1.getPrice();
                                LogUtils.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + primary1.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + fallbackPrice);
                                if (currentPrice >= fallbackPrice) {
                                    LogUtils.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
                        LogUtils.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        reserveFlag = 1;
                    }
                    // Whichever parent loader was beaten, or null, becomes primary1, and the
                    // relinking below may use it as the candidate's next loader.
                    primary1 = primary;
                } else if (primary1 != null) {
                    double primary1Price = primary1.getPrice();
                    LogUtils.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + primary1.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + primary1Price);
                    if (currentPrice >= primary1Price) {
                        LogUtils.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
            // Losing to the parent, or having no candidate or no parent, ends the pass before the
            // chain is touched.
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
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            // Non-bidding slots always go to the comparison below. Bidding slots go there only
            // when the floor is null or the candidate reaches it.
            boolean discard = !adSlot.isBidding();
            boolean startLoader2 = adSlot.isBidding();
            Double bidFloor = adSlot.getBidLimitEcpm();
            if (startLoader2) {
                if (bidFloor != null && currentLoader.getEcpm() < bidFloor) {
                    LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.loadState + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adSlot.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                    // Below the floor, every loaded loader from the candidate onward that can bid,
                    // or that is preloaded and cached, is told it lost to the candidate. The head
                    // is released and currentLoader2 is moved into this chain as the result.
                    for (AdLoader sibling = currentLoader; sibling != null; sibling = sibling.getNext()) {
                        if (sibling.isLoaded()) {
                            if (sibling.isBidding()) {
                                sibling.onLowerBid(currentLoader);
                            } else if (sibling.isPreloaded() && sibling.isCached()) {
                                sibling.onLowerBid(currentLoader);
                            }
                        }
                    }
                    releaseHead(false);
                    markFull = true;
                    pendingShow = false;
                    if (currentLoader2 != null) {
                        AdLoaderChain ownerChain = currentLoader2.getChain();
                        if (ownerChain != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            ownerChain.removeFromChain(currentLoader2, false);
                        }
                        appendLoader(currentLoader2);
                    }
                } else {
                    LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adSlot.getBidLimitEcpm(), dirty);
                    discard = true;
                }
            }
            if (discard) {
                // With reserveFlag 0 here, enabled must be true, because the not-enabled path
                // returned earlier. So this tests fallbackEnabled false, which applyAdResult only
                // leaves in place when currentLoader2 is a non-null head.
                if (reserveFlag == 0 && (!enabled || !fallbackEnabled)) {
                    LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader2.getEcpm(), dirty);
                    // The candidate wins ties. Its next loader becomes attachNext when that pays
                    // more than currentLoader2, otherwise currentLoader2. For example, with
                    // candidate 6 and currentLoader2 5, an attachNext of 7 is linked, while one of
                    // 4 gives way to currentLoader2.
                    if (currentLoader.getEcpm() >= currentLoader2.getEcpm()) {
                        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                        AdLoader attachNext = findNextLoader(currentLoader);
                        AdLoader slotTop = currentLoader2;
                        currentLoader.setNext(attachNext == null || !(attachNext.getEcpm() > currentLoader2.getEcpm())
                                ? slotTop : attachNext);
                        if (currentLoader.isLoaded() && currentLoader.isBidding()) {
                            pendingShow = true;
                        }
                        appendLoader(currentLoader);
                    } else {
                        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                        // currentLoader2 pays more. On a bidding slot, a candidate that still
                        // reaches the floor is pulled out of the chain and either started as a
                        // live bid or bound to the slot when cached, and then currentLoader2 is
                        // moved in as the head.
                        markFull = true;
                        if (adSlot.isBidding() && adSlot.getBidLimitEcpm() != null
                                && currentLoader.getPrice() >= adSlot.getBidLimitEcpm()) {
                            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + adSlot.getBidLimitEcpm(), dirty);
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            removeFromChain(currentLoader, false);
                            currentLoader.setNext(null);
                            if (currentLoader.isBidding()) {
                                if (!currentLoader.isCached()) {
                                    // Recording pendingLoader lets onLoaderResult bind the live
                                    // bid to the slot when its result comes back, while the posted
                                    // startLoader2 reloads the same loader on the next looper
                                    // turn.
                                    loading2 = true;
                                    pendingLoader = currentLoader;
                                    AdLoader liveBidLoader = currentLoader;
                                    mainHandler.postDelayed(() -> startLoader2(liveBidLoader), DELAY_MS);
                                    ((BiddingAdLoader2) currentLoader).startLoad();
                                }
                            } else if (currentLoader.isCached()) {
                                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                                bindToSlot(sceneId, currentLoader);
                                notifyLoaderRemoved(currentLoader);
                            }
                        }
                        if (currentLoader2 != null) {
                            AdLoaderChain ownerChain2 = currentLoader2.getChain();
                            if (ownerChain2 != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                ownerChain2.removeFromChain(currentLoader2, false);
                            }
                        }
                        appendLoader(currentLoader2);
                    }
                } else {
                    if (reserveFlag != 0) {
                        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                    }
                    // Reached after beating a parent loader, or in fallback mode where there is no
                    // currentLoader2 to compare with.
                    if (enabled && fallbackEnabled) {
                        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                    }
                    AdLoader attachNext = findNextLoader(currentLoader);
                    // primary1 becomes the next loader only if it is preloaded and cached and
                    // attachNext is null or pays less. For example, a cached primary1 at 9 beats
                    // an attachNext of 7 but not one of 10.
                    currentLoader.setNext(primary1 == null || !primary1.isPreloaded() || !primary1.isCached()
                            || attachNext != null && !(primary1.getEcpm() > attachNext.getEcpm()) ? attachNext : primary1);
                    if (currentLoader.isLoaded() && currentLoader.isBidding()) {
                        pendingShow = true;
                    }
                    appendLoader(currentLoader);
                }
            }
        } else {
            // No candidate: fallback mode delivers whatever the slot can provide through
            // startLoading. Otherwise enabled is true here and currentLoader2 is non-null, and it
            // becomes the result.
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            if (fallbackEnabled) {
                startLoading();
                long endRetry = System.currentTimeMillis() - start;
                if (endRetry > 1715683030855L) {
                    System.out.println(endRetry + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfo3.STAGE_212, dirty);
            markFull = true;
            if (currentLoader2 != null) {
                AdLoaderChain ownerChain3 = currentLoader2.getChain();
                if (ownerChain3 != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ownerChain3.removeFromChain(currentLoader2, false);
                }
            }
            appendLoader(currentLoader2);
        }
        // Tells the losing bidders about the winner and appends the winner once, guarded by
        // destroyed2.
        finishLoading2();
        // A cached loader that is a loaded BiddingAdLoader2 able to bid and not yet cached gets a
        // live load now. The posted startCurrentLoader reloads the currentLoader field, and the
        // pass ends without delivering.
        if (pendingShow) {
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            AdLoader cachedBidder = getCachedLoader();
            if (cachedBidder == null) {
                if (!markFull) {
                    LogUtils.warn(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                cachedBidder.prepare();
            }
            if (cachedBidder instanceof BiddingAdLoader2 && cachedBidder.isLoaded() && cachedBidder.isBidding()
                    && !cachedBidder.isCached()) {
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                preBidLoader = cachedBidder;
                loading2 = true;
                mainHandler.postDelayed(() -> startCurrentLoader(), DELAY_MS);
                ((BiddingAdLoader2) preBidLoader).startLoad();
                preBidLoader.setLoadTime(SystemClock.uptimeMillis());
                long endBid = System.currentTimeMillis() - start;
                if (endBid > 1715683030855L) {
                    System.out.println(endBid + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Normal delivery: the head is joined with currentLoader2 only if it has loaded or
        // finished, then prepared, and the slot is filled and topped up.
        AdLoader finishedLoader = peekLoader();
        if (finishedLoader != null) {
            if (finishedLoader.isLoaded() || finishedLoader.isLoadFinished()) {
                linkLoaders(finishedLoader, currentLoader2);
            }
            finishedLoader.prepare();
        }
        fillSlot();
        String finEcpm = finishedLoader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + finishedLoader.getLoaderId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + finishedLoader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + finishedLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + finEcpm, dirty);
        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        tryFill(finishedLoader);
        // The head is read again because tryFill can change it.
        AdLoader newCur = peekLoader();
        String curEcpm = newCur != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + newCur.getLoaderId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + newCur.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + newCur.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + curEcpm, dirty);
        // The no-argument overload is used here, so slot logs are written along with the listener
        // call.
        ThreadHelper.postToMain(() -> notifyAdLoaded());
        loading2 = true;
        if (adSlot != null) adSlot.dispatchToCache(sceneId);
        long endAll = System.currentTimeMillis() - start;
        if (endAll > 1715683030855L) {
            System.out.println(endAll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When true, loadAndDispatch only re-dispatches the slot's cache and picks nothing.
     */
    public boolean isLoading;


    /**
     * Bidding-side counterpart of dispatchLoad, run on the main thread by postTask. It compares
     * the best ready loader with lastBidPrice or currentLoader2, moves the winner to the chain's
     * end and finishes through finishLoading.
     */
    private void loadAndDispatch() {
        long loadAndDispatchStart = System.currentTimeMillis();

        if (isLoading) {
            Logger4.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getSlot() != null) {
                getSlot().dispatchToCache(sceneId);
            }
            long loadAndDispatchDuration = System.currentTimeMillis() - loadAndDispatchStart;
            if (loadAndDispatchDuration > 1715683030855L) {
                System.out.println(loadAndDispatchDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // An inactive controller with an invalid chain waits for more loader results.
        if (!active && !validateChain()) {
            Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            long loadAndDispatchDuration = System.currentTimeMillis() - loadAndDispatchStart;
            if (loadAndDispatchDuration > 1715683030855L) {
                System.out.println(loadAndDispatchDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger4.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // currentMaxPriceLoader only needs to be usable. bestCandidateLoader must also be loaded
        // and ready, and it comes from a walk capped at 25 loaders.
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
            // Before an ad result, a candidate is accepted only against a pushed price. For
            // example, lastBidPrice 3 with a best eCPM of 4 appends the candidate, 2 ends the
            // pass, and the initial -1 ends every such pass.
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
                    && this.currentLoader2.getEcpm() > currentMaxPriceLoader.getEcpm();

            // With no usable loader at all, keepCurrentLoader is false and the pass falls through
            // to the all-ready checks below.
            if (keepCurrentLoader) {
                Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.currentLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentMaxPriceLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            } else if (!hasMaxPriceLoader) {
                Logger4.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            useBestCandidate = false;
        }

        if (keepCurrentLoader) {
            Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.currentLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentMaxPriceLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);

            // Setting replaced makes getCachedLoader and pickLoader report the chain's head from
            // now on.
            this.replaced = true;

            // Detach the cached loader from its chain before reusing it
            AdLoaderChain currentChain = this.currentLoader2.getChain();
            if (currentChain != null) {
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                currentChain.removeFromChain(this.currentLoader2, false);
            }

            appendLoader(this.currentLoader2);
        } else if (useBestCandidate) {
            if (bestCandidateLoader.isAvailable() && bestCandidateLoader.isReady()) {
                this.pendingShow = true;
            }
            appendLoader(bestCandidateLoader);
        } else {
            // Without a winner decided by price, the pass waits until every loader has a result,
            // unless the controller is active.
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

                // In fallback mode there is no currentLoader2 to compare with, so the best ready
                // loader is taken as it is.
                if (enabled && fallbackEnabled) {
                    Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);

                    if (bestCandidateLoader.isAvailable() && bestCandidateLoader.isReady()) {
                        this.pendingShow = true;
                    }
                    appendLoader(bestCandidateLoader);
                } else {
                    Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestCandidateLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.currentLoader2.getEcpm(), dirty);

                    // The new loader wins ties against currentLoader2.
                    if (bestCandidateLoader.getEcpm() >= this.currentLoader2.getEcpm()) {
                        Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);

                        if (bestCandidateLoader.isAvailable() && bestCandidateLoader.isReady()) {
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

                // Nothing is ready: fallback mode lets the slot provide what it has, otherwise
                // currentLoader2 becomes the result.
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

        // replaced is recomputed from whether any ready loader exists. A ready, available
        // BiddingAdLoader2 at the head becomes currentLoader for later reloads.
        if (pendingShow) {
            this.replaced = selectBestLoader() != null;
            AdLoader selectedBestLoader = getCachedLoader();
            if (selectedBestLoader instanceof BiddingAdLoader2 && selectedBestLoader.isAvailable()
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

    
    
    /**
     * Marks the loader processed before asking it to load.
     */
    private void activateLoader ( AdLoader loader ) {
        final long startTime = System.currentTimeMillis ( ) ;
        loader.processed = true ;
        loader.loadAd ( ) ;
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030854L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
    }

    
    
    // True only when no bidding loader is still waiting and every loader finished without success.
    private boolean allLoadersFinished ( ) {
        final long startTime = System.currentTimeMillis ( ) ;
        for (AdLoader loader=firstLoader;loader != null;loader = loader.getNext()) {
            if (loader.isBidding() && loader.hasBidResult ( ) && loader.isBidWaiting ( ) ) {
                final long elapsed = System.currentTimeMillis ( ) - startTime ;
                if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
                return false ;
            }
            if (loader.loadFinished) {
                if (loader.loadSucceeded) {
                    final long elapsed = System.currentTimeMillis ( ) - startTime ;
                    if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
                    return false ;
                }
            }
            else {
                final long elapsed = System.currentTimeMillis ( ) - startTime ;
                if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
                return false ;
            }
        }
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
        return true ;
    }

    
    
    private void applyLoadResult ( final AdSlotConfig config ) {
        final long startTime = System.currentTimeMillis ( ) ;
        applyPrice ( config.price ) ;
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
    }

    
    
    /**
     * Used by fillSlot for bidding slots. The task for placementId is switched active only when
     * the loaders are ready (or the controller is active) and the parent side allows it: no
     * parent, an expected result still missing, or a result chain that is valid or verbose.
     */
    private void evaluateState ( ) {
        final long startTime = System.currentTimeMillis ( ) ;
        LogUtils.debugChunks ( logTag, new StringBuilder().append  ( tag ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
        final boolean ready = this.active || isAllReady ( ) ;
        final boolean noParent = null == parentController ;
        final boolean missingResult = this.enabled && null == this.adResult ;
        final AdLoaderChain adResult = this.adResult ;
        final boolean resultDone = adResult != null && (adResult.validateChain ( ) || this.adResult.verbose ) ;
        final boolean canComplete = noParent || missingResult || resultDone ;
        LogUtils.debugChunks ( logTag, new StringBuilder().append  ( tag ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).append  ( ready ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).append  ( canComplete ).toString ( ) ) ;
        if (ready && canComplete) {
            getSlot ( ).getOrCreateTask ( placementId ).setActive ( true ) ;
            LogUtils.debugChunks ( logTag, new StringBuilder().append  ( tag ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
        }
        
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
    }

    
    
    /**
     * Returns the usable loader with the highest non-null bid eCPM over the whole chain, with no
     * cap. Equal bids keep the earlier loader, and loaders with a null bid are skipped, so bids of
     * 3, null and 5 give the third loader.
     */
    private AdLoader findBestCandidate ( ) {
        final long startTime = System.currentTimeMillis ( ) ;
        AdLoader best = null ;
        AdLoader current = firstLoader ;
        if (null == firstLoader) {
            final long elapsed = System.currentTimeMillis ( ) - startTime ;
            if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
            return null ;
        }
        while (null != current) {
            if (canUseLoader ( current ) && (null == best && null != current.getBidEcpm() || null != current.getBidEcpm() && current.getBidEcpm() > best.getBidEcpm())) {
                best = current ;
            }
            current = current.getNext() ;
        }
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
        return best ;
    }

    
    
    // Returns the first bidding loader whose eCPM beats the best finished one seen so far,
    // otherwise the finished, successful loader with the highest eCPM.
    private AdLoader findNextLoader ( final AdLoader excluded ) {
        final long startTime = System.currentTimeMillis ( ) ;
        AdLoader current = firstLoader ;
        AdLoader best = null ;
        if (null == current) {
            final long elapsed = System.currentTimeMillis ( ) - startTime ;
            if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
            return null ;
        }
        while (true) {
            if (null == current) {
                current = best ;
                break ;
            }
            // The excluded loader, usually the candidate itself, cannot be chosen as its own next
            // link.
            if (current != excluded) {
                if (current.isBidding() && current.hasBidResult ( )) {
                    // A bidding loader with a result stops the walk as soon as it outbids the best
                    // finished loader so far, or is the first with a bid, and is returned as it
                    // stands.
                    if (null == best && null != current.getBidEcpm()) break ;
                    final Double ecpm = current.getBidEcpm() ;
                    if (null != ecpm && ecpm > best.getBidEcpm()) break ;
                }
                if (current.loadFinished && current.loadSucceeded) {
                    if (null != best || null == current.getBidEcpm()) {
                        final Double ecpm = current.getBidEcpm() ;
                        if (null != ecpm && ecpm > best.getBidEcpm()) best = current ;
                    }
                    else {
                        best = current ;
                    }
                }
            }
            current = current.getNext() ;
        }
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
        return current ;
    }

    
    
    /**
     * Winner is the head only when replaced is set. Otherwise getCachedLoader is null and nothing
     * changes, and because destroyed2 is only set at the end, the method can run again later.
     */
    private void finishLoading2 ( ) {
        final long startTime = System.currentTimeMillis ( ) ;
        if (destroyed2) {
            final long elapsed = System.currentTimeMillis ( ) - startTime ;
            if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
            return ;
        }
        LogUtils.info ( logTag, new StringBuilder().append  ( tag ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
        if (null == firstLoader) {
            final long elapsed = System.currentTimeMillis ( ) - startTime ;
            if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
            return ;
        }
        AdLoader winner = getCachedLoader (
        ) ;
        if (null == winner) {
            final long elapsed = System.currentTimeMillis ( ) - startTime ;
            if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
            return ;
        }
        // Tell every other bidding loader that ended with a result that it lost to the winner
        for (AdLoader loader = firstLoader;loader != null;loader = loader.getNext()) {
            if (loader != winner && loader.isBidding() ) {
                if (loader.hasBidResult ( ) ) loader.reportBiddingFail(winner) ;
                else {
                    if (!loader.loadFinished) continue ;
                    if (!loader.loadSucceeded) continue ;
                    loader.reportBiddingFail(winner) ;
                }
            }
        }
        // The head is released without the flag that onLoaderResult passes before appending the
        // winner.
        releaseHead ( false ) ;
        appendLoader ( winner ) ;
        LogUtils.info ( logTag, new StringBuilder().append  ( tag ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
        destroyed2 = true ;
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
    }

    
    
    /**
     * Hands back the controller's own map, not a copy, so resultHandler's write is visible to
     * handleLoader and isAllReady.
     */
    public static Map getLoaderFlags ( AdLoadController controller ) {
        final long startTime = System.currentTimeMillis ( ) ;
        final Map<AdLoader,Boolean> loadedLoaders = controller.loadedLoaders ;
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
        return loadedLoaders ;
    }

    
    
    /**
     * Posted by dispatchLoad and onLoaderResult. It writes the winner's source, position, slot and
     * name into the slot log before telling the listener.
     */
    private void notifyAdLoaded ( ) {
        final long startTime = System.currentTimeMillis ( ) ;
        if (adSlot != null) {
            final AdLoader loader = getCachedLoader (
            ) ;
            if (loader != null) {
                adSlot.appendLog(StringDecoder.decode ( new byte[] { }, new byte[] { } ) + loader.getSource ( ).getSourceType (  ) ) ;
                adSlot.appendLog(StringDecoder.decode ( new byte[] { }, new byte[] { } ) + loader.getPositionId (  ) ) ;
                adSlot.appendLog(StringDecoder.decode ( new byte[] { }, new byte[] { } ) + loader.getAdPositionType() ) ;
                adSlot.appendLog(StringDecoder.decode ( new byte[] { }, new byte[] { } ) + AdLoadTask.getSlotId(adSlot) ) ;
                adSlot.appendLog(StringDecoder.decode ( new byte[] { }, new byte[] { } ) + loader.getLoaderName() ) ;
            }
        }
        if (listener != null) {
            String description = "" ;
            final AdLoader loader = getCachedLoader (
            ) ;
            if (null != loader) description = loader.getLoaderName() ;
            LogUtils.infoPersist (logTag, new StringBuilder().append  ( tag ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).append  ( description ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) , dirty ) ;
            listener.onAdLoaded ( ) ;
        }
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
    }

    
    
    /**
     * Starts the bid timeout. handleLoader removes this message with removeMessages(1, loader)
     * when the second result arrives in time; otherwise resultHandler marks the loader TRUE.
     */
    private void scheduleLoader ( AdLoader loader ) {
        final long startTime = System.currentTimeMillis ( ) ;
        final Message loaderMessage = Message.obtain ( resultHandler , 1 , loader ) ;
        resultHandler.sendMessageDelayed ( loaderMessage , timeout ) ;
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
    }

    
    
    /**
     * Posted by dispatchLoad after a pre-bid start. isCancelled is set first, so the reload's own
     * result from currentLoader is only queued in onLoaderResult.
     */
    private void startCurrentLoader ( ) {
        final long startTime = System.currentTimeMillis ( ) ;
        isCancelled = true ;
        LogUtils.infoPersist (logTag, new StringBuilder().append  ( tag ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) , dirty ) ;
        loadWithLoader ( currentLoader ) ;
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
    }

    
    
    /**
     * Posted by dispatchLoad for a live bid that was pulled out of the chain. As in
     * startCurrentLoader, isCancelled is set before the reload.
     */
    private void startLoader2 ( final AdLoader loader ) {
        final long startTime = System.currentTimeMillis ( ) ;
        isCancelled = true ;
        LogUtils.infoPersist (logTag, new StringBuilder().append  ( tag ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) , dirty ) ;
        loadWithLoader ( loader ) ;
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
    }


    /**
     * Appends the given controller's log buffer to this controller's log.
     */
    private void appendLog(AdChainController controller) {
        long startMillis;
        startMillis = System.currentTimeMillis();
        StringBuffer buffer = controller != null ? controller.getLogBuffer() : null;
        if (buffer != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(buffer);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715683030854l + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Stores the given price and, when all loaders are ready, finishes loading
     * if the best loader's price is not below it.
     */
    private void applyPrice(double totalPrice) {
        long startMillis;
        startMillis = System.currentTimeMillis();
        // The price is kept even when the method returns early, so a later loadAndDispatch before
        // enabled can still compare against it.
        lastBidPrice = totalPrice;
        if (loading2) {
            Logger4.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715683030854l + 1) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (active) {
            Logger4.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715683030854l + 1) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!isAllReady()) {
            Logger4.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715683030854l + 1) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = selectBestLoader();
        if (loader != null) {
            // A negative price never finishes here. For example, a price of 3 with a best eCPM of
            // 4 makes that loader the head and finishes, while a best eCPM of 2 only logs.
            if (loader.getEcpm() >= totalPrice && totalPrice >= 0) {
                Logger4.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                setHead(loader);
                finishLoading();
            } else {
                Logger4.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger4.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715683030854l + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns firstLoader only after a pass has set replaced, so it is null until a winner has
     * been chosen.
     */
    public AdLoader getCachedLoader() {
        long startMillis;
        startMillis = System.currentTimeMillis();
        if (replaced && firstLoader != null) {
            AdLoader cloned = firstLoader;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715683030854l + 0) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cloned;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715683030854l + 0) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Posted by startLoading when the slot had nothing to offer; the listener gets a failure
     * message.
     */
    private void onLoadFailure() {
        long startMillis;
        startMillis = System.currentTimeMillis();
        if (adSlot != null) {
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715683030854l + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Routes the loader by slot type, as onLoaded does. fillSlot is skipped only for an active
     * controller that has no ad result yet.
     */
    @Override
    public void onLoadStart(AdLoader loader) {
        long startMillis;
        startMillis = System.currentTimeMillis();
        Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isReady() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdType()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hasBidding) {
            handleLoader(loader);
        } else {
            onLoaderResult(loader);
        }
        if (!active || enabled) {
            fillSlot();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715683030854l + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Posted by finishLoading. It writes the head's source, style, type, the slot's finished state
     * and the position into the slot log before telling the listener.
     */
    private void onLoadSuccess() {
        long startMillis;
        startMillis = System.currentTimeMillis();
        AdLoader loader = peekLoader();
        if (adSlot != null && loader != null) {
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType());
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getConfigItem().getAdStyle());
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType());
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.isFinished());
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
        }
        String loaderKey = loader != null ? loader.getPositionId() : "";
        Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderKey + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715683030854l + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Result path for non-bidding slots, also reached directly from loadWithLoader. The cases are
     * checked in order: currentLoader reloads, the pending live bid, active reporting, a usable
     * result, any available loader, then the case where every loader has failed.
     */
    public void onLoaderResult(AdLoader result) {
        long startTime = System.currentTimeMillis();
        if (this.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030854L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (currentLoader != null && result == currentLoader) {
            // After a reload has started, a late successful, available result is only queued and
            // is not delivered.
            if (isCancelled) {
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                if (result.isLoadFinished() && result.isSucceed()) {
                    if (result.isAvailable()) {
                        pendingLoaders.add(result);
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030854L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // A successful reload cancels pending timeouts. If available it is delivered at once;
            // if not, currentLoader is loaded again and handling falls through to the checks
            // below.
            if (result.isLoadFinished() && result.isSucceed()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (result.isAvailable()) {
                    notifyLoaderRemoved(result);
                    linkLoaders(result, currentLoader2);
                    AdLoader pickLoader = peekLoader();
                    String pickStr = "";
                    if (pickLoader != null) {
                        pickStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + pickLoader.getSourceId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pickLoader.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pickLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    LogUtils.infoPersist(logTag,
                            tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + pickStr, dirty);
                    LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                    tryFill(pickLoader);
                    pickLoader = peekLoader();
                    pickStr = "";
                    if (pickLoader != null) {
                        pickStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + pickLoader.getSourceId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pickLoader.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pickLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    String finalPickStr = pickStr;
                    LogUtils.infoPersist(logTag,
                            tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalPickStr, dirty);
                    ThreadHelper.postToMain(() -> notifyAdLoaded());
                    loading2 = true;
                    AdLoadTask adLoadController2 = adSlot;
                    if (adLoadController2 != null) {
                        adLoadController2.dispatchToCache(sceneId);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030854L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtils.info(logTag,
                        tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdId());
                LogUtils.infoPersist(logTag,
                        tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdId(), dirty);
                loadWithLoader(currentLoader);
            }
        }

        // The pending live bid is bound to the slot only when available, and either way handling
        // stops here.
        if (pendingLoader != null && result == pendingLoader) {
            if (result.isAvailable()) {
                mainHandler.removeCallbacksAndMessages(null);
                bindToSlot(sceneId, result);
                pendingLoader = null;
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            } else {
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030854L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // An active controller records finish and success times and reports each
        // statistics-enabled success, then fills the slot only if an ad result exists.
        if (active) {
            if (result.isSucceed() && result.isStatEnabled() && !result.statRecorded) {
                long now = SystemClock.uptimeMillis();
                result.getConfigStore().setFinishTime(now);
                if (result.isSucceed()) {
                    result.getConfigStore().setSuccessTime(now);
                }
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                EventReporter4.reportEvent(result.getConfigStore(), 500,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            }
            if (this.enabled) {
                this.fillIfEmpty();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030854L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (this.canUseLoader(result)) {
            if (result.isAvailable()) {
                notifyLoaderRemoved(result);
            }
            // The best usable loader is moved to the chain's end. Once the chain validates, timers
            // are cancelled and dispatchLoad is posted to choose the winner.
            AdLoader candidate = findBestCandidate();
            if (candidate != null) {
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeFromChain(candidate, false);
                appendLoader(candidate);
            }
            if (validateChain()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (candidate != null) {
                    replaced = true;
                    LogUtils.infoPersist(logTag, tag + candidate.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + candidate.getAdPositionName(),
                            dirty);
                }
                scheduleInit();
            } else {
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030854L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (validateChain() && this.hasAvailableLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            replaced = true;
            scheduleInit();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030854L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // Only when no loader is still running or has succeeded does the head get released and
            // the task resume through onReady.
            if (allLoadersFinished()) {
                mainHandler.removeCallbacksAndMessages(null);
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                releaseHead(true);
                onReady();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030855L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onReady() {
        long startTime = System.currentTimeMillis();
        adConfig.onResume();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030854L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 仅在 replaced 状态下取加载器：链首存在时返回其下一个加载器；
     * 否则在 tracing 为 true 时尝试加载新的加载器，追加到链上后返回队首。
     *
     * @param tracing 链首为空时是否尝试加载新的加载器
     * @return 取到的加载器，取不到时为 null
     */
    @Override
    public AdLoader pickLoader(boolean tracing) {
        long startTime = System.currentTimeMillis();
        if (replaced) {
            if (firstLoader != null) {
                AdLoader next = firstLoader.getNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030854L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return next;
            } else if (!tracing) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030854L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                // If loadNext yields nothing, the method falls through and returns null.
                AdLoader tryLoader = loadNext(false);
                if (tryLoader != null) {
                    LogUtils.infoPersist(logTag,
                            tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tryLoader.getAdId(), dirty);
                    appendLoader(tryLoader);
                    AdLoader peeked = peekLoader();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030854L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return peeked;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030854L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    @Override
    public void fillSlot() {
        long startMs = System.currentTimeMillis();
        long cost ;
        if (hasBidding) {
            evaluateState();
            cost = System.currentTimeMillis() - startMs;
            if (cost > 1715683030855L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (adResult != null) {

            if (!enabled) {
                LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                cost = System.currentTimeMillis() - startMs;
                if (cost > 1715683030855L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                // A verbose result skips the validity check and counts as complete.
                if (!adResult.verbose) {

                    boolean validFlag = adResult.validateChain();

                    if (!validFlag) {
                        LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        cost = System.currentTimeMillis() - startMs;
                        if (cost > 1715683030855L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
        } else if (!enabled) {
            if (!active) {
                LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                cost = System.currentTimeMillis() - startMs;
                if (cost > 1715683030855L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // With pendingShow, a delivered controller that has a head requests at once, and one whose
        // loading has not finished waits.
        if (pendingShow) {
            if (loading2 && peekLoader() != null) {
                LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getSlot().requestAd(placementId);

                cost = System.currentTimeMillis() - startMs;
                if (cost > 1715683030855L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!loadFinished) {

                LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                cost = System.currentTimeMillis() - startMs;
                if (cost > 1715683030855L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // An active controller requests even when its chain is not valid.
        if (!active && !validateChain()) {
            LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            cost = System.currentTimeMillis() - startMs;
            if (cost > 1715683030855L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getSlot().requestAd(placementId);
        cost = System.currentTimeMillis() - startMs;
        if (cost > 1715683030855L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public AdLoaderChain getParentController() {
        long startMs = System.currentTimeMillis();
        long cost ;
        AdLoaderChain rst = parentController;
        cost = System.currentTimeMillis() - startMs;
        if (cost > 1715683030855L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rst;
    }


    /**
     * Reloads one loader and pushes it through the same result path that onLoaded uses. For an
     * active controller the eCPM is zeroed before loading and loadState becomes 2 afterwards.
     */
    public void loadWithLoader(AdLoader adLoader) {
        long startMs = System.currentTimeMillis();
        long cost ;
        if (active) {
            adLoader.setEcpm(0.0);
        }
        adLoader.prepare();

        activateLoader(adLoader);

        if (hasBidding) {
            handleLoader(adLoader);
        } else {
            onLoaderResult(adLoader);
        }
        if (active) {
            adLoader.loadState = 2;
        }
        cost = System.currentTimeMillis() - startMs;
        if (cost > 1715683030854L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onClose() {
        long startMs = System.currentTimeMillis();
        long cost ;
        // Earlier queued results are dropped before a new round starts.
        pendingLoaders.clear();
        if (!adConfig.isReady()) {
            cost = System.currentTimeMillis() - startMs;
            if (cost > 1715683030854L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader2;
        LogUtils.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (hasBidding ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        for (loader2 = firstLoader; loader2 != null; loader2 = loader2.getNext()) {
            String type;
            if (loader2.isBidding()) {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                if (loader2.isCached()) {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (loader2.getSourceType() == AdSourceType.BANNER) {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), this.dirty);
            loader2.startLoad();
            // The placement id is written to the slot again on each pass of the loop.
            AdLoadTask.setPlacementId(getSlot(), placementId);
        }
        mainHandler.postDelayed(adConfig.getTask(), timeout);
        new AdLoadTask.AdControlBridge(adSlot).notifyExposure();

        cost = System.currentTimeMillis() - startMs;
        if (cost > 1715683030854L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Runs loadAndDispatch through the main-thread helper; used by bidding slots wherever
     * non-bidding slots use scheduleInit.
     */
    public void postTask() {
        long startMs = System.currentTimeMillis();
        long cost ;
        ThreadHelper.runOnMainThread(() -> {
            loadAndDispatch();
        }, false);
        cost = System.currentTimeMillis() - startMs;
        if (cost > 1715683030854L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Picks the ready loader with the highest price, walking at most 25 loaders of the chain.
    public AdLoader selectBestLoader() {
        long startMs = System.currentTimeMillis();
        long cost ;
        AdLoader firstLoader = this.firstLoader;
        AdLoader result = null;
        if (firstLoader == null) {
            cost = System.currentTimeMillis() - startMs;
            if (cost > 1715683030855L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        int max = 25;
        for (AdLoader p = firstLoader; p != null && max > 0; max--, p = p.getNext()) {
            // A loader counts only if it is usable, loaded and ready and has a non-null bid. Equal
            // bids keep the earlier loader; for example, ready bids of 4, 6 and 6 return the
            // second.
            if (canUseLoader(p) && p.isLoaded() && p.isReady()) {
                if (p.getBidEcpm() != null && (result == null || p.getBidEcpm() > result.getBidEcpm())) {
                    result = p;
                }
            }
        }

        if (max == 0 && LogUtils.isDebugEnabled()) {
            LogUtils.debug(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        cost = System.currentTimeMillis() - startMs;
        if (cost > 1715683030855L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * requested is true only for AdLoadManager2 or AdRequestTask instances, so a null config
     * clears it.
     */
    public void setAdConfig(TaskLifecycle adConfig) {
        long startMs = System.currentTimeMillis();
        long cost ;
        this.adConfig = adConfig;
        if (adConfig instanceof AdLoadManager2 || adConfig instanceof AdRequestTask) {
            requested = true;
        } else {
            requested = false;
        }
        cost = System.currentTimeMillis() - startMs;
        if (cost > 1715683030854L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setParentController(AdLoaderChain adLoaderChain) {
        long startMs = System.currentTimeMillis();
        long cost ;
        this.parentController = adLoaderChain;
        cost = System.currentTimeMillis() - startMs;
        if (cost > 1715683030855L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A loaded, priced, labelled, unexpired loader is usable. Otherwise a loader is usable only if
     * it is both lowEcpm and pending, a pair that the floor check in handleLoader never leaves
     * set, because it clears pending.
     */
    public boolean canUseLoader(AdLoader loader) {
        long tempTime2 = System.currentTimeMillis();
        if (loader.isLoaded() && loader.hasEcpm() && loader.hasBidLabel() && !loader.isExpired()) {
            long tempTime = System.currentTimeMillis() - tempTime2;
            if (tempTime > 1715683030854L) {
                System.out.println(tempTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        boolean result = loader.lowEcpm && loader.pending;
        long tempTime = System.currentTimeMillis() - tempTime2;
        if (tempTime > 1715683030854L) {
            System.out.println(tempTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Result path for bidding slots. A loader's first priced result starts a live bid with a
     * timeout, and its second result cancels the timeout and competes for the head. When every
     * loader has answered, loadAndDispatch is posted.
     */
    public void handleLoader(AdLoader loader) {
        long tempTime2 = System.currentTimeMillis();
        if (isEmpty()) {
            long tempTime = System.currentTimeMillis() - tempTime2;
            if (tempTime > 1715683030855L) {
                System.out.println(tempTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // The flag is read before any branch changes the map.
        Boolean loaderLoaded = loadedLoaders.get(loader);
        if (loader.pending) {
            boolean foundBetter = false;
            // A pending loader whose timeout has already fired, or any loaded or expired pending
            // loader on an active controller, skips the auction and is bound to the slot directly.
            if (loader.hasEcpm() && Boolean.TRUE.equals(loaderLoaded)) {
                loadedLoaders.remove(loader);
                foundBetter = true;
            } else if (((loader.isLoaded() || loader.isExpired()) && active)) {
                foundBetter = true;
            }
            if (foundBetter) {
                LogUtils.warn(logTag,
                        tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                detachLoader(loader);

                bindToSlot(sceneId, loader);

                if (loading2) {
                    AdLoadTask adSlot = this.adSlot;
                    if (adSlot != null) {
                        adSlot.dispatchToCache(sceneId);
                    }
                }

                long tempTime = System.currentTimeMillis() - tempTime2;
                if (tempTime > 1715683030855L) {
                    System.out.println(tempTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

                return;
            }
        }

        // An active controller only reports the first priced result of each untracked loader and
        // then returns.
        if (active) {
            if (loader.hasEcpm() && loader.hasBidLabel() && !loadedLoaders.containsKey(loader)) {
                long now = SystemClock.uptimeMillis();
                loader.getConfigStore().setDeadline(now);
                if (loader.hasEcpm()) {
                    loader.getConfigStore().setUptimeMillis(now);
                }
                LogUtils.infoPersist(logTag,
                        tag + StringDecoder.decode(new byte[]{},
                        new byte[]{}), dirty);
                EventReporter4.reportEvent(loader.getConfigStore(), 500,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.infoPersist(logTag,
                        tag + StringDecoder.decode(new byte[]{},
                        new byte[]{}), dirty);
            }
            validateChain();

            long tempTime = System.currentTimeMillis() - tempTime2;
            if (tempTime > 1715683030855L) {
                System.out.println(tempTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // 竞价中且价格低于竞价底价时，将该广告标记为失效
        if (this.adSlot.isBidding() && loader.isLoaded()) {
            Double limitEcpm = this.adSlot.getBidLimitEcpm();
            if (loader.getPrice() < limitEcpm) {
                loader.lowEcpm = true;
                loader.pending = false;
                loader.valid = false;
            }
        }
        // Starting the task cancels the handler's earlier timeouts first.
        if (shouldStartTask()) {
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.onStart();
        }

        // A loader's first qualifying result marks it FALSE, arms the timeout and starts its live
        // bid. Its next call misses this branch because containsKey is then true.
        if (!loadedLoaders.containsKey(loader)
                && loader instanceof BiddingAdLoader2
                && loader.isLoaded()
                && loader.hasEcpm()
                && !loader.pending
                && !loader.isExpired()) {
            loadedLoaders.put(loader, Boolean.FALSE);
            scheduleLoader(loader);
            LogUtils.debugChunks(logTag,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader2) loader).startLoad();
            loader.setLoadTime(SystemClock.uptimeMillis());

            long tempTime = System.currentTimeMillis() - tempTime2;
            if (tempTime > 1715683030855L) {
                System.out.println(tempTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        LogUtils.debugChunks(logTag,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is the awaited second result, or a loader that never needed one, so the timeout and
        // the flag are cleared.
        resultHandler.removeMessages(1, loader);
        loadedLoaders.remove(loader);

        if (canUseLoader(loader)) {
            // A pending usable loader is bound to the slot and then added back to this chain with
            // addLoader.
            if (loader.pending) {
                notifyLoaderRemoved(loader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeFromChain(loader, false);
                bindToSlot(sceneId, loader);
                log.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                addLoader(loader);
            }
            AdLoader selectedLoader = selectBestLoader();
            if (selectedLoader != null) {
                selectedLoader.setChain(this);
                LogUtils.infoPersist(logTag,
                        tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getLoaderName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + selectedLoader.getPrice(), dirty);
                // After delivery the best loader keeps its place, and only its chain is
                // reassigned.
                if (!loading2) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeFromChain(selectedLoader, false);
                    appendLoader(selectedLoader);
                }
            }

            if (isAllReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (selectedLoader != null) {
                    replaced = true;
                    LogUtils.infoPersist(logTag,
                            tag + selectedLoader.getLoaderName() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + selectedLoader.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + selectedLoader.loadState, dirty);
                }
                postTask();
            } else {
                LogUtils.infoPersist(logTag,
                        tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            }
            long tempTime = System.currentTimeMillis() - tempTime2;
            if (tempTime > 1715683030855L) {
                System.out.println(tempTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Even an unusable result can complete the round when every loader has answered and some
        // ready loader exists.
        if (isAllReady() && selectBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            replaced = true;
            postTask();
            long tempTime = System.currentTimeMillis() - tempTime2;
            if (tempTime > 1715683030855L) {
                System.out.println(tempTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // All loaders failed, so timers are cancelled and the task is stopped.
        if (isChainReady()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogUtils.infoPersist(logTag,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    dirty);
            adConfig.onStop();
        }
        long tempTime = System.currentTimeMillis() - tempTime2;
        if (tempTime > 1715683030855L) {
            System.out.println(tempTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 是否存在可用的广告。
     *
     * @return 是否存在可用的广告。
     */
    public boolean hasAvailableLoader() {
        long tempTime2 = System.currentTimeMillis();
        boolean ppp = findFirstUsable() != null;
        long tempTime = System.currentTimeMillis() - tempTime2;
        if (tempTime > 1715683030855L) {
            System.out.println(tempTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ppp;
    }


    /**
     * Fallback delivery used when no candidate exists. The slot is filled and topped up, and then
     * either the head is announced or a failure is posted. loading2 and the cache dispatch follow
     * in both cases.
     */
    public void startLoading() {
        long tempTime = System.currentTimeMillis();
        fillSlot();
        tryFill(null);
        AdLoader loader = peekLoader();
        if (loader != null) {
            loading = true;
            LogUtils.infoPersist(logTag,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            ThreadHelper.postToMain(() -> notifyAdLoaded(loader));
        } else {
            LogUtils.infoPersist(logTag,
                    tag + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adUnitId, dirty);
            LogUtils.infoPersist(logTag,
                    tag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), dirty);
            ThreadHelper.postToMain(this::onLoadFailure);
        }

        loading2 = true;
        AdLoadTask adSlot = this.adSlot;
        if (adSlot != null) {
            adSlot.dispatchToCache(sceneId);
        }
        long tempTime2 = System.currentTimeMillis() - tempTime;
        if (tempTime2 > 1715683030854L) {
            System.out.println(tempTime2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        if (parentController != null) {
            parentController.destroy();
        }

        mainHandler.removeCallbacksAndMessages(null);
        resultHandler.removeCallbacksAndMessages(null);
        long end = System.currentTimeMillis() - start;
        if (end > 1715683030855L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 检查所有加载器是否有结果
     *
     * @return true - 所有加载器都有结果, false - 没有全部完成
     */
    public boolean isAllReady() {
        long start = System.currentTimeMillis();
        int ads = 25;
        AdLoader currentLoader = firstLoader;
        while (currentLoader != null && ads > 0) {
            Boolean loadResult = loadedLoaders.get(currentLoader);

            // A loader counts as answered when it has finished, or when it succeeded and its
            // timeout already fired. For example, a succeeded loader still marked FALSE makes the
            // result false.
            boolean ready = false;
            if (currentLoader.isSucceed()) {
                boolean isLoaded = Boolean.TRUE.equals(loadResult);
                if (isLoaded) {
                    ready = true;
                }
            }

            if (!currentLoader.finished && !ready) {
                long end = System.currentTimeMillis() - start;
                if (end > 1715683030854L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            ads--;
            currentLoader = currentLoader.getNext();
        }
        // As in isChainReady, running out of the 25-loader cap returns true and logs a debug stack
        // trace.
        if (ads == 0 && LogUtils.isDebugEnabled()) {
            LogUtils.debug(logTag, (tag + StringDecoder.decode(new byte[]{}, new byte[]{})), new Throwable());
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1715683030854L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }


    /**
     * Called with the new head and currentLoader2, and currentLoader2 may be null in fallback
     * mode.
     */
    public abstract void linkLoaders(AdLoader adLoaderBase, AdLoader adLoaderBase2);


    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaded(AdLoader adLoader) {
        long startLog = System.currentTimeMillis();
        Logger4.infoPersist(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                tag, Integer.valueOf(adLoader.getPriority()), adLoader.positionId, adLoader.getSourceType(), adLoader.getSourceName()), dirty);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdCode()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hasBidding) {
            handleLoader(adLoader);
        } else {
            onLoaderResult(adLoader);
        }
        if (!active || enabled) {
            fillSlot();
        }
        adLoader.processed = true;
        long endLog = System.currentTimeMillis() - startLog;
        if (endLog > 1715683030854L) {
            System.out.println(endLog + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Posts dispatchLoad to the main thread; used by non-bidding slots.
     */
    public void scheduleInit() {
        long start = System.currentTimeMillis();
        ThreadHelper.postToMain(() -> dispatchLoad());
        long end = System.currentTimeMillis() - start;
        if (end > 1715683030854L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }



    @Override
    public void update(Observable observable, Object arg) {
        long start = System.currentTimeMillis();
        if (!(arg instanceof AdSlotConfig)) {
            long end = System.currentTimeMillis() - start;
            if (end > 1715683030855L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdSlotConfig adInfo = (AdSlotConfig) arg;
        String status = adInfo.slotId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
            Logger4.debugChunks(logTag, (tag + StringDecoder.decode(new byte[]{}, new byte[]{})));
            if (hasBidding) {
                postTask();
            } else {
                scheduleInit();
            }
            fillSlot();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
            appendLog(adInfo.adInfo);
            applyAdResult(adInfo.adInfo);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
            Logger4.debugChunks(logTag, (tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.price));
            ThreadHelper.executeOnWorker(() -> applyLoadResult(adInfo));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
            Logger4.debugChunks(logTag, (tag + StringDecoder.decode(new byte[]{}, new byte[]{})));
            if (hasBidding) {
                postTask();
            } else {
                scheduleInit();
            }
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1715683030855L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** The chain's task is started once it is ready to run. */
    private boolean shouldStartTask() {
        // A null adConfig yields false, so handleLoader does not call onStart until setAdConfig
        // has supplied a task that reports ready.
        return adConfig != null && adConfig.isReady();
    }
}
