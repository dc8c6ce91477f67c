/*
 * Shares one CountDownTimer as a lazily created singleton and passes each tick and the finish to
 * the registered listeners. initInstance creates the timer only on its first call, and getInstance
 * throws until then. On finish, the listeners are notified, the timer is marked finished and the
 * listener list is emptied, so listeners must register again.
 */
package ae.quavivik.smb.utils

import android.os.CountDownTimer

class CounterClass private constructor(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    private var isFinished: Boolean = false

    private var counterIntervalListenerList: ArrayList<CounterIntervalListener> = ArrayList()


    override fun onTick(millisUntilFinished: Long) {
        counterIntervalListenerList.forEach {
            it.onTick(millisUntilFinished)
        }
    }

    override fun onFinish() {
        counterIntervalListenerList.forEach {
            it.onFinish()
        }
        // This flag is set only after the listeners run, so isFinished() still returns false
        // inside their onFinish.
        isFinished = true
        counterIntervalListenerList.clear()

    }

    fun isFinished(): Boolean {
        return isFinished
    }

    fun addListener(counterIntervalListener: CounterIntervalListener) {
        counterIntervalListenerList.add(counterIntervalListener)
    }

    fun removeListener(counterIntervalListener: CounterIntervalListener) {
        counterIntervalListenerList.remove(counterIntervalListener)
    }

    fun release() {
        instance = null
    }


    companion object {
        private var instance: CounterClass? = null

        fun initInstance(millisInFuture: Long, countDownInterval: Long): CounterClass {
            if (instance == null)
                instance = CounterClass(millisInFuture, countDownInterval)

            // For example, initInstance(5000, 1000) followed by initInstance(10000, 500) returns
            // the 5000 ms timer until release is called.
            return instance!!
        }

        fun getInstance(): CounterClass {
            if (instance != null)
                return instance!!
            else
                throw Exception("Parameters not initialized. Initiate with initInstance")
        }
    }

    interface CounterIntervalListener {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }
}
