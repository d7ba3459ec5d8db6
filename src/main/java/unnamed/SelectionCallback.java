/*
 * Callback contract for a selection UI: it checks selectability and selection state, reports
 * changed positions, and clears the selection.
 */
package unnamed;

import java.util.List;

public interface SelectionCallback {
    boolean isSelectable(SelectableItem item);
    boolean isSelected(SelectableItem item);
    void onSelectionChanged(List<Integer> selected);
    void clearSelection();
    boolean isPositionSelected(int pos);
    int getSelectedCount();
}
