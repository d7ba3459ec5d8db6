/*
 * Abstract holder of two public long fields, a start and an end, with no methods.
 */
package unnamed;

public abstract class TimeSpan {
    public long startMillis;
    public long endMillis;

}
