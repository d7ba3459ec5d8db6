/*
 * Builds debug model items in two steps: createItem asks the subclass hook newItem for a fresh
 * item, then attaches the given setting to it before returning it.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {

    public DebugModelItem createItem(T item) {
        long startTime = System.currentTimeMillis();
        DebugModelItem<T> debugModelItem = newItem(item);
        debugModelItem.setIDebugModelItemSetting(item);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715683032032L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugModelItem;
    }

    /**
     * Implementations must not return null, because createItem calls a setter on the result
     * straight away.
     */
    public abstract DebugModelItem<T> newItem(T item);
}
