/*
 * Runs a single process-wide sleep timer that calls PlayManager.playPause when it runs out and
 * playback is on. start replaces any running CountDownTimer. Each one-second tick stores the
 * remaining time and forwards it to the single listener. On finish or cancel, isOpenTimedUp
 * returns to false and the listener's onFinish is called.
 */
package com.quavinor.lullaby.util

import android.os.CountDownTimer

import com.quavinor.lullaby.player.PlayManager

object CountDownUtils {
    //开启定时关闭
    var isOpenTimedUp: Boolean = false

    //总定时时间
    var totalTime: Long = 0
    /**
     * Holds the last tick's value; nothing here resets it on finish or cancel.
     */
    var leftTime: Long = 0

    var listener: OnTickListener? = null

    interface OnTickListener {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }

    private var countDown: CountDownTimer? = null

    fun startCountDownInMinutes(timeInMinutes: Int) {
        // Example: 30 minutes gives 30 * 60 * 1000 = 1,800,000 ms.
        totalTime = timeInMinutes * 60 * 1000L
        start(totalTime)
    }

    fun start(time: Long) {
        isOpenTimedUp = true
        totalTime = time
        try {
            countDown?.cancel()
        } catch (e: Throwable) {
            countDown = object : CountDownTimer(time, 1000) {
                override fun onFinish() {
                    isOpenTimedUp = false
                    if (PlayManager.isPlaying()) {
                        PlayManager.playPause()
                    }
                    listener?.onFinish()
                }

                override fun onTick(millisUntilFinished: Long) {
                    listener?.onTick(millisUntilFinished)
                    // This is set after the listener runs, so inside onTick the listener still
                    // sees the previous tick's value.
                    leftTime = millisUntilFinished
                }
            }.start()
            return
        }
        countDown = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                isOpenTimedUp = false
                if (PlayManager.isPlaying()) {
                    PlayManager.playPause()
                }
                listener?.onFinish()
            }

            override fun onTick(millisUntilFinished: Long) {
                listener?.onTick(millisUntilFinished)
                leftTime = millisUntilFinished
            }
        }.start()
    }

    fun cancel() {
        isOpenTimedUp = false
        // Cancelling a CountDownTimer does not run its own onFinish, so the listener is told here,
        // and playback is not paused.
        listener?.onFinish()
        countDown?.cancel()
    }
}
