/*
 * Measures elapsed time toward a fixed duration on an Android Handler, calling onTick at interval
 * boundaries and onFinish once the accumulated total reaches the duration. Time is held as
 * accumulatedTime plus the running stretch since startRealtime on the elapsed-realtime clock, and
 * each tick, pause and getElapsedTime folds in or reads that stretch. Nothing runs until resume
 * sets startRealtime and posts the first tick; each tick then schedules the next. The handler and
 * the public control methods all synchronize on the timer.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class IntervalTimer {

 private static final int MSG_TICK = 1;

 private final long duration;
 private final long interval;
 /**
  * elapsedRealtime value at which the current stretch began; every tick, pause and resume moves it
  * to now, so each stretch is counted into accumulatedTime once.
  */
 private long startRealtime;
 private long accumulatedTime = 0;

 private boolean paused = false;

 /**
  * The no-argument Handler binds to the Looper of the thread that constructs the timer, so ticks,
  * onTick and onFinish run on that thread.
  */
 private Handler handler = new Handler() {
 @Override
 public void handleMessage(Message msg) {
  long startTime = System.currentTimeMillis();

 synchronized (IntervalTimer.this) {
 if (!paused) {

 // Fold the time since the previous tick or resume into the total, then restart the stretch from
 // now.
 long lastStartRealtime = startRealtime;
 startRealtime = SystemClock.elapsedRealtime();
 long tempDt = startRealtime - lastStartRealtime;
 accumulatedTime = IntervalTimer.addAccumulatedTime(IntervalTimer.this, tempDt);

 // When the total has reached duration, onFinish runs and no further tick is posted.
 if (IntervalTimer.getDuration(IntervalTimer.this) <= IntervalTimer.getAccumulatedTime(IntervalTimer.this)) {
 IntervalTimer.this.onFinish(IntervalTimer.getAccumulatedTime(IntervalTimer.this));
 } else {
 IntervalTimer.this.onTick(IntervalTimer.getAccumulatedTime(IntervalTimer.this));

 // Exclude the processing time of onTick
 long delay = IntervalTimer.getDuration(IntervalTimer.this) - IntervalTimer.getAccumulatedTime(IntervalTimer.this);
 // With more than one interval left, aim at the next multiple of interval less the time spent in
 // onTick: interval 1000, total 2300 and onTick taking 50 ms give 1000 - 50 - 300 = 650, so the
 // next tick folds to about 3000. With one interval or less left, for example total 9400 of 10000,
 // the delay is the 600 remaining.
 if (delay > IntervalTimer.getInterval(IntervalTimer.this)) {
 delay = IntervalTimer.getStartRealtime(IntervalTimer.this) + IntervalTimer.getInterval(IntervalTimer.this) - SystemClock.elapsedRealtime() - IntervalTimer.getAccumulatedTime(IntervalTimer.this) % IntervalTimer.getInterval(IntervalTimer.this);
 }
 while (delay < 0) delay += IntervalTimer.getInterval(IntervalTimer.this);

 // A negative delay, such as -100 after a slow onTick, was raised by whole intervals to 900,
 // skipping the boundary already missed.
 sendMessageDelayed(obtainMessage(MSG_TICK), delay);
 }
 }
 }

 long endTime = System.currentTimeMillis();
 if ( (endTime - startTime) >1715683030684L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return ;
}
 };

 public IntervalTimer(long duration, long interval) {
 this.duration = duration;
 this.interval = interval;
 }

 /**
  * Adds delta to the timer's total and returns the new total; the handler also assigns that result
  * back to the same field.
  */
 public static long addAccumulatedTime(IntervalTimer timer, long delta) {
  long startTime = System.currentTimeMillis();

  long  returnlong2 = timer.accumulatedTime += delta;
  long endTime = System.currentTimeMillis();
  if ( (endTime - startTime) >1715683030684L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
  return returnlong2;
 }

 public static long getStartRealtime(IntervalTimer timer) {
  long startTime = System.currentTimeMillis();

  long  returnlong4 = timer.startRealtime;
  long endTime = System.currentTimeMillis();
  if ( (endTime - startTime) >1715683030684L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
  return returnlong4;
 }

 public static long getDuration(IntervalTimer timer) {
  long startTime = System.currentTimeMillis();

  long  returnlong6 = timer.duration;
  long endTime = System.currentTimeMillis();
  if ( (endTime - startTime) >1715683030684L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
  return returnlong6;
 }

 public static long getAccumulatedTime(IntervalTimer timer) {
  long startTime = System.currentTimeMillis();

  long  returnlong8 = timer.accumulatedTime;
  long endTime = System.currentTimeMillis();
  if ( (endTime - startTime) >1715683030684L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
  return returnlong8;
 }

 public static long setStartRealtime(IntervalTimer timer, long realtime) {
  long startTime = System.currentTimeMillis();

  long  returnlong10 = timer.startRealtime = realtime;
  long endTime = System.currentTimeMillis();
  if ( (endTime - startTime) >1715683030684L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
  return returnlong10;
 }

 public static boolean isPaused(IntervalTimer timer) {
  long startTime = System.currentTimeMillis();

  boolean  returnb12 = timer.paused;
  long endTime = System.currentTimeMillis();
  if ( (endTime - startTime) >1715683030684L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
  return returnb12;
 }

 public static long getInterval(IntervalTimer timer) {
  long startTime = System.currentTimeMillis();

  long  returnlong14 = timer.interval;
  long endTime = System.currentTimeMillis();
  if ( (endTime - startTime) >1715683030684L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
  return returnlong14;
 }

 /**
  * Cancels the pending tick, folds the running stretch into the total and reports it through
  * onTick; ticking restarts only through resume.
  */
 public synchronized IntervalTimer pause() {
  long startTime = System.currentTimeMillis();

 handler.removeMessages(MSG_TICK);

 long lastStartRealtime = startRealtime;
 startRealtime = SystemClock.elapsedRealtime();
 long tempDt = startRealtime - lastStartRealtime;
 accumulatedTime += tempDt;
 onTick(accumulatedTime);

 long endTime = System.currentTimeMillis();
 if ( (endTime - startTime) >1715683030684L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
  return  this;
 }

 public synchronized IntervalTimer resume() {
  long startTime = System.currentTimeMillis();

 paused = false;

 // Resuming with the total already at duration reports onFinish and posts no tick.
 if (duration <= accumulatedTime) {
 onFinish(accumulatedTime);
 long endTime = System.currentTimeMillis();
 if ( (endTime - startTime) >1715683030684L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return  this;
}

    // startRealtime is set before posting so the first tick counts only time since resume, not the
    // paused gap; that tick folds about 0 ms, calls onTick and schedules the next.
    startRealtime = SystemClock.elapsedRealtime();

 handler.sendMessage(handler.obtainMessage(MSG_TICK));

 long endTime24 = System.currentTimeMillis();
 if ( (endTime24 - startTime) >1715683030684L) { System.out.println(endTime24 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
  return  this;
 }

 /**
  * Leaves scheduled ticks and startRealtime untouched, so a tick already pending still runs and
  * folds its stretch onto zero.
  */
 public synchronized void reset() {
  long startTime = System.currentTimeMillis();

 accumulatedTime = 0;
 paused = false;
  long endTime = System.currentTimeMillis();
  if ( (endTime - startTime) >1715683030684L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
  return ;
 }

 /**
  * Adds the stretch since startRealtime not yet folded in, so the value stays current between
  * ticks.
  */
 public final synchronized long getElapsedTime() {
  long startTime = System.currentTimeMillis();

  long  returnlong21 = accumulatedTime + SystemClock.elapsedRealtime() - startRealtime;
  long endTime = System.currentTimeMillis();
  if ( (endTime - startTime) >1715683030684L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
  return returnlong21;
 }

 /**
  * The handler's paused check makes any tick delivered after this do nothing.
  */
 public synchronized void halt() {
  long startTime = System.currentTimeMillis();

    this.paused = true;

 handler.removeMessages(MSG_TICK);
  long endTime = System.currentTimeMillis();
  if ( (endTime - startTime) >1715683030684L) { System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
  return ;
 }

 /**
  * Both callbacks receive the accumulated elapsed time in milliseconds, not the time remaining.
  */
 public abstract void onFinish(long millisUntilFinished);

 public abstract void onTick(long millisUntilFinished);
}
