/*
 * Holds one running flag whose writes are visible across threads.
 */
package unnamed;

/**
 * 运行状态标记
 */
public class RunState {
    public volatile boolean running;
}
