/*
 * Crops a bitmap to its centred square and clips it to rounded corners.
 */
package com.quavinor.lullaby.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.min

fun Bitmap.toRoundRectangle(radius: Float): Bitmap {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    val minSize = min(width, height)
    val output = Bitmap.createBitmap(minSize, minSize, Bitmap.Config.ARGB_8888)

    val srcRect = Rect().apply {
        // Centres the crop: a 200x100 bitmap gives minSize 100 and source columns 50 to 150.
        left = (width - minSize) / 2
        top = (height - minSize) / 2
        right = left + minSize
        bottom = top + minSize
    }

    val destRect = Rect().apply {
        left = 0
        top = 0
        right = left + minSize
        bottom = top + minSize
    }

    val canvas = Canvas(output)
    canvas.drawRoundRect(RectF(destRect), radius, radius, paint)

    // SRC_IN keeps bitmap pixels only where the rounded rect was drawn, so corners stay
    // transparent; the rect must be drawn first.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, srcRect, destRect, paint)

    return output
}
