/*
 * Holds an Integer value through ValueHolder2 and defines two state constants, idle and loaded.
 */
package unnamed;

public class IntegerItem extends ValueHolder2<Integer> {

    public static final int STATE_IDLE = 1;
    public static final int STATE_LOADED = 2;

    public IntegerItem(int value) {
        super(value);
    }


}
