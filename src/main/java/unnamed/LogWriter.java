package unnamed;

/** Where Logger5 writes its records. */
public interface LogWriter {
}
