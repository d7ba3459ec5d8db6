/*
 * Process-wide registry that maps key strings to Task objects through static methods. register
 * builds a Task, takes its id from one token of the key and stores it under the whole key. Every
 * other method looks the key up and forwards a single call to that Task, doing nothing when the
 * key was never registered. No method here deletes an entry, so a Task stays mapped until register
 * stores a new one under the same key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TaskManager {

    /**
     * Shared by every static method. Keys are the exact strings given to register, and registering
     * the same key again replaces the earlier Task.
     */
    private static Map<String, Task> tasks = new HashMap<>();

    /**
     * Forwards to the Task's cancel; a key with no registered Task is silently ignored.
     */
    public static void cancelTask(String key) {
        long startTime = System.currentTimeMillis();
        Task task = tasks.get(key);
        if (task != null) {
            task.cancel();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to resume on the Task for this key; a missing key is a no-op.
     */
    public static void resumeTask(String key) {
        long startTime = System.currentTimeMillis();
        Task task = tasks.get(key);
        if (task != null) {
            task.resume();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls stop on the mapped Task; the entry stays in the map afterwards.
     */
    public static void stopTask(String key) {
        long startTime = System.currentTimeMillis();
        Task task = tasks.get(key);
        if (task != null) {
            task.stop();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls pause on the mapped Task, or does nothing if the key is unknown.
     */
    public static void pauseTask(String key) {
        long startTime = System.currentTimeMillis();
        Task task = tasks.get(key);
        if (task != null) {
            task.pause();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls start on the Task registered under this key; register must run first, or nothing
     * happens.
     */
    public static void startTask(String key) {
        long startTime = System.currentTimeMillis();
        Task task = tasks.get(key);
        if (task != null) {
            task.start();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls destroy on the Task but keeps it in the map, so getTask still returns it.
     */
    public static void destroyTask(String key) {
        long startTime = System.currentTimeMillis();
        Task task = tasks.get(key);
        if (task != null) {
            task.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain lookup: returns the Task stored by register, or null for an unknown key.
     */
    public static Task getTask(String key) {
        long startTime = System.currentTimeMillis();
        Task retVal = tasks.get(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    /**
     * Forwards to finish on the mapped Task; unknown keys are ignored.
     */
    public static void finishTask(String key) {
        long startTime = System.currentTimeMillis();
        Task task = tasks.get(key);
        if (task != null) {
            task.finish();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls reset on the mapped Task; the Task object itself is not replaced.
     */
    public static void resetTask(String key) {
        long startTime = System.currentTimeMillis();
        Task task = tasks.get(key);
        if (task != null) {
            task.reset();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls skip on the mapped Task, if one is registered.
     */
    public static void skipTask(String key) {
        long startTime = System.currentTimeMillis();
        Task task = tasks.get(key);
        if (task != null) {
            task.skip();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls remove on the Task only; the map entry itself is not deleted.
     */
    public static void removeTask(String key) {
        long startTime = System.currentTimeMillis();
        Task task = tasks.get(key);
        if (task != null) {
            task.remove();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls clear on the mapped Task; unknown keys are ignored.
     */
    public static void clearTask(String key) {
        long startTime = System.currentTimeMillis();
        Task task = tasks.get(key);
        if (task != null) {
            task.clear();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls record on the mapped Task, if one is present.
     */
    public static void recordTask(String key) {
        long startTime = System.currentTimeMillis();
        Task task = tasks.get(key);
        if (task != null) {
            task.record();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls mark on the mapped Task and nothing else; the entry stays in the map.
     */
    public static void removeTaskMark(String key) {
        long startTime = System.currentTimeMillis();
        Task task = tasks.get(key);
        if (task != null) {
            task.mark();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls suspend on the mapped Task; a missing key is a no-op.
     */
    public static void suspendTask(String key) {
        long startTime = System.currentTimeMillis();
        Task task = tasks.get(key);
        if (task != null) {
            task.suspend();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a fresh Task whose id comes from the key and stores it under the full key, replacing
     * any earlier Task with that key. A null key makes the StringTokenizer constructor throw
     * NullPointerException before anything is stored.
     */
    public static void register(String key) {
        long startTime = System.currentTimeMillis();
        Task task = new Task();
        // Splits the key on the delimiter characters returned by StringDecoder.decode; false means
        // the delimiters themselves are not returned as tokens.
        StringTokenizer st = new StringTokenizer(key,
                StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long timestamp = 0;
        while (st.hasMoreTokens()) {
            String string = st.nextToken();
            // Only the first token with the decoded prefix is used. The loop breaks after it
            // whether or not its number parses, and if no token matches, the id stays 0.
            if (string != null && string.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                try {
                    // replace drops every occurrence of the prefix, not only the leading one. If
                    // the rest is 42, the id is 42. If it is 4x2, or too large for a long,
                    // parseLong throws and the id stays 0.
                    timestamp = Long.parseLong(string.replace(StringDecoder.decode(new byte[]{},
                            new byte[]{}), ""));
                } catch (Exception e) {
                    // an unparsable value leaves the id at 0
                }
                break;
            }
        }
        task.setId(timestamp);
        tasks.put(key, task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls flush on the mapped Task; unknown keys are ignored.
     */
    public static void flushTask(String key) {
        long startTime = System.currentTimeMillis();
        Task task = tasks.get(key);
        if (task != null) {
            task.flush();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls queue on the mapped Task; no queue in this class is touched.
     */
    public static void queueTask(String key) {
        long startTime = System.currentTimeMillis();
        Task task = tasks.get(key);
        if (task != null) {
            task.queue();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls complete on the mapped Task, if one is registered.
     */
    public static void completeTask(String key) {
        long startTime = System.currentTimeMillis();
        Task task = tasks.get(key);
        if (task != null) {
            task.complete();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
