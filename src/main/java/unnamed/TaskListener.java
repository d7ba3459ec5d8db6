/*
 * Single callback through which task events arrive as PermissionCallbacks values.
 */
package unnamed;

public interface TaskListener {

    void onTaskEvent(PermissionCallbacks event);

}
