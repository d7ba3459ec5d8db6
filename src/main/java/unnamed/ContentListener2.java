/*
 * Callback for loaded content: receives an id with its ContentInfo list, or an error message.
 */
package unnamed;

import java.util.List;

public interface ContentListener2 {
   void onLoadedContent(String id, List<ContentInfo> contents);

   void onLoadedContentError(String message);
}
