/*
 * Adds a public mutable int index to the fields of ValueHolder.
 */
package unnamed;

public class ExtraInfo extends ValueHolder {

    public int index;

}
