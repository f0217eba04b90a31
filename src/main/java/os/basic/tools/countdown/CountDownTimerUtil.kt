package os.basic.tools.countdown

import android.os.CountDownTimer
import android.os.SystemClock

/**
 * One countdown for the whole app (the SMS code button): its deadline outlives the screen, so a rebuilt screen can
 * start again from the time left. cancel() only stops the ticks; reset() forgets the deadline.
 */
object CountDownTimerUtil {
    private var deadline = 0L
    private var timer: CountDownTimer? = null

    /** Milliseconds left, 0 when nothing counts. */
    val countTimeMills: Long
        get() = (deadline - SystemClock.elapsedRealtime()).coerceAtLeast(0L)

    fun isCounting(): Boolean = countTimeMills > 0

    /** Counts down millis, telling listener the seconds left each second and when it is over. */
    fun start(millis: Long, listener: OnCountDownListener) {
        timer?.cancel()
        deadline = SystemClock.elapsedRealtime() + millis
        timer = object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) = listener.onTick((millisUntilFinished + 999) / 1000)

            override fun onFinish() {
                deadline = 0L
                timer = null
                listener.onFinish()
            }
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    fun reset() {
        cancel()
        deadline = 0L
    }

    interface OnCountDownListener {
        fun onTick(seconds: Long)
        fun onFinish()
    }
}
