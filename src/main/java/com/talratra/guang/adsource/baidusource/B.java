/*
 * Registers one ad source configuration at app startup through the AndroidX Startup initializer
 * contract. The startup framework calls create, which calls registerSource, which builds a fresh
 * TypeBinding in newAdSourceInfo and passes it to AdSourceManager.registerConfig. dependencies
 * returns an empty list, so no other initializer has to run before this one. Each method wraps its
 * work in the same elapsed-time check, and its print never changes what the method returns.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactory4;
import unnamed.AdSourceManager;
import unnamed.StringDecoder;
import unnamed.TypeBinding;
import unnamed.UpdateSdkInitializer;

public class B implements Initializer {

    /**
     * Builds a new binding on each call, holding a decoded name and key, a primary type, a
     * fallback type and the numeric code.
     */
    private TypeBinding newAdSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        TypeBinding mAdSourceInfo = new TypeBinding();
        mAdSourceInfo.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        mAdSourceInfo.fallbackType = UpdateSdkInitializer.class;
        mAdSourceInfo.type = AdLoaderFactory4.class;
        // C assigns the same 30001, so the code alone does not tell this source apart from C's.
        mAdSourceInfo.code = 30001;
        mAdSourceInfo.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030212L) {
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
        if (elapsed > 1715683030212L) {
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
        if (elapsed > 1715683030212L) {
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
        if (elapsed > 1715683030212L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return registered;
    }
}
