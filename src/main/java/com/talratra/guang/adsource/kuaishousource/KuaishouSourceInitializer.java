/*
 * Registers one ad source with AdSourceManager during app startup through the androidx Startup
 * Initializer contract. The startup library calls create, which delegates to initialize.
 * initialize builds a TypeBinding with newAdSourceInfo and passes it to
 * AdSourceManager.registerConfig. dependencies returns an empty list, so no other initializer has
 * to run first.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceManager;
import unnamed.KuaishouAdLoader;
import unnamed.KuaishouAdLoader2;
import unnamed.StringDecoder;
import unnamed.TypeBinding;

public class KuaishouSourceInitializer implements Initializer {

    /**
     * Builds a new binding on every call, so each registration gets its own instance. The name and
     * key are read through StringDecoder, and the numeric source code is fixed at 30002.
     */
    private TypeBinding newAdSourceInfo() {
        long jUptimeMillis = System.currentTimeMillis();
        TypeBinding adSourceConfigInfo = new TypeBinding();
        adSourceConfigInfo.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The fallback loader class is recorded alongside the primary type below, so whoever
        // consumes the binding can use KuaishouAdLoader2 in place of KuaishouAdLoader.
        adSourceConfigInfo.fallbackType = KuaishouAdLoader2.class;
        adSourceConfigInfo.type = KuaishouAdLoader.class;
        adSourceConfigInfo.code = 30002;
        adSourceConfigInfo.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683031290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceConfigInfo;
    }

    @Override
    @NonNull
    public Object create(@NonNull Context pContext) {
        long jUptimeMillis = System.currentTimeMillis();
        Boolean bool = initialize(pContext);
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683031290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    @Override
    @NonNull
    public List<Class<? extends Initializer<?>>> dependencies() {
        long jUptimeMillis = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> jListEmptyList = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683031290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jListEmptyList;
    }

    @NonNull
    public Boolean initialize(@NonNull Context pContext) {
        long jUptimeMillis = System.currentTimeMillis();
        AdSourceManager.registerConfig(newAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683031290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
