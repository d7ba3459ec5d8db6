/*
 * Subclasses decide, for each BaseEvent, whether it passes the filter.
 */
package unnamed;

public abstract class TaskFilter {
    public abstract boolean matches(BaseEvent event);
}
