/*
 * Opens ARouter destinations from URI strings, paths or a fixed page route. navigate and
 * navigateWithTransition share one flow: skip empty input, parse, navigate with a callback whose
 * onLost feeds onRouteLost, and on any exception post a toast. FeatureFlags.getAutoRestore() picks
 * the behaviour. When it is true, toasts show the exception message and lost routes go unreported.
 * When it is false, toasts show a fixed text and lost URIs are tracked through SensorsDataAPI.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouterNavigator {

    /**
     * The navigation result is cast to Fragment, so the path's target must be a Fragment or a
     * ClassCastException follows.
     */
    public static Fragment newFragment(String path){
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }
    public static void navigateWithTransition(String uriStr, final Activity activity, int in, int out) {
        FeatureFlags.getAutoRestore();
        // TextUtils.isEmpty also covers null, so missing input leads to no navigation and no
        // toast.
        if (TextUtils.isEmpty(uriStr)) {
            return;
        }
        try {
            Uri uri = Uri.parse(uriStr);
            // in and out are animation resources applied when the target opens from this activity.
            ARouter.getInstance().build(uri).withTransition(in, out).navigation(activity, new NavCallback() {
                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    onRouteLost(postcard);
                }

                // Arrival needs no action; only lost routes are handled.
                @Override
                public void onArrival(Postcard postcard) {


                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            // The toast uses the application context, so the posted Runnable does not hold the
            // activity.
            final Context context = activity.getApplicationContext();
            if (FeatureFlags.getAutoRestore()) {
                // Both branches post the toast through MainThreadPoster; only the text differs.
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.show(context, e.getMessage());
                    }
                });
            } else {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

            }
        }
    }

    private static void reportRouteLost(Postcard postcard) {
        Uri uri = postcard.getUri();
        // A lost route is reported only when the flag is off and the postcard has a non-null URI.
        if (!FeatureFlags.getAutoRestore()) {
            if (uri != null) {
                try {
                    // The event carries the lost URI and one fixed property; a JSON failure is
                    // only printed.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens a fixed route with the title, a boolean set to true and the URL as extras, using
     * ARouter's default context because none is passed.
     */
    public static void navigateToPage(String url, String title) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), title)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), url).navigation();
    }

    /**
     * Same flow as navigateWithTransition but without animations, and the toast uses the given
     * context directly.
     */
    public static void navigate(String uriStr, final Context context) {

        FeatureFlags.getAutoRestore();
        if (TextUtils.isEmpty(uriStr)) {
            return;
        }
        try {
            Uri uri = Uri.parse(uriStr);
            ARouter.getInstance().build(uri).navigation(context, new NavCallback() {
                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    onRouteLost(postcard);
                }

                @Override
                public void onArrival(Postcard postcard) {

                }
            });


        } catch (final Exception e) {
            e.printStackTrace();
            if (FeatureFlags.getAutoRestore()) {

                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.show(context, e.getMessage());
                    }
                });
            } else {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Public entry for both NavCallbacks; it only forwards to reportRouteLost.
     */
    public static void onRouteLost(Postcard postcard) {
        reportRouteLost(postcard);


    }

}
