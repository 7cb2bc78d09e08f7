/*
 * Draws an audio waveform as a horizontally scrolling row of bars with a fixed center line, two
 * draggable selection lines, numbered flag markers and a per-second time band, and converts
 * between positions, times and frames. setSoundFile builds five zoom levels of normalized gain
 * values once, and onDraw turns the current level into pixel heights on demand, caching them until
 * a zoom or a new file clears them. A touch either drags a selection line directly or goes to the
 * GestureDetector, whose scroll and fling start the shared Scroller. computeScroll then applies
 * and clamps that position, reports it through onScrollListener and snaps the center line back
 * inside the selection. Selection positions, the center line and maxWidth are all in content
 * pixels, 10 per bar, so each zoom step rescales them by two.
 */
package com.quavinor.lullaby.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller

import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator

import com.quavinor.common.util.format
import com.quavinor.common.util.getTextHeight
import com.quavinor.common.util.LogUtil
import com.quavinor.lullaby.R
import com.quavinor.lullaby.editor.SoundFile
import com.quavinor.lullaby.util.color
import com.quavinor.lullaby.util.dp2px
import com.quavinor.lullaby.util.sp2px

import kotlin.math.roundToInt

// Describe : 音频波形UI

class WaveView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Scroller x seen on the previous computeScroll pass; 0 is treated as no earlier value, so the
     * first step is not added to mTotalScrollX.
     */
    var lastX = 0
    private val paintLine: Paint by lazy { Paint() }
    /**
     * Horizontal finger travel, in pixels, that a fling must exceed before onFling scrolls.
     */
    private val FLING_MIN_DISTANCE = 100

    /**
     * Content width of one bar; maxWidth and the bar x positions in onDraw both multiply by it.
     */
    private var mDefaultWaveLineWidth = 10
    private var mDefaultTimeCodeLen = 200.0

    private var linearGradient: LinearGradient? = null
    private var mSoundFile: SoundFile? = null
    /**
     * Number of bars at each zoom level; index 0 holds the most bars.
     */
    private var mLenByZoomLevel: IntArray? = null
    /**
     * Normalized heights in 0..1 for each zoom level, filled by computeDoublesForAllZoomLevels.
     */
    private var mValuesByZoomLevel: Array<DoubleArray?>? = null
    /**
     * Pixel half-heights for the current level only; set to null whenever the level, file or
     * density changes so that onDraw rebuilds it.
     */
    private var mHeightsAtThisZoomLevel: IntArray? = null
    private var mZoomLevel = 0
    private var mNumZoomLevels = 0
    private var mSampleRate = 0
    private var mSamplesPerFrame = 0
    /**
     * Index of the first bar onDraw draws; zoomIn and zoomOut rescale it around the view's middle.
     */
    var offset = 0
        private set
    private var mPlaybackPos = -1
    var start = 0
        private set
    var end = 0
        private set
    private var lineOffset = 0
    private var mDensity = 1.0f
    private var mInitialScaleSpan = 0.0f
    private var isProcessFinish = false

    /**
     * Length of the sound in the unit SoundFile reports; the frame maths divides it by 1,000,000
     * to get seconds.
     */
    var duration: Long = 0

    private val mWaveLinePaint: Paint
    var onScrollStatusListener: OnScrollStatusChangeListener? = null
    var onSelectChangerListener: OnSelectChangerListener? = null

    private val lineRect = Rect()
    /**
     * Half-width, in pixels, of the touch band around each selection line that grabs it; twice
     * this marks the edge zones that auto-scroll during a drag.
     */
    private val selectOffset = 30
    /**
     * Smallest half-height a bar is drawn with, so silent frames still show a 2 dp mark above and
     * below the middle.
     */
    val minHeight = dp2px(2F)

    private val centerLine : Paint by lazy { Paint() }

    /**
     * Receives only touches that do not grab a selection line. Each scroll step restarts the
     * Scroller with zero duration from the current scrollX by the finger's distance, so the move
     * lands on the next animation frame and computeScroll clamps it.
     */
    private val mGestureDetector by lazy{    GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            //distanceX 正：水平向左拉动，负：水平向右拉动
            //distanceY 正：垂直向上拉动，负：垂直向下拉动
            mTotalScrollX += distanceX.toInt()   //累加滑动距离
            LogUtil.e("onScroll", "mMove=$distanceX,  mScroller.currX=${mScroller.currX}")
            mScroller.forceFinished(true)
            mScroller.startScroll(scrollX, 0, distanceX.toInt(), 0, 0)
            ViewCompat.postInvalidateOnAnimation(this@WaveView)
            return true
        }

        override fun onDown(e: MotionEvent): Boolean {
            if (!mScroller.isFinished) {
                mScroller.forceFinished(true)
            }
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val vc = ViewConfiguration.get(context)
            val mMinimumVelocity = vc.scaledMinimumFlingVelocity//获取允许执行一个fling手势动作的最小速度值
            val mMaximumVelocity = vc.scaledMaximumFlingVelocity //获取允许执行一个fling手势动作的最大速度值
            LogUtil.e("velocityX->$velocityX , velocityY->$velocityY")
            // A fling counts only after more than FLING_MIN_DISTANCE px of horizontal travel and
            // above the minimum fling speed; both directions pass velocityX on, and its sign picks
            // the way.
            if (e1!!.x - e2.x > FLING_MIN_DISTANCE && Math.abs(velocityX) > mMinimumVelocity) {
                LogUtil.e("向左滑动")
                fling(velocityX.toInt())
            } else if (e2.x - e1.x > FLING_MIN_DISTANCE && Math.abs(velocityX) > mMinimumVelocity) {
                LogUtil.e("向右滑动")
                fling(velocityX.toInt())
            }
            return  true
        }
    } )}

    /**
     * Bars per frame at each level: 2, 1, 0.5, 0.25 and 0.125.
     */
    private lateinit var mZoomFactorByZoomLevel: DoubleArray
    private val mCenterLinePaint: Paint
    private val mPlaybackLinePaint: Paint
    private val mTimeCodePaint: Paint

    private val circlePaint: Paint
    private val mTimeCodeBGPaint: Paint
    private val mLeftSelectLinePaint :Paint
    private val mRightSelectLinePaint :Paint
    private val mSelectAreaPaint :Paint
    private var mMaxLeftScrollDis :Int = 0

    private val bottomHalfPaint: Paint
    /**
     * Flag positions in milliseconds; onDraw maps them across the view width using
     * pixelsToMillisecsTotal and skips entries that are 0 or less.
     */
    private var flags: MutableList<Int>? = null

    /**
     * A value of 1 makes the next onDraw drop the sound file, reset this to 0 and stop after
     * painting the background.
     */
    var state: Int  =0
    /**
     * Shared by gestures, selection snapping and programmatic moves; starting any of them replaces
     * the one in progress, and computeScroll applies its position.
     */
    private val mScroller:Scroller
    private val markTextPaint = Paint()//用作图像上波纹第几个小节的记录
    private val circleRadius = 10
    var onScrollListener: OnScrollListener? = null
    var dataPrepareListener: OnDataPrepareListener? = null
    /**
     * True while a selection line is dragged within 2 × selectOffset px of either view edge;
     * cleared on UP or CANCEL.
     */
    var isEdge  = false

    /**
     * Restores the selection to the whole content width, from 0 to maxWidth().
     */
    fun undo(){
        mLeftSelectPos = 0
        mRightSelectPos = maxWidth()
        invalidate()
    }

    /**
     * Flings with no bounds, starting from the Scroller's current x rather than scrollX;
     * computeScroll later keeps the applied position inside the content. The velocity is negated
     * because a leftward finger fling has a negative velocityX and must increase scrollX.
     */
    private fun fling(velocityX :Int ) {
        LogUtil.e("-------------------------fling: ")
        mScroller.forceFinished(true)
        mScroller.fling(mScroller.currX, 0, -velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0)
        ViewCompat.postInvalidateOnAnimation(this)
    }

    // Initialization
    init {
        // FastOutLinearIn shapes the timed startScroll animations used for snapping and
        // programmatic moves.
        mScroller = Scroller(context, FastOutLinearInInterpolator())
        isFocusable = false
        // make some paint objects
        circlePaint = Paint()
        circlePaint.setColor(Color.rgb(246, 131, 126))
        circlePaint.setAntiAlias(true)

        mTimeCodeBGPaint = Paint()
        mTimeCodeBGPaint.setAntiAlias(false)
        mTimeCodeBGPaint.setStyle(Paint.Style.FILL)

        mLeftSelectLinePaint = Paint()
        mLeftSelectLinePaint .setAntiAlias(true)
        mLeftSelectLinePaint .color = color( R.color.cut_yellow)
        mLeftSelectLinePaint.strokeWidth = 6.0f

        mRightSelectLinePaint = Paint()
        mRightSelectLinePaint .strokeWidth = 6.0f
        mRightSelectLinePaint .setAntiAlias(true)
        mRightSelectLinePaint .color = color( R.color.cut_yellow)


        mWaveLinePaint = Paint()
        mWaveLinePaint.setAntiAlias(true)
        mWaveLinePaint.setStyle(Paint.Style.FILL)

        mSelectAreaPaint = Paint()
        mSelectAreaPaint.isAntiAlias = false
        mSelectAreaPaint.color = color(R.color.cut_yellow_bg)

        mCenterLinePaint = Paint()
        mCenterLinePaint.isAntiAlias = true
        mCenterLinePaint.strokeWidth = 4.0f
        mCenterLinePaint.color = color( R.color.waveform_selected)


        mPlaybackLinePaint = Paint()
        mPlaybackLinePaint.setAntiAlias(false)
        mPlaybackLinePaint.setColor( color(R.color.playback_indicator))

        mTimeCodePaint = Paint()
        mTimeCodePaint.textSize = sp2px(12f)
        mTimeCodePaint.setAntiAlias(true)
        mTimeCodePaint.setColor(color(R.color.timecode))
        markTextPaint.color = color(R.color.grey)
        markTextPaint.textSize = 18f
        bottomHalfPaint = Paint()
        bottomHalfPaint.strokeWidth = 1.0f
        bottomHalfPaint.color = color(R.color.grey)
    }

   fun hasSoundFile() :Boolean = mSoundFile!= null

   /**
    * Scrolls so that the center line lands at ratioPos of the content width. Example: ratioPos
    * 0.5, maxWidth 3000, scrollX 0 and width 1080 give a distance of 1500 − 0 − 540 = 960. The
    * last point animates over the Scroller's default duration; other points use zero duration and
    * land on the next frame. The listener hears the target time and position at once, before
    * scrollX changes, with isLinkMove true.
    */
   fun moveTo(ratioPos :Float , isLastPoint :Boolean = false){
       isLinkMove = true
       LogUtil.e("posRatio=> scrollX=$scrollX, (ratioPos * maxWidth() - scrollX)=${(ratioPos * maxWidth() - scrollX)},maxWidth()=${maxWidth()}")
       val mScrollDis = (ratioPos * maxWidth()  - scrollX - measuredWidth/2).toInt()
       if(isLastPoint) {
           mScroller.startScroll(scrollX , 0, mScrollDis, 0)
       } else {
           mScroller.startScroll(scrollX , 0, mScrollDis, 0, 0)
       }
       ViewCompat.postInvalidateOnAnimation(this)
       LogUtil.e("duration * ratioPos=${duration * ratioPos},duration=$duration,maxWidth=${maxWidth()},ratioPos=$ratioPos")
       onScrollListener?.onScroll((duration * ratioPos).toInt(),(ratioPos * maxWidth()).toInt(), ratioPos, true)
   }

    private var mLeftSelectPos :Int = 0
    private  var mRightSelectPos:Int = 0
    /**
     * Ignored while the user drags the left line. Otherwise it moves the line and then snaps the
     * center line back inside the selection if the center now falls outside it.
     */
    fun setLeftSelectPos(pos :Int){
        LogUtil.e("left pos==>$pos")
        if(! isInLeftSelectMode ) {
            mLeftSelectPos= pos
            ViewCompat.postInvalidateOnAnimation(this)
            processScrollEnd()
        }
    }
    /**
     * Same rules as setLeftSelectPos, applied to the right line.
     */
    fun setRightSelectPos(pos :Int){
        LogUtil.e("right pos==>$pos, maxwidth=${maxWidth()},mRightSelectPos=$mRightSelectPos")
        if(!isInRightSelectMode ) {
            mRightSelectPos = pos
            ViewCompat.postInvalidateOnAnimation(this)
            processScrollEnd()
        }
    }
    /**
     * Needs a non-null file, since it reads it with !!. Rebuilds every zoom level and picks the
     * starting level from the frame count, but leaves start, end, offset and the selection lines
     * as they were.
     */
    fun setSoundFile(soundFile: SoundFile?) {
        mSoundFile = soundFile
        mSampleRate = mSoundFile!!.sampleRate
        mSamplesPerFrame = mSoundFile!!.samplesPerFrame
        duration = mSoundFile!!.duration
        computeDoublesForAllZoomLevels()
        mHeightsAtThisZoomLevel = null
        invalidate()
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show on the next draw.
     */
    fun setFlag(flagPositions: MutableList<Int>?) {
        this.flags = flagPositions
        invalidate()
    }

    /**
     * Empties the shared list in place without invalidating, so the caller's list is emptied too;
     * it fails with a NullPointerException when setFlag has not supplied a list.
     */
    fun clearFlag() {
        this.flags!!.clear()
    }

    var zoomLevel: Int
        get() = mZoomLevel
        set(zoomLevel) {
            // Moves one level at a time so that start, end and offset are rescaled at each step.
            // The target must lie in 0 until mNumZoomLevels and hold bars, because zoomIn and
            // zoomOut do nothing past the ends.
            while (mZoomLevel > zoomLevel) {
                zoomIn()
            }
            while (mZoomLevel < zoomLevel) {
                zoomOut()
            }
        }


    fun canZoomIn(): Boolean {
        return mZoomLevel > 0
    }

    /**
     * Steps to the next level, which has twice as many bars, and doubles every content position.
     * The offset is rescaled about the view's middle: offset 100 with width 1000 becomes 2 × 600 −
     * 500 = 700, and zoomOut maps 700 back to 100.
     */
    fun zoomIn() {
        if (canZoomIn()) {
            mZoomLevel--
            start *= 2
            end *= 2
            mLeftSelectPos *= 2
            mRightSelectPos *= 2
            mHeightsAtThisZoomLevel = null

            offset = 2 * (offset + measuredWidth / 2) - measuredWidth / 2
            if (offset < 0) offset = 0
            invalidate()
        }
    }

    fun canZoomOut(): Boolean {
        // A coarser level exists only if its index is below mNumZoomLevels and halving left it at
        // least one bar; a sound with one frame has length 0 at level 2.
        return mZoomLevel < mNumZoomLevels - 1 && mLenByZoomLevel!![mZoomLevel + 1] > 0
    }

    fun zoomOut() {
        if (canZoomOut()) {
            mZoomLevel++
            start /= 2
            end /= 2
            mLeftSelectPos /= 2
            mRightSelectPos /= 2
            // Same centering as zoomIn in reverse, (offset + w/2) / 2 − w/2, floored at 0.
            offset = offset + measuredWidth / 2
            offset = offset / 2 - measuredWidth  / 2
            if (offset < 0) offset = 0
            mHeightsAtThisZoomLevel = null
            invalidate()
        }
    }

    /**
     * Bar count at the current level; the !! fails before a sound file has been set.
     */
    fun maxPos() :Int{
        return mLenByZoomLevel!![mZoomLevel]
    }

    fun maxWidth() :Int{
        // Each bar takes mDefaultWaveLineWidth (10 px) of content width, while drawWaveformLine
        // paints it only 4 px wide.
        return   maxPos() * mDefaultWaveLineWidth
    }

    /**
     * Takes the left line's share of the content width times the length in seconds, converted to
     * frames and rounded. Example: duration 60,000,000, left line at 1500 of 3000, rate 44100 and
     * 1152 samples per frame give 30 × 44100 / 1152 = 1148.44; adding 0.5 and truncating gives
     * 1148.
     */
    fun startFrames(): Int {
        return ((duration / 1000000.0f) * (mLeftSelectPos.toDouble() / maxWidth()) * 1.0 * mSampleRate /
                mSamplesPerFrame + 0.5).toInt()
    }

    /**
     * Same conversion as startFrames, applied to the right line; with the right line at maxWidth
     * it gives the whole length in seconds × rate / samplesPerFrame.
     */
    fun endFrames(): Int {
        val duration = duration / 1000000.0f
        return (mRightSelectPos.toDouble() / maxWidth() * duration * 1.0 * mSampleRate /
                mSamplesPerFrame + 0.5).toInt()
    }

    /**
     * Selected width as a share of duration, in duration's units: lines at 500 and 2000 of 3000
     * with duration 60,000,000 give 30,000,000.
     */
    fun clipDuration() : Long{
        return ((mRightSelectPos - mLeftSelectPos) * duration / maxWidth() )
    }

    /**
     * @return (seconds * mSampleRate) / mSamplesPerFrame + 0.5
     */
    fun secondsToFrames(seconds: Double): Int {
        // Adding 0.5 before toInt rounds non-negative values to the nearest frame.
        return (1.0 * seconds * mSampleRate / mSamplesPerFrame + 0.5).toInt()
    }

    /**
     * Zoom factor * @return
     */
    fun secondsToPixels(seconds: Double): Int {
        // The result counts bars at the current level rather than drawn pixels: at level 1, z is 1
        // and one frame is one bar, which onDraw spreads over 10 px.
        val z = mZoomFactorByZoomLevel[mZoomLevel]
        return (z * seconds * mSampleRate / mSamplesPerFrame + 0.5).toInt()
    }

    fun pixelsToSeconds(pixels: Int): Double {
        val z =  mZoomFactorByZoomLevel[mZoomLevel]
        // Inverse of secondsToPixels, in the same bar units.
        return pixels.toDouble() * mSamplesPerFrame / (mSampleRate * z)
    }

    fun millisecsToPixels(msecs: Int): Int {
        val z = mZoomFactorByZoomLevel[mZoomLevel]
        return (1.0 * msecs * 1.0 * mSampleRate * z / (1000.0 * mSamplesPerFrame) + 0.5).toInt()
    }

    /**
     * Converts milliseconds to a fraction of the sound by dividing by duration / 1000, capped at
     * 1. Example: 15,000 ms of a 60,000,000 duration gives 0.25.
     */
    fun posRatio(millis :Int) :Float{
        return Math.min(1F , millis.toFloat() / (duration/1000))
    }

    fun pixelsToMillisecs(pixels: Int): Int {
        val z = mZoomFactorByZoomLevel[mZoomLevel]
        return (pixels * (1000.0 * mSamplesPerFrame) / (mSampleRate * z) + 0.5).toInt()
    }

    /**
     * Total length in milliseconds from the frame count alone; the result is the same at every
     * zoom level.
     */
    fun pixelsToMillisecsTotal(): Int {
        val z =   mZoomFactorByZoomLevel[mZoomLevel]
        return (mSoundFile!!.mNumFramesFloat * (1000.0 * mSamplesPerFrame) / mSampleRate + 0.5).toInt()
    }

    /**
     * Sets the three fields as given, with no checks and no redraw.
     */
    fun setParameters(start: Int, end: Int, offset: Int) {
        this.start = start
        this.end = end
        this.offset = offset
    }

    /**
     * Sets scrollX straight to the point that puts the center line at ratioPos, without the
     * Scroller, then reports the new center time, position and ratio with isLinkMove and a final
     * extra argument of true.
     */
    fun setPlayback(ratioPos: Float) {
        setScrollX( (ratioPos * maxWidth() - measuredWidth/2 ).toInt())
        isLinkMove = true
        onScrollListener?.onScroll(
                (duration * ( ( scrollX +measuredWidth/2)  ) / maxWidth() ).toInt(),
                scrollX +measuredWidth/2 ,
                (( scrollX +measuredWidth/2)).toFloat() /maxWidth(), false, true )
        invalidate()
    }

    /**
     * Drops the cached heights and sets the time-code text to floor(12 × density) px, for example
     * 36 at density 3.0.
     */
    fun recomputeHeights(density: Float) {
        mHeightsAtThisZoomLevel = null
        mDensity = density
        mTimeCodePaint.textSize = Math.floor((12 * density).toDouble()).toFloat()
        invalidate()
    }

    /**
     * Center line position as a share of duration, in duration's own units: a center at 1500 of
     * maxWidth 3000 with duration 60,000,000 gives 30,000,000.
     */
    fun nowSeconds() :Int{
        return (duration * ( (scrollX +measuredWidth/2)  ) / maxWidth() ).toInt()
    }

    /**
     * True when the latest scroll came from moveTo or setPlayback; any touch event sets it back to
     * false, and computeScroll passes it to the listener.
     */
    private var isLinkMove: Boolean = false

    /**
     * Fills a bar 4 px wide at x1, from y1 down to y2; with the 10 px step this leaves 6 px
     * between bars.
     */
    private fun drawWaveformLine(canvas: Canvas, x1: Int, y1: Int, y2: Int, paint: Paint?) {
        val maxPos = maxPos()
        val width = measuredWidth

        lineRect.set(x1,y1 ,x1+4 ,y2)
        canvas.drawRect(lineRect, paint!! )
    }

    /**
     * Content x of the center line, the point that the scroll callbacks report.
     */
    private fun centerLinePos() :Float =  measuredWidth/2F +scrollX
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val measuredHeight = measuredHeight
        val measuredWidth = measuredWidth
        LogUtil.e("duration=$duration")
        // The background is painted first, so the view shows plain grey before a file is set or
        // after state 1 drops it.
        canvas.drawColor(color( R.color.light_grey))
        if (mSoundFile == null) return
        val mDuration = mSoundFile!!.duration / 1000000.0
        if(linearGradient == null || mHeightsAtThisZoomLevel == null)
            // Cached, and rebuilt with the heights after a new file or zoom. It shades the
            // time-code band over the full waveform width.
            linearGradient = LinearGradient(0F,(measuredHeight - getTextHeight(mTimeCodePaint) *2.5).toFloat(),maxWidth().toFloat(),measuredHeight.toFloat(), color(R.color.light_grey), color(R.color.alpha_light_grey) , Shader.TileMode.CLAMP);
        paintLine.reset()
        paintLine.color  =  Color.rgb(169, 169, 169)
        // state 1 drops the file here; later draws stop at the null check above until setSoundFile
        // is called again.
        if (state == 1){
            mSoundFile = null
            state = 0
            return
        }

        // Each flag is numbered from 1 in list order and drawn as a label above a full-height
        // line. Example: width 1080, a total of 60,000 ms and a flag at 15,000 ms put it at x 270;
        // this x is in view pixels, not content pixels.
        if (flags != null && flags!!.size > 0) {
            var i = 0
            val size = flags!!.size - 1
            while (i <= size) {
                val flagNumber = i + 1
                val flagPos = flags!![i]
                if (flagPos > 0) {
                    val x = flagPos * measuredWidth / pixelsToMillisecsTotal()
                    val text = flagNumber.toString()
                    val textWidth = markTextPaint.measureText(text)
                    val fm = markTextPaint.fontMetricsInt
                    val baseline = fm.bottom - fm.top - 8
                    canvas.drawText(text, x - textWidth / 2, baseline.toFloat(), markTextPaint)
                    canvas.drawLine((x + 2).toFloat(), 0f, (x + 2).toFloat(), measuredHeight.toFloat(), bottomHalfPaint)
                }
                i++
            }
        }


        if (mSoundFile == null) return
        // Heights are rebuilt here lazily after any zoom, file or density change, and this also
        // fires dataPrepareListener.
        if (mHeightsAtThisZoomLevel == null) computeIntsForThisZoomLevel()
        val offset = offset
        // nlen counts the bars from offset to the end of the current level.
        val nlen = mHeightsAtThisZoomLevel!!.size - offset
        val drawMiddle = measuredHeight / 2 - dp2px(10f)
       val maxLen = if (nlen > measuredWidth) measuredWidth else nlen
        val secs = pixelsToSeconds(1)
        var onSecs: Double = offset * secs
        var lastOnSecs = onSecs.toInt()
        var i = 0
        while (i++ < maxLen) {
            onSecs += secs
            if (onSecs.toInt() != lastOnSecs) {
                lastOnSecs = onSecs.toInt()
            }
        }

        var j = 0
        // Every bar from offset on is drawn across the content width, and scrollX decides which
        // part is visible.
        while (j < nlen) {
                mWaveLinePaint.setColor(color( R.color.textSecondaryColor))
            val v1 = mHeightsAtThisZoomLevel!![offset + j]
            // Bars step 10 px in content space and are mirrored around drawMiddle: a half-height
            // of 40 with drawMiddle 300 spans y 260 to 341.
            val drawX = j * mDefaultWaveLineWidth
            drawWaveformLine(canvas, drawX, drawMiddle - Math.max(mHeightsAtThisZoomLevel!![offset + j],      minHeight), drawMiddle  + 1 + Math.max(mHeightsAtThisZoomLevel!![offset + j], minHeight), mWaveLinePaint)
            if (offset + j == mPlaybackPos && playFinish != 1) {
                canvas.drawCircle((j * measuredWidth / maxPos()).toFloat(), (lineOffset / 4).toFloat(), (lineOffset / 4).toFloat(), circlePaint)
                canvas.drawCircle((j * measuredWidth / maxPos()).toFloat(), (measuredHeight - lineOffset / 4).toFloat(), (lineOffset / 4).toFloat(), circlePaint)
                canvas.drawLine((j * measuredWidth / maxPos()).toFloat(), 0f, (j * measuredWidth / maxPos()).toFloat(), measuredHeight.toFloat(), circlePaint)
            }
            ++j
            }
        // Top of the time band, 2.5 text heights above the bottom; the selection lines, shading
        // and center line stop here.
        val timeCodeHeight = (measuredHeight - getTextHeight(mTimeCodePaint) *2.5).toFloat() //time 从Top到底部的距离
        mTimeCodeBGPaint.shader = linearGradient //设置线性渐变
        lineRect.left = 0
        lineRect.top = timeCodeHeight.toInt()
        lineRect.bottom = measuredHeight
        lineRect.right =maxWidth()
        canvas.drawRect(lineRect, mTimeCodeBGPaint)
        // Pixels per second of sound across the content width, for example 3000 px over 60 s gives
        // 50.
        mDefaultTimeCodeLen = maxWidth().toDouble()/mDuration
        val durationSecond = mDuration.toInt()

        var second = 0
        // Labels run from second 0 through the whole-second duration: a 2.7 s sound gets labels
        // for seconds 0, 1 and 2 at x 0, 1 and 2 times mDefaultTimeCodeLen, each written as
        // minutes and seconds formatted with "00".
        while (second++ <= durationSecond) {

            canvas.drawText(  format( (second - 1)/60 , "00") +":"+format( (second -1)%60 , "00") ,
                    ((second - 1) * mDefaultTimeCodeLen).toFloat()
                    , (measuredHeight - getTextHeight(mTimeCodePaint)).toFloat(), mTimeCodePaint)
        }

         //实线显示选中的区域
        canvas.drawLine(mLeftSelectPos.toFloat(), 0F, mLeftSelectPos.toFloat() , timeCodeHeight , mLeftSelectLinePaint)
        // A right position of 0 is taken as unset and moved to the content end, so the first draw
        // with the left line at 0 selects the full width.
        if(mRightSelectPos ==0) mRightSelectPos  =maxWidth()
        canvas.drawLine(mRightSelectPos.toFloat(), 0F, mRightSelectPos.toFloat(), timeCodeHeight, mRightSelectLinePaint)
        //画圆点
        canvas.drawCircle (mLeftSelectPos.toFloat() , circleRadius.toFloat() ,circleRadius.toFloat(), mLeftSelectLinePaint)
        canvas.drawCircle (mLeftSelectPos.toFloat() ,  timeCodeHeight -circleRadius , circleRadius.toFloat(), mLeftSelectLinePaint)

        canvas.drawCircle (mRightSelectPos.toFloat() , circleRadius.toFloat(), circleRadius.toFloat(), mLeftSelectLinePaint)
        canvas.drawCircle (mRightSelectPos.toFloat() ,  timeCodeHeight -circleRadius, circleRadius.toFloat(), mLeftSelectLinePaint)
        // Dims the content outside the selection, from 0 to the left line and from the right line
        // to maxWidth, above the time band.
        lineRect.left = 0
        lineRect.top = 0
        lineRect.bottom = timeCodeHeight.toInt()
        lineRect.right = mLeftSelectPos
        canvas.drawRect(lineRect, mSelectAreaPaint)
        lineRect.left = mRightSelectPos
        lineRect.top = 0
        lineRect.bottom = timeCodeHeight.toInt()
        lineRect.right = maxWidth()
        canvas.drawRect(lineRect, mSelectAreaPaint)
        // The center line is drawn at scrollX plus half the view width, so it stays in the middle
        // of the screen as the content scrolls.
        canvas.drawLine((scrollX + measuredWidth / 2f), 0f, (scrollX + measuredWidth / 2f), timeCodeHeight, mCenterLinePaint)
    }

    /**
     * Turns the file's frame gains into 0..1 heights for all five zoom levels and picks the
     * starting level; setSoundFile runs it once per file, before the first draw.
     */
    private fun computeDoublesForAllZoomLevels() {
        val numFrames = mSoundFile!!.numFrames
        val frameGains = mSoundFile!!.frameGains!!
        val smoothedGains = DoubleArray(numFrames)
        // Smooths each frame gain with its neighbours, using a three-point mean inside and a
        // two-point mean at each end. Example: gains 30, 60, 90 give 45, 60, 75.
        if (numFrames == 1) {
            smoothedGains[0] = frameGains[0].toDouble()
        } else if (numFrames == 2) {
            smoothedGains[0] = frameGains[0].toDouble()
            smoothedGains[1] = frameGains[1].toDouble()
        } else if (numFrames > 2) {
            smoothedGains[0] = frameGains[0] / 2.0 + frameGains[1] / 2.0
            var i = 1
            while (i < numFrames - 1) {
                smoothedGains[i] = frameGains[i - 1] / 3.0 + frameGains[i] / 3.0 + frameGains[i + 1] / 3.0
                i++
            }
            smoothedGains[numFrames - 1] = frameGains[numFrames - 2] / 2.0 + frameGains[numFrames - 1] / 2.0
        }

        // Make sure the range is no more than 0 - 255
        //将范围控制在 0 - 255

        var maxGain = 1.0
        for (i in 0 until numFrames) {
            if (smoothedGains[i] > maxGain) {
                maxGain = smoothedGains[i]
            }
        }
        // maxGain starts at 1, so gains are only scaled down, never up, and only when the peak
        // passes 255: a peak of 510 halves them all.
        var scaleFactor = 1.0
        if (maxGain > 255.0) {
            scaleFactor = 255 / maxGain
        }

        // Build histogram of 256 bins and figure out the new scaled max
        //建立256个箱子的直方图并计算出新的比例尺

        for (i in 0 until numFrames) {
            smoothedGains[i] = (smoothedGains[i] * scaleFactor)
        }
        val histogram = IntArray(256)

        var maxHistogramValue = 0.0

        // Values are truncated and clamped into the 256 bins, and maxHistogramValue ends as the
        // highest filled bin.
        for (i in 0 until numFrames) {
            var smoothedGain = (smoothedGains[i]).toInt()
            if (smoothedGain < 0) smoothedGain = 0
            if (smoothedGain > 255) smoothedGain = 255

            if (smoothedGain > maxHistogramValue) {
                maxHistogramValue = smoothedGain.toDouble()
            }
            histogram[smoothedGain]++
        }

        // Re-calibrate the min to be 5%
        //重新校准最小值为5%

        var minGain = 0.0
        var sum = 0
        // minGain walks up the bins until at least numFrames / 20 frames are counted and ends one
        // bin past the last one added; with 1000 frames that is 50 frames. Below 20 frames the
        // limit is 0 and minGain stays 0.
        while (minGain < 255 && sum < numFrames / 20) {
            sum += histogram[minGain.toInt()]
            minGain++
        }

        // Re-calibrate the max to be 99%
        var maxGainTemp = maxHistogramValue
        sum = 0
        // Walks down from the top filled bin until numFrames / 100 frames are counted, but never
        // below 2.
        while (maxGainTemp > 2 && sum < numFrames / 100) {
            sum += histogram[maxGainTemp.toInt()]
            maxGainTemp--
        }


        // Compute the heights
        maxGainTemp = when {
            // The ceiling is then replaced by fixed values for quieter sounds: a top near 40
            // becomes 80, one near 100 becomes 142, and higher tops get 10 added.
            maxGainTemp <= 50 -> 80.0
            maxGainTemp > 50 && maxGainTemp < 120 -> 142.0
            else -> maxGainTemp + 10.0
        }

        val heights = DoubleArray(numFrames)

        val range = maxGainTemp - minGain
        // heights的范围在 0 - 1
        for (i in 0 until numFrames) {
            // Values are normalized between floor and ceiling and then squared, which pushes quiet
            // frames further down: with floor 10 and ceiling 142, a gain of 76 gives 0.5, which is
            // drawn as 0.25.
            var value = (smoothedGains[i] - minGain) / range
            if (value < 0.0) value = 0.0
            if (value > 1.0) value = 1.0
            heights[i] = value * value
        }
        // Five levels: level 1 holds one value per frame, level 0 twice as many, and each higher
        // level half as many as the level below.
        mNumZoomLevels = 5
        mLenByZoomLevel = IntArray(mNumZoomLevels)
        mZoomFactorByZoomLevel = DoubleArray(mNumZoomLevels)
        mValuesByZoomLevel = arrayOfNulls(mNumZoomLevels)
        // Level 0 is doubled, with interpolated values
        mLenByZoomLevel!![0] = numFrames * 2

        println("ssnum$numFrames")
        mZoomFactorByZoomLevel[0] = 2.0           //放大一倍
        mValuesByZoomLevel!![0] = DoubleArray(mLenByZoomLevel!![0])
        if (numFrames > 0) {
            // Level 0 interleaves midpoints: heights 0.2 and 0.6 become 0.1, 0.2, 0.4, 0.6.
            mValuesByZoomLevel!![0]!![0] = 0.5 * heights[0]
            mValuesByZoomLevel!![0]!![1] = heights[0]
        }
        var i = 1
        while (i < numFrames) {
            mValuesByZoomLevel!![0]!![2 * i] = 0.5 * (heights[i - 1] + heights[i])
            mValuesByZoomLevel!![0]!![2 * i + 1] = heights[i]
            i++
        }
        //计算第二等级的函数
        mLenByZoomLevel!![1] = numFrames
        mValuesByZoomLevel!![1] = DoubleArray(mLenByZoomLevel!![1])
        mZoomFactorByZoomLevel[1] = 1.0

        for (i in 0 until mLenByZoomLevel!![1]) {
            mValuesByZoomLevel!![1]!![i] = heights[i]
        }

        // Level 3 and up are halved...
        // level 3之上的数据会缩小
        i = 2
        while (i < 5) {
            // Integer halving drops a trailing odd value: 1001 frames give lengths 2002, 1001,
            // 500, 250 and 125.
            mLenByZoomLevel!![i] = mLenByZoomLevel!![i - 1] / 2
            mValuesByZoomLevel!![i] = DoubleArray(mLenByZoomLevel!![i])
            mZoomFactorByZoomLevel[i] = mZoomFactorByZoomLevel[i - 1] / 2.0
            for (j in 0 until mLenByZoomLevel!![i]) {
                mValuesByZoomLevel!![i]!![j] = 0.5 * (mValuesByZoomLevel!![i - 1]!![2 * j] + mValuesByZoomLevel!![i - 1]!![2 * j + 1])
            }
            i++
        }
        // Starting level by frame count: above 1000 frames is level 2, above 300 is level 1, and
        // anything else is level 0.
        if (numFrames > 5000) {
            mZoomLevel = 2
        } else if (numFrames > 1000) {
            mZoomLevel = 2
        } else if (numFrames > 300) {
            mZoomLevel = 1
        } else {
            mZoomLevel = 0
        }
        isInitialized = true
    }


   private var isInitialized :Boolean  =false
     private fun computeIntsForThisZoomLevel() {
        // Bars reach at most halfHeight above and below the middle, since the values lie in 0..1.
        val  halfHeight = (measuredHeight/2 - 1)

        mHeightsAtThisZoomLevel = IntArray(mLenByZoomLevel!![mZoomLevel])

        for (i in 0 until mLenByZoomLevel!![mZoomLevel]) {
            mHeightsAtThisZoomLevel!![i] =  (halfHeight * mValuesByZoomLevel!![mZoomLevel]!![i]).toInt()
        }
        // The listener gets the same array that onDraw reads from.
        dataPrepareListener?.onDataPrepare(mSoundFile, mHeightsAtThisZoomLevel)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    // 每秒对应的像素数，作为左右选择线之间的最小间隔
    private fun  minValueInterval() :Int {
        val totalSeconds = maxOf(1L, duration / 1000000)

      // Example: maxWidth 3000 over 60 s gives 50 px. totalSeconds is truncated, and a sound
      // under one second counts as one, so its lines stay the whole width apart.
      return (maxWidth() / (totalSeconds)  + 0.5).roundToInt()
    }

    val rightSelectPos: Int
        get() {
            return mRightSelectPos
        }

    private var playFinish: Int = 0
    /**
     * Right line as a fraction of the content width; maxWidth needs a sound file to be set.
     */
    val rightPosRatio :Float get() {
        return mRightSelectPos.toFloat()/maxWidth()
    }


    /**
     * When false, touches go to View's default handling, so no drag, scroll or fling happens here.
     */
    var canTouch :Boolean = true

    // 中心线超出选择区域时滚回到最近的选择线
    private fun processScrollEnd() {
        // The animated distance is the gap to the line that was crossed: a center at 400 with the
        // left line at 500 scrolls by +100. Inside the selection no scroll starts and only a frame
        // is posted.
        if(centerLinePos() < mLeftSelectPos) {
            mScroller.startScroll(scrollX,0,( -centerLinePos() + mLeftSelectPos ).toInt(),0)
        } else if(centerLinePos() > mRightSelectPos ){
            mScroller.startScroll(scrollX,0,(- centerLinePos() + mRightSelectPos ).toInt(),0)
        }
        ViewCompat.postInvalidateOnAnimation(this)
    }

    // Scroll
    private var isInLeftSelectMode :Boolean = false
    private var isInRightSelectMode :Boolean = false
    /**
     * nowPos is the touch in content pixels, the same space as the selection lines.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        LogUtil.e("onTouchEvent")
        if(!canTouch) return super.onTouchEvent(event)
        var nowPos :Float
        val dragAction = event.getAction()
        nowPos = event.x  + scrollX //实际位置，加上滚动距离
        isLinkMove = false
        when (dragAction) {
            MotionEvent.ACTION_DOWN -> {
                    onScrollStatusListener?.onStart()
                    val performClick = performClick()
                    LogUtil.e("---nowPos---$nowPos")
                // 做可以点击的区域判断
                isInLeftSelectMode = nowPos <= mLeftSelectPos + selectOffset &&  nowPos >= mLeftSelectPos-selectOffset
                isInRightSelectMode = nowPos <= mRightSelectPos + selectOffset &&  nowPos >= mRightSelectPos - selectOffset
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                onScrollStatusListener?.onStopScroll()
                // Releasing a line snaps the center line into the new selection.
                if(isInRightSelectMode ||isInLeftSelectMode ) {
                    processScrollEnd()
                }
                isInLeftSelectMode = false
                isInRightSelectMode = false
                isEdge = false
            }
            MotionEvent.ACTION_MOVE -> {
                if(onScrollStatusListener != null)  onScrollStatusListener!!.onScroll()
                LogUtil.e("---onMove---")
                if (  isInRightSelectMode||isInLeftSelectMode ) {
                    isEdge = event.x >=  measuredWidth - selectOffset *2 || event.x  <=  selectOffset * 2
                    if (isInLeftSelectMode) {
                        // The left line stays at or above 0 and at least minValueInterval left of
                        // the right line; the listener gets both positions and their ratios of
                        // maxWidth.
                        var newLeftPos = nowPos.toInt()
                        if (newLeftPos < 0) newLeftPos = 0
                        if (mRightSelectPos - newLeftPos < minValueInterval()) {
                            newLeftPos = mRightSelectPos - minValueInterval()
                        }
                        mLeftSelectPos = newLeftPos
                        onSelectChangerListener?.onChange(newLeftPos, mRightSelectPos, newLeftPos.toFloat()/maxWidth(), mRightSelectPos.toFloat()/maxWidth() )
                    }
                    if (isInRightSelectMode) {
                        // The right line is capped at maxWidth and kept at least minValueInterval
                        // right of the left line.
                        var mNewRightPos = if (nowPos > maxWidth()) maxWidth() else nowPos.toInt()//right Right limitation
                        if (mNewRightPos - mLeftSelectPos < minValueInterval()) {
                            mNewRightPos = mLeftSelectPos + minValueInterval()
                        }
                        mRightSelectPos = mNewRightPos
                        onSelectChangerListener?.onChange(mLeftSelectPos, mNewRightPos,mLeftSelectPos.toFloat()/maxWidth(),mRightSelectPos.toFloat()/maxWidth() )
                    }

                    // Near the view's right edge the content scrolls 50 px further right on each
                    // move event, and near the left edge 50 px back; with width 1080 this triggers
                    // at x ≥ 1020 or x ≤ 60.
                    if (isEdge) {
                        //当边缘时进行移动
                        mScroller.startScroll( scrollX, 0,if(event.x > selectOffset * 2) 50  else -50  , 0)
                    }
                    ViewCompat.postInvalidateOnAnimation(this)
                }
            }
        }
        // Line drags bypass the detector. UP and CANCEL clear both flags first, so they always
        // reach it.
        if(!isInLeftSelectMode && !isInRightSelectMode ) {
            LogUtil.e("是否滑动")
            mGestureDetector.onTouchEvent(event)
        }
        return true
    }
    private var mTotalScrollX = 0
    override fun computeScroll() {

        //1.调用startScroll()方法来初始化滚动数据并刷新界面；
        //2.系统调用computeScroll()方法；
        //3.computeScroll()中调用scrollTo()方法；
        //4.scrollTo()中调用postInvalidate()方法；
        //5.用2-4步骤不停的刷新界面，每次滚动一点距离，直至滚动结束

        //判断Scroller是否执行完毕：
        if (mScroller.computeScrollOffset()) {
            var mMove = 0
            if(mScroller.currX != mScroller.finalX) {
                if(lastX != 0) {
                    mMove = mScroller.currX - lastX
                    mTotalScrollX += mScroller.currX - lastX
                }
            }

            lastX = mScroller.currX
            // scrollX is kept within −width/2 .. maxWidth − width/2, so the center line stays
            // between 0 and maxWidth. Example: width 1080 and currX −700 give −540, which puts the
            // center at 0.
            var minScrollX = -measuredWidth/2
            val clampedScrollX = if(mScroller.currX < minScrollX ) maxOf(minScrollX, mScroller.currX) else minOf(mScroller.currX ,maxWidth() - measuredWidth/2 )
            scrollTo( clampedScrollX , mScroller.currY)
            // Reports the center time in duration's units, the center's content x and its ratio of
            // maxWidth, plus isLinkMove.
            onScrollListener?.onScroll(
                    (duration *( (scrollX +measuredWidth/2)  ) / maxWidth() ).toInt(),
                    scrollX +measuredWidth/2 ,
                    (( scrollX +measuredWidth/2)).toFloat() /maxWidth(), isLinkMove)
            ViewCompat.postInvalidateOnAnimation(this)
            // At either content end the snap starts at once, instead of waiting for the scroll to
            // finish.
            if(centerLinePos().toInt() == 0 ||  centerLinePos().toInt() ==maxWidth() ) {
                processScrollEnd()   //当中间的红线脱离了控件的能活动到区域时，就要松手弹回
            }
            LogUtil.e("computeScroll","mMove = " + mMove
                    +",mScroller.startX=" + mScroller.startX
                    +",mScroller.currX="+mScroller.currX
                    +",mTotalScrollX="+mTotalScrollX
                    +",finallyX="+mScroller.finalX )
            // Once the Scroller reaches its final x, the center line is snapped into the
            // selection; when it is already inside, no new scroll starts and computeScrollOffset
            // reports false on the next frame.
            if (mScroller.currX == mScroller.finalX) {
                processScrollEnd()

            }
        }
    }
}
