/*
 * Measures how long a session on one target activity runs and counts that activity's launches per
 * day, saving the count and its day-of-year through a PrefsStore. onActivityLaunched,
 * onActivityPaused and onActivityResumed drive it. The first pause of the target activity creates
 * a TaskScheduler that runs ExpiryTask after one minute and then every three minutes. Each run
 * records the elapsed time, saves the counters and hands a ReportTask to TaskExecutor, then posts
 * tick, which either restarts the session clock or stops it if a resume asked for a reset.
 * sessionStartMs, sessionDurationMs, resetPending and the day counters are mutable state shared by
 * the callbacks and the scheduled work.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

/**
 * 跟踪目标页面的会话时长和每日启动次数
 * */
public class AppSessionTracker {

    /** 日志标签，用于调试输出 */

    public static final String LOG_TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String STORE_NAME = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String KEY_SESSION = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * 需要忽略的页面名称
     * */

    public static final String[] IGNORED_ACTIVITY_NAMES = new String[0];

    /**
     * 延迟毫秒数+周期毫秒值
     **/

    private static final int INITIAL_DELAY_MS = 60000;

    /**
     * One minute before the first ExpiryTask run and three minutes between later runs; both are
     * passed to idleTimer.schedule in onActivityPaused.
     */
    private static final int PERIOD_MS = 180000;

    /**
     * Compared in isTargetActivity with the activity's canonical, fully qualified class name, so
     * it must be given in that form. The ignore list is matched against simple names instead.
     */
    private final String targetActivityName;

    /**
     * Created once in the constructor, so getExpiryRunnable gives every ExpiryTask run the same
     * Runnable instance; each run of it calls tick.
     */
    private final Runnable expiryRunnable;

    /**
     * Stays null until the target activity is first paused, and isTimerRunning treats non-null as
     * running. Nothing in this class sets it back to null, so once it is created, every later
     * pause and resume is tracked.
     */
    private TaskScheduler idleTimer;

    /**
     * 本地存储
     * */

    private PrefsStore prefStore;

    /**
     * 记录上次的时间计算过期
     * */

    private long sessionStartMs;

    /**
     * 记录时长
     * */

    private long sessionDurationMs;

    /**
     * 下次计时时是否将起点清零
     * */

    private boolean resetPending;

    /**
     * 日总值
     */

    private int dayCount;

    /***
     * 用于对比是否同一天
     */
    private int dayOfYear;

    /**
     * Counters are loaded here, so construction reads storage and needs AppCore.getApplication()
     * to already return the application.
     */
    public AppSessionTracker(String targetActivityName) {
        this.targetActivityName = targetActivityName;
        this.expiryRunnable = () -> tick();

        sessionStartMs = 0;
        sessionDurationMs = 0;
        resetPending = false;
        loadCounters();
    }

