package unnamed;

/** The second kind of handler a ReferenceHolder may hold. */
public interface SecondaryHandler {
}
