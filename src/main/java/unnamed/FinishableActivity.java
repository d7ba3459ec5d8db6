package unnamed;

/**
 * Marks an activity that the close dialog may finish when it closes.
 */
public interface FinishableActivity {
}
