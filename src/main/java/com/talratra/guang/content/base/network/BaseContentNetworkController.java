/*
 * Base for scene network controllers that ties each controller's lifetime to its host Activity.
 * The constructor resolves the Activity from the given Context. When that Activity is a
 * ComponentActivity, the controller registers itself as a lifecycle observer, and an ON_DESTROY
 * event then calls destroy, which unregisters it and releases the NetworkClient resources.
 * Subclasses build requests through newContentRequest and attach a JSON response converter with
 * parse.
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import unnamed.ActivityLookup;
import unnamed.AuthJsonRequest;
import unnamed.Converter;
import unnamed.NetworkClient;
import unnamed.RequestBuilder3;
import unnamed.StringDecoder;

/**
 * 场景请求基类
 */
public abstract class BaseContentNetworkController extends NetworkClient implements LifecycleEventObserver {

    /**
     * Non-null only while registered as an observer. It stays null when the Context does not
     * resolve to a ComponentActivity, and then nothing here calls destroy automatically.
     */
    private Lifecycle mLifecycle;

    public BaseContentNetworkController(Context mContext) {
        super(mContext);
        Activity activity = ActivityLookup.getActivity(mContext);
        // An instanceof check on null is false, so a Context with no Activity behind it simply
        // skips registration.
        if (activity instanceof ComponentActivity) {
            mLifecycle = ((ComponentActivity) activity).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    @Override
    @CallSuper
    public void destroy() {
        long beginTime = System.currentTimeMillis();
        // The null check lets destroy run a second time, for example from ON_DESTROY and then from
        // the owner, without touching the lifecycle again; super.destroy still runs each time.
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
        super.destroy();
        long time = System.currentTimeMillis() - beginTime;
        if (time > 1715683038711L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public RequestBuilder3 newContentRequest() {
        long beginTime = System.currentTimeMillis();
        // Each call creates a fresh builder from the context held by NetworkClient, and nothing is
        // cached between requests.
        RequestBuilder3 builder3 = RequestBuilder3.create(mContext);
        long time = System.currentTimeMillis() - beginTime;
        if (time > 1715683038711L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return builder3;
    }

    @Override 
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long beginTime = System.currentTimeMillis();
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        long time = System.currentTimeMillis() - beginTime;
        if (time > 1715683038711L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public <T> void parse(AuthJsonRequest<T> request, Converter<T, JSONObject> parser) {
        long beginTime = System.currentTimeMillis();
        // Nothing is parsed here; the converter is only stored on the request.
        request.setResponseParser(parser);
        long time = System.currentTimeMillis() - beginTime;
        if (time > 1715683038711L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
