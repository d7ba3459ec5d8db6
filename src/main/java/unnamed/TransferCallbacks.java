/*
 * Groups two transfer callbacks: one stores and reports a speed, the other receives start, update,
 * end and reset signals along with sizes.
 */
package unnamed;

public interface TransferCallbacks {

    public interface SpeedCallback {

        public void setSpeed(int speed);

        public int getSpeed();

    }

    public interface TimerCallback {

        public void start(long fileTotalSize);

        public void update(long fence);

        public void end(long writtenSize);

        public void reset();

    }

}
