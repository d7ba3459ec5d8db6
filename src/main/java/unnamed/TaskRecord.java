package unnamed;

/**
 * The shown state of one download task (e.g. its notification): id, status, progress.
 */
public abstract class TaskRecord {

    private final int id;
    private int state;
    private boolean active = true;
    private int soFar;
    private int total;

    public TaskRecord(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getSoFar() {
        return soFar;
    }

    public int getTotal() {
        return total;
    }

    /** Takes new progress and shows it. */
    public void update(int soFar, int total) {
        this.soFar = soFar;
        this.total = total;
        show();
    }

    public abstract void show();

    /** Removes what this record shows. */
    public abstract void release();
}
