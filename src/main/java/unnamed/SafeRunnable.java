/*
 * Wraps a task for one run: after a normal return run clears it, so later calls do nothing;
 * delayMillis is only stored.
 */
package unnamed;

/**
 * 只执行一次的Runnable
 */
public class SafeRunnable implements Runnable
{
    private Runnable task;
    public long delayMillis;

    public SafeRunnable(Runnable task, long delayMillis)
    {
        this.task = task;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run()
    {
try
{
if (task != null)
{
task.run();
task = null;
}
}
catch (Throwable e)
{
// A task that throws stays set and runs again on the next call; NoClassDefFoundError is swallowed
// without output.
if (!(e instanceof NoClassDefFoundError))
{
e.printStackTrace();
}
}
return ;
}
}
