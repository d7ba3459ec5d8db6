/*
 * Holds a numeric type and a list of DownloadTaskState items, where a type of 1 counts as single.
 */
package unnamed;

import java.util.List;

public class ItemGroup2 {
    private int type;

    private List<DownloadTaskState> items;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns true at the first item whose isDone is true, and false for an empty list; setItems
     * must be called first, since items starts out null.
     */
    public boolean anyItemAvailable() {
        for (DownloadTaskState item : items) {
            if (item.isDone()) {
                return true;
            }
        }
        return false;
    }

    public void setItems(List<DownloadTaskState> items) {
        this.items = items;
    }

    public boolean isSingleType() {
        return type == 1;
    }

    public List<DownloadTaskState> getItems() {
        return items;
    }
}
