package unnamed;

/** The page host that a web-view bridge reports to. */
public interface WebCallback {
}
