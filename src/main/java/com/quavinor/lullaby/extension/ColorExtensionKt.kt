/*
 * Picks one representative colour for bitmaps and views, falling back to a default colour, which
 * itself defaults to the app's accent colour resource. Bitmap.rgb runs Palette over the bitmap and
 * takes the first swatch found in a fixed order of preference. The BitmapDrawable and View
 * variants unwrap to a bitmap and delegate to it. View.bgRGB chooses its source by view type and
 * background type, and turns any exception, such as a failed cast, into the default colour after
 * logging it.
 */
package com.quavinor.lullaby.extension

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.palette.graphics.Palette
import com.quavinor.common.util.LogUtil
import com.quavinor.lullaby.R
import com.quavinor.lullaby.util.color

fun Bitmap.rgb(
        @ColorInt defaultColor: Int = color(R.color.colorAccent)
): Int {
    // A recycled bitmap can't be read, so Palette is skipped.
    if (this.isRecycled) {
        return defaultColor
    }

    val palette = Palette.from(this).generate()

    // A swatch is null when Palette found no colour of that kind, so a bitmap with no vibrant
    // swatch but a dark vibrant one yields the dark vibrant colour.
    return palette.vibrantSwatch?.rgb
            ?: palette.darkVibrantSwatch?.rgb
            ?: palette.darkMutedSwatch?.rgb
            ?: palette.dominantSwatch?.rgb
            ?: palette.lightVibrantSwatch?.rgb
            ?: palette.lightMutedSwatch?.rgb
            ?: defaultColor
}

fun BitmapDrawable.rgb(@ColorInt defaultColor: Int = color(R.color.colorAccent)): Int {
    return this.bitmap.rgb(defaultColor)
}

/**
 * 获取View背景的rgb值颜色
 *
 * @param defaultColor 默认颜色
 * @return rgb值
 */
fun View.bgRGB(@ColorInt defaultColor: Int = color(R.color.colorAccent)): Int {
    var bitmapDrawable: BitmapDrawable
    return try {
        // For an ImageView the image content is used, not the background; a drawable that isn't a
        // BitmapDrawable throws, and the catch returns the default.
        if (this is ImageView) {
            (this.drawable as BitmapDrawable).rgb(defaultColor)
        } else {
            when (this.background) {
                is BitmapDrawable -> {
                    bitmapDrawable = this.background as BitmapDrawable
                    bitmapDrawable.bitmap.rgb(defaultColor)
                }
                is ColorDrawable -> {
                    // A TextView with a solid-colour background prefers its first non-null
                    // compound drawable, checked left, top, right, bottom; only when all four are
                    // null is the background colour returned.
                    if (this is TextView) {
                        val drawables = this.compoundDrawables
                        if (drawables.any { it != null }) {
                            bitmapDrawable = when {
                                drawables[0] != null -> {
                                    drawables[0] as BitmapDrawable
                                }
                                drawables[1] != null -> {
                                    drawables[1] as BitmapDrawable
                                }
                                drawables[2] != null -> {
                                    drawables[2] as BitmapDrawable
                                }
                                drawables[3] != null -> {
                                    drawables[3] as BitmapDrawable
                                }
                                else -> BitmapDrawable()
                            }
                            bitmapDrawable.bitmap.rgb(defaultColor)
                        } else {
                            (this.background as ColorDrawable).color
                        }
                    } else {
                        (this.background as ColorDrawable).color
                    }
                }
                else -> {
                    // Any other background, including none, gives the default.
                    defaultColor
                }
            }
        }
    } catch (e: Exception) {
        LogUtil.e("没有读取到颜色或者背景转换失败了$e")
        defaultColor
    }
}
