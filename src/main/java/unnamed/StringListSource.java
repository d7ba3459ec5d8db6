package unnamed;

/** Marks a source of string items. */
public interface StringListSource {
}
