/*
 * Keeps one ad component per position key, read from incoming JSON. It places each component's
 * frame in a shared FeedAdContainerView and reports each ad event back to a Callback2 as a JSON
 * string. loadAd creates or reuses the component and registers an AdCallback2 whose handlers write
 * a status code into one JSON object per load and pass its text on. Three maps share the position
 * key: the component, whether it has been shown (which gates updateAdPosition), and the last
 * centering flag (read by onAdStarted and updateCenter). release sets a flag that makes onAdShown,
 * onAdReady, updateAdPosition and updateCenter return early.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdPresenter {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Host view that ad frames are added to, moved within and centered in; release sets it to
     * null.
     */
    private FeedAdContainerView container;
    /**
     * One component per position key, reused by later loadAd calls for the same key and cleared by
     * release.
     */
    private HashMap<String, LoginPlugin> componentMap = new HashMap<>();
    /**
     * Set to false by every loadAd and to true by onAdShown; updateAdPosition moves a frame only
     * while it is true.
     */
    private HashMap<String, Boolean> exposedMap = new HashMap<>();
    /**
     * Filled by updateAdPosition even before a component exists for the key, so a later
     * onAdStarted or updateCenter still applies it; a missing entry counts as not centered.
     */
    private HashMap<String, Boolean> centerMap = new HashMap<>();
    private Activity activity;
    private boolean released;
    /**
     * Window position of the container, read once in the constructor and not refreshed if the
     * container later moves; updateAdPosition adds it to every offset.
     */
    private final int[] containerLocation;

    public FeedAdPresenter(FeedAdContainerView container, Activity activity) {
        this.container = container;
        this.activity = activity;
        containerLocation = new int[]{0, 0};
        container.getLocationInWindow(containerLocation);
    }

    /**
     * Returns null without touching any map when the JSON or activity is null; otherwise returns
     * the component after registering its callbacks and calling stop on it.
     */
    public LoginPlugin loadAd(JSONObject jsonObject, final Callback2 callback) throws JSONException {
        if (jsonObject == null || activity == null) {
            return null;
        }
        final String adPosition = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A width of zero or less means no fixed width: the frame is then sized with MATCH_PARENT
        // when the ad is shown.
        final int width = DisplayUtils.spToPxRound(
                (float) jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Built once per call and captured by every handler below, so each report carries the
        // position plus whatever status and size values the latest event wrote.
        final JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPosition);
        LoginPlugin component = componentMap.get(adPosition);
        // Marks a reload as not yet shown, so updateAdPosition ignores the key until onAdShown
        // fires again.
        exposedMap.put(adPosition, false);

        // A new frame and component are made only the first time a position is seen; later loads
        // reuse the stored component and register a fresh callback on it.
        if (component == null) {
            FrameLayout container = new FrameLayout(activity);
            // Setting left and right gives the new frame its width before it has gone through
            // layout.
            if (width > 0) {
                container.setLeft(0);
                container.setRight(width);
            }
            AdRequest contextAdType = new AdRequest();
            contextAdType.setContext(activity);
            contextAdType.setAdPosition(adPosition);
            contextAdType.setContainer(container);
            component = ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(contextAdType);
            componentMap.put(adPosition, component);
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition;
        }
        // Each handler reports through the same callback; onAdShown also attaches and sizes the
        // frame, and onAdStarted applies centering.
        component.performAction(new AdCallback2() {
            @Override
            public void onAdShown() {
                // After release the container is null, so no reporting or view work is done.
                if (released) {
                    return;
                }
                exposedMap.put(adPosition, true);
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (null != callback) {
                    callback.call(json.toString());
                }

                // The component is looked up again because release may have cleared the map since
                // loadAd ran.
                LoginPlugin loginPlugin = componentMap.get(adPosition);
                if (loginPlugin == null) {
                    return;
                }
                AdRequest contextAdType = loginPlugin.getHost();
                if (null == container) {
                    return;
                }
                if (null == contextAdType) {
                    return;
                }
                ViewGroup container1 = contextAdType.getContainer();
                if (null == container1) {
                    return;
                }
                // The frame goes into the host container before its layout params are read and
                // changed below.
                container.addAdView(width, container1);

                container1.removeAllViews();
                ViewGroup.LayoutParams lp = container1.getLayoutParams();
                // Example: width 300 gives a 300 pixel wide frame; width 0 gives MATCH_PARENT.
                lp.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
                container1.setLayoutParams(lp);

                // Called only after the frame is emptied and sized.
                loginPlugin.launch(activity);

                // Posted so the height is read after the frame has been handled by the pending
                // layout work instead of immediately.
                container1.post(() -> {
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        // The width is reported through dpToPxRound; the height below goes through
                        // the same conversion.
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.dpToPxRound(width));

                        final int realHeight = container1.getHeight();
                        // A height of zero or less means the frame has not been measured yet, so
                        // reporting waits for a layout listener.
                        if (realHeight <= 0) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // Height is not known yet: report it once the next layout pass is done
                            ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
                                int height = container1.getHeight();
                                try {
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.dpToPxRound(height));
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                                    if (null != callback) {
                                        callback.call(json.toString());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The listener removes itself through the tag after its first
                                // report, so each wait produces one size report.
                                final Object globalLayoutTag = container1.getTag();
                                if (globalLayoutTag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                    container1.getViewTreeObserver().removeOnGlobalLayoutListener(
                                            (ViewTreeObserver.OnGlobalLayoutListener) globalLayoutTag);
                                    container1.setTag(null);
                                }
                            };
                            // A listener left from an earlier show is removed first, so repeated
                            // shows never stack listeners on the same frame.
                            final Object tag = container1.getTag();
                            if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                container1.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                            }
                            // The tag holds the active listener so that it, or a later show, can
                            // find and remove it.
                            container1.setTag(globalLayoutListener);
                            container1.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                        } else {
                            // Already measured: the size is reported at once and no listener is
                            // added.
                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.dpToPxRound(realHeight));
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + realHeight;
                            if (null != callback) {
                                callback.call(json.toString());
                            }
                        }
                    } catch (JSONException e) {
                    }

                });
            }

            // Reports status 6, then applies the centering flag last stored for this key, false
            // when none was stored.
            @Override
            public void onAdStarted() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (null != callback) {
                    callback.call(json.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                final LoginPlugin loginPlugin = componentMap.get(adPosition);
                if (loginPlugin != null) {
                    final ViewGroup container1 = loginPlugin.getHost().getContainer();
                    boolean isCenter = false;
                    Boolean it = centerMap.get(adPosition);
                    if (it != null) {
                        isCenter = it;
                    }
                    container.setCenter(container1, isCenter);
                }
            }

            // Reports status 2 unless released; the string argument is only used to build a log
            // message.
            @Override
            public void onAdReady(String s) {
                if (released) {
                    return;
                }

                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (null != callback) {
                    callback.call(json.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
            }

            // Reports status 4; unlike onAdShown and onAdReady it has no released check.
            @Override
            public void onAdCompleted() {

                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (null != callback) {
                    callback.call(json.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // Reports status 3, also without a released check.
            @Override
            public void onAdExpired() {

                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (null != callback) {
                    callback.call(json.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        // Called right after the callback is registered, on both new and reused components.
        component.stop();
        return component;
    }

    /**
     * Returns true only when the key is non-empty and a component exists for it, after calling
     * refresh on that component.
     */
    public boolean pauseAd(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String adPosition = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adPosition)) {
            LoginPlugin loginPlugin = componentMap.get(adPosition);
            if (loginPlugin != null) {
                loginPlugin.refresh();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Same lookup as pauseAd, but calls release on the component; returns false for a null JSON,
     * an empty key or an unknown key.
     */
    public boolean resumeAd(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String adPosition = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adPosition)) {
            LoginPlugin loginPlugin = componentMap.get(adPosition);
            if (loginPlugin != null) {
                loginPlugin.release();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Offsets arrive as numbers and are converted with spToPxRound before being shifted by the
     * container's window position.
     */
    public void updateAdPosition(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        final int left = DisplayUtils.spToPxRound((float) jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        final int top = DisplayUtils.spToPxRound((float) jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        final String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final boolean show = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final boolean center = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stored before any check, so the flag is kept even when the component is missing or not
        // yet shown.
        centerMap.put(key, center);
        LoginPlugin loginPlugin = componentMap.get(key);
        if (loginPlugin == null) {
            return;
        }

        // A null or false entry skips the move; only a shown ad can be repositioned.
        if (!Boolean.TRUE.equals(exposedMap.get(key))) {
            return;
        }
        if (released) {
            return;
        }

        AdRequest adType = loginPlugin.getHost();
        if (null == adType) {
            return;
        }
        ViewGroup container1 = adType.getContainer();
        if (null == container1) {
            return;
        }

        // Example: converted left 10 and top 40 with the container at window position (0, 200)
        // move the frame to (10, 240).
        this.container.moveAdView(container1, left + containerLocation[0], top + containerLocation[1], show, center);
    }

    /**
     * Sets the flag first so handlers firing later return early; the map is cleared without
     * calling anything on the components.
     */
    public void release() {
        released = true;
        if (null != container) {
            container.removeAllViews();
        }
        container = null;
        if (null != componentMap) {
            componentMap.clear();
        }
    }

    /**
     * Does nothing after release or for an unknown key; otherwise re-applies the stored centering
     * flag and then calls cancel on the component.
     */
    public void updateCenter(JSONObject jsonObject) {
        if (released) {
            return;
        }
        if (componentMap == null) {
            return;
        }

        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LoginPlugin loginPlugin = componentMap.get(key);

        if (loginPlugin == null) {
            return;
        }

        // A missing centerMap entry leaves isCenter false.
        final ViewGroup container1 = loginPlugin.getHost().getContainer();
        boolean isCenter = false;
        Boolean it = centerMap.get(key);
        if (it != null) {
            isCenter = it;
        }
        container.setCenter(container1, isCenter);
        loginPlugin.cancel();
    }

}
