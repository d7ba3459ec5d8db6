package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The shared Volley queue swapped for one that sends nothing: requests to the app server (a hidden address) wait in
 * {@link #queued} and the test answers them. {@link #close()} puts the shared queue back.
 */
public final class HeldRequests implements AutoCloseable {
    public final List<Request<?>> queued = new CopyOnWriteArrayList<>();
    private final Field shared;
    private final Object owner;
    private final Object before;

    public HeldRequests() throws ReflectiveOperationException {
        this(QueueProvider.class, null, "sharedQueue");
    }

    /** The same for the queue in another field (owner null for a static one). */
    public HeldRequests(Class<?> holder, Object owner, String field) throws ReflectiveOperationException {
        RequestQueue waiting = new RequestQueue(new NoCache(), request -> {
            throw new AssertionError("no server here");
        });
        waiting.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) queued.add(request);
        });
        this.owner = owner;
        shared = holder.getDeclaredField(field);
        shared.setAccessible(true);
        before = shared.get(owner);
        shared.set(owner, waiting);
    }

    /** The request queued last. */
    public Request<?> last() {
        return queued.get(queued.size() - 1);
    }

    @Override
    public void close() throws IllegalAccessException {
        shared.set(owner, before);
    }
}
