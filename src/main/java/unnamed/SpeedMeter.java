/*
 * Measures transfer speed in bytes per millisecond from byte offsets and SystemClock.uptimeMillis.
 * update takes periodic samples at least minIntervalMs apart, while start and end give one average
 * over a whole transfer. reset clears the speed and makes the next update take a fresh baseline.
 */
package unnamed;

import android.os.SystemClock;

public class SpeedMeter implements SpeedMonitor.ITimerCallback, SpeedMonitor.ISpeedCallback {

    private long lastBytes;
    private long lastSampleTime;
    private long startBytes;
    private long startTime;
    private long bytesTotal;

    /**
     * The minimum gap between samples in milliseconds, set through setSpeed; a value of zero or
     * less turns update off.
     */
    private int minIntervalMs = 1000;
    private int speed;

    @Override
    public int getSpeed()  {
        return speed;
    }

    @Override
    public void reset()  {
        speed = 0;
        lastSampleTime = 0;
    }

    @Override
    public void setSpeed(int val)  {
        minIntervalMs = val;
    }

    @Override
    public void start(long offset)  {
        startTime = SystemClock.uptimeMillis();
        startBytes = offset;
    }

    @Override
    public void end(long bytesCount)  {
        // A startTime of 0 means start was never called, so there is nothing to average.
        if (startTime <= 0)
            return;
        final long endBytes = bytesCount;

        long transferred = endBytes - startBytes;
        lastSampleTime = 0;
        long endTime = SystemClock.uptimeMillis() - startTime;
        if (endTime <= 0) {
            speed = (int) (transferred);
        } else {
            // This is the average over the whole run: 500000 bytes over 2000 ms gives 250.
            speed = (int) (transferred / endTime);
        }
    }

    @Override
    public void update(long offset)  {
        if (minIntervalMs <= 0) {
            return;
        }

        boolean allowSample = false;

        if (lastSampleTime == 0) {
            allowSample = true;
        } else {

            // Within the interval a new sample is only taken while no speed is known yet
            long elapsedSampleTime = SystemClock.uptimeMillis() - lastSampleTime;
            // Skipping when elapsed time is zero or negative also keeps the division below from
            // dividing by zero.
            if (elapsedSampleTime < minIntervalMs && (speed != 0 || elapsedSampleTime <= 0)) {
                allowSample = false;
            } else {
                allowSample = true;
                long bytesReceived = offset - lastBytes;
                // With lastBytes 0, offset 300000 and 1500 ms elapsed, this gives 200; a falling
                // offset is clamped to 0.
                speed = (int) (bytesReceived / elapsedSampleTime);
                speed = Math.max(0, speed);
            }
        }

        if (allowSample) {
            lastBytes = offset;
            lastSampleTime = SystemClock.uptimeMillis();
        }
    }
}
