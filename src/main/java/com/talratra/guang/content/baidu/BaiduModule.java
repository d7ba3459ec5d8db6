/*
 * Provides a content module that starts a plugin and produces BaiduContentProvider loaders for
 * content requests. nativeInit registers an AppActivityTracker on the first call only, then starts
 * a PluginLoader and returns whether it reports ready. loadInfo uses checkInit from the base
 * initializer to gate delivery, then hands a new provider and a channel list to the params'
 * renderer. createLoader returns a provider directly, without that check. getCode identifies the
 * module with the fixed value 3001.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppActivityTracker;
import unnamed.BaiduContentProvider;
import unnamed.BaseAdInitializer;
import unnamed.CacheConfig;
import unnamed.ContentLoaderFactory;
import unnamed.ContentSource2;
import unnamed.LoadCallback;
import unnamed.ObjectFactory;
import unnamed.Options;
import unnamed.PluginLoader;
import unnamed.StringDecoder;

public final class BaiduModule extends BaseAdInitializer implements ContentLoaderFactory {

    /**
     * Read through StringDecoder once, when the class is initialized.
     */
    public static final String MODULE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * True until the first nativeInit call. After that call it is false, so later calls skip
     * registering the lifecycle tracker again.
     */
    private boolean lifecycleRegistered = true;

    @Override
    public String codeName() {
        long jUptimeMillis = System.currentTimeMillis();
        String strDecode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strDecode;
    }

    @Override
    public ContentSource2 createLoader(Context pContext, CacheConfig pParams, ContentConfig pConfig) {
        long jUptimeMillis = System.currentTimeMillis();
        BaiduContentProvider baiduContentProvider = new BaiduContentProvider(pContext, pParams, pConfig);
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduContentProvider;
    }

    @Override
    public int getCode() {
        long jUptimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 3001;
    }

    @Override
    public void loadInfo(Context pContext, CacheConfig pParams, ContentConfig pConfig) {
        long jUptimeMillis = System.currentTimeMillis();
        if (!checkInit()) {
            long elapsed = System.currentTimeMillis() - jUptimeMillis;
            if (elapsed > 1715683038737L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LoadCallback loadCallbackN = pParams.getRenderer();
        if (loadCallbackN == null) {
            long elapsed = System.currentTimeMillis() - jUptimeMillis;
            if (elapsed > 1715683038737L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<String> list = pConfig.channelIds;
        // Fall back to the default channel when none is configured
        if (list == null) {
            list = new ArrayList<>();
            // The fallback list has the single element "1090". A configured list, even an empty
            // one, is passed on unchanged.
            list.add(String.valueOf(1090));
        }
        loadCallbackN.onLoaded(new BaiduContentProvider(pContext, pParams, pConfig), list);
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean nativeInit(Application pApplication, Options pOptions) {
        long jUptimeMillis = System.currentTimeMillis();
        // Lifecycle callbacks are registered only on the first init
        if (this.lifecycleRegistered) {
            this.lifecycleRegistered = false;
            pApplication.registerActivityLifecycleCallbacks(new AppActivityTracker());
        }
        // ObjectFactory.create takes a decoded identifier and returns a PluginLoader. It is
        // configured with minimum version 30000 and a decoded label before it is started with the
        // Application.
        PluginLoader label = ObjectFactory.create(StringDecoder.decode(new byte[]{}, new byte[]{})).setMinVersion(30000).setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        label.start(pApplication);
        boolean zIsReady = label.isReady();
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zIsReady;
    }
}
