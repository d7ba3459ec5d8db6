package unnamed;

/** An item a SelectionCallback can select. */
public interface SelectableItem {
}
