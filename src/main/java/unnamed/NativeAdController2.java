/*
 * Wraps a source ad object of type AD and controls how its native views are bound and how ad
 * events reach a listener. Subclasses supply the content getters, the media view and loadAd, and
 * may override prepareViews and registerViews. bindAdView runs prepareViews at once, then posts a
 * render 200 ms later on the main-looper handler. That render calls attachViews, which registers
 * views through registerViews only the first time per instance. The dispatch methods hand each
 * listener notification to ThreadHelper.runOnMainThread, and a notification is skipped when no
 * listener is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NativeAdController2<AD> {

    public static final String DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AD source;
    public List<String> labels;
    public AdConfig3 adConfig;
    public AdListener3 adListener;
    public Handler mainHandler;

    /**
     * Set by the first attachViews call and never cleared, so registerViews runs at most once per
     * instance.
     */
    private boolean loaded;

    public NativeAdController2(AD source, @Nullable AdListener3 listener) {
        this.source = source;
        setAdListener(listener);
        // Bound to the main looper, so the delayed render posted by bindAdView runs on the UI
        // thread.
        mainHandler = new Handler(Looper.getMainLooper());
        loaded = false;
    }

    /**
     * Wraps the single target view in a list, the form attachViews expects, then logs.
     */
    private void renderAd(View targetView, ViewGroup container) {
        List<View> tmpList = new ArrayList<>();
        tmpList.add(targetView);
        this.attachViews(container, tmpList);
        LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A Listener2 receives onCancelled with the status info; any other listener receives
     * onAdStarted, and the status info is dropped.
     */
    private void notifyAdLoaded(StatusInfo statusInfo) {
        if (adListener != null) {
            if (adListener instanceof Listener2) {
                ((Listener2) adListener).onCancelled(statusInfo);
            } else {
                adListener.onAdStarted();
            }
        }
    }

    private void notifyAdExposed() {
        if (adListener != null) {
            adListener.onAdExpired();
        }
    }

    private void notifyAdClosed() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    private void notifyAdClicked() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    public abstract String getTitle();

    public abstract String getDesc();

    public abstract List<String> getImageUrls();

    @DrawableRes
    public abstract int getLogoRes();

    public abstract String getBrand();

    public abstract String getIconUrl();

    public abstract String getCallToAction();

    public String getAdTitle(){
        return null;
    }

    public String getAdSubtitle(){
        return null;
    }

    public String getAdAction(){
        return null;
    }

    public abstract boolean isVideo();

    public abstract String getVideoUrl();

    public abstract View getMediaView();

    public abstract void loadAd();

    public void bindAdView(@NonNull ViewGroup container, @NonNull View targetView) {
        prepareViews(container,targetView);
        // attachViews clears every pending message on mainHandler, so a direct attachViews call
        // within these 200 ms cancels this render.
        mainHandler.postDelayed(() -> renderAd(targetView, container), 200L);
    }

    public ViewGroup wrapContainer(ViewGroup targetViewGroup){
        return null;
    }

    public void setAdConfig(AdConfig3 adConfig) {
        this.adConfig=adConfig;
    }

    public String getAdUnitId(){
        return null;
    }

    public void setAdListener(AdListener3 adListener) {
        this.adListener = adListener;
    }

    public void dispatchAdClicked() {
        ThreadHelper.runOnMainThread(this::notifyAdClicked,false);

    }

    public void dispatchAdLoaded(StatusInfo statusInfo) {
        ThreadHelper.runOnMainThread(()->{notifyAdLoaded(statusInfo);} ,false);
    }

    public int getRenderTagId(){
        return R.id.tag_native_render;
    }

    @Nullable
    public AdListener3 getAdListener(){
        return adListener;
    }

    public void dispatchAdClosed() {
        ThreadHelper.runOnMainThread(this::notifyAdClosed, false);
    }

    public void dispatchAdExposed() {
        ThreadHelper.runOnMainThread(this::notifyAdExposed, false);
    }

    public void registerViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews){}

    /**
     * Collects the video URL, title, icon URL, image URLs and brand under decoded keys; a
     * JSONException is swallowed, so the result keeps only the entries added before the failure.
     */
    public JSONObject toJson() {
        JSONObject config = new JSONObject();
        try {
            config.put(StringDecoder.decode(new byte[]{}, new byte[]{}),getVideoUrl());
            config.put(StringDecoder.decode(new byte[]{}, new byte[]{}),getTitle());
            config.put(StringDecoder.decode(new byte[]{}, new byte[]{}),getIconUrl());
            config.put(StringDecoder.decode(new byte[]{}, new byte[]{}),getImageUrls());
            config.put(StringDecoder.decode(new byte[]{}, new byte[]{}),getBrand());
        } catch (JSONException e) {
        }
        return config;
    }
    public void prepareViews(@NonNull ViewGroup container, @NonNull View targetView){}

    // Views are registered only once; later calls are just logged.
    public void attachViews(@NonNull ViewGroup container, @NonNull List<View> storedViews) {
        // Drops all pending callbacks on this handler, including a render still queued by
        // bindAdView, before deciding whether to register.
        mainHandler.removeCallbacksAndMessages(null);
        if (!loaded) {
            loaded = true;
            registerViews(container, storedViews);
        } else {
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
