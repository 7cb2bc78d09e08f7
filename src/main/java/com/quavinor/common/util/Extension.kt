/*
 * Kotlin extension helpers for number formatting, time display and text measurement, plus
 * top-level wrappers whose @JvmName names give Java callers distinct static entry points.
 */
package com.quavinor.common.util

import android.graphics.Paint
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt

fun <T: Any?> T.equals(other: T?): Boolean = this === other || this == other

fun Float.toScaleString(scale: Int = 1): String {
    // Going through toString avoids binary float noise: for example, 2.25f with scale 1 gives
    // "2.3".
    return this.toString().toBigDecimal().setScale(scale, RoundingMode.HALF_UP).toString()
}

fun Long.format(format: String) : String {
    return DecimalFormat(format).format(this)
}

fun Int.format(format: String) : String {
    return DecimalFormat(format).format(this)
}

/**
 * 获取medie player默认的时间补位格式
 * @receiver Int 时间 单位微秒
 * @return String 最终时间格式 100:00
 */
fun Int.defaultMSTimeFormat(): String {
    // Example: 125,000,000 becomes 125 s, which formats as "02:05"; minutes are not wrapped at 60.
    val realTime = this.div(1000 * 1000)
    val second = realTime.rem(60).format("00")
    val minute = realTime.div(60).format("00")
    return "$minute:$second"
}

fun Paint.getTextHeight() : Int {
    val metrics = this.fontMetrics
    // Ascent is negative, so descent minus ascent is the full line height, rounded to pixels.
    return (metrics.descent - metrics.ascent).roundToInt()
}

@JvmName("toScaleStringOf") fun toScaleString(value: Float, scale: Int): String = value.toScaleString(scale)

@JvmName("formatOf") fun format(value: Int, pattern: String): String = value.format(pattern)

@JvmName("defaultMSTimeFormatOf") fun defaultMSTimeFormat(time: Int): String = time.defaultMSTimeFormat()

@JvmName("getTextHeightOf") fun getTextHeight(paint: Paint): Int = paint.getTextHeight()
