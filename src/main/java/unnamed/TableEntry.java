package unnamed;

/** A table block holding one value. */
public abstract class TableEntry extends DataBlock {
    public long value;
}
