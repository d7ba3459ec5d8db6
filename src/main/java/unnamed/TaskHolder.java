/*
 * Keeps a Runnable in a public field that callers can read or replace after construction.
 */
package unnamed;

public class TaskHolder
{
    public Runnable task;

    public TaskHolder(Runnable task)
    {
        this.task = task;
    }
}
