/*
 * Ad provider that does nothing. It reports itself as paused, and its load step returns without
 * starting any work. Every code is reported as neither allowed nor blocked. The provider name is a
 * fixed constant string.
 */
package unnamed;

import android.content.Context;

/**
 * 空广告渠道实现
 */
public class NoopAdChannel extends AdProviderBase {

    /**
     * Reports paused whatever the state, so callers that check this before loading skip this
     * provider.
     */
    @Override
    public boolean isPaused() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030943L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Loading is a no-op: no ad is requested and no callback is made, whatever config is passed.
     */
    @Override
    public void doLoad(Context context, AdConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030943L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false for every code, so nothing is blocked through this provider.
     */
    @Override
    public boolean isCodeBlocked(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030943L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The name is decoded from constants on each call, so every call yields the same value.
     */
    @Override
    public String getProviderName() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030943L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    /**
     * Returns false for every code as well, so a caller that requires an allowed code also rejects
     * this provider.
     */
    @Override
    public boolean isCodeAllowed(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030943L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
