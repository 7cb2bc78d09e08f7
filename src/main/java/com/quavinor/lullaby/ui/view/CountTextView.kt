/*
 * Measures time as a sum of runs: start() opens a run on SystemClock.elapsedRealtime, stop() folds
 * it into the earlier total, and elapsed() adds any open run. While running, a main-looper
 * runnable calls the tick listener every 10 ms. The text changes only when updateText is called,
 * for instance from that listener.
 */
package com.quavinor.lullaby.ui.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 计时控件: shows the elapsed time, which keeps adding up across stop/start pairs.
 */
class CountTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatTextView(context, attrs, defStyle) {

    private val tickHandler = Handler(Looper.getMainLooper())

    private var onTickListener: OnTickListener? = null

    //之前各段累计的时长
    private var elapsedBefore = 0L

    //本段开始的时间, -1 表示未在计时
    private var startTime = -1L

    /**
     * Reposts itself after each call until stop removes it; the first call comes at once, from the
     * post in start.
     */
    private val tick = object : Runnable {
        override fun run() {
            onTickListener?.onTick(this@CountTextView)
            tickHandler.postDelayed(this, TICK_INTERVAL)
        }
    }

    fun setOnTickListener(listener: OnTickListener) {
        onTickListener = listener
    }

    /**
     * Shows the elapsed time in [pattern], e.g. "mm:ss:SSS".
     */
    fun updateText(pattern: String) {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        // In UTC, 65_000 ms with "mm:ss" reads "01:05"; a local zone would add its offset.
        format.timeZone = TimeZone.getTimeZone("UTC")
        text = format.format(Date(elapsed()))
    }

    fun start() {
        // A second start would reset the open run and post a second tick loop.
        if (startTime >= 0) return
        startTime = SystemClock.elapsedRealtime()
        tickHandler.post(tick)
    }

    fun stop() {
        elapsedBefore = elapsed()
        startTime = -1L
        tickHandler.removeCallbacks(tick)
    }

    /**
     * A 2000 ms run already stopped plus 500 ms of the open run gives 2500.
     */
    fun elapsed(): Long =
        elapsedBefore + if (startTime >= 0) SystemClock.elapsedRealtime() - startTime else 0L

    companion object {
        private const val TICK_INTERVAL = 10L
    }
}
