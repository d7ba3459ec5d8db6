/*
 * Holds a report's summary section and its list of share items, set and read through plain
 * accessors.
 */
package unnamed;

import java.util.ArrayList;

public class ReportData {

    private Section summary;

    private ArrayList<ShareItem> items;

    public ArrayList<ShareItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<ShareItem> items) {
        this.items = items;
    }

    public void setSummary(Section summary) {
        this.summary = summary;
    }

    public Section getSummary() {
        return summary;
    }
}
