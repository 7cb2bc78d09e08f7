/*
 * Draws a compact waveform of a sound file as a row of 4-pixel-wide bars centred on a white
 * horizontal line. setSoundFile must run first: it stores the per-point heights, the frame count
 * and the audio rates, and until then onDraw shows only the line and the conversion helpers divide
 * by a zero rate. Each draw works out from the view width how many data points feed one bar,
 * scales heights so the largest value fits in half the view, and averages each group into one bar.
 */
package com.quavinor.lullaby.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.quavinor.common.util.LogUtil
import com.quavinor.lullaby.R
import com.quavinor.lullaby.editor.SoundFile
import com.quavinor.lullaby.util.color
import com.quavinor.lullaby.util.dp2px

import kotlin.math.floor

class ThumbnailWaveView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private var mSampleRate: Int = 0
    private var mSamplesPerFrame: Int = 0
    /**
     * Heights passed to setSoundFile, one per data point; onDraw reads them only after its null
     * check on mSoundFile, which is set in the same call.
     */
    private var dataHeight: IntArray? = null
    private var mSoundFile: SoundFile? = null
    private var mWaveLinePaint: Paint = Paint()
    private val waveRect: Rect = Rect()
    /**
     * Frames per pixel of view width, recomputed on each draw; preScaleRate below is frames per
     * data point, fixed by setSoundFile.
     */
    private var scaleRate: Double = 1.0
    private var preScaleRate: Double = 1.0
    var frameSpanUnit: Int = 10
    private var heightScale: Double = 1.0
    private var numFrames: Int = 0
    private var maxVal: Int = 0
    private var maxFrameValue = 0.0 // 音频中的最大值
    var offset: Int = 0
        private set
    private var mPlaybackPos: Int = 0
    var start: Int = 0
        private set
    var end = 0
        private set
    private var mDensity = 0f
    private var touchDownX = 0f
    var isInitialized = false
        private set
    var selectPoint = 0f
        private set
    var lineOffset = 0
    var playFinish = 0
    private val mSelectedPaint: Paint by lazy { Paint() }
    private val mBorderLinePaint: Paint;
    private val mPlaybackLinePaint: Paint
    private val centerLine: Paint by lazy { Paint() }

    /**
     * Smallest half-height a bar is given, so silent stretches still show a thin bar.
     */
    private val minHeight = dp2px(2F)

    init {
        mWaveLinePaint.isAntiAlias = true
        mWaveLinePaint.color = color(R.color.textSecondaryColor)
        mWaveLinePaint.style = Paint.Style.FILL
        isFocusable = false
        mSelectedPaint.setAntiAlias(false)
        mSelectedPaint.setColor(Color.argb(55, 255, 0, 0))

        mBorderLinePaint = Paint()
        mBorderLinePaint.setAntiAlias(true)
        mBorderLinePaint.setStrokeWidth(1.5f)
        mBorderLinePaint.setPathEffect(DashPathEffect(floatArrayOf(3.0f, 2.0f), 0.0f))
        mBorderLinePaint.setColor(color(R.color.selection_border))

        mPlaybackLinePaint = Paint()
        mPlaybackLinePaint.setAntiAlias(false)
        mPlaybackLinePaint.setColor(color(R.color.playback_indicator))

        offset = 0
        mPlaybackPos = -1
        start = 0
        end = 0
        mDensity = 1.0f
        isInitialized = false
    }

    fun hasSoundFile(): Boolean {
        return mSoundFile != null
    }

    fun setSoundFile(soundFile: SoundFile, data: IntArray) {
        mSoundFile = soundFile
        mSampleRate = mSoundFile!!.getSampleRate()
        mSamplesPerFrame = mSoundFile!!.getSamplesPerFrame()
        dataHeight = data
        // Frames per data point: 1000 frames with 250 data points gives 4.0.
        preScaleRate = soundFile.numFrames.toDouble() / data.size
        LogUtil.e("data.size=${data.size} , frameNum=${mSoundFile!!.numFrames}")
        // An empty data array makes maxOrNull return null, so the !! throws here, before
        // isInitialized is set.
        maxVal = dataHeight?.maxOrNull()!!
        numFrames = soundFile.numFrames
        invalidate()
        isInitialized = true
    }

    private fun maxPos(): Int {
        return dataHeight!!.size
    }

    /**
     * Rounds half up for non-negative input: at 44100 Hz with 1152 samples per frame, 2 seconds is
     * 76.56 frames, which becomes 77. secondsToPixels uses the same formula because one frame maps
     * to one pixel.
     */
    fun secondsToFrames(seconds: Double): Int {
        return (1.0 * seconds * mSampleRate / mSamplesPerFrame + 0.5).toInt()
    }

    fun secondsToPixels(seconds: Double): Int {
        return (seconds * mSampleRate / mSamplesPerFrame + 0.5).toInt()
    }

    fun pixelsToSeconds(pixels: Int): Double {
        return pixels * mSamplesPerFrame.toDouble() / mSampleRate
    }

    fun milliSecsToPixels(msecs: Int): Int {
        return (1.0 * msecs * mSampleRate / (1000.0 * mSamplesPerFrame) + 0.5).toInt()
    }

    /**
     * The inverse of milliSecsToPixels, rounded the same way: 77 pixels at the rates above give
     * 2011 ms.
     */
    fun pixelsToMillisecs(pixels: Int): Int {
        return (pixels * (1000.0 * mSamplesPerFrame) / mSampleRate + 0.5).toInt()
    }

    fun pixelsToMillisecsTotal(): Int {
        return (mSoundFile!!.mNumFramesFloat * (1000.0 * mSamplesPerFrame) / mSampleRate + 0.5).toInt()
    }

    fun setParameters(start: Int, end: Int, offset: Int) {
        this.start = start
        this.end = end
        this.offset = offset
    }

    fun setPlayback(pos: Int) {
        mPlaybackPos = pos
    }

    fun recomputeHeights(density: Float) {
        mDensity = density
        invalidate()
    }

    /**
     * Maps data index x to a pixel column by multiplying it by width divided by the data-point
     * count, then draws a one-pixel-wide line from y0 to y1 at that column.
     */
    private fun drawWaveformLine(canvas: Canvas, x: Int, y0: Int, y1: Int,
                                 paint: Paint?) {
        val maxPos = maxPos()
        val mMeasuredWidth = measuredWidth
        val mIntensityRatio = (mMeasuredWidth.toFloat()) / maxPos.toFloat()
        val pixelX = x * mIntensityRatio
        canvas.drawLine(floor(pixelX).toFloat(), y0.toFloat(), (pixelX.toInt() + 1).toFloat(), y1.toFloat(), paint!!)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var averageHeight = 0

        // Frames per pixel; a 1000-frame file in a 500-pixel view gives 2.0.
        scaleRate = numFrames.toDouble() / measuredWidth

        // 得到缩放倍数
        var unit = if (scaleRate >= 1.0) {
            // 被缩放绘制
            // minus预处理时的缩放比例
            Math.max(1, ((scaleRate * 10) / preScaleRate).toInt())
        } else {
            // With scaleRate 0.5 and preScaleRate 2 the ratio is 0.25, which truncates to 0 and is
            // raised to 1.
            Math.max(1, (scaleRate / preScaleRate).toInt()) // frameSpan 不能为0
        }
        // unit is how many data points are summed into one bar. When scaleRate is at least 1 it is
        // (scaleRate * 10) / preScaleRate truncated, at least 1; scaleRate 4 and preScaleRate 2
        // give 20.
        frameSpanUnit = unit
        // Fits the largest value into half the view height but never enlarges: a height of 200
        // with maxVal 250 gives 0.4, and with maxVal 50 it stays 1.0.
        heightScale = Math.min(measuredHeight.toDouble() / (maxVal * 2), 1.0)
        LogUtil.e("preScaleRate = $preScaleRate , frameSpanUnit=$frameSpanUnit , scaleRate=$scaleRate , maxVal=$maxVal " +
                ", measuredHeight=${measuredHeight/2} , heightScale=$heightScale" )
        val mMeasuredHeight = measuredHeight - lineOffset
        canvas.drawARGB(0, 0, 0, 0)
        // draw the center line
        centerLine.reset()
        centerLine.color = Color.rgb(255, 255, 255)
        canvas.drawLine(0.toFloat(), (mMeasuredHeight * 0.5).toFloat() + lineOffset / 2, measuredWidth.toFloat(),
            (mMeasuredHeight * 0.5).toFloat() + lineOffset / 2, centerLine)
        // The centre line is drawn before this check, so a view with no sound file still shows it.
        if (mSoundFile == null) {
            return
        }
        val paint = mWaveLinePaint
        val halfHeight = measuredHeight / 2
        val maxPos = maxPos() // number of data points
        if (maxPos > 0) {
            // draw wave if it exists
            var index = 0
            var left = 0
            var h = 0
            do {
                // deal with the every small part of the waveform graph
                h += (heightScale * dataHeight!!.get(index)).toInt()
                val mMeasuredWidth = measuredWidth
                // Index 0 matches at once and draws a bar from data point 0 alone. After that,
                // each bar averages the unit points since the previous bar; with unit 3, points 1
                // to 3 form the second bar.
                if (index % unit == 0 || index == mMeasuredWidth) {
                    averageHeight = Math.max(minHeight, h / unit)
                    LogUtil.e("average=$averageHeight")
                    // 取小值，不然在有些尺寸上会出错
                    left = Math.min(measuredWidth - 4, left)
                    waveRect.left = left
                    waveRect.top = halfHeight - averageHeight
                    waveRect.right = waveRect.left + 4
                    waveRect.bottom = halfHeight + 1 + averageHeight
                    canvas.drawRect(waveRect, paint)
                    h = 0
                    left += 10
                }
                index++
            } while (index < maxPos)
        }
    }

    /**
     * Only records where a press started, then leaves the rest of the handling to View.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
            }
        }
        return super.onTouchEvent(event)
    }
}
