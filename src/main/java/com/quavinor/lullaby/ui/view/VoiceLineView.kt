/*
 * Draws a row of vertically centred bars whose heights follow recent volume values, with the
 * newest value at the left. Size changes and layouts fill a queue of Rect objects to fit the
 * width. Each setVolume call reuses the oldest Rect as the newest bar, and onDraw places the bars
 * left to right by age.
 */
package com.quavinor.lullaby.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.quavinor.common.util.LogUtil
import com.quavinor.lullaby.R
import com.quavinor.lullaby.extension.inScope

import java.util.ArrayDeque

/**
 * 自绘的声音跳动控件
 */
class VoiceLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    //画笔颜色
    private var voiceLineColor = Color.BLACK

    //画笔
    private val paintVoiceLine: Paint by lazy {
        Paint()
    }

    //最大音量
    private var maxVolume = 100f

    //矩形的宽度
    private var rectWidth = 25f

    //矩形的间隙
    private var rectSpace = 5f

    //矩形的初始高度
    private var rectInitHeight = 4f

    /**
     * The oldest bar is at the head and the newest at the tail; setVolume keeps the size constant
     * by moving one Rect from the head to the tail.
     */
    private var rectQueue = ArrayDeque<Rect>()

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.VoiceLineView
        )
        voiceLineColor = typedArray.getColor(R.styleable.VoiceLineView_voice_line_color, Color.BLACK)
        maxVolume = typedArray.getFloat(R.styleable.VoiceLineView_max_volume, 100f)
        // Dimensions come back in pixels, and the fallback numbers are used as raw pixels.
        rectWidth = typedArray.getDimension(R.styleable.VoiceLineView_rect_width, 25f)
        rectSpace = typedArray.getDimension(R.styleable.VoiceLineView_rect_space, 5f)

        rectInitHeight = typedArray.getDimension(R.styleable.VoiceLineView_rect_init_height, 4f)

        paintVoiceLine.color = voiceLineColor
        paintVoiceLine.isAntiAlias = true
        paintVoiceLine.style = Paint.Style.FILL
        typedArray.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This count is only logged; initDequeue computes its own.
        val rectCount = (width / (rectSpace + rectWidth)).toInt()
        LogUtil.e("rectCount=$rectCount")
        initDequeue()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val rectCount = (width / (rectSpace + rectWidth)).toInt()
        LogUtil.e("rectCount=$rectCount")
        initDequeue()
    }

    // Tops up the queue with flat rects so that it covers the current width
    @Synchronized
    private fun initDequeue() {
        // Example: a width of 300 with sizes 25 and 5 gives 300 / 30 = 10 bars. The queue only
        // grows, so the second call from onSizeChanged or onLayout adds nothing, and existing bars
        // keep their old top and bottom.
        val rectCount = (width / (rectSpace + rectWidth)).toInt()
        if (rectCount > rectQueue.size) {
            for (i in 0 until (rectCount - (rectQueue.size))) {
                val rect = Rect()
                // Each new bar is a flat bar centred vertically, spanning twice rectInitHeight.
                rect.top = height / 2 - rectInitHeight.toInt()
                rect.bottom = height / 2 + rectInitHeight.toInt()
                rectQueue.add(rect)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Reversing puts the newest Rect at index 0, the leftmost slot, and left and right are
        // recomputed from position on every draw. With sizes 25 and 5, index 0 spans 5 to 30 and
        // index 1 spans 35 to 60.
        rectQueue.reversed().forEachIndexed { index: Int, rect: Rect ->
            LogUtil.e(rect.toString())
            rect.left = (index * rectWidth + rectSpace * (index + 1)).toInt()
            rect.right = ((index + 1) * (rectWidth + rectSpace)).toInt()
            canvas.drawRect(rect, paintVoiceLine)
        }
    }

    fun setVolume(volume: Int) {
        val inScopeVolume = volume.inScope(0, 100)
        // This is a half-height measured from the centre, never below rectInitHeight. Example:
        // height 200, volume 50 and maxVolume 100 give 50, so the bar runs from 50 to 150.
        val rectHeight = kotlin.math.max(rectInitHeight, (height * (inScopeVolume / maxVolume)) / 2)
        // This throws NoSuchElementException if the queue is still empty because no size has been
        // set yet.
        val rect = rectQueue.pop()
        rect.left = rectSpace.toInt()
        rect.right = (rectWidth + rectSpace).toInt()
        rect.top = (height / 2 - rectHeight).toInt()
        rect.bottom = (height / 2 + rectHeight).toInt()
        rectQueue.add(rect)
        invalidate()
    }
}
