/*
 * Static helpers answer calls from a DSBridge web page: they read parameters from JSONObjects,
 * call Android services or app components, and return JSON strings either directly or through a
 * CompletionHandler. Every JSON key and most label values are produced by StringDecoder at the
 * call site, so keys stay hidden in the source. The methods share no state: showLoading hands back
 * the dialog it creates, and the caller must keep it to pass to dismissLoading later. The download
 * methods share one flow, in which an UpdateInfo2 and an AdHost configuration are built and then
 * given to TaskDispatcher2. For downloads, progress goes back through setProgressData, and
 * complete ends the call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * Static helpers behind the DSBridge JavaScript interface.
 */
public final class WebBridgeApi {

    /**
     * Delegates to JsonCodec; this class adds no caching logic of its own, and the same holds for
     * the two methods below.
     */
    public static String readJsonCache(JSONObject object) {
        return JsonCodec.decode(object);
    }

    public static void writeJsonCache(JSONObject object) {
        JsonCodec.encode(object);
    }

    public static boolean hasJsonCache(JSONObject object) {
        return JsonCodec.isCached(object);
    }

    /**
     * Counts CONNECTING as well as CONNECTED, so a link that is still coming up already reports
     * true; a missing service, network entry or state reports false.
     */
    public static boolean isEthernetConnected() {
        final ConnectivityManager cm = (ConnectivityManager) Utils.getApp()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm == null) {
            return false;
        }
        final NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (networkInfo == null) {
            return false;
        }
        NetworkInfo.State state = networkInfo.getState();
        if (null == state) {
            return false;
        }
        return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
    }

    /**
     * Returns null rather than throwing when the connectivity service is unavailable, so callers
     * must null-check.
     */
    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm == null) {
            return null;
        }
        return cm.getActiveNetworkInfo();
    }

    /**
     * Picks a label in a fixed order: no connectivity at all, then Ethernet (checked before the
     * active network so a wired link wins over Wi-Fi), then Wi-Fi, then mobile subtype, then any
     * other network type. If the active network is missing or not available, the initial label is
     * kept. The label is wrapped in a one-field JSON object string.
     */
    public static String getNetworkType() {
        String netType = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (NetworkUtils.isConnected()) {
            if (isEthernetConnected()) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                NetworkInfo info = getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // Mobile subtypes are grouped by radio generation using the standard
                        // TelephonyManager constants: GPRS/EDGE/CDMA-family first,
                        // UMTS/HSPA/EVDO-family next, then LTE and IWLAN, then NR.
                        switch (info.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_GSM:
                                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                            case TelephonyManager.NETWORK_TYPE_IWLAN:
                                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_NR:
                                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            default:
                                // Unknown subtype codes fall back to matching the subtype name
                                // case-insensitively against three decoded names; anything else
                                // gets a separate fallback label.
                                String subtypeName = info.getSubtypeName();
                                if (subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        || subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        || subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else {
                                    netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                break;
                        }
                    } else {
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } else {
            netType = "";
        }

        // A JSONException is only printed, so the result is still a valid JSON object string,
        // possibly without the field.
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Takes the status bar height for the activity and passes it through DisplayUtils.dpToPxRound;
     * the returned double is that rounded value, not a computed ratio.
     */
    public static double getScreenScale(Activity activity) {
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(activity);
        double statusBarHeightDp = DisplayUtils.dpToPxRound(statusBarHeight);
        return statusBarHeightDp;
    }

    /**
     * Returns silently on a null object or an empty message, so the page gets no signal that
     * nothing was shown.
     */
    public static void showToast(JSONObject object) {
        if (object == null) {
            return;
        }

        final String message = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // Posted through MainThreadPoster so the toast is created on the main thread whatever
        // thread the bridge call arrives on.
        MainThreadPoster.post(() -> {
            ToastHelper.makeText(AppHelper.getApplication(), message, 0).show();
        });

    }

    public static void dismissLoading(LoadingV2Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Reuses the given dialog when there is one. Otherwise it builds one on the activity behind
     * the context, falling back to the top of ActivityStack. It returns null if neither exists,
     * and the caller must store the returned instance for dismissLoading.
     */
    public static LoadingV2Dialog showLoading(Context context, LoadingV2Dialog loadingDialog, JSONObject obj) {
        if (loadingDialog == null) {
            Activity act = ActivityUtils.getActivityByContext(context);
            if (act == null) {
                act = ActivityStack.getInstance().getTopActivity();
            }
            if (act != null) {
                loadingDialog = new LoadingV2Dialog(act);
            }
        }
        if (loadingDialog != null) {
            // Without parameters an existing dialog keeps its previous image and cancelable
            // settings; with parameters, missing keys reset them to an empty URL and not
            // cancelable.
            if (obj != null) {
                String imageUrl = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                boolean cancelable = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                loadingDialog.setImageUrl(imageUrl);
                loadingDialog.setCancelable(cancelable);
            }
            loadingDialog.show();
        }
        return loadingDialog;
    }

    /**
     * Completes the bridge call with an empty JSON object only after the user data service reports
     * it has finished clearing.
     */
    public static void clearUserData(Context context, CompletionHandler completionHandler) {
        ComponentManager.Companion.getInstance().getUserDataService()
                .clearUserData(context, () -> completionHandler.complete(new JSONObject().toString()));
    }

    /**
     * Mutates the caller's object by adding the current time in milliseconds before encoding. The
     * JSON text is Base64-encoded twice: first with flag 3 (NO_PADDING plus NO_WRAP), then again
     * with NO_WRAP. On any exception the plain JSON text is returned instead, with the timestamp
     * possibly already added.
     */
    public static String encodeWithTimestamp(JSONObject json) {
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            final byte[] encodedBytes = Base64.encode(json.toString().getBytes(), 3);
            final byte[] base64EncodedBytes = Base64.encode(encodedBytes, Base64.NO_WRAP);
            return new String(base64EncodedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Serialises the account service's user info with fastjson rather than org.json, so field
     * names follow the user info class's getters.
     */
    public static String getUserInfoJson() {
        return JSON.toJSONString(ComponentManager.Companion.getInstance().getAccountService().getUserInfo());
    }

    /**
     * A null object or empty permission name yields false without consulting AppHelper.
     */
    public static boolean hasPermission(JSONObject object) {
        if (object == null) {
            return false;
        }

        final String permission = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(permission)) {
            return false;
        }

        return AppHelper.checkSpecialPermission(AppHelper.getApplication(), permission);
    }

    /**
     * The version name defaults to the current time in milliseconds, so calls that omit it each
     * get a distinct name.
     */
    public static void startDownload(JSONObject object) {
        boolean force = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String updateUrl = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String versionName = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(System.currentTimeMillis()));

        UpdateInfo2 updateInfo = new UpdateInfo2();
        updateInfo.setForced(force);
        updateInfo.setUpdateUrl(updateUrl);
        updateInfo.setVersionName(versionName);

        AdHost configuration = AdHost.create();
        configuration.setCacheFileGenerator(new CacheFileGenerator());
        // A forced download gets no DownloadNotifier, so only non-forced downloads are reported
        // through it; the install creator and existence check are set in both cases.
        if (!force) {
            configuration.setNotifier(new DownloadNotifier());
        }
        configuration.setInstallCreator(new NotificationInstallCreator());
        configuration.setExistenceCheck(new FileExistenceCheckTask());

        TaskDispatcher2.getInstance().dispatchTaskWithInput(updateInfo, configuration);
    }

    /**
     * Always completes the call, with one boolean field telling whether IntentLauncher opened the
     * URI; a missing URI parameter is passed on as an empty string.
     */
    public static void openUri(Context context, JSONObject object, CompletionHandler result) {
        final String uri = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject obj = new JSONObject();
        try {
            if (IntentLauncher.openUri(context, uri)) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        result.complete(obj.toString());
    }

    /**
     * Answers the page with status codes: 0 at start and 1 with each progress update, both via
     * setProgressData so the call stays open; 2 on success and -1 on error, both via complete,
     * which ends it. The file name defaults to the URL, and the decoded location value picks the
     * cache directory through DiskCacheFileMapper.
     */
    public static void downloadFile(JSONObject object, CompletionHandler result) {
        String url = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String fileName = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        String openUri = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // With no URL the method returns before any callback is set up, so result is never
        // completed for that call.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        UpdateInfo2 updateInfo = new UpdateInfo2();
        updateInfo.setForced(false);
        updateInfo.setUpdateUrl(url);
        updateInfo.setVersionName(fileName);

        AdHost configuration = AdHost.create();
        configuration.setCacheFileGenerator(new DiskCacheFileMapper(openUri));
        configuration.setExistenceCheck(new FileExistenceCheckTask());
        configuration.setNotifier(new DownloadEventDispatcher(new DownloadCallback4() {
            @Override
            public void onDownloadStart() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                result.setProgressData(obj.toString());
            }

            @Override
            public void onDownloadSuccess(File cacheFile) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                result.complete(obj.toString());
            }

            @Override
            public void onDownloadProgress(long currentLength, long contentLength) {
                JSONObject obj = new JSONObject();
                // The fraction is formatted as a percentage with a decoded format and suffix; for
                // example 512 of 1024 bytes gives 0.5, formatted from 50. A fraction above 1 is
                // replaced by a fixed decoded string.
                double percent = (double) currentLength / contentLength;
                String per = percent > 1
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), percent * 100)
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                try {
                    obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentLength);
                    obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentLength);
                    obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), per);
                    obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                result.setProgressData(obj.toString());
            }

            @Override
            public void onDownloadError(Throwable t) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                result.complete(obj.toString());
            }
        }));

        TaskDispatcher2.getInstance().dispatchTaskWithInput(updateInfo, configuration);
    }

    /**
     * Returns at once without completing when the request array is missing. Otherwise the
     * directory scans run on TaskExecutor3, off the calling thread.
     */
    public static void listInstalledDownloads(JSONObject input, CompletionHandler completionHandler) {
        JSONArray requests = input.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (requests == null) {
            return;
        }

        final int len = requests.length();
        TaskExecutor3.getInstance().execute(() -> {
            try {
                JSONArray existContainers = new JSONArray();
                // For each request, looks in its cache directory for a file named by
                // dataFileName(versionName), where the version defaults to the container id.
                // Directories are skipped. The first name match ends the scan, and the original
                // request object is added only if AppUtils2 accepts it as a valid APK.
                for (int idx = 0; idx < len; idx++) {
                    JSONObject containerObj = requests.getJSONObject(idx);
                    String containerId = containerObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    String versionName = containerObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), containerId);
                    String openClientUri = containerObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    File directory = DiskCacheFileMapper.resolveCacheDir(openClientUri);
                    File[] files = directory.listFiles();
                    // listFiles returns null for a missing or unreadable directory, which simply
                    // contributes no match.
                    if (files != null) {
                        for (File file : files) {
                            boolean match = file.getName().equals(DiskCacheFileMapper.dataFileName(versionName));
                            if (!match || file.isDirectory()) {
                                continue;
                            }
                            boolean valid = AppUtils2.isApkValid(AppHelper.getApplication(), file.getAbsolutePath());
                            if (valid) {
                                existContainers.put(containerObj);
                            }
                            break;
                        }
                    }
                }
                // The handler is completed only when every element has been processed; an
                // exception from any element, such as a non-object entry, is printed and no
                // response is sent.
                JSONObject responseJson = new JSONObject();
                responseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), existContainers);
                completionHandler.complete(responseJson.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Returns without navigating when params or the route is missing.
     */
    public static void navigateRoute(JSONObject params, NavCallback navCallback) {
        if (params == null) {
            return;
        }
        final String route = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final boolean isBlocking = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(route)) {
            return;
        }
        try {
            Postcard postcard = ARouter.getInstance().build(Uri.parse(route));
            // The decoded boolean chooses between navigation that reports to navCallback, with a
            // null context, and fire-and-forget navigation. Routing exceptions are only printed.
            if (isBlocking) {
                postcard.navigation(null, navCallback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void vibrate(JSONObject object) {
        // Duration defaults to 500 milliseconds when the parameter is absent, and nothing happens
        // on devices without a vibrator.
        int duration = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
        Vibrator vibrator = (Vibrator) AppHelper.getApplication()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(duration);
        }
    }

}
