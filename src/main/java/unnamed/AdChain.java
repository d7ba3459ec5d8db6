/*
 * Declares a linked chain where each link reports whether it can handle a placement.
 */
package unnamed;

import android.content.Context;

public interface AdChain {
    void setNext(AdChain next);
    AdChain getNext();
    boolean canHandle(Context context, String placementId);
}
