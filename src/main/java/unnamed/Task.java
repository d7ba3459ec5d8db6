package unnamed;

/** One registered task: its id and the state its last command left it in. */
public class Task {
    public enum State { NEW, QUEUED, STARTED, PAUSED, SUSPENDED, STOPPED, CANCELLED, FINISHED, COMPLETED, SKIPPED, DESTROYED }

    private long id;
    private State state = State.NEW;
    private boolean marked;
    private boolean recorded;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public State getState() {
        return state;
    }

    public boolean isMarked() {
        return marked;
    }

    public boolean isRecorded() {
        return recorded;
    }

    public void queue() {
        state = State.QUEUED;
    }

    public void start() {
        state = State.STARTED;
    }

    public void resume() {
        state = State.STARTED;
    }

    public void pause() {
        state = State.PAUSED;
    }

    public void suspend() {
        state = State.SUSPENDED;
    }

    public void stop() {
        state = State.STOPPED;
    }

    public void cancel() {
        state = State.CANCELLED;
    }

    public void finish() {
        state = State.FINISHED;
    }

    public void complete() {
        state = State.COMPLETED;
    }

    public void skip() {
        state = State.SKIPPED;
    }

    public void destroy() {
        state = State.DESTROYED;
    }

    public void reset() {
        state = State.NEW;
        marked = false;
        recorded = false;
    }

    public void mark() {
        marked = true;
    }

    public void remove() {
        marked = false;
    }

    public void record() {
        recorded = true;
    }

    public void clear() {
        recorded = false;
    }

    public void flush() {
        recorded = false;
        marked = false;
    }
}
