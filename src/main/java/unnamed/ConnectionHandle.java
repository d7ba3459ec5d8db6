package unnamed;

/**
 * An open download connection carried by a {@link DownloadTarget} event.
 */
public interface ConnectionHandle {
}
