/*
 * Obtains a device identifier, caches it and hands it to callers. The lookup goes through
 * MiitHelper or through an OpenIdFetcher, depending on the app config's open-id parameter.
 * getOaidAsync is the entry point: it hands a cached value to the caller at once and refreshes it
 * in the background, and otherwise starts a full request. A full request's outcome goes through
 * reportResult and, on success, through saveOaid. The instance keeps oaid, reported and
 * fallbackEnabled alongside a PrefsStore read in the constructor, and the static requestStartTime
 * marks a full request in flight. Outcomes reach AccountState as postRequest code 3 or 4.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidClient {

    /**
     * Set by getInstance on first use; volatile so other threads see the published object.
     */
    private static volatile OaidClient instance;
    private String oaid;
    private PrefsStore store;
    /**
     * True once the analytics event has been sent; after that reportResult only logs and clears
     * the timer.
     */
    private boolean reported;
    /**
     * Set when a full request ends with code 500 while the network is connected; getOaidAsync then
     * skips the full request path.
     */
    private boolean fallbackEnabled;
    /**
     * elapsedRealtime at the start of a full request, or -1 when none is running; static, so it is
     * shared by every instance.
     */
    public static long requestStartTime = -1L;
    /**
     * Guards fetchOnce; nothing in this class clears it, so each instance starts at most one
     * fetch-only request.
     */
    private boolean requesting = false;

    /**
     * Loads the cached identifier and both flags; an absent or empty identifier counts as no
     * identifier in getOaidAsync.
     */
    public OaidClient(Context context) {
        store = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

        oaid = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reported = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        fallbackEnabled = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Builds the instance on the first call under the class lock; the context only matters on that
     * call.
     */
    public static OaidClient getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        OaidClient result = instance;
        try {
            if (result == null) {
                synchronized (OaidClient.class) {
                    if (result == null) {
                        result = new OaidClient(context);
                        instance = result;
                    }
                }
            }
        } finally {
            long endTime = System.currentTimeMillis();
            // Prints the elapsed time only past a fixed threshold; the same guard recurs in each
            // method and never changes a result.
            if (endTime - startTime > 1715683031007L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

        /**
         * Static accessor through which the anonymous callbacks in requestIds write to the store.
         */
        public static PrefsStore getStore(OaidClient client) {
        long startTime = System.currentTimeMillis();
        PrefsStore store = client.store;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031008L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

            return store;
        }

    /**
     * Delivers the identifier to runnable when one is known or obtained. Calls that take the
     * fallback path, or that arrive while a full request is in flight, never run their runnable.
     */
    public void getOaidAsync(Context context, Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(oaid)) {
            LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
            saveOaid(oaid, runnable);

            // Background refresh in fetch-only mode: a new value replaces the field and the stored
            // copy, but the runnable does not run again.
            fetchOnce(context);

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031007L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        if (fallbackEnabled) {
            LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Code 4 is posted straight away, and the runnable is dropped.
            AccountState.getInstance().postRequest(4);
            fetchOnce(context);

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031007L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

            // A full request is already running, so this call returns; only the first caller's
            // runnable is passed to requestIds.
            if (requestStartTime != -1L) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715683031007L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

        // Must be set before requestIds so reportResult can compute the elapsed time; reportResult
        // sets it back to -1.
        requestStartTime = SystemClock.elapsedRealtime();
        requestIds(context, false, runnable);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031007L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void fetchOnce(Context context) {
        long startTime = System.currentTimeMillis();
        if (requesting) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031008L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        requesting = true;
        requestIds(context, true, null);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031008L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * In fetch-only mode a success only updates the cached value and errors are ignored. Otherwise
     * every outcome is reported, and a success also reaches saveOaid with onSuccess.
     */
    private void requestIds(final Context context, final boolean isFetchOnlyMode, final Runnable onSuccess) {
        long startTime = System.currentTimeMillis();
        AdStatusInfo adStatusInfo = AppConfig2.getAppConfig();
        boolean disable = isBlocked();
        // isBlocked always returns false, so the MiitHelper branch runs only when the config is
        // missing or its open-id parameter is empty. Otherwise OpenIdFetcher receives that
        // parameter.
        if (disable || adStatusInfo == null || TextUtils.isEmpty(adStatusInfo.getOpenIdParam())) {
            // A null manufacturer becomes a fixed string; otherwise it is trimmed before the
            // case-insensitive comparison.
            String manufacturer = Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim();
            // For either of two fixed manufacturer names no lookup is made at all.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                if (!isFetchOnlyMode) {
                    // Outside fetch-only mode this still closes the request, so requestStartTime
                    // returns to -1 and a later call can retry.
                    reportResult(context, 1008611, "");
                    AccountState.getInstance().postRequest(4);
                }

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715683031008L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            MiitHelper iidHelper = new MiitHelper(new MiitHelper.Callback() {
                @Override
                public void onSuccess(@NonNull String s) {
                    long startTime = System.currentTimeMillis();
                    // Fetch-only success updates the config, field and store with no report, no
                    // runnable and no postRequest.
                    if (isFetchOnlyMode) {
                        AppConfig2.addParam(s);
                        OaidClient.setOaid(OaidClient.this, s);
                        OaidClient.getStore(OaidClient.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
                    } else {
                        // Reporting comes first and clears requestStartTime; saving then runs the
                        // caller's runnable and posts code 3.
                        OaidClient.notifyResult(OaidClient.this, context, 200, s);
                        OaidClient.onOaidObtained(OaidClient.this, s, onSuccess);
                    }

                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1715683031007L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onError(int i) {
                    long startTime = System.currentTimeMillis();
                    // Errors in fetch-only mode leave no trace, and requestStartTime is untouched.
                    if (!isFetchOnlyMode) {
                            OaidClient.notifyResult(OaidClient.this, context, i, "");
                            AccountState.getInstance().postRequest(4);
                    }

                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1715683031007L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
            iidHelper.requestOaid(context);

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031008L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        } else {
            // Same result handling as the MiitHelper callback, in the same order.
            OpenIdFetcher fetcher = new OpenIdFetcher(new OpenIdFetcher.Callback2(){

                @Override
                public void onError(int i) {
                    long startTime = System.currentTimeMillis();
                    if (!isFetchOnlyMode) {
                        OaidClient.notifyResult(OaidClient.this, context, i, "");
                        AccountState.getInstance().postRequest(4);
                    }

                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1715683031007L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onSuccess(@NonNull String s) {
                    long startTime = System.currentTimeMillis();
                    if (isFetchOnlyMode) {
                        AppConfig2.addParam(s);
                        OaidClient.setOaid(OaidClient.this, s);
                        OaidClient.getStore(OaidClient.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
                    } else {
                        OaidClient.notifyResult(OaidClient.this, context, 200, s);
                        OaidClient.onOaidObtained(OaidClient.this, s, onSuccess);
                    }

                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1715683031007L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
            fetcher.start(context, adStatusInfo.getOpenIdParam());
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031008L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Static bridge that lets the anonymous callbacks reach the private reportResult.
     */
    public static void notifyResult(OaidClient client, Context context, int code, String value) {
        long startTime = System.currentTimeMillis();
        client.reportResult(context, code, value);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031008L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Always returns false, so it never forces the MiitHelper branch.
     */
    private boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031008L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Writes only the field and returns the value given; callers persist it separately.
     */
    public static String setOaid(OaidClient client, String oaid) {
        long startTime = System.currentTimeMillis();
        client.oaid = oaid;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031008L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return oaid;
    }

    /**
     * Closes the current full request. It logs the elapsed time, code and value, then sends a
     * single analytics event per reported flag.
     */
    private void reportResult(Context context, int code, String value) {
        long startTime = System.currentTimeMillis();
        // Example: a request started at 10000 ms that finishes at 10450 ms gives an elapsed time
        // of 450.
        long elapsed = SystemClock.elapsedRealtime() - requestStartTime;
        LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);

        // Cleared before the reported check, so every outcome ends the in-flight state, even when
        // no event is sent.
        requestStartTime = -1L;

        // Once reported, the event is skipped and so is the fallback check below.
        if (reported) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031008L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        JSONObject extData = new JSONObject();
        try {
            extData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsed);
            extData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code == 200);
            if (code != 200) {
                // Default label for any non-200 code missing from the switch, such as an error
                // code passed on from a lookup callback.
                String error = StringDecoder.decode(new byte[]{}, new byte[]{});
                switch(code) {
                    case 1008615:
                        error = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008611:
                        error = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 500:
                        error = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008612:
                        error = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008613:
                        error = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                extData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
            } else {
                extData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }

        } catch (JSONException e) {
            // The event is still sent with whatever fields were added before the exception.
            e.printStackTrace();
        }
        AnalyticsReporter.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), extData);

        // Recorded in both the store and the field so the event is not sent again.
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        reported = true;

        // Example: code 500 while offline leaves fallbackEnabled false, so the next getOaidAsync
        // call tries a full request again. Code 500 while online enables the fallback path.
        if (code == 500 && DeviceInfo4.isNetworkConnected(context)) {
            fallbackEnabled = true;
            store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031008L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Static bridge from the callbacks to the private saveOaid.
     */
    public static void onOaidObtained(OaidClient client, String oaid, Runnable onSuccess) {
        long startTime = System.currentTimeMillis();
        client.saveOaid(oaid, onSuccess);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031008L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The order is fixed: the config gets the value first, so the runnable can already see it. The
     * runnable then runs on the thread that delivered the result, before the value is stored. Code
     * 3 is posted last.
     */
    private void saveOaid(String oaid, Runnable onSuccess) {
        long startTime = System.currentTimeMillis();
        AppConfig2.addParam(oaid);

        if (onSuccess != null) {
            onSuccess.run();
        }

        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);

        AccountState.getInstance().postRequest(3);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031008L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
