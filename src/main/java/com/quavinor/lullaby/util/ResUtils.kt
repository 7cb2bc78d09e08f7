package com.quavinor.lullaby.util

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.quavinor.common.comon.Lullaby

/**
 * Resource helpers that read through the application context, so they work in objects and
 * property initialisers as well.
 */
fun string(@StringRes id: Int): String = Lullaby.cxt.getString(id)

fun color(@ColorRes id: Int): Int = ContextCompat.getColor(Lullaby.cxt, id)

fun dp2px(dp: Float): Int =
    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics) + 0.5f).toInt()

@JvmName("floatDp2px")
fun Float.dp2px(): Int = dp2px(this)

fun sp2px(sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics)
