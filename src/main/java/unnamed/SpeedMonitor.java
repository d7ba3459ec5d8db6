package unnamed;

/**
 * Measuring a download's speed: the timer side fed with offsets, the speed side read by callers.
 */
public interface SpeedMonitor {

    interface ITimerCallback {
        void start(long offset);

        void end(long bytesCount);

        void update(long offset);

        void reset();
    }

    interface ISpeedCallback {
        int getSpeed();

        void setSpeed(int minIntervalMs);
    }
}
