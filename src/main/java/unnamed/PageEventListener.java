/*
 * Callbacks for a page being selected at a position and for initialization finishing.
 */
package unnamed;

public interface PageEventListener {

    void onPageSelected(boolean nav, int position, boolean data);

    void onInitComplete();
}
