/*
 * Draws a seek bar with its progress printed as "+N" text that moves along with the thumb. The
 * init block sets up a black, anti-aliased, 14sp text paint and pads the track by half the thumb
 * width on each side. onDraw lets the base class draw the bar first, then draws the text over it.
 */
package com.quavinor.lullaby.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar

import com.quavinor.common.util.LogUtil
import com.quavinor.lullaby.util.dp2px
import com.quavinor.lullaby.util.sp2px

class TextThumbSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatSeekBar(context, attrs, defStyleAttr) {
    private val mPaint: Paint by lazy { TextPaint() }
    private val mProgressTextRect: Rect = Rect()
    private var mSeekBarMin = 0
    private val mThumbWidth = dp2px(50F)

    init {
        mPaint.isAntiAlias = true;
        mPaint.color = Color.BLACK;
        mPaint.textSize = sp2px(14F)

        //设置左右padding,这个padding就是进度条左右的padding，为了不让进度条活动到两端的时候，thumb显示不全
        setPadding(mThumbWidth / 2, 0, mThumbWidth / 2, 0);
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val progressText = "+${progress}"
        mPaint.getTextBounds(progressText, 0, progressText.length, mProgressTextRect);
        // The x position moves the text's centre from half a thumb width in from the left edge to
        // half a thumb width in from the right. With a 100px thumb, 20px text, 500px width and
        // progress 50 of 100, x is 40 - 50 + 250 = 240, which centres the text at 250.
        val thumbCurrentPercent = progress.toFloat() / max
        //进度条左边padding的宽度+文字距离圆心的距离
        val thumbTextX =
            (mThumbWidth - mProgressTextRect.width()) / 2 - mThumbWidth * thumbCurrentPercent + thumbCurrentPercent * width
        val thumbTextY = height / 2f - mProgressTextRect.height() / 2f
        LogUtil.e("progressText=$progressText, thumbX=$thumbTextX , thumbY=$thumbTextY,height=$height");
        canvas.drawText(progressText, thumbTextX, thumbTextY, mPaint)
    }

    fun setMix(min: Int) {
        mSeekBarMin = min
    }
}
