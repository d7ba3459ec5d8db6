/*
 * Wraps one AdLoadTask and fans its callbacks out to an optional single listener and any number of
 * added listeners. The main constructor builds a relay Listener2 and hands it to the task, so
 * every event the task raises passes through that relay. The relay calls the single listener
 * first, then each added listener in insertion order. onLoaded, onFailed and onAdStarted are not
 * forwarded. load() and unload() first ask the PreloadManager singleton about this manager, and
 * only on a false result post work onto MainExecutor; most other methods delegate straight to the
 * task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdManager {

	/**
	 * Assigned at the end of the main constructor, after the relay listener it receives has been
	 * built.
	 */
	private final AdLoadTask adCore;
	/**
	 * May be null; the relay reads this field each time an event fires, so setListener takes
	 * effect for the next event.
	 */
	private Listener2 listener;
	/**
	 * Copy-on-write, so each relay loop walks a snapshot and a listener added during a dispatch
	 * does not join that dispatch; duplicates are not filtered, so adding one listener twice
	 * delivers each event to it twice.
	 */
	private final List<Listener2> listeners = new CopyOnWriteArrayList<>();
	/**
	 * Only load() sets this true and only unload() sets it false.
	 */
	private boolean loading = false;

	/**
	 * Same as the four-argument constructor with a new default AdState and no single listener.
	 */
	public AdManager(Context context, @NonNull TokenHolder adParam) {
		this(context, adParam, new AdState());
	}

	public AdManager(Context context, @NonNull TokenHolder adParam, AdState adConfig) {
		this(context, adParam, adConfig, null);
	}

	public AdManager(Context context, @NonNull TokenHolder adParam, AdState adConfig, Listener2 listener) {
		this.listener = listener;
		// Relay handed to the task: each forwarded event goes to the single listener, if set, and
		// then to every added listener.
		Listener2 listener2 = new Listener2() {
			@Override
			public void onLoaded(AdEvent sender) {
			}

			@Override
			public void onFailed(StatusInfo sender) {
			}

			@Override
			public void onCancelled(StatusInfo sender) {
				// Null-checked because the single listener is optional and can be cleared through
				// setListener.
				if (AdManager.this.listener != null) {
					AdManager.this.listener.onCancelled(sender);
				}
				for (Listener2 adCallback : listeners) {
					adCallback.onCancelled(sender);
				}
			}

			@Override
			public void onAdLoaded() {
				StringDecoder.decode(new byte[]{}, new byte[]{});
				String message = adCore.getPositionName() + StringDecoder.decode(new byte[]{}, new byte[]{});
				if (AdManager.this.listener != null) {
					AdManager.this.listener.onAdLoaded();
				}
				for (Listener2 adCallback : listeners) {
					adCallback.onAdLoaded();
				}

			}

			@Override
			public void onAdReady() {
				if (AdManager.this.listener != null) {
					AdManager.this.listener.onAdReady();
				}
				for (Listener2 adCallback : listeners) {
					adCallback.onAdReady();
				}
			}

			@Override
			public void onAdShown() {
				if (AdManager.this.listener != null) {
					AdManager.this.listener.onAdShown();
				}
				for (Listener2 adCallback : listeners) {
					adCallback.onAdShown();
				}
			}

			@Override
			public void onAdFailed(String reason) {
				StringDecoder.decode(new byte[]{}, new byte[]{});
				String message = adCore.getPositionName() + StringDecoder.decode(new byte[]{}, new byte[]{});
				if (AdManager.this.listener != null) {
					AdManager.this.listener.onAdFailed(reason);
				}
				for (Listener2 adCallback : listeners) {
					adCallback.onAdFailed(reason);
				}
			}

			@Override
			public void onAdClosed() {
				if (AdManager.this.listener != null) {
					AdManager.this.listener.onAdClosed();
				}
				for (Listener2 adCallback : listeners) {
					adCallback.onAdClosed();
				}
			}

			@Override
			public void onAdClicked() {
				if (AdManager.this.listener != null) {
					AdManager.this.listener.onAdClicked();
				}
				for (Listener2 adCallback : listeners) {
					adCallback.onAdClicked();
				}
			}

			@Override
			public void onAdStarted() {

			}

			@Override
			public void onAdExpired() {
				if (AdManager.this.listener != null) {
					AdManager.this.listener.onAdExpired();
				}
				for (Listener2 adCallback : listeners) {
					adCallback.onAdExpired();
				}
			}

			@Override
			public void onAdCompleted() {
				if (AdManager.this.listener != null) {
					AdManager.this.listener.onAdCompleted();
				}
				for (Listener2 adCallback : listeners) {
					adCallback.onAdCompleted();
				}
			}

			@Override
			public void onSkippedVideo() {
				if (AdManager.this.listener != null) {
					AdManager.this.listener.onSkippedVideo();
				}
				for (Listener2 adCallback : listeners) {
					adCallback.onSkippedVideo();
				}
			}
		};
		// Created last, so the relay above already exists when the task receives it.
		adCore = new AdLoadTask(context, adParam, adConfig, listener2);
	}

	public void setListener(Listener2 listener) {
		this.listener = listener;
	}

	public void addListener(Listener2 listener) {
		listeners.add(listener);
	}

	/**
	 * Sets the flag before asking PreloadManager; a true result leaves the task alone, while false
	 * posts startLoad to run later on MainExecutor rather than inside the callback.
	 */
	public void load() {
		loading = true;
		StringDecoder.decode(new byte[]{}, new byte[]{});
		String message = adCore.getPositionName() + StringDecoder.decode(new byte[]{}, new byte[]{});
		PreloadManager.getInstance().load(this, new BooleanCallback<Boolean>() {
			@Override
			public void onResult(Boolean result) {
				if (result) {
					StringDecoder.decode(new byte[]{}, new byte[]{});
					String message = adCore.getPositionName() + StringDecoder.decode(new byte[]{}, new byte[]{});
				} else {
					StringDecoder.decode(new byte[]{}, new byte[]{});
					String message = adCore.getPositionName() + StringDecoder.decode(new byte[]{}, new byte[]{});
					//没有在预加载中
					MainExecutor.post(adCore::startLoad);
				}
			}
		});
	}

	/**
	 * Bypasses PreloadManager and the loading flag, loading straight through the task with the
	 * given activity.
	 */
	public void load(Activity activity) {
		adCore.load(activity);
	}

	/**
	 * Clears the flag, then makes the same PreloadManager query as load(); here a false result
	 * posts restart instead of startLoad.
	 */
	public void unload() {
		loading = false;
		StringDecoder.decode(new byte[]{}, new byte[]{});
		String message = adCore.getPositionName() + StringDecoder.decode(new byte[]{}, new byte[]{});
		PreloadManager.getInstance().load(this, new BooleanCallback<Boolean>() {
			@Override
			public void onResult(Boolean result) {
				if (result) {
					StringDecoder.decode(new byte[]{}, new byte[]{});
					String message = adCore.getPositionName() + StringDecoder.decode(new byte[]{}, new byte[]{});
				} else {
					StringDecoder.decode(new byte[]{}, new byte[]{});
					String message = adCore.getPositionName() + StringDecoder.decode(new byte[]{}, new byte[]{});
					//没有在预加载中
					MainExecutor.post(adCore::restart);
				}
			}
		});
	}

	public String getAdName() {
		return adCore.getPositionName();
	}

	public boolean isLoading() {
		return loading;
	}

	public AdLoader getAdLoader() {
		return adCore.getCurrentLoader();
	}

	public AdSourceConfig getAdData() {
		return adCore.getLoaderInfo();
	}

	/**
	 * Does nothing when the task has no AdState.
	 */
	public void pause() {
		if (adCore.getAdConfig() != null) {
			adCore.getAdConfig().setPaused(true);
		}
	}

	public void resume() {
		if (adCore.getAdConfig() != null) {
			adCore.getAdConfig().setPaused(false);
		}
	}

	public void refresh() {
		adCore.reportStatus();
	}

	public void destroy() {
		adCore.restart();
	}

	public void release() {
		adCore.loadCurrent();
	}

	/**
	 * Passes -1 as the second argument of requestAd.
	 */
	public void closeAd(Activity activity) {
		adCore.requestAd(activity, -1);
	}

	public AdState getAdConfig() {
		return adCore.getAdConfig();
	}

	/**
	 * Loads through the task's two-argument overload with a caller-supplied AdState.
	 */
	public void showAd(Activity activity, AdState adConfig) {
		adCore.load(activity, adConfig);
	}

	public void reset() {
		adCore.resetAll();
	}

}
