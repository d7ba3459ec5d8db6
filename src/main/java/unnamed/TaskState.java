/*
 * Mutable state holder; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package unnamed;

import lombok.Data;

@Data
public class TaskState {
    private long interval;
    private long timestamp;
    private int limit;
    private int priority;
    private String label;
    private ConfigStore2 target;
    /**
     * Volatile so other threads see updates.
     */
    private volatile boolean running;
    private boolean active;
    private boolean enabled;
    private int count;
}
