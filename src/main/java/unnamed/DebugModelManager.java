/*
 * Holds a process-wide list of debug models in a singleton that is created lazily with
 * double-checked locking on a volatile field; addModel and clear return the manager for chaining,
 * and show runs flush.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {

    private static volatile DebugModelManager instance;
    private List<DebugModel> models = new ArrayList<>();

    private DebugModelManager(Context context) {

    }

    /**
     * The context matters only on the first call that creates the instance; later calls ignore it.
     */
    public static DebugModelManager getInstance(Context context) {
            if (instance == null) {
                synchronized (DebugModelManager.class) {
                    if (instance == null) {
                        instance = new DebugModelManager(context);
                    }
                }
            }
            return instance;

    }

    /**
     * Returns the backing list itself, so changes made by callers affect the manager.
     */
    public List<DebugModel> getModels() {
        return models;
    }

    public DebugModelManager addModel(DebugModel model) {

        return this;
    }

    public DebugModel getModel(long modelId) {

        return null;
    }

    public DebugModelManager clear() {
        models.clear();
        return this;
    }

    public void notifyModelChanged(DebugModel model) {

    }

    public void flush() {

    }

    /** Shows the debug panel with the models added so far. */
    public void show() {
        flush();
    }
}
