/*
 * Draws three filled circles that grow from the centre and fade out, driven by a 3-second linear
 * ValueAnimator that repeats without end. Each animator update invalidates the view, and onDraw
 * places every circle from the current fraction. Once the animator is cancelled it no longer runs,
 * so onDraw draws nothing and the view is blank.
 */
package com.quavinor.lullaby.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.min

/**
 * Circles that grow from the centre and fade out, drawn in the wave colour while started.
 */
class DiffuseWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val waveCount = 3
    private val maxAlpha = 150
    private val mWavePaint: Paint by lazy { Paint() }
    private val mWaveAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f)
    }

    init {
        mWavePaint.apply {
            color = Color.GRAY
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        mWaveAnimator.apply {
            duration = 3000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { invalidate() }
        }
    }

    fun setWaveColor(color: Int) {
        mWavePaint.color = color
        invalidate()
    }

    fun start() {
        if (!mWaveAnimator.isStarted) {
            mWaveAnimator.start()
        }
    }

    fun stop() {
        // Redraw after cancelling so the circles of the last frame are cleared.
        mWaveAnimator.cancel()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!mWaveAnimator.isRunning) return
        // The smaller side bounds the radius, so the circles stay inside the view.
        val maxRadius = min(width, height) / 2f
        val fraction = mWaveAnimator.animatedValue as Float
        repeat(waveCount) {
            // The circles are spread evenly over one cycle; each fades as it grows to the edge.
            val f = (fraction + it.toFloat() / waveCount) % 1f
            mWavePaint.alpha = ((1 - f) * maxAlpha).toInt()
            canvas.drawCircle(width / 2f, height / 2f, maxRadius * f, mWavePaint)
        }
    }

    override fun onDetachedFromWindow() {
        // Without this the endless animator would keep invalidating a detached view.
        mWaveAnimator.cancel()
        super.onDetachedFromWindow()
    }
}
