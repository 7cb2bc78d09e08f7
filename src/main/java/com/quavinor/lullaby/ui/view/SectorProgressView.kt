/*
 * Draws a pie-style progress indicator: a filled background circle with a filled wedge on top,
 * whose sweep is progress times 360 degrees. Colors, starting progress and the start offset are
 * read once from XML attributes in init. Setting progress schedules a redraw, and onDraw
 * recomputes sweepAngle from the stored progress on every pass.
 */
package com.quavinor.lullaby.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.quavinor.lullaby.R

class SectorProgressView @JvmOverloads constructor(
    context: Context,
    var attrs: AttributeSet? = null,
    var defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Degrees added to the -180 start angle of the wedge in onDraw.
     */
    var startPosition: Float = 0.0f
    private val paint: Paint by lazy {
        Paint()
    }

    private val rect: RectF by lazy {
        RectF()
    }

    private var shapeBgColor: Int = Color.WHITE
    private var shapeColor: Int = Color.BLUE
    private var progressValue: Float = 0.0f
    // Only redraws when the new value moves the sweep by more than one degree
    var progress: Float
        get() = progressValue
        set(value) {
            val cur = value * 360
            // The value is compared with the last drawn sweep, not the last value. With a sweep of
            // 180, setting 0.502 gives a 0.72 degree gap and is dropped without being stored.
            // Setting 0.504 gives a gap of 1.44 and is accepted.
            val abs = Math.abs(cur - sweepAngle)
            if (progressValue != value && abs > 1.0f) {
                invalidate()
                progressValue = value
            }
        }

    var sweepAngle: Float = 0.0f
        private set

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SectorProgressView).apply {
            progressValue = getFloat(R.styleable.SectorProgressView_sp_progressValue, 0.0f)
            shapeColor = getColor(R.styleable.SectorProgressView_sp_shapeColor, Color.BLUE)
            shapeBgColor = getColor(R.styleable.SectorProgressView_sp_shapeBgColor, Color.WHITE)
            startPosition = getFloat(R.styleable.SectorProgressView_sp_start_position, 0.0f)
            recycle()
        }
        sweepAngle = progress * 360
        paint.apply {
            this.isAntiAlias = true
            this.style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The arc bounds are taken on the first draw, once width and height are known, and again
        // when the size changes.
        if (rect.right != width.toFloat() || rect.bottom != height.toFloat()) {
            rect.set(0.0f, 0.0f, width.toFloat(), height.toFloat())
        }
        paint.color = shapeBgColor
        canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), (width / 2).toFloat(), paint)
        sweepAngle = progress * 360
        paint.color = shapeColor
        // Android measures angles clockwise from 3 o'clock, so -180 starts at 9 o'clock. A
        // startPosition of 90 moves the start to 12 o'clock.
        canvas.drawArc(rect, -180 + startPosition, sweepAngle, true, paint)
    }

}
