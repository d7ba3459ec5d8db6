package unnamed;

/** The content of a pull-to-refresh container, between its header and footer. */
public interface RefreshFooter {
}
