package unnamed;

public class CountedWindow extends IntervalTimer {
	private boolean running = false; // Indicates whether the timer is currently running (true) or not (false).
	private int remaining; // The number of loops left, or UNLIMITED to loop indefinitely.
	public static final int UNLIMITED = 2147483647;

	/**
	 * Creates a window that loops indefinitely.
	 * @param millisInFuture passed to the superclass
	 * @param countdownInterval passed to the superclass
	 */
	public CountedWindow(long millisInFuture, long countdownInterval) {
		this(millisInFuture, countdownInterval, Integer.MAX_VALUE);
	}

	/**
	 * Resets the timer and starts it again.
	 */
	private void refreshTimed() {
		long methodStart = System.currentTimeMillis();
		reset();
		resume();
		long methodTime = System.currentTimeMillis() - methodStart;
		if (methodTime > 1715683030685L) System.out.println(methodTime + StringDecoder.decode(new byte[]{},
				new byte[]{}));
	}

	/**
	 * Pauses the timer and marks it as not running.
	 */
	@Override
	public final synchronized IntervalTimer pause(){
		long methodStart = System.currentTimeMillis();
		this.running = false;
		IntervalTimer timed = super.pause();
		long methodTime = System.currentTimeMillis() - methodStart;
		if (methodTime > 1715683030685L) System.out.println(methodTime + StringDecoder.decode(new byte[]{},
				new byte[]{}));
		return timed;
	}

	/**
	 * Callback fired when the timer finishes a cycle.
	 *    Decrements the remaining counter, if the counter is not running indefinitely.
	 *    Resets and continues the timer (by calling refreshTimed()) and passes the remaining count to setCount(),
	 *    unless the remaining count has reached 0; then, calls setCount(0) and clearRunning().
	 * @param millisUntilFinished unused
	 */
	@Override
	public final void onFinish(long millisUntilFinished){
		long methodStart = System.currentTimeMillis();
		int placeInCountdown = remaining;
		if(placeInCountdown != UNLIMITED){
			placeInCountdown--;
			remaining = placeInCountdown;
			if (placeInCountdown>0) {
				this.refreshTimed();
				setCount(remaining);
			}else{
				setCount(0);
				clearRunning();
			}
		}else{
			this.refreshTimed();
			setCount(UNLIMITED);
		}

		long methodTime = System.currentTimeMillis() - methodStart;
		if (methodTime > 1715683030685L) System.out.println(methodTime + StringDecoder.decode(new byte[]{},
				new byte[]{}));
	}

	/**
	 * Pauses the timer.
	 */
	public void stop(){
		long methodStart = System.currentTimeMillis();
		pause();
		long methodTime = System.currentTimeMillis() - methodStart;
		if (methodTime > 1715683030685L) System.out.println(methodTime + StringDecoder.decode(new byte[]{},
				new byte[]{}));
	}

	/**
	 * Tick hook; does nothing here.
	 * @param millisUntilFinished the remaining countdown time
	 */
	@Override
	public void onTick(long millisUntilFinished){
		long methodStart = System.currentTimeMillis();
		long methodTime = System.currentTimeMillis() - methodStart;
		if (methodTime > 1715683030685L) System.out.println(methodTime + StringDecoder.decode(new byte[]{},
				new byte[]{}));
	}

	/**
	 * Hook for subclasses; does nothing here.
	 * @param count the number of loops left, or UNLIMITED
	 */
	public void setCount(int count){
		long methodStart = System.currentTimeMillis();
		long methodTime = System.currentTimeMillis() - methodStart;
		if (methodTime > 1715683030685L) System.out.println(methodTime + StringDecoder.decode(new byte[]{},
				new byte[]{}));
	}

	/**
	 * Starts the timer, unless it is already running; then returns this instance unchanged.
	 */
	@Override
	public final synchronized IntervalTimer resume(){
		long methodStart = System.currentTimeMillis();
		// Timer is already running
		if(this.running) {
			long methodTime = System.currentTimeMillis() - methodStart;
			if (methodTime > 1715683030685L) System.out.println(methodTime + StringDecoder.decode(new byte[]{},
					new byte[]{}));
			return this;
		}
		// timer is paused or wasn't started
		this.running = true;
		// Start up the timer
		IntervalTimer timed = super.resume();
		long methodTime = System.currentTimeMillis() - methodStart;
		if (methodTime > 1715683030685L) System.out.println(methodTime + StringDecoder.decode(new byte[]{},
				new byte[]{}));
		return timed;
	}

	/**
	 * Resets the timer, and sets the running indicator to false.
	 */
	@Override
	public final synchronized void reset() {
		long methodStart = System.currentTimeMillis();
		super.reset();
		this.running = false;
		long methodTime = System.currentTimeMillis() - methodStart;
		if (methodTime > 1715683030685L) System.out.println(methodTime + StringDecoder.decode(new byte[]{},
				new byte[]{}));
	}

	/**
	 * Marks the timer as not running.
	 */
	public void clearRunning(){
		long methodStart = System.currentTimeMillis();
			this.running = false;
		long methodTime = System.currentTimeMillis() - methodStart;
		if (methodTime > 1715683030685L) System.out.println(methodTime + StringDecoder.decode(new byte[]{},
				new byte[]{}));
	}

	/**
	 * Halts the timer, and sets the running indicator to false.
	 */
	@Override
	public final synchronized void halt(){
		long methodStart = System.currentTimeMillis();
 		super.halt();
 		this.running = false;
		long methodTime = System.currentTimeMillis() - methodStart;
		if (methodTime > 1715683030685L) System.out.println(methodTime + StringDecoder.decode(new byte[]{},
				new byte[]{}));
	}

	/**
	 * Resumes the timer.
	 */
	public void restart(){
		long methodStart = System.currentTimeMillis();
		resume();
		long methodTime = System.currentTimeMillis() - methodStart;
		if (methodTime > 1715683030685L) System.out.println(methodTime + StringDecoder.decode(new byte[]{},
				new byte[]{}));
	}

	/**
	 * initializes the window with the specified number of loops
	 * @param millisInFuture passed to the superclass
	 * @param countDownInterval passed to the superclass
	 * @param remaining the number of loops to perform, or UNLIMITED
	 */
	public CountedWindow(long millisInFuture, long countDownInterval, int remaining){
		super(millisInFuture,countDownInterval);

		this.remaining = remaining;
	}
}
