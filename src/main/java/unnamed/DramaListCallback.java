/*
 * Adapts a one-argument callback to DramaWebInterface.completeHeatList. The heat type and
 * CompletionHandler are captured at construction, and the callback's argument is passed on as the
 * list.
 */
package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import wendu.dsbridge.CompletionHandler;

public final class DramaListCallback implements OneArgCallback {
   public final int heatType;
   public final CompletionHandler completionHandler;

   public DramaListCallback(int heatType, CompletionHandler completionHandler) {
      this.heatType = heatType;
      this.completionHandler = completionHandler;
   }

   @Override
   public final Object invoke(Object o) {
      // This cast is unchecked: a non-List argument throws ClassCastException here, while null
      // passes through as a null list.
      DramaWebInterface.completeHeatList(heatType, completionHandler, (List)o);
      return null;
   }
}
