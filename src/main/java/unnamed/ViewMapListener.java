/*
 * A callback that receives a HashMap from Integer keys to TimedAdLoader instances.
 */
package unnamed;

import java.util.HashMap;

public interface ViewMapListener {

    void onViewsCollected(HashMap<Integer, TimedAdLoader> adViewMap);
}
