/*
 * Builds authenticated JSON requests for a content service: one fetches the base content
 * configuration for a guid, the other fetches a per-platform key table. Each request method
 * creates a builder through newContentRequest, then hands a Converter to parse that turns the JSON
 * response into a typed result, and returns the request for the caller to send. The static update
 * builds the key request inside a task given to ThreadUtils2.postTask, sends it, and passes the
 * resulting map to PlatformKeyStore. A per-instance session id tags the tracking events and is
 * stamped on the parsed ContentConfig.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AuthJsonRequest;
import unnamed.Converter;
import com.talratra.guang.convert.ConvertR;
import unnamed.EventTracker;
import unnamed.LogUtil;
import unnamed.NetworkErrors;
import unnamed.PlatformKeyStore;
import unnamed.ReportParams;
import unnamed.RequestCallbacks;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;

public final class ContentNetworkController extends BaseContentNetworkController {
    /**
     * Set to a fresh unique id in the constructor and replaceable through setSessionId. The
     * converters read this field when a response is converted, not when the request is built, so a
     * change made before the response arrives shows up in that response's events.
     */
    private String mSessionId;
    /**
     * Written by getContentConfig and read later by its converter's debug log, so calling
     * getContentConfig again before an earlier response is parsed makes the earlier log show the
     * newer URL.
     */
    private String mUrl;


    public ContentNetworkController(Context context) {
        super(context);
        // Each controller instance gets its own id, so events from separate controllers can be
        // told apart.
        mSessionId = ReportParams.createUniqueId();
    }

    /**
     * 更新平台下载的密钥
     */
    public static void update(final Context context) {
        ThreadUtils2.postTask(new Runnable() {
            @Override
            public void run() {
                new ContentNetworkController(context)
                        .getContentKeyConfig()
                        .setSuccessListener(new RequestCallbacks.SuccessCallback<Map<String, ContentPlatformKey>>() {
                            @Override
                            public void onSuccess(@Nullable Map<String, ContentPlatformKey> result) {
                                // A null result comes from a missing body or an empty data field
                                // and leaves the store untouched, while an empty map is still
                                // passed on to update.
                                if (result == null) {
                                    return;
                                }
                                PlatformKeyStore.getInstance().update(result);
                            }
                        })
                        .send();
            }
        });
    }

    /**
     * 获取内容基本配置
     */

    public AuthJsonRequest<ContentConfig> getContentConfig(@Nullable final String guid) {
        // 构造请求体
        JSONObject reqJson = new JSONObject();
        try {
            // A JSONException here is only logged, and the request is still built with whatever
            // body reqJson holds. With org.json, putting a null guid leaves the key out.
            reqJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), guid);
        } catch (JSONException e) {
            LogUtil.logWarningTimed(e);
        }


        mUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        AuthJsonRequest request = newContentRequest()
                .setTag(mUrl)
                .setJsonObject(reqJson)
                .setCallback(new RequestCallbacks.ErrorListener() {
                    // A request failure sends a tracking event carrying the session id, and
                    // nothing else happens here.
                    @Override
                    public void onError(VolleyError error) {
                        // 发上报
                        EventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                                .send();
                    }
                })
                .build();

        // 数据解析
        parse(request, new Converter<ContentConfig, JSONObject>() {
            @Override
            public ContentConfig convert(@Nullable JSONObject origin) {
                // A missing body is reported with the session id and gives a null config.
                if (origin == null) {
                    // 发上报
                    EventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    return null;
                }

                String originStr = origin.toString();
                // fastjson maps the text form of the response onto ContentConfig, and a null from
                // this mapping is reported the same way as a missing body.
                ContentConfig originJson = JSON.parseObject(originStr, ContentConfig.class);

                if (originJson == null) {
                    // 发上报
                    EventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    return null;
                }

                if (LogUtil.isEnabled()) {
                    LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + mUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + originStr);
                }
                // Stamping the id lets later users of the config match it to this controller's
                // events.
                originJson.setSessionId(mSessionId);

                // 发上报
                EventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setContentConfig(originJson)
                        .send();

                return originJson;
            }
        });

        return request;
    }

    /**
     * 获取内容服务平台信息
     */
    public AuthJsonRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        // Kept in a final local because the converter below logs it when the response arrives.
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        AuthJsonRequest request = newContentRequest()
                .setTag(url)
                .setFlags(1)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.maxIntText)
                .build();

        // 数据解析
        parse(request, new Converter<Map<String, ContentPlatformKey>, JSONObject>() {
            @Override
            public Map<String, ContentPlatformKey> convert(@Nullable JSONObject origin) {
                if (origin == null) {
                    return null;
                }

                // data present?
                String base64Data = origin.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A missing or empty data field gives null rather than an empty map, so update
                // skips the store.
                if (TextUtils.isEmpty(base64Data)) {
                    return null;
                }

                // The data field is decrypted with ConvertR.decryptByPrivate, and the plain text
                // is expected to be a JSON array of platform entries.
                String rawData = ConvertR.decryptByPrivate(base64Data, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (LogUtil.isEnabled()) {
                    // decrypted keys are not written to the log
                    LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                }

                Map<String, ContentPlatformKey> result = new LinkedHashMap<>();
                JSONArray array = null;
                // If the decrypted text is not a JSON array, the error is logged and an empty map
                // is returned rather than null.
                try {
                    array = new JSONArray(rawData);
                } catch (JSONException e) {
                    LogUtil.logWarningTimed(e);
                }

                if (array == null) {
                    return result;
                }

                // One try block covers the whole loop, so a bad extra-data string stops parsing at
                // that entry. Entries already added stay in the returned map.
                try {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        ContentPlatformKey info = new ContentPlatformKey();
                        info.platform = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        info.platformType = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        info.appId = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        info.appKey = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        String extData = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(extData)) {
                            JSONObject ext = new JSONObject(extData);
                            info.appPartner = ext.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            info.appWebKey = ext.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            info.appSecureKey = ext.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // If the first secure-key field is empty, a second field in the extra
                            // data is used instead.
                            if (TextUtils.isEmpty(info.appSecureKey)) {
                                info.appSecureKey = ext.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            // one platform takes its app id from the extra data
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(info.platform)) {
                                info.appId = ext.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The key is the plain concatenation of platform and platformType. For
                        // example, platform "a" with type "1" and platform "a1" with an empty type
                        // both give "a1", so the later entry overwrites the earlier one and keeps
                        // the earlier one's insertion position.
                        result.put(info.platform + info.platformType, info);
                    }
                } catch (JSONException e) {
                    LogUtil.logWarningTimed(e);
                }

                return result;
            }
        });

        return request;
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getHost() {
        // The host used for request URLs is whatever NetworkErrors.getSdkErrorHint returns.
        return NetworkErrors.getSdkErrorHint();
    }

    public Context getContext() {
        // Returns the application context rather than the context passed to the constructor.
        return mContext.getApplicationContext();
    }


    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only delegates to the base class, which handles lifecycle events for this controller.
        super.onStateChanged(source, event);
    }

    @CallSuper
    @Override
    public void destroy() {
        // Marked @CallSuper, so any override must still call this so that the base cleanup runs.
        super.destroy();
    }

    public void setSessionId(String sessionId) {
        // Affects only events and configs produced after this call, including responses to
        // requests that were already built.
        mSessionId = sessionId;
    }
}
