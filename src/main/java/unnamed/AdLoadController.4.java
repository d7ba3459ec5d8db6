package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController
                   extends AdLoaderChain
                   implements Observer {
    private static final int MAX_LOAD_ATTEMPTS=25 ;
    
    
    private final Map<AdLoader,Boolean> loadedLoaders = new HashMap<> ( ) ;
    private boolean destroyed2 = false ;
    private AdLoader currentLoader ;
    public AdResultChain adResult ;
    public boolean enabled ;
    public AdLoaderChain parentController ;
    public boolean isCancelled ;
    public boolean active ;
    
    
    private void notifyAdLoaded ( ) {
        final long startTime = System.currentTimeMillis ( ) ;
        if (adSlot != null) {
            final AdLoader loader = getLoadedLoader (
            ) ;
            if (loader != null) {
                adSlot.addLog (StringDecoder.decode ( new byte[] { }, new byte[] { } ) + loader.getSource ( ).getSourceType (  ) ) ;
                adSlot.addLog (StringDecoder.decode ( new byte[] { }, new byte[] { } ) + loader.getPositionId (  ) ) ;
                adSlot.addLog (StringDecoder.decode ( new byte[] { }, new byte[] { } ) + loader.getPositionType (  ) ) ;
                adSlot.addLog (StringDecoder.decode ( new byte[] { }, new byte[] { } ) + adSlot.getSlotId (  ) ) ;
                adSlot.addLog (StringDecoder.decode ( new byte[] { }, new byte[] { } ) + loader.getDescription (  ) ) ;
            }
        }
        if (listener != null) {
            String description = "" ;
            final AdLoader loader = getLoadedLoader (
            ) ;
            if (null != loader) description = loader.getDescription (
            ) ;
            LogUtils.infoPersist (logTag, new StringBuilder().append  ( tag ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).append  ( description ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) , dirty ) ;
            listener.onAdLoaded ( ) ;
        }
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
    }
    
    
    private void applyLoadResult ( final AdSlotConfig config ) {
        final long startTime = System.currentTimeMillis ( ) ;
        applyPrice ( config.price ) ;
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
    }
    
    
    private void startCurrentLoader ( ) {
        final long startTime = System.currentTimeMillis ( ) ;
        isCancelled = true ;
        LogUtils.infoPersist (logTag, new StringBuilder().append  ( tag ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) , dirty ) ;
        startLoad ( currentLoader ) ;
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
    }
    
    
    private void startLoader2 ( final AdLoader loader ) {
        final long startTime = System.currentTimeMillis ( ) ;
        isCancelled = true ;
        LogUtils.infoPersist (logTag, new StringBuilder().append  ( tag ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) , dirty ) ;
        startLoad ( loader ) ;
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
    }
    
    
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
            getSlot ( ).markLoaded ( placementId ) ;
            LogUtils.debugChunks ( logTag, new StringBuilder().append  ( tag ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
        }
        
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
    }
    
    
    public static Map getLoaderFlags ( AdLoadController controller ) {
        final long startTime = System.currentTimeMillis ( ) ;
        final Map<AdLoader,Boolean> loadedLoaders = controller.loadedLoaders ;
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
        return loadedLoaders ;
    }
    
    
    private void scheduleLoader ( AdLoader loader ) {
        final long startTime = System.currentTimeMillis ( ) ;
        final Message loaderMessage = Message.obtain ( resultHandler , 1 , loader ) ;
        resultHandler.sendMessageDelayed ( loaderMessage , timeout ) ;
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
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
            if (current != excluded) {
                if (current.isBiddingType ( ) && current.hasBidResult ( )) {
                    if (null == best && null != current.ecpm) break ;
                    final Double ecpm = current.ecpm ;
                    if (null != ecpm && ecpm > best.ecpm) break ;
                }
                if (current.loadFinished && current.loadSucceeded) {
                    if (null != best || null == current.ecpm) {
                        final Double ecpm = current.ecpm ;
                        if (null != ecpm && ecpm > best.ecpm) best = current ;
                    }
                    else {
                        best = current ;
                    }
                }
            }
            current = current.getNextLoader ( ) ;
        }
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
        return current ;
    }
    
    
    // True only when no bidding loader is still waiting and every loader finished without success.
    private boolean allLoadersFinished ( ) {
        final long startTime = System.currentTimeMillis ( ) ;
        for (AdLoader loader=firstLoader;loader != null;loader = loader.getNextLoader()) {
            if (loader.isBiddingType ( ) && loader.hasBidResult ( ) && loader.isBidWaiting ( ) ) {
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
        for (AdLoader loader = firstLoader;loader != null;loader = loader.getNextLoader()) {
            if (loader != winner && loader.isBiddingType ( ) ) {
                if (loader.hasBidResult ( ) ) loader.notifyLoss ( winner ) ;
                else {
                    if (!loader.loadFinished) continue ;
                    if (!loader.loadSucceeded) continue ;
                    loader.notifyLoss ( winner ) ;
                }
            }
        }
        releaseHead ( false ) ;
        appendLoader ( winner ) ;
        LogUtils.info ( logTag, new StringBuilder().append  ( tag ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
        destroyed2 = true ;
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
    }
    
    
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
            if (canUseLoader ( current ) && (null == best && null != current.ecpm || null != current.ecpm && current.ecpm > best.ecpm)) {
                best = current ;
            }
            current = current.getNextLoader ( ) ;
        }
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030855L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
        return best ;
    }
    
    
    private void activateLoader ( AdLoader loader ) {
        final long startTime = System.currentTimeMillis ( ) ;
        loader.setActivated ( true ) ;
        final long elapsed = System.currentTimeMillis ( ) - startTime ;
        if (elapsed > 1715683030854L) System.out.println ( new StringBuilder().append  ( elapsed ).append  ( StringDecoder.decode ( new byte[] { }, new byte[] { } ) ).toString ( ) ) ;
    }
    
    
}
