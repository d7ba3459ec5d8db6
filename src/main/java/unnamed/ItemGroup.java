/*
 * Data holder pairing a title and a count with a list of DramaItem entries.
 */
package unnamed;

import java.util.List;

public class ItemGroup {
    /**
     * title
     */
    public String title;

    /**
     * count
     */
    public int count;

    /**
     * item lists
     */
    public List<DramaItem> items;
}
