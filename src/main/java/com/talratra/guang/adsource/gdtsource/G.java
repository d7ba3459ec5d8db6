package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceManager;
import unnamed.DefaultAdLoaderFactory;
import unnamed.StringDecoder;
import unnamed.TencentAdLoader;
import unnamed.TypeBinding;

/**
 * Registers one ad source configuration at app startup through the AndroidX Startup initializer
 * contract. The startup framework calls create, which calls registerSource, which builds a fresh
 * TypeBinding in newAdSourceInfo and passes it to AdSourceManager.registerConfig. dependencies
 * returns an empty list, so no other initializer has to run before this one. Each method wraps its
 * work in the same elapsed-time check, and its print never changes what the method returns.
 */
public class G implements Initializer {

    /**
     * Builds a new binding on each call, pairing DefaultAdLoaderFactory as the primary type with
     * TencentAdLoader as the fallback type, plus decoded name and key strings.
     */
    private TypeBinding newAdSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        TypeBinding mAdSourceInfo = new TypeBinding();
        mAdSourceInfo.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        mAdSourceInfo.fallbackType = TencentAdLoader.class;
        mAdSourceInfo.type = DefaultAdLoaderFactory.class;
        // 30002 differs from the 30001 used by B and C, so this source is the only one here with
        // this code.
        mAdSourceInfo.code = 30002;
        mAdSourceInfo.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030545L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdSourceInfo;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean registered = registerSource(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030545L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return registered;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // The empty list is immutable, so callers cannot add dependencies to it.
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030545L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public Boolean registerSource(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceManager.registerConfig(newAdSourceInfo());
        Boolean registered = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030545L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return registered;
    }
}
