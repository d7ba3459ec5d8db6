/*
 * Plain holder for a host list plus an allow list and a deny list.
 */
package unnamed;

import java.util.List;

public class FilterLists {
    public List<String> hosts;
    public List<String> allowList;
    public List<String> denyList;
}
