/*
 * Holds a title and a list of ShareItem entries; setItems keeps the caller's list itself, so later
 * changes to it show through getItems.
 */
package unnamed;

import java.util.ArrayList;

public class Section {
    private ArrayList<ShareItem> items;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(ArrayList<ShareItem> items) {
        this.items = items;
    }

    public ArrayList<ShareItem> getItems() {
        return items;
    }
}
