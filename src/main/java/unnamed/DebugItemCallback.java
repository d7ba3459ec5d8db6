/*
 * Callback that receives one debug item of type T, any DebugModelItem subtype.
 */
package unnamed;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public interface DebugItemCallback<T extends DebugModelItem> {

    void onItem(T item);

}
