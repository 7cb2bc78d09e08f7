/*
 * Coil transformation that crops the largest centered square from a bitmap and masks it to a
 * circle; equality and the cache key depend only on the class, so every instance is
 * interchangeable.
 */
package com.quavinor.lullaby.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.min

/**
 * 图片中心剪切圆形的关键代码
 * 这段代码用于创建一个自定义的图像转换类，名为CenterTransformation，实现Transformation接口
 * 在转换方法中，通过计算原始Bitmap的宽度和高度，将Bitmap剪切为一个圆形，然后返回处理后的Bitmap对象
 */
class CenterTransformation : Transformation {
    override val cacheKey: String = javaClass.name

    override suspend fun transform(
        input: Bitmap,
        size: Size
    ): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // Side of the square output is the shorter input edge, e.g. a 300x200 input gives 200.
        val width = min(input.width,input.height)
        val halfWidth= width / 2f
        val output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
        val src = Rect()
        // Offsets center the square; for 300x200 the src rect spans x 50..250 and y 0..200.
        src.left = (input.width-width)/2
        src.top = (input.height-width)/2
        src.right = src.left + width
        src.bottom = src.top + width

        val dst = Rect()
        dst.left = 0
        dst.top = 0
        dst.right = dst.left + width
        dst.bottom = dst.top + width
        val canvas = Canvas(output)
        // The opaque circle drawn first is the mask that SRC_IN keeps, so the bitmap must be drawn
        // after it.
        canvas.drawCircle(halfWidth, halfWidth, halfWidth, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(input, src, dst, paint)
        return output
    }

    override fun equals(other: Any?): Boolean {
        return other is CenterTransformation
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