    /**
     * Runs after each ExpiryTask recording pass, so the time just reported is not counted again:
     * updateSessionStart either restarts the clock at now or stops it when a resume asked for a
     * reset.
     */
    private void tick() {
        long startTime = System.currentTimeMillis();

        LogUtils.info(
                LOG_TAG,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        updateSessionStart();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // Every method wraps its work in this same pattern: it measures wall-clock milliseconds
        // around the work and prints them only if they exceed the fixed constant. The work itself
        // does not depend on the measurement.
        if (executionTime > 1715683030676L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Writes dayCount together with the day-of-year it belongs to, so a later loadCounters can
     * tell whether the stored count is from today.
     */
    private void saveCounters() {
        long startTime = System.currentTimeMillis();

        prefStore.putInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                dayCount
        );

        prefStore.putInt(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                dayOfYear
        );

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030676L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Integer division truncates, so 2999 ms gives 2 seconds; the result is used only in log
     * output.
     */
    private int getSessionSeconds() {
        long startTime = System.currentTimeMillis();

        int result = (int) (sessionDurationMs / 1000);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030676L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return result;
    }

    /**
     * Recording pass reached from ExpiryTask through triggerRecord: it refreshes the duration from
     * the clock, rolls the day over if needed without adding a launch, saves, and reports.
     */
    private void flushSession() {
        long startTime = System.currentTimeMillis();

        // This must be read before tick resets the start time, which is why ExpiryTask posts tick
        // only after this pass.
        sessionDurationMs = getElapsedMs();

        // Passing false leaves today's count unchanged, but a new day still sets it to 1: stored
        // day 100 with count 4, flushed on day 101, reports count 1.
        updateDayCount(false);
        saveCounters();
        // The report receives the duration and count as values taken now, so later changes to the
        // fields do not alter it.
        TaskExecutor.runTask(new ReportTask(sessionDurationMs, dayCount));

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030676L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Static accessor that the inner ExpiryTask uses to reach the shared tick Runnable.
     */
    public static Runnable getExpiryRunnable(AppSessionTracker instance) {
        long startTime = System.currentTimeMillis();

        Runnable result = instance.expiryRunnable;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030676L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return result;
    }

    /**
     * Opens the PrefsStore on the application and reads the saved count and day; the store is kept
     * in prefStore for later calls to saveCounters.
     */
    private void loadCounters() {
        long startTime = System.currentTimeMillis();

        prefStore = new PrefsStore(
                AppCore.getApplication(),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );

        dayCount = prefStore.getInt(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}
                )
        );

        dayOfYear = prefStore.getInt(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );

        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        // A stored day that is not today discards the count: saved day 100 with count 7, loaded on
        // day 101, starts at 0. Only the day-of-year is compared, so the same day number in a
        // different year keeps the old count.
        if (dayOfYear != currentDay) {
            dayCount = 0;
            dayOfYear = currentDay;
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030676L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    private long getElapsedMs() {
        long startTime = System.currentTimeMillis();

        // a start of 0 means no session is running (a reset tick closed it): no time has passed in one
        long result = sessionStartMs == 0 ? 0 : System.currentTimeMillis() - sessionStartMs;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030676L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return result;
    }

    /**
     * Both activity callbacks use this as their gate: tracking counts as started once idleTimer is
     * non-null.
     */
    private boolean isTimerRunning() {
        long startTime = System.currentTimeMillis();

        boolean result = idleTimer != null;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030676L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return result;
    }

    /**
     * If resetPending is set, the flag is used up and the start becomes 0, so getElapsedMs reports
     * 0 until onActivityPaused starts the clock again. Otherwise the clock restarts at now. In
     * both cases the stored duration is cleared.
     */
    private void updateSessionStart() {
        long startTime = System.currentTimeMillis();

        if (resetPending) {
            resetPending = false;
            sessionStartMs = 0;
        } else {
            sessionStartMs = System.currentTimeMillis();
        }
        sessionDurationMs = 0;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030676L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Ties the count to one day-of-year. On the same day, increase adds one and false leaves the
     * count as it is; any other day restarts at 1 and adopts today. For example, day 100 with
     * count 4 becomes 5 after a launch on day 100 and 1 after a launch on day 101.
     */
    private void updateDayCount(boolean increase) {
        long startTime = System.currentTimeMillis();

        int currentDay = Calendar.getInstance().get(
                Calendar.DAY_OF_YEAR
        );

        if (dayOfYear == currentDay) {
            if (increase) {
                dayCount++;
            }
        } else {
            dayCount = 1;
            dayOfYear = currentDay;
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030676L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Matches on the canonical class name, so activities with the same simple name in different
     * packages are told apart.
     */
    private boolean isTargetActivity(Activity activity) {
        long startTime = System.currentTimeMillis();

        boolean result = activity.getClass().getCanonicalName().equals(targetActivityName);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030676L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return result;
    }

    /**
     * 触发记录
     */
    public static void triggerRecord(AppSessionTracker instance) {
        long startTime = System.currentTimeMillis();

        // Static entry point that lets the inner ExpiryTask run the private flushSession.
        instance.flushSession();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030676L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Substring test on the simple class name: an entry matches any name that contains it.
     */
    private boolean isIgnoredActivity(String activityName) {
        long startTime = System.currentTimeMillis();

        for (String ignored : IGNORED_ACTIVITY_NAMES) {
            // With IGNORED_ACTIVITY_NAMES empty as declared, this test never runs and the method
            // returns false.
            if (activityName.contains(ignored)) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715683030676L) {
                    System.out.println(executionTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return true;
            }
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030676L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return false;
    }

    /**
     * Does nothing until the scheduler exists. After that it takes a snapshot of the running
     * duration. For eventType 0 on an activity that is not ignored, it flags a reset and calls
     * runTask on the scheduler; every other case only logs the duration.
     */
    public void onActivityResumed(Activity activity, int eventType) {
        long startTime = System.currentTimeMillis();

        if (!isTimerRunning()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030676L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        sessionDurationMs = getElapsedMs();

        // Only event type 0 can request a reset; any other value falls through to logging the
        // current duration.
        if (eventType == 0) {
            String activityClassName = activity.getClass().getSimpleName();
            if (isIgnoredActivity(activityClassName)) {
                LogUtils.warn(
                        LOG_TAG,
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + activity.getClass().getSimpleName()
                );

                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715683030676L) {
                    System.out.println(executionTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }

                return;
            }

            LogUtils.info(
                    LOG_TAG,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );

            // Set before runTask so that the next tick stops the clock instead of restarting it;
            // tick clears the flag when it acts on it.
            resetPending = true;
            idleTimer.runTask();
        }

        LogUtils.info(
                LOG_TAG,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + getSessionSeconds() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030676L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Creates the scheduler on the first pause of the target activity. Once the scheduler exists,
     * every pause either refreshes the running duration or, if the clock is stopped, starts a new
     * session.
     */
    public void onActivityPaused(Activity activity, int eventType) {
        long startTime = System.currentTimeMillis();

        // Together these checks keep a single scheduler: pauses of other activities before the
        // target never create it, and later target pauses find it non-null.
        if (idleTimer == null &&
                isTargetActivity(activity)) {
            idleTimer = new TaskScheduler();
            idleTimer.schedule(
                    new ExpiryTask(),
                    INITIAL_DELAY_MS,
                    PERIOD_MS
            );
            LogUtils.info(
                    LOG_TAG,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }

        if (isTimerRunning()) {
            LogUtils.info(
                    LOG_TAG,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            // A non-zero start means a session is running, so this pause only refreshes the
            // duration for logging.
            if (sessionStartMs != 0) {
                sessionDurationMs = getElapsedMs();

                LogUtils.info(
                        LOG_TAG,
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + getSessionSeconds() + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            } else {
                String activityClassName = activity.getClass().getSimpleName();
                if (!isIgnoredActivity(activityClassName)) {
                    // A stopped clock, with start 0 either left by a reset tick or never set,
                    // restarts here unless the paused activity is on the ignore list.
                    sessionStartMs = System.currentTimeMillis();

                    if (idleTimer != null) {
                        // dispatchNext is called only after the new start time is set.
                        idleTimer.dispatchNext();
                    }

                    LogUtils.info(
                            LOG_TAG,
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                    );
                } else {
                    LogUtils.warn(
                            LOG_TAG,
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + activityClassName
                    );
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030676L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 目标页面启动时累加当日次数并保存
     */

    public void onActivityLaunched(Activity activity) {
        long startTime = System.currentTimeMillis();

        // Launches of any activity other than the target leave the counters alone.
        if (!isTargetActivity(activity)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030676L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // Adds the launch to today's count, or starts a new day at 1, and saves at once, so the
        // count is stored even if the process ends before the next flush.
        updateDayCount(true);
        saveCounters();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030676L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 周期合并数据的Task
     * */

    public class ExpiryTask implements java.lang.Runnable {

        /**
         * Private, so only AppSessionTracker's own code creates the task, as onActivityPaused does
         * when scheduling it. Each instance is bound to its enclosing tracker.
         */
        private ExpiryTask() {}

        @Override
        public void run() {
            long startTime = System.currentTimeMillis();

            // 执行一次记录
            AppSessionTracker.triggerRecord(
                    AppSessionTracker.this
            );
            // Posted after the record so that tick's change to the start time comes after
            // flushSession has read it.
            ThreadHelper.postToMain(
                    AppSessionTracker.getExpiryRunnable(
                            AppSessionTracker.this
                    )
            );

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030675L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }
}
