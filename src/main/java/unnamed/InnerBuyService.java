/*
 * Implements FunctionInnerBuy as a purchase service that keeps entitlement state (an expiry time,
 * a server signature and a last-sync time) both in fields and in MMKV, and talks to the server
 * through ApiClient3. loadBuyInfo answers from that cached state while it holds, and otherwise
 * fetches it and stores the reply together with a device signature, so a later call can tell that
 * the device or app state has changed. Purchases go through startPurchase, which hands the server
 * reply to PaymentCallback; that callback and restorePurchase both write the new expiry back
 * through persistExpireTime. The userId set by trackEvent is sent with purchase, history and
 * restore requests, so trackEvent should run before those calls. Each method other than the
 * constructor times itself and prints the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyService implements FunctionInnerBuy {
    /**
     * Package-private because PaymentCallback reads it directly to load ads; this class also uses
     * it for device info and the package check in restorePurchase.
     */
    Application application;
    private ApiClient3 apiClient;
    /**
     * Epoch millis of the last successful fetch in loadBuyInfo, with 0 meaning none yet; while it
     * lies in the current ServerTime slot, no new fetch is made.
     */
    private long lastSyncTime;

    /**
     * storeName is the MMKV store that clearStorage wipes and persistExpireTime writes to, under
     * timeKey and signatureKey.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String accountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String vipKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signatureKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    private String userId;
    /**
     * Server-issued signature from loadBuyInfo, or the one accepted by requestToken; the empty
     * string means none, and requestToken then asks the server instead of comparing locally.
     */
    private String signature;
    /**
     * Device signature read once at construction and compared with a fresh buildSignature() in
     * loadBuyInfo; later writes of the device signature go to storage only, not to this field.
     */
    private String savedSignature;
    /**
     * A value of 0 means no known entitlement; any positive value makes loadBuyInfo answer from
     * memory without a request.
     */
    private long expireTime;

    public InnerBuyService(final Application application) {
        this.application = application;
        this.apiClient = new ApiClient3(application);

        // Restores state saved by earlier runs: expireTime falls back to 0 and signature to ""
        // when absent.
        MMKV mmkv = MmkvHelper.getMmkvWithId(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.expireTime = mmkv.decodeLong(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                0L
        );

        this.lastSyncTime = mmkv.decodeLong(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.signature = mmkv.decodeString(
                StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Read without a default, so this can be null; loadBuyInfo guards it with
        // TextUtils.isEmpty, which accepts null.
        this.savedSignature = mmkv.decodeString(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Joins the device id from the device info JSON, the app token and the config's isInitializing
     * flag into one string, for example id "abc", token "t1", flag false give "abct1false". A
     * change in any part yields a different string, which loadBuyInfo treats as foreign state.
     */
    private String buildSignature() {
        long startTime = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfoUtils.buildDeviceInfo(application);
        String deviceId = deviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String signature = deviceId + AppCore.getAppToken() + AppCore.getAppConfig().isInitializing();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }



    /**
     * Called by PayErrorCallback and PaySuccessCallback after a payment step, with result 200 and
     * an empty message on success or the error code and message on failure. If a put fails, the
     * exception is only printed and the event is still sent with the fields added so far.
     */
    void reportEvent(String orderId, int payType, int result, String msg) {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.get(SdkHost.class)
                .reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                data);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030346L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears every key in the storeName store, not just the ones this class writes.
     */
    private void clearStorage() {
        long startTime = System.currentTimeMillis();
        MmkvHelper.getMmkvWithId(storeName).clearAll();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the field and the store, and saves the current device signature beside the expiry;
     * signature and lastSyncTime are left as they are.
     */
    void persistExpireTime(long expireTime) {
        long startTime = System.currentTimeMillis();
        this.expireTime = expireTime;
        MMKV mmkv = MmkvHelper.getMmkvWithId(storeName);
        mmkv.encode(timeKey, expireTime);
        mmkv.encode(signatureKey, buildSignature());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void trackEvent(String userId) {
        long startTime = System.currentTimeMillis();
        this.userId = userId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadBuyInfo(final ResultCallback3<FunctionInnerBuy.InnerBuyResult> callback) {
        long startTime = System.currentTimeMillis();
        // Cached state is dropped once the device signature no longer matches the stored one
        if (!TextUtils.isEmpty(savedSignature) && !buildSignature().equals(savedSignature)) {
            // The fields are zeroed as well as the store, so the checks below fall through to a
            // fresh fetch.
            clearStorage();
            this.expireTime = 0L;
            this.signature = "";
            this.lastSyncTime = 0L;
        }

        // Any positive expiry counts here; it is not compared with the current time.
        if (this.expireTime > 0L) {
            final FunctionInnerBuy.InnerBuyResult result = new FunctionInnerBuy.InnerBuyResult();
            result.setExpireTime(this.expireTime);
            result.setSignature(this.signature);
            callback.onSuccess(result);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715683030345L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With no entitlement but a fetch already done in this slot, the cached zero and empty
        // state is returned, so at most one fetch is made per slot.
        if (this.lastSyncTime > 0L && ServerTime.isSameSlot(System.currentTimeMillis(), this.lastSyncTime)) {
            final FunctionInnerBuy.InnerBuyResult result = new FunctionInnerBuy.InnerBuyResult();
            result.setExpireTime(this.expireTime);
            result.setSignature(this.signature);
            callback.onSuccess(result);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715683030345L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        apiClient.postBare(
                new RequestCallbacks.SuccessCallback() {
                    public void handleResponse(JSONObject object) {
                        long callbackStart = System.currentTimeMillis();
                        String signature = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        long expireTime = object.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A reply signature equal to one fixed marker string is treated as none
                        // and stored as empty.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(signature)) {
                            signature = "";
                        }
                        FunctionInnerBuy.InnerBuyResult result = new FunctionInnerBuy.InnerBuyResult();
                        result.setExpireTime(expireTime);
                        result.setSignature(signature);

                        // Fields are updated before storage and before the callback, so code run
                        // from the callback already sees the new state.
                        InnerBuyService.this.expireTime = expireTime;
                        InnerBuyService.this.signature = signature;
                        InnerBuyService.this.lastSyncTime = System.currentTimeMillis();

                        MMKV mmkv = MmkvHelper.getMmkvWithId(
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), expireTime);
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                InnerBuyService.this.lastSyncTime);
                        // The device signature is saved with the fetched state so a later mismatch
                        // can be detected.
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), buildSignature());
                        callback.onSuccess(result);
                        long callbackCost = System.currentTimeMillis() - callbackStart;
                        if (callbackCost > 1715683030343L) {
                            System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long callbackStart = System.currentTimeMillis();
                        // The cast accepts null, and handleResponse then dereferences it.
                        handleResponse((JSONObject) o);
                        long callbackCost = System.currentTimeMillis() - callbackStart;
                        if (callbackCost > 1715683030343L) {
                            System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        // A failed fetch is reported through onSuccess with expiry 0 and an empty
                        // signature, and lastSyncTime is left unchanged, so the next call tries
                        // the network again.
                        long callbackStart = System.currentTimeMillis();
                        FunctionInnerBuy.InnerBuyResult result = new FunctionInnerBuy.InnerBuyResult();
                        result.setExpireTime(0L);
                        result.setSignature("");
                        callback.onSuccess(result);
                        long callbackCost = System.currentTimeMillis() - callbackStart;
                        if (callbackCost > 1715683030344L) {
                            System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void requestToken(String signature, final ResultCallback3<String> callback, final ResultCallback2 errorCallback) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(signature)) {
            if (errorCallback != null) {
                errorCallback.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715683030345L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Once a signature is held, no other signature can be accepted through the server path
        // until the state is cleared.
        if (!TextUtils.isEmpty(this.signature)) {
            if (this.signature.equals(signature)) {
                callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onResult(new RequestError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715683030345L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final String currentSignature = signature;
        apiClient.postSingle(signature,
                new RequestCallbacks.SuccessCallback() {
                    public void handleResponse(JSONObject object) {
                        long callbackStart = System.currentTimeMillis();
                        int result = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Server result 1 accepts and persists the signature, 2 and 3 pass through
                        // as error codes, and any other value, including a missing field read as
                        // 0, becomes code 0.
                        switch (result) {
                            case 1:
                                // The accepted signature is set in memory before it is persisted,
                                // so later calls take the local comparison path.
                                InnerBuyService.this.signature = currentSignature;
                                MmkvHelper.getMmkvWithId(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), currentSignature);
                                callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                break;
                            case 2:
                                errorCallback.onResult(new RequestError(2,
                                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                                break;
                            case 3:
                                errorCallback.onResult(new RequestError(3,
                                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                                break;
                            default:
                                errorCallback.onResult(new RequestError(0,
                                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                                break;
                        }
                        long callbackCost = System.currentTimeMillis() - callbackStart;
                        if (callbackCost > 1715683030344L) {
                            System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long callbackStart = System.currentTimeMillis();
                        handleResponse((JSONObject) o);
                        long callbackCost = System.currentTimeMillis() - callbackStart;
                        if (callbackCost > 1715683030344L) {
                            System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long callbackStart = System.currentTimeMillis();
                        // Transport failures use code 500 with the VolleyError message, which may
                        // be null.
                        errorCallback.onResult(new RequestError(500, error.getMessage()));
                        long callbackCost = System.currentTimeMillis() - callbackStart;
                        if (callbackCost > 1715683030345L) {
                            System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String id = this.userId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public void queryProducts(ResultCallback3<JSONArray> callback, ResultCallback2 errorCallback) {
        long startTime = System.currentTimeMillis();
        queryCommodity(null, callback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCommodity(String type, final ResultCallback3<JSONArray> callback, final ResultCallback2 errorCallback) {
        long startTime = System.currentTimeMillis();
        apiClient.postWithId(type,
                object -> {
                    long callbackStart = System.currentTimeMillis();
                    JSONArray array = object.optJSONArray(
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    if (array != null) {
                        callback.onSuccess(array);
                    } else {
                        errorCallback.onResult(new RequestError(-1,
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long callbackCost = System.currentTimeMillis() - callbackStart;
                    if (callbackCost > 1715683030346L) {
                        System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long callbackStart = System.currentTimeMillis();
                    // Volley failures are converted by RequestError.fromVolleyError, so codes
                    // follow that helper.
                    errorCallback.onResult(RequestError.fromVolleyError(error));
                    long callbackCost = System.currentTimeMillis() - callbackStart;
                    if (callbackCost > 1715683030346L) {
                        System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPurchase(Activity activity, int payType, FunctionInnerBuy.PayRequest request,
            final ResultCallback3<FunctionInnerBuy.OrderResult> callback, final ResultCallback2 errorCallback) {
        long startTime = System.currentTimeMillis();
        if (payType == 0 || payType == 1 || payType == 2) {
            // Pay type 0 is treated as pay type 1
            int actualPayType = payType == 0 ? 1 : payType;
            apiClient.postDetailed(
                    this.userId,
                    request.getCommodityId(),
                    request.getCount(),
                    actualPayType,
                    request.getExtra(),
                    new PaymentCallback(this, errorCallback, actualPayType, callback, activity),
                    error -> {
                        long callbackStart = System.currentTimeMillis();
                        RequestError requestError = RequestError.fromVolleyError(error);
                        AdEventLogger.logErrorCode(requestError.getCode(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + requestError.getMessage());
                        errorCallback.onResult(requestError);
                        long callbackCost = System.currentTimeMillis() - callbackStart;
                        if (callbackCost > 1715683030346L) {
                            System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
            );
        } else {
            errorCallback.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchase(FunctionInnerBuy.PayRequest request, ResultCallback3<FunctionInnerBuy.OrderResult> callback,
            ResultCallback2 errorCallback) {
        long startTime = System.currentTimeMillis();
        startPurchase(ActivityUtils.getTopActivity(), 1, request, callback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryHistory(ResultCallback3<JSONArray> callback, ResultCallback2 errorCallback) {
        long startTime = System.currentTimeMillis();
        apiClient.postFiltered(
                this.userId,
                object -> {
                    long callbackStart = System.currentTimeMillis();
                    JSONArray array = object.optJSONArray(
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    if (array != null) {
                        callback.onSuccess(array);
                    } else {
                        errorCallback.onResult(new RequestError(-1,
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long callbackCost = System.currentTimeMillis() - callbackStart;
                    if (callbackCost > 1715683030346L) {
                        System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long callbackStart = System.currentTimeMillis();
                    errorCallback.onResult(RequestError.fromVolleyError(error));
                    long callbackCost = System.currentTimeMillis() - callbackStart;
                    if (callbackCost > 1715683030346L) {
                        System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void restorePurchase(FunctionInnerBuy.PayRequest request, final ResultCallback3<FunctionInnerBuy.OrderResult> callback,
            final ResultCallback2 errorCallback) {
        long startTime = System.currentTimeMillis();
        if (!AppUtils3.isPackageInstalled(this.application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorCallback.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715683030345L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        apiClient.postWithType(this.userId,
                request.getCommodityId(),
                2,
                new RequestCallbacks.SuccessCallback() {
                    public void handleResponse(JSONObject object) {
                        long callbackStart = System.currentTimeMillis();
                        // A null reply reaches here because the cast in onSuccess accepts null.
                        if (object == null) {
                            errorCallback.onResult(new RequestError(-1,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                            long callbackCost = System.currentTimeMillis() - callbackStart;
                            if (callbackCost > 1715683030342L) {
                                System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        } else {
                            String encodedUrl = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String orderId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long expireTime = object.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

                            // The expiry is persisted before the value is decoded, so it is kept
                            // even if decoding or opening the URL fails.
                            InnerBuyService.this.persistExpireTime(expireTime);
                            try {
                                // The try covers decoding, opening the URL and callback.onSuccess,
                                // so an exception from any of them turns into an error callback
                                // with -1.
                                String downloadUrl = StringCodec.decode(encodedUrl);
                                ModuleManager.get(UpdateActionHandler.class)
                                        .openDownloadUrl(AppCore.getApplication(), downloadUrl);
                                FunctionInnerBuy.OrderResult result = new FunctionInnerBuy.OrderResult();
                                result.setOrderId(orderId);
                                callback.onSuccess(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                                errorCallback.onResult(new RequestError(-1,
                                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                            long callbackCost = System.currentTimeMillis() - callbackStart;
                            if (callbackCost > 1715683030342L) {
                                System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long callbackStart = System.currentTimeMillis();
                        handleResponse((JSONObject) o);
                        long callbackCost = System.currentTimeMillis() - callbackStart;
                        if (callbackCost > 1715683030342L) {
                            System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                error -> {
                    long callbackStart = System.currentTimeMillis();
                    errorCallback.onResult(RequestError.fromVolleyError(error));
                    long callbackCost = System.currentTimeMillis() - callbackStart;
                    if (callbackCost > 1715683030346L) {
                        System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, final ResultCallback3<FunctionInnerBuy.OrderStatus> callback,
            final ResultCallback2 errorCallback) {
        long startTime = System.currentTimeMillis();
        apiClient.postOptional(orderId,
                new RequestCallbacks.SuccessCallback() {
                    public void handleResponse(JSONObject object) {
                        long callbackStart = System.currentTimeMillis();
                        // The reply is re-serialised and mapped by fastjson onto OrderStatus; a
                        // null result is reported as -1.
                        FunctionInnerBuy.OrderStatus status = JSON.parseObject(object.toString(),
                                FunctionInnerBuy.OrderStatus.class);
                        if (status != null) {
                            callback.onSuccess(status);
                        } else {
                            errorCallback.onResult(new RequestError(-1,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long callbackCost = System.currentTimeMillis() - callbackStart;
                        if (callbackCost > 1715683030342L) {
                            System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long callbackStart = System.currentTimeMillis();
                        handleResponse((JSONObject) o);
                        long callbackCost = System.currentTimeMillis() - callbackStart;
                        if (callbackCost > 1715683030342L) {
                            System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long callbackStart = System.currentTimeMillis();
                        errorCallback.onResult(RequestError.fromVolleyError(error));
                        long callbackCost = System.currentTimeMillis() - callbackStart;
                        if (callbackCost > 1715683030343L) {
                            System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
