/*
 * Extends StringListSource with a method that returns its items as a list of strings.
 */
package unnamed;

import java.util.List;

public interface ItemSource extends StringListSource {
    List<String> getItems();
}
