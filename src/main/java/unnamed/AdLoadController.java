package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController extends AdLoaderChain implements Observer {

	private static final int MAX_LOAD_ATTEMPTS = 25;
	public static final int MESSAGE_AD_LOADED = 1;
	public static final int NO_VALUE = -1;

	private AdLoader pendingLoader;
	private boolean pendingShow;
	private AdLoader currentLoader;
	public boolean fallbackEnabled;
	public AdChainController adResult;
	public boolean enabled;
	public AdLoaderChain parentController;
	public boolean isCancelled;
	public boolean loading2;
	public AdLoader currentLoader2;
	private boolean loadFinished;
	private TaskLifecycle adConfig;
	public boolean active;
	private boolean destroyed2 = false;
	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	public final Handler resultHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(@NonNull Message message) {
			long currentTimeMillis = System.currentTimeMillis();
			if (message.what == 1) {
				AdLoader adLoader = (AdLoader) message.obj;
				getLoaderFlags(AdLoadController.this).put(adLoader, Boolean.TRUE);
				LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), persistLogs);
			}
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1715683030854L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	};

	private final Map<AdLoader, Boolean> loadedLoaders = new HashMap();
	private double lastBidPrice = -1.0d;
	public boolean stopped = false;

	public AdLoadController(Record record) {
		super(record);
	}

	private void applyAdResult(AdChainController adChainController) {
		long currentTimeMillis = System.currentTimeMillis();
		this.adResult = adChainController;
		this.enabled = true;
		if (adChainController == null) {
			this.fallbackEnabled = true;
		} else {
			AdLoader headLoader = adChainController.getHeadLoader();
			this.currentLoader2 = headLoader;
			this.fallbackEnabled = headLoader == null;
		}
		if (!validateChain() && !this.active) {
			LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), persistLogs);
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
		int i = 25;
		while (true) {
			if (adLoader != null && i > 0) {
				if (adLoader.loadCompleted) {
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

	private void finishLoading() {
		long currentTimeMillis = System.currentTimeMillis();
		AdLoader peekLoader = peekLoader();
		if (peekLoader != null) {
			if (peekLoader.isBidding() || peekLoader.isCached()) {
				linkLoaders(peekLoader, this.currentLoader2);
			}
			peekLoader.markUsed();
		}
		String str = "";
		String str2 = peekLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : str;
		LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2, persistLogs);
		LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), persistLogs);
		fillSlot();
		tryFill(peekLoader);
		AdLoader peekLoader2 = peekLoader();
		String str3 = peekLoader2 != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader2.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : str;
		LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str3, persistLogs);
		ThreadHelper.postToMain(new Runnable() { 
			@Override
			public final void run() {
				onLoadSuccess();
			}
		});
		this.loading2 = true;
		AdLoadController2 adLoadController2 = this.adTask;
		if (adLoadController2 != null) {
			adLoadController2.dispatchToCache(this.sceneId);
		}
		AdLoader peekLoader3 = peekLoader();
		if (peekLoader3 != null) {
			str = peekLoader3.getPositionId();
		}
		LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}), persistLogs);
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1715683030854L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	private void notifyAdLoaded(AdLoader adLoader) {
		long currentTimeMillis = System.currentTimeMillis();
		LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), persistLogs);
		AdListener3 adListener3 = this.adListener;
		if (adListener3 != null) {
			adListener3.onAdLoaded();
		}
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1715683030855L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}


}
