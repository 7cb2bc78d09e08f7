package com.quavinor.lullaby.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

/**
 * A custom text view that draws a black outline stroke behind its text
 */
class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatTextView(context, attrs, defStyle) {

    /**
     * A helper [TextView] kept in sync with this view's text, typeface, layout params, measurement and layout
     */
    private val outlineTextView: TextView by lazy {TextView(context, attrs, defStyle)}

    /**
     * The [TextPaint] object which we use to draw the outline of the [StrokeTextView]'s text
     */
    private val strokePaint: TextPaint by lazy {TextPaint()}


    /**
     * Mirror the layout params so the helper view is measured and laid out under the same
     * constraints as this view.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        outlineTextView.layoutParams = params
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val typeface = Typeface.createFromAsset(context.assets, "fonts/new_text.ttf")
        // Only when the helper's text differs from ours is it copied, the font reapplied to both
        // views and a redraw posted; an unchanged text skips all of this on later measure passes.
        if(outlineTextView.text == null || outlineTextView.text != text) {
            outlineTextView.text = text // copy the input text into our other TextView
            outlineTextView.typeface = typeface
            this.typeface = typeface
            postInvalidate()
        }
        // Measure the helper with our own specs so its size keeps tracking this view.
        outlineTextView.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        outlineTextView.layout(left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        // handle strokes for StrokeTextView
        val typeface = Typeface.createFromAsset(context.assets, "fonts/new_text.ttf")
        val paint = this.paint
        // Size, flags and alpha come from the fill paint so the outline matches the glyphs drawn
        // by super.onDraw.
        strokePaint.textSize = paint.textSize
        strokePaint.typeface = typeface
        strokePaint.flags = paint.flags

        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.parseColor("#000000")
        strokePaint.alpha = paint.alpha
        strokePaint.strokeWidth = 4f
        val textWidth = strokePaint.measureText(text.toString())
        // The outline is drawn before super.onDraw, so the fill text paints over it and only the
        // outer edge of the stroke shows. Centered horizontally: a 200 px view with 80 px of text
        // starts at x = 60.
        canvas.drawText(text.toString(), (this.width - textWidth) / 2, this.baseline.toFloat(), strokePaint)
        super.onDraw(canvas)
    }
}
