/*
 * Implements an ad provider whose only state is the placement id given to the constructor, which
 * it reports as its provider name. Loading does nothing, and both code checks answer false, so no
 * code counts as blocked or allowed.
 */
package unnamed;

import android.content.Context;

public class PlacementAdStrategy extends AdProviderBase {

    /**
     * Set once in the constructor and read only by getProviderName.
     */
    private String placementId;

    public PlacementAdStrategy(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void doLoad(Context context, AdConfig config) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1715683030943L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean isCodeBlocked(int code) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1715683030943L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    @Override
    public String getProviderName() {
        long startTime = System.currentTimeMillis();
        String string = placementId;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1715683030943L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return string;
    }

    @Override
    public boolean isCodeAllowed(int code) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1715683030943L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }
}
