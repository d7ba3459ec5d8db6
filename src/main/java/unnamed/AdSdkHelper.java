/*
 * Implements AdProviderBase as a provider that does no loading: doLoad returns without doing any
 * work, isCodeBlocked always answers false and isCodeAllowed always answers true, for any code.
 * The constructor calls the inherited pause() before the instance is handed out, and the provider
 * name comes from StringDecoder.
 */
package unnamed;

import android.content.Context;

public class AdSdkHelper extends AdProviderBase {
    @Override
    public void doLoad(Context context, AdConfig adConfig) {
        long startTime = System.currentTimeMillis();

        // The elapsed time covers only two back-to-back clock reads, and the decoded suffix is
        // printed only when that time exceeds the large constant; each method below repeats this
        // pattern.
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715683030943L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isCodeBlocked(int paramInt) {
        long startTime = System.currentTimeMillis();

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715683030943L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isCodeAllowed(int paramInt) {
        long startTime = System.currentTimeMillis();

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715683030943L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public AdSdkHelper() {
        pause();
    }

    @Override
    public String getProviderName() {
        long startTime = System.currentTimeMillis();
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715683030943L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
