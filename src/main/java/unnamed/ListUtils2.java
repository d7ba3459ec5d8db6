/*
 * Wraps an array as a fixed-size list that writes through to it.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ListUtils2 {

    public static <T> List<T> toList(T[] array) {
        List<T> list = Arrays.asList(array);
        return list;
    }

}
