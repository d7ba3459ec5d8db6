/*
 * Builds two scene configuration requests, one for JuXiangWan and one for Xiaoman, on top of the
 * lifecycle-bound base controller. Each builder method puts the scene id and one fixed field into
 * a JSON body. It then builds an AuthJsonRequest tagged with a URL from getUrl and attaches an
 * anonymous converter that turns the response JSON into a SceneConfig. Both converters copy five
 * string fields and set the requested sceneId on the result. Only the JuXiangWan converter also
 * writes the whole response to Logcat.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AuthJsonRequest;
import unnamed.Converter;
import unnamed.LogUtil;
import unnamed.NetworkErrors;
import unnamed.StringDecoder;

/**
 * 请求广告场景配置
 */
public final class SceneNetworkController extends BaseContentNetworkController {

    public SceneNetworkController(Context context) {
        // Registration with the host Activity's lifecycle happens in the base constructor, so a
        // controller created from a plain Context is not destroyed automatically.
        super(context);
    }

    @Override
    @CallSuper 
    public void destroy() {
        long beginTime = System.currentTimeMillis();
        // Adds nothing beyond the base cleanup; super.destroy still removes the lifecycle observer
        // and clears mLifecycle.
        super.destroy();
        long time = System.currentTimeMillis() - beginTime;
        if (time > 1715683038717L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override 
    public String getHost() {
        long beginTime = System.currentTimeMillis();
        // The host handed to NetworkClient is whatever NetworkErrors.getSdkErrorText returns,
        // passed through unchanged.
        String sdkErrorText = NetworkErrors.getSdkErrorText();
        long time = System.currentTimeMillis() - beginTime;
        if (time > 1715683038716L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdkErrorText;
    }

    @Override 
    public String getFunName() {
        long beginTime = System.currentTimeMillis();
        // Decoded again on every call rather than cached in a field.
        String content = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time = System.currentTimeMillis() - beginTime;
        if (time > 1715683038716L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return content;
    }

    /**
     * The converter built here captures sceneId. The resulting SceneConfig therefore carries the
     * id that was requested, whatever the response contains.
     */
    public AuthJsonRequest<SceneConfig> getJuXiangWanConfig(String sceneId) {
        long beginTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException ignored) {
            // A failed put is only logged. The request is still built with whatever fields made it
            // into the body, which may be an empty object.
            LogUtil.logWarningTimed(ignored);
        }

        AuthJsonRequest<SceneConfig> request;
        // url is final so the anonymous converter below can include it in its debug log line.
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The same URL is used as the request tag, so it is the only label that ties a request
        // back to its endpoint.
        request = newContentRequest()
                .setJsonObject(json)
                .setTag(url)
                .setFlags(1)
                .build();
        // The converter is set before the request is returned, so a caller always receives a
        // request with its response parser already attached.
        parse(request, new Converter<SceneConfig, JSONObject>() {
            @Override  
            public SceneConfig convert(JSONObject input) {
                long beginTime = System.currentTimeMillis();
                // convert only delegates; all mapping and the null handling live in
                // parseSceneConfig.
                SceneConfig stdSceneConfig = parseSceneConfig(input);
                long time = System.currentTimeMillis() - beginTime;
                if (time > 1715683038716L)
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return stdSceneConfig;
            }

            public SceneConfig parseSceneConfig(JSONObject object) {
                long beginTime = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                // A null response yields an empty SceneConfig whose sceneId is left unset, unlike
                // the normal path below, which fills it in.
                if (object == null) {
                    long time = System.currentTimeMillis() - beginTime;
                    if (time > 1715683038716L)
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return sceneConfig;
                }

                if (LogUtil.isEnabled()) {// 日志开启时打印请求结果
                    LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString());
                }
                // Unlike the debug log above, this Log.e call does not check LogUtil.isEnabled, so
                // every parsed response body is written to Logcat.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString());
                // optString gives an empty string instead of null for a missing key, so none of
                // these five fields is null after parsing, even when the response lacks every key.
                sceneConfig.adId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.adInsertId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.placeId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.id = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.platformName = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Set from the captured argument, never from the response.
                sceneConfig.sceneId = sceneId;
                long time = System.currentTimeMillis() - beginTime;
                if (time > 1715683038716L)
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return sceneConfig;
            }
        });
        long time = System.currentTimeMillis() - beginTime;
        if (time > 1715683038716L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return request;
    }

    /**
     * Builds the same request shape as getJuXiangWanConfig. Its converter differs only in leaving
     * out the Logcat write.
     */
    public AuthJsonRequest<SceneConfig> getXiaomanConfig(String sceneId) {
        long beginTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException ignored) {
            // As above, a failed put is logged and the request is still built from the partial
            // body.
            LogUtil.logWarningTimed(ignored);
        }

        AuthJsonRequest<SceneConfig> request;
        // Captured as final for the converter's debug log, the same way as in getJuXiangWanConfig.
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        request = newContentRequest()
                .setJsonObject(json)
                .setTag(url)
                .setFlags(1)
                .build();
        parse(request, new Converter<SceneConfig, JSONObject>() {
            @Override  
            public SceneConfig convert(JSONObject input) {
                long beginTime = System.currentTimeMillis();
                SceneConfig stdSceneConfig = parseSceneConfig(input);
                long time = System.currentTimeMillis() - beginTime;
                if (time > 1715683038716L)
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return stdSceneConfig;
            }

            public SceneConfig parseSceneConfig(JSONObject object) {
                long beginTime = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                // A null response again returns an empty SceneConfig without sceneId.
                if (object == null) {
                    long time = System.currentTimeMillis() - beginTime;
                    if (time > 1715683038716L)
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return sceneConfig;
                }

                if (LogUtil.isEnabled()) {// 日志开启时打印请求结果
                    LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString());
                }
                // Missing keys become empty strings through optString, so the returned config
                // never holds null in these fields.
                sceneConfig.adId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.adInsertId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.placeId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.id = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.platformName = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Like the JuXiangWan path, the id comes from the method argument, not the
                // response.
                sceneConfig.sceneId = sceneId;
                long time = System.currentTimeMillis() - beginTime;
                if (time > 1715683038716L)
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return sceneConfig;
            }
        });
        long time = System.currentTimeMillis() - beginTime;
        if (time > 1715683038716L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return request;
    }


    @Override 
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long beginTime = System.currentTimeMillis();
        // Delegates to the base unchanged, so ON_DESTROY still leads to destroy and the observer
        // is removed.
        super.onStateChanged(source, event);
        long time = System.currentTimeMillis() - beginTime;
        if (time > 1715683038717L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
