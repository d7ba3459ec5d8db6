package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import wendu.dsbridge.CompletionHandler;

public final class FirstHeatDramaListCallback implements OneArgCallback {
   public final int limit;
   public final CompletionHandler completionHandler;

   public FirstHeatDramaListCallback(int limit, CompletionHandler completionHandler) {
      this.limit = limit;
      this.completionHandler = completionHandler;
   }

   @Override
   public final Object invoke(Object o) {
      DramaWebInterface.completeFirstHeatList(limit, completionHandler, (List) o);
      return null;
   }
}
