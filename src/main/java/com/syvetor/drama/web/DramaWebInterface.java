/*
 * Bridges calls from a web page in a DWebView to native code: each method takes the page's JSON
 * message and either posts an EventBus event, changes native UI, or forwards a request to
 * DataCenter and answers through the dsbridge CompletionHandler as a JSON string. onCreate must
 * run first, because controlMainTabMask and videoDisableTouchArea use the web view and container
 * it stores. The static complete methods take a limit, a handler and a result list: they cap the
 * list, fill play info on items whose id passes DramaUtil.containsKeyword, then serialize it and
 * complete the handler.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.util.DramaUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.DramaItem;
import unnamed.DramaListCallback;
import unnamed.EmptyHolder2;
import unnamed.EmptyMarker;
import unnamed.EmptyPlaceholder;
import unnamed.FirstHeatDramaListCallback;
import unnamed.HistoryCallback;
import unnamed.InjectJSContainer;
import unnamed.ItemGroup;
import unnamed.OneArgCallback;
import unnamed.StringDecoder;
import unnamed.TabMaskEvent;
import kotlin.Unit;
import unnamed.VideoTouchAreaContainer;
import unnamed.WebViewLifecycle;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class DramaWebInterface implements WebViewLifecycle {

    /**
     * Null until onCreate runs, and while it is null controlMainTabMask returns without doing
     * anything.
     */
    private DWebView dWebView;
    /**
     * Set in onCreate, and videoDisableTouchArea uses it only when it is a
     * VideoTouchAreaContainer, so with any other container the parsed touch areas are dropped.
     */
    private InjectJSContainer injectJSContainer;

    @JavascriptInterface
    public void controlMainTabMask(JSONObject msg) {
        if (msg == null) {
            return;
        }
        // This null check uses a local copy, but the UI-thread lambda below reads the field again
        // when it runs.
        DWebView webView = this.dWebView;
        if (webView == null) {
            return;
        }
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(msg.toString());
        // Work is moved to the UI thread because WebView methods such as getOriginalUrl must be
        // called there.
        ThreadUtils.runOnUiThread(() -> {
            String url = dWebView.getOriginalUrl();
            String action = msg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String requester = msg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With neither delay field present, the change waits 0 ms and any TabMaskEvent carries
            // 250 as delayEnd.
            long delayStart = msg.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            long delayEnd = msg.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 250L);

            // If the app provider reports a main tab, the mask is left to TabMaskEvent subscribers
            // (true for one action, false for the other). Otherwise the navigation bar of the top
            // activity is recolored directly. An action that matches neither key does nothing on
            // either path.
            if (ComponentManager.Companion.getInstance().getAppProvider().hasMainTab()) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                        EventBus.getDefault().post(new TabMaskEvent(true, requester, delayEnd, url));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                        EventBus.getDefault().post(new TabMaskEvent(false, requester, delayEnd, url));
                    }
                }, delayStart);
            } else {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    // Nothing is recolored when ActivityUtils has no top activity.
                    if (topActivity == null) {
                        return;
                    }
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                        BarUtils.setNavBarColor(topActivity, ContextCompat.getColor(topActivity, com.syvetor.drama.R.color.color_000000));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                        BarUtils.setNavBarColor(topActivity, ContextCompat.getColor(topActivity, com.syvetor.drama.R.color.color_ffffff));
                    }
                }, delayStart);
            }
        });
    }

    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject msg) {
        if (msg == null) {
            return;
        }
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(msg.toString());
        // The field is parsed into DisableTouchAreaBean objects on the calling bridge thread, and
        // only the finished list is handed to the UI thread.
        final List<DisableTouchAreaBean> data = JSON.parseArray(msg.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), DisableTouchAreaBean.class);
        ThreadUtils.runOnUiThread(() -> {
            if (injectJSContainer instanceof VideoTouchAreaContainer) {
                ((VideoTouchAreaContainer) injectJSContainer).setDisableTouchAreas(data);
            }
        });
    }

    @JavascriptInterface
    public void dramaHistory(JSONObject msg, final CompletionHandler<String> handler) {
        // pageSize defaults to 10. When isFirst is true, the default, DataCenter gets
        // Long.MAX_VALUE, and it gets 30000 otherwise. The HistoryCallback gets both pageSize and
        // the handler.
        int pageSize = msg.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean isFirst = msg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        DataCenter.Companion.getInstance().requestDramaListHistory(isFirst ? Long.MAX_VALUE : 30000L, new HistoryCallback(pageSize, handler));
    }

    @JavascriptInterface
    public void isMemberUser(JSONObject msg, final CompletionHandler<String> handler) {
        // The reply is the Boolean serialized by fastjson, for example true becomes "true".
        // Returning null satisfies the Unit return type.
        DataCenter.Companion.getInstance().requestIsMemberUser(new OneArgCallback<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean data) {
                handler.complete(JSON.toJSONString(data));
                return null;
            }
        });
    }

    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject msg, final CompletionHandler<String> handler) {
        DataCenter.Companion.getInstance().requestMemberUserWorks(new OneArgCallback<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean data) {
                handler.complete(JSON.toJSONString(data));
                return null;
            }
        });
    }

    @JavascriptInterface
    public void floatWindowStateChange(JSONObject msg) {
        if (msg == null) {
            return;
        }
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(msg.toString());

        // An empty or missing action skips everything. Any non-empty action updates the float
        // window state before the key checks run.
        String action = msg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(action)) {
            DramaCommonWebView.Companion.getFloatWindow().updateState(action);
            // The three checks are independent ifs, not else-ifs, so each matching key posts its
            // own event.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                EventBus.getDefault().post(new EmptyPlaceholder());
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                EventBus.getDefault().post(new EmptyHolder2());
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                EventBus.getDefault().post(new EmptyMarker());
                // After EmptyMarker is posted, the float window records DramaPlayActivity's simple
                // name as its page.
                DramaCommonWebView.Companion.getFloatWindow().setPageName(DramaPlayActivity.class.getSimpleName());
            }
        }
    }

    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject msg, final CompletionHandler<String> handler) {
        // Same defaults as dramaHistory: limit 10, and Long.MAX_VALUE on the first request or
        // 30000 after that.
        int limit = msg.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean isFirst = msg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        DataCenter.Companion.getInstance().requestAllDramaListByHeatType(isFirst ? Long.MAX_VALUE : 30000L, new DramaListCallback(limit, handler));
    }

    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject msg, final CompletionHandler<String> handler) {
        int limit = msg.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean isFirst = msg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        DataCenter.Companion.getInstance().requestAllDramaListByFirstHeatType(isFirst ? Long.MAX_VALUE : 30000L, new FirstHeatDramaListCallback(limit, handler));
    }

    /**
     * Changes the groups in place. Each g.items is replaced by a subList view of its own first
     * limit items, so a group of 15 with limit 10 keeps 10 and a group of 7 is unchanged. Only the
     * kept items get gzdpDrama built from gzZpDrama.toPlayInfo(), and only when their id passes
     * containsKeyword. A limit of 0 empties every group.
     */
    public static Unit completeHeatList(int limit, CompletionHandler<String> handler, List<ItemGroup> groups) {
        List<DramaItem> subItems;
        for (ItemGroup g : groups) {
            subItems = g.items.size() > limit ? g.items.subList(0, limit) : g.items;
            for (DramaItem item : subItems) {
                if (DramaUtil.INSTANCE.containsKeyword(item.getDramaId())) {
                    item.gzdpDrama = item.gzZpDrama.toPlayInfo();
                }
            }
            g.items = subItems;
        }
        handler.complete(JSON.toJSONString(groups));
        return null;
    }

    /**
     * Works the same way as completeHeatList: groups are cut in place to limit items, matching
     * items get play info, and the JSON is sent.
     */
    public static Unit completeFirstHeatList(int limit, CompletionHandler<String> handler, List<ItemGroup> groups) {
        List<DramaItem> subItems;
        for (ItemGroup g : groups) {
            subItems = g.items.size() > limit ? g.items.subList(0, limit) : g.items;
            for (DramaItem item : subItems) {
                if (DramaUtil.INSTANCE.containsKeyword(item.getDramaId())) {
                    item.gzdpDrama = item.gzZpDrama.toPlayInfo();
                }
            }
            g.items = subItems;
        }
        handler.complete(JSON.toJSONString(groups));
        return null;
    }

    /**
     * Copies at most limit items into a new ArrayList, so the caller's list keeps its length even
     * though the copied items are changed. For example, 12 items with limit 10 send 10, and 4
     * items send all 4.
     */
    public static Unit completeHistoryList(int limit, final CompletionHandler<String> handler, List<DramaItem> data) {
        List<DramaItem> subList = new ArrayList<>();
        if (data.size() > limit) {
            subList.addAll(data.subList(0, limit));
        } else {
            subList.addAll(data);
        }
        for (DramaItem item : subList) {
            if (DramaUtil.INSTANCE.containsKeyword(item.getDramaId())) {
                item.gzdpDrama = item.gzZpDrama.toPlayInfo();
            }
        }
        // The reply is a flat JSON array of items, unlike the heat-list replies, which are arrays
        // of groups.
        handler.complete(JSON.toJSONString(subList));
        return null;
    }

    /**
     * Keeps the web view and container that the UI-thread bridge methods use later.
     */
    @Override
    public void onCreate(DWebView webView, InjectJSContainer container) {
        this.dWebView = webView;
        this.injectJSContainer = container;
    }

    @Override
    public void onDestroy(DWebView webView) {

    }
}
