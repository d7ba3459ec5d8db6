/*
 * Decides whether one ad position in a chain of loaders can supply an ad, and hands showing off to
 * ShowCascade. canLoad inspects the loader returned by pollLoader(true). A usable loader answers
 * true. An unusable one is replaced through loadNext, detachLoader and appendLoader, and then the
 * check runs again. With no loader at all, the question passes to nextChain. Each method times
 * itself and prints the elapsed time only when it is above a fixed threshold, so the timing never
 * changes a result.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChainAdLoader extends AdLoader4 {


    /**
     * Builds tag by joining decoded text pieces with adUnitId, the manager's title and
     * positionName. tag then starts the persisted log line written when canLoad swaps loaders.
     */
    public ChainAdLoader(Record manager, PositionConfigBean configBean) {
        super(manager, configBean);
        tag = StringDecoder.decode( new byte[] {

        }, new byte[] {

        }) + adUnitId + StringDecoder.decode( new byte[] {

        }, new byte[] {

        }) + manager.getTitle() + StringDecoder.decode( new byte[] {

        }, new byte[] {

        }) + positionName + StringDecoder.decode( new byte[] {

        }, new byte[] {

        });
    }

    /**
     * Always returns false, so this chain never asks for a refresh; the timing block before the
     * return has no effect on the answer.
     */
    @Override
    public boolean needsRefresh() {
    {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1715683030877L) {
            System.out.println(totalTime +
                    StringDecoder.decode( new byte[] {

                    }, new byte[] {

                    }));
        }
        return false;
    }
    }

    /**
     * Cases traced: a loader that succeeded and is neither shown nor expired returns true at once.
     * A failed loader with a replacement from loadNext is swapped out and the method recurses. A
     * failed loader with no replacement returns false. With no polled loader, the answer comes
     * from nextChain, or is false when nextChain is null.
     */
    @Override
    public boolean canLoad() {
    {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = pollLoader(true);
        // Because && binds tighter than ||, the test below means failed, or timed out, or
        // succeeded and either shown or expired. A loader that is still loading matches none of
        // these and counts as usable, giving true.
        if (adLoader != null) {
            // an unusable loader is swapped for the next one in the chain
            if (adLoader.isFailed() || adLoader.isTimedOut()
                    || adLoader.isSucceed() && (adLoader.isShown() || TimedAdLoader.isLoaderExpired(adLoader))) {
                // Passes the old loader's success flag to loadNext; a null result means there is
                // no replacement and leads to the false return further down.
                AdLoader acceptLoader = loadNext(adLoader.isSucceed());
                if (acceptLoader != null) {
                    Logger4.infoPersist(logTag, tag + StringDecoder.decode( new byte[] {

                    }, new byte[] {

                    }) + acceptLoader.getSourceName(), dirty);
                    log.append(StringDecoder.decode( new byte[] {

                    }, new byte[] {

                    }));
                    // The old loader is detached before the replacement is appended, so the
                    // recursive canLoad below runs against the chain after the swap. If the
                    // replacement is also unusable, it swaps and recurses again.
                    detachLoader(adLoader);
                    appendLoader(acceptLoader);
                    boolean loader = canLoad();
                    {
                        long totalTime = System.currentTimeMillis() - startTime;
                        if (totalTime > 1715683030877L) {
                            System.out.println(totalTime +
                                    StringDecoder.decode( new byte[] {

                                    }, new byte[] {

                                    }));
                        }
                        return loader;
                    }
                }
                {
                    // Reached only when the current loader is unusable and loadNext returned null.
                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1715683030877L) {
                        System.out.println(totalTime +
                                StringDecoder.decode( new byte[] {

                                }, new byte[] {

                                }));
                    }
                    return false;
                }
            }
            {
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1715683030877L) {
                    System.out.println(totalTime +
                            StringDecoder.decode( new byte[] {

                            }, new byte[] {

                            }));
                }
                return true;
            }
        }
        // No polled loader here, so the answer is deferred to the next chain when one is linked.
        if (nextChain != null) {
            {
                boolean nextCanLoad = nextChain.canLoad();
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1715683030877L) {
                    System.out.println(totalTime +
                            StringDecoder.decode( new byte[] {

                            }, new byte[] {

                            }));
                }
                return nextCanLoad;
            }
        }
        {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1715683030877L) {
                System.out.println(totalTime +
                        StringDecoder.decode( new byte[] {

                        }, new byte[] {

                        }));
            }
            return false;
        }
    }
    }

    /**
     * Only adds timing; the showing itself, across this chain's loaders, is done by ShowCascade
     * with this loader passed in.
     */
    @Override
    public void showAd(Activity activity, int position) {
    {
        long startTime = System.currentTimeMillis();
        ShowCascade.showWithLoaders(this, activity, position);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1715683030877L) {
            System.out.println(totalTime +
                    StringDecoder.decode( new byte[] {

                    }, new byte[] {

                    }));
        }
    }
    }

}
