/*
 * Contract for rendering a list: createView builds a view, and bindView receives one data item
 * together with its index.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public interface ViewBinder<T> {
    View createView(Context context);

    void bindView(Context context, int index, T data);
}
