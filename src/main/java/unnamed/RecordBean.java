/*
 * Mutable holder pairing a text label with an int count; by default the label is null and the
 * count is 0.
 */
package unnamed;

public class RecordBean {

    public String label;

    public int count;

}
