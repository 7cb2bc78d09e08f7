/*
 * Draws an animated breathing dot: a pulsing translucent outer circle, a fixed inner circle and a
 * cloud of particles around them. The constructor reads the styled attributes, sets up the three
 * paints, builds the particles and starts two animators. The particle animator only moves the
 * points, while the breath animator changes outCircleRadius and calls invalidate, so both move on
 * screen at each breath frame. onDraw shifts the canvas to the center found in onLayout or
 * onSizeChanged, so all shapes are drawn around the origin.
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
import com.quavinor.common.util.LogUtil
import com.quavinor.lullaby.R
import com.quavinor.lullaby.bean.AnimPoint
import com.quavinor.lullaby.util.dp2px
import java.util.Random
import kotlin.math.min

class BreathView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var mCenterX = 0f
    private var mCenterY = 0f
    private var mRadius = 0f
    private val pointCount = 100
    private val mPointList: MutableList<AnimPoint> = mutableListOf()
    private val mRandom = Random()
    /**
     * Runs with a float from 0 to 1, but its value is never read. It only serves as a per-frame
     * tick that moves the particles.
     */
    private val mPointsAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f)
    }
    
    private var outCircleRadius:Float = 10f
    private var breathScaleWidth = 50f
    private var breathCycle = 1500

    private val mOutCirclePaint: Paint by lazy { Paint() }
    private val mInnerCirclePaint: Paint by lazy { Paint() }
    private val mPointPaint: Paint by lazy { Paint() }
    private var innerCircleColor = Color.GRAY
    private var innerCircleRadius = 0f
    //外圆颜色
    var outCircleColor: Int = Color.GRAY
        set(value) {
            invalidate()
            mOutCirclePaint.color = value
            // Setting the color also resets the alpha, so the fixed alpha of 70 must be applied
            // after it.
            mOutCirclePaint.alpha = 70
            field = value
        }
    //光点颜色
    var pointColor: Int = Color.GRAY
        set(value) {
            field = value
            mPointPaint.color = value
            mPointPaint.alpha = 70
            invalidate()
        }

    //呼吸动画
    private val breathAnimation: ValueAnimator by lazy {
        ValueAnimator.ofFloat(outCircleRadius, outCircleRadius + breathScaleWidth)
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BreathView, defStyleAttr, 0)
        innerCircleColor = ta.getColor(R.styleable.BreathView_innerCircleColor, Color.GRAY)
        innerCircleRadius = ta.getDimension(R.styleable.BreathView_innerCircleRadius, dp2px(4f).toFloat())
        // Goes through the property setter, so the outer paint already gets its color and alpha
        // here.
        outCircleColor = ta.getColor(R.styleable.BreathView_outCircleColor, Color.GRAY)
        outCircleRadius = ta.getDimension(R.styleable.BreathView_outCircleRadius, dp2px(6f).toFloat())
        pointColor = ta.getColor(R.styleable.BreathView_pointColor, Color.GRAY)
        breathCycle = ta.getInt(R.styleable.BreathView_breathCycle, 1500)
        breathScaleWidth = ta.getDimension(R.styleable.BreathView_breathScaleWidth, dp2px(6f).toFloat())
        ta.recycle()

        mOutCirclePaint.apply {
            color = outCircleColor
            alpha = 70
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        mInnerCirclePaint.apply {
            color = innerCircleColor
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        mPointPaint.apply {
            color = pointColor
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        //初始化粒子
        val temp = AnimPoint()
        mPointList.clear()
        repeat(pointCount) {
            // Each point is cloned from one template and then randomized from the starting outer
            // radius.
            val point = temp.clone().also { it.init(mRandom, outCircleRadius) }
            mPointList.add(point)
        }
        mPointsAnimator.apply {
            // A duration of Int.MAX_VALUE ms plus infinite repeat keeps the tick running for as
            // long as the view lives.
            duration = Int.MAX_VALUE.toLong()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                for (point in mPointList) {
                    // Passes half the smaller side as the outer limit. Before layout, width and
                    // height are 0, so the limit is 0.
                    point.updatePoint(mRandom, outCircleRadius, min(width / 2, height / 2))
                }
            }
            start()
        }

        breathAnimation.apply {
            duration = breathCycle.toLong()
            repeatCount = ValueAnimator.INFINITE
            // REVERSE makes the radius grow over one breathCycle and shrink over the next, so a
            // full breath takes two cycles.
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            addUpdateListener {
                outCircleRadius = it.animatedValue as Float
                invalidate()
            }
            start()
        }

    }



    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        LogUtil.e("widthSpecSize=$widthSpecSize , heightSpecSize=$heightSpecSize")
        // If either side is EXACTLY, the view is square. For example, an exact width of 300 and an
        // at-most height of 500 give 300x300.
        if (heightMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.EXACTLY) {
            // 测量模式中有一个是精确值，则宽高保持一致
            val size = Math.min(widthSpecSize, heightSpecSize)
            setMeasuredDimension(size, size)
        } else {
            // 测量模式都不是精确值时，则使用上层传的测量值
            setMeasuredDimension(widthSpecSize, heightSpecSize)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Integer division drops the half pixel, so a width of 301 gives a center of 150.
        mCenterX = (this.width / 2).toFloat()
        mCenterY = (this.height / 2).toFloat()
        mRadius = min(mCenterX, mCenterY)
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mCenterX = (w / 2).toFloat()
        mCenterY = (h / 2).toFloat()
        mRadius = min(mCenterX, mCenterY)
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // After this translate, (0,0) is the view center, which matches the center-relative
        // particle coordinates.
        canvas.translate(mCenterX, mCenterY)
        for (point in mPointList) {
            // Caps each particle at alpha 50, below the paint's setter value of 70.
            mPointPaint.alpha = min(50,point.alpha)
            canvas.drawCircle(point.mX, point.mY, point.radius, mPointPaint)
        }
        // 画外圆
        canvas.drawCircle(0f, 0f, outCircleRadius, mOutCirclePaint)
        // 画内圆
        canvas.drawCircle(0f, 0f, innerCircleRadius, mInnerCirclePaint)
    }

    /**
     * Stops both animators, so the radius and the particles freeze where they are.
     */
    fun cancelAnim(){
        mPointsAnimator.cancel()
        breathAnimation.cancel()
    }

    /**
     * start() restarts each animator from the beginning of its range.
     */
    fun startAnim(){
        mPointsAnimator.start()
        breathAnimation.start()
    }
}
