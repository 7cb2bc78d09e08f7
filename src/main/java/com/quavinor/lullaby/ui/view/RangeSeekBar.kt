/*
 * Holds the selection ends and the play marker as fractions of the track, and maps them to x with
 * valueToX, which insets both ends by the thumb radius so thumbs at 0 and 1 are drawn whole. The
 * setters only store and redraw, calling no listener. Touches do the work: ACTION_DOWN chooses a
 * thumb or the marker, and trackTouch turns that down and each later move, up or cancel into a
 * clamped value, new state and a listener call. A touch near neither is declined.
 */
package com.quavinor.lullaby.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.quavinor.lullaby.R
import com.quavinor.lullaby.util.color
import com.quavinor.lullaby.util.dp2px

import kotlin.math.abs

/**
 * A track over 0..absoluteMax with two thumbs for the selected range and a play marker. Values are
 * kept normalized (0 to 1); the range listener gets them scaled to absoluteMax.
 */
class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * In px; twice this radius is also the hit distance for thumbs and marker.
     */
    private val thumbRadius = dp2px(8F)
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val playPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Scales the values given to the range listener; while it is 0, both come out as 0.
     */
    private var absoluteMax = 0
    private var normalizedMin = 0F
    private var normalizedMax = 1F
    private var playIndex = 0F
    /**
     * Set on ACTION_DOWN and cleared on up or cancel; null while the marker or nothing is being
     * dragged.
     */
    private var pressedThumb: Thumb? = null
    private var isPlayIndexPressed = false
    private var rangeListener: OnRangeSeekBarChangeListener? = null
    private var playIndexListener: OnPlayIndexChangeListener? = null

    init {
        trackPaint.color = color(R.color.light_grey)
        trackPaint.strokeWidth = dp2px(4F).toFloat()
        rangePaint.color = color(R.color.cut_yellow)
        rangePaint.strokeWidth = dp2px(4F).toFloat()
        playPaint.color = color(R.color.playback_indicator)
        playPaint.strokeWidth = dp2px(2F).toFloat()
    }

    fun setListener(listener: OnRangeSeekBarChangeListener) {
        rangeListener = listener
    }

    fun setOnPlayIndexChangeListener(listener: OnPlayIndexChangeListener) {
        playIndexListener = listener
    }

    fun setAbsoluteMaxValuePrim(max: Int) {
        absoluteMax = max
        invalidate()
    }

    /**
     * Stored as given, with no clamping to 0..1 and no check against normalizedMax.
     */
    fun setNormalizedMinValue(value: Float) {
        normalizedMin = value
        invalidate()
    }

    fun setNormalizedMaxValue(value: Float) {
        normalizedMax = value
        invalidate()
    }

    fun updatePlayIndex(ratio: Float) {
        playIndex = ratio
        invalidate()
    }

    // Back to the whole range, as WaveView.undo does with its selection lines.
    fun undo() {
        normalizedMin = 0F
        normalizedMax = 1F
        invalidate()
    }

    /**
     * With width 300 and radius 24, 0.5 maps to 24 + 0.5 × 252 = 150.
     */
    private fun valueToX(value: Float): Float = thumbRadius + value * (width - 2 * thumbRadius)

    /**
     * Inverse of valueToX, clamped so a finger beyond either end reads 0 or 1.
     */
    private fun xToValue(x: Float): Float = ((x - thumbRadius) / (width - 2 * thumbRadius)).coerceIn(0F, 1F)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2F
        val minX = valueToX(normalizedMin)
        val maxX = valueToX(normalizedMax)
        val playX = valueToX(playIndex)
        // Track first, then the selection over it, then the marker, then the thumbs on top.
        canvas.drawLine(valueToX(0F), centerY, valueToX(1F), centerY, trackPaint)
        canvas.drawLine(minX, centerY, maxX, centerY, rangePaint)
        canvas.drawLine(playX, 0F, playX, height.toFloat(), playPaint)
        canvas.drawCircle(minX, centerY, thumbRadius.toFloat(), rangePaint)
        canvas.drawCircle(maxX, centerY, thumbRadius.toFloat(), rangePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedThumb = evalPressedThumb(event.x)
                // The thumbs win where they cover the marker.
                isPlayIndexPressed = pressedThumb == null && abs(event.x - valueToX(playIndex)) <= thumbRadius * 2
                // Returning false declines the gesture, so no move or up follows.
                if (pressedThumb == null && !isPlayIndexPressed) return false
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                // The pressed thumb or marker jumps to the finger at once, and the listener hears
                // ACTION_DOWN.
                trackTouch(event)
            }
            MotionEvent.ACTION_MOVE -> trackTouch(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The up is tracked too, so the marker listener's last flag is true only here.
                trackTouch(event)
                pressedThumb = null
                isPlayIndexPressed = false
            }
        }
        return true
    }

    private fun evalPressedThumb(x: Float): Thumb? {
        val minDistance = abs(x - valueToX(normalizedMin))
        val maxDistance = abs(x - valueToX(normalizedMax))
        return when {
            // With radius 24, a touch more than 48 px from both thumbs hits neither.
            minDistance > thumbRadius * 2 && maxDistance > thumbRadius * 2 -> null
            // On top of each other, the side touched decides, so they can be pulled apart.
            minDistance < maxDistance || (minDistance == maxDistance && x < valueToX(normalizedMin)) -> Thumb.MIN
            else -> Thumb.MAX
        }
    }

    private fun trackTouch(event: MotionEvent) {
        val value = xToValue(event.x)
        // Local copy so the mutable property can be smart-cast.
        val thumb = pressedThumb
        if (thumb != null) {
            // The thumbs cannot pass each other.
            if (thumb == Thumb.MIN) normalizedMin = minOf(value, normalizedMax) else normalizedMax = maxOf(value, normalizedMin)
            // Values are truncated: 0.25 of 1000 gives 250.
            rangeListener?.onRangeSeekBarValuesChanged(
                this, (normalizedMin * absoluteMax).toLong(), (normalizedMax * absoluteMax).toLong(),
                event.action, thumb == Thumb.MIN, thumb
            )
        } else if (isPlayIndexPressed) {
            // The marker stays inside the selection, where WaveView keeps its centre line.
            playIndex = maxOf(normalizedMin, minOf(value, normalizedMax))
            // Passes the fraction, the same fraction scaled by absoluteMax, and whether the finger
            // was lifted.
            playIndexListener?.onPlayIndexChange(playIndex, playIndex * absoluteMax, event.action == MotionEvent.ACTION_UP)
        }
        invalidate()
    }
}
