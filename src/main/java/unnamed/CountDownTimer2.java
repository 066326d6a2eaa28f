package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Handler-driven countdown. The total duration comes from setMillisInFuture and the tick interval
 * from setCountdownInterval; both are read at start(). The handler binds to the looper of the
 * thread that constructs this object.
 */
public class CountDownTimer2 {

    /**
     * Elapsed-realtime timestamp (millis) at which the countdown ends.
     */
    private long stopTimeMillis;

    /**
     * Total countdown duration in millis.
     */
    private long millisInFuture;
    /**
     * Tick interval in millis.
     */
    private long countdownInterval;
    /**
     * boolean representing if the timer was cancelled
     */
    private boolean cancelled = false;
    private boolean paused = false;


    private long tickRemaining;


    private TickListener listener;


    /**
     * Start the countdown.
     */
    public final synchronized void start() {
        // Throws only when both the duration and the tick interval are zero or less.
        if (millisInFuture <= 0 && countdownInterval <= 0) {
            throw new RuntimeException("you must set the millisInFuture > 0 or countdownInterval >0");
        }
        cancelled = false;

        // The end time uses elapsedRealtime, so wall-clock changes do not move it. For example, a
        // 60000 ms duration started at 1000 ends at 61000.
        stopTimeMillis = (SystemClock.elapsedRealtime() + millisInFuture);
        paused = false;
        timerHandler.sendMessage(timerHandler.obtainMessage(1));
    }


    /**
     * Cancel the countdown.
     */
    public synchronized final void cancel() {
        cancelled = true;
        // Dropping queued messages stops further ticks; a later start() counts the full duration
        // again.
        if (timerHandler != null) {
            paused = false;
            timerHandler.removeMessages(1);
        }

    }

    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void setCountdownInterval(long countdownInterval) {
        this.countdownInterval = countdownInterval;
    }

    public void setCallback(TickListener listener) {
        this.listener = listener;
    }

    /**
     * 内部类，handler实现倒计时原理。
     *
     */
    private Handler timerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Uses the same monitor as the synchronized start() and cancel().
            synchronized (CountDownTimer2.this) {
                if (cancelled) {
                    return;
                }

                final long millisLeft = CountDownTimer2.this.stopTimeMillis - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    tickRemaining = 0;
                    if (listener != null)
                        listener.onFinish();
                } else if (millisLeft < countdownInterval) {
                    tickRemaining = 0;
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    if (listener != null)
                        listener.onTick(millisLeft);
                    tickRemaining = millisLeft;

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countdownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += countdownInterval;

                    // For example, with a 1000 ms interval, an onTick of 300 ms gives a delay of
                    // 700. An onTick of 2300 ms gives -1300, which is raised to 700.
                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };


    /**
     * Callback fired on regular interval.
     */

    public interface TickListener {

        void onTick(long millisUntilFinished);

        void onFinish();
    }


}
