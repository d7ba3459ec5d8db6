/*
 * Keeps task records keyed by int id in a SparseArray, so callers can store, look up, update state
 * on and release them. Both release paths take a record out of the array before calling its
 * release.
 */
package unnamed;

import android.util.SparseArray;

public class ManagedItemArray<T extends TaskRecord> {
    private final SparseArray<T> items = new SparseArray<>();

    public T getItem(int id) {
        return this.items.get(id);
    }

    public void releaseItem(int id) {
        TaskRecord item = removeItem(id);
        if (item != null) {
            item.release();
        }
    }

    public T removeItem(int id) {
        T item = getItem(id);
        if (item != null) {
            this.items.remove(id);
        }
        return item;
    }

    public boolean containsItem(int id) {
        return getItem(id) != null;
    }

    public void releaseAll() {
        // The live array is cleared before any release runs, so it is empty during those calls,
        // and the clone keeps the records to walk; an empty array makes the loop a no-op.
        SparseArray<T> clone = items.clone();
        items.clear();
        for (int i = 0; i < clone.size(); i++) {
            ((TaskRecord) clone.get(clone.keyAt(i))).release();
        }
    }

    public void updateItem(int id, int first, int second) {
        TaskRecord item = getItem(id);
        if (item != null) {
            // Unlike updateState, this leaves the active flag as it was and then passes both
            // values to the record.
            item.setState(3);
            item.update(first, second);
        }
    }

    public void putItem(T item) {
        // A record already stored under the same id is replaced and is not released.
        this.items.remove(item.getId());
        this.items.put(item.getId(), item);
    }

    public void updateState(int id, int state) {
        T item = getItem(id);
        if (item != null) {
            item.setState(state);
            item.setActive(false);
        }
    }
}
