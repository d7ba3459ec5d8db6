/*
 * Collects objects into one growable list from arrays, collections, iterables or iterators, then
 * hands them back through toArray.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ObjectBuffer {
    private final ArrayList<Object> items;

    public ObjectBuffer(int size) {
        items = new ArrayList<Object>(size);
    }

    public void addAll(Object o) {
        if (o == null) {
            return;
        }
        // Arrays are tested first and Collection before Iterable, so bulk adds are used where
        // possible. An Iterator passed in is consumed to its end.
        if (o instanceof Object[]) {
            Object[] array = (Object[]) o;
            if (array.length > 0) {
                items.ensureCapacity(items.size() + array.length);
                Collections.addAll(items, array);
            }
        } else if (o instanceof Collection) {
            items.addAll((Collection<?>) o);
        } else if (o instanceof Iterable) {
            for (Object obj : (Iterable<?>) o) {
                items.add(obj);
            }
        } else if (o instanceof Iterator) {
            Iterator<?> iterator = (Iterator<?>) o;
            while (iterator.hasNext()) {
                items.add(iterator.next());
            }
        } else {
            // Null input is ignored above, but any other unlisted type throws, with its class in
            // the message.
            throw new UnsupportedOperationException("" + o.getClass());
        }
    }

    public Object[] toArray(Object[] a) {
        return items.toArray(a);
    }

    public int size() {
        return items.size();
    }

    public void add(Object o) {
        items.add(o);
    }
}
