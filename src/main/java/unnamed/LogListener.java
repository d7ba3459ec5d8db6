package unnamed;

/** A listener Logger5 tells of its records. */
public interface LogListener {
}
