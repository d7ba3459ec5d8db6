package unnamed;

/** A pull-to-refresh container as its headers, footers and listeners see it. */
public interface RefreshLayout2 {
}
