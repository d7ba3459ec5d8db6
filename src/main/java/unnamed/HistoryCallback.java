/*
 * A callback holding an int and a CompletionHandler. invoke casts its argument to a List, passes
 * all three values to DramaWebInterface.completeHistoryList and returns null.
 */
package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import wendu.dsbridge.CompletionHandler;

public final class HistoryCallback implements OneArgCallback {
    public final int arg$0;
    public final CompletionHandler arg$1;

    public HistoryCallback(int n, CompletionHandler completionHandler) {
        this.arg$0 = n;
        this.arg$1 = completionHandler;
    }

    @Override
    public final Object invoke(Object object) {
        DramaWebInterface.completeHistoryList(this.arg$0, this.arg$1, (List)object);
        return null;
    }
}
