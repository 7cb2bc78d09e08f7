/*
 * Turns epoch-millisecond timestamps into display text, either a relative phrase such as
 * "moments/seconds/minutes ago", "today" or "yesterday", or a caller-chosen date pattern. The Date
 * and Calendar overloads only take their millisecond value and delegate to the Long versions.
 * Pattern formatting shares one SimpleDateFormat per thread, which is re-patterned on every call.
 */
package com.quavinor.lullaby.util

import android.text.format.DateUtils
import com.quavinor.lullaby.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Long.friendlyTime(): String {
    val span = System.currentTimeMillis() - this
    // A negative span means the timestamp is in the future, so it skips the relative wording and
    // prints the full date and time.
    if (span < 0L) {
        return String.format("%tc", this)
    }
    if (span < 1000) {
        return string(R.string.a_moment_ago)
    }
    // For example, a span of 45,000 ms gives 45 followed by the second_ago text.
    if (span < 60 * 1000) {
        return String.format(Locale.getDefault(), "%d" + string(R.string.second_ago), span / 1000)
    }
    if (span < 60 * 60 * 1000) {
        return String.format(Locale.getDefault(), "%d" + string(R.string.minute_ago), span / 60000)
    }
    // wee is today's local midnight. Times older than an hour but after it show today plus HH:mm.
    // Times in the 24 hours before it show yesterday plus HH:mm. Older times show yyyy-MM-dd.
    val wee = getWeeOfToday()
    return when {
        this >= wee -> String.format(string(R.string.today) + "%tR", this)
        this >= wee - DateUtils.DAY_IN_MILLIS -> String.format(string(R.string.yesterday) + "%tR", this)
        else -> String.format("%tF", this)
    }
}

fun Date.friendlyTime(): String = this.time.friendlyTime()

fun Calendar.friendlyTime(): String = this.time.friendlyTime()

fun Long.format(pattern: String) = getDateFormat(pattern).format(Date(this))

fun Date.format(pattern: String) = getDateFormat(pattern).format(this)

fun Calendar.format(pattern: String)= getDateFormat(pattern).format(this.time)

private val SDF_THREAD_LOCAL = ThreadLocal<SimpleDateFormat>()
/**
 * The cached instance keeps the locale from when it was first created on that thread. applyPattern
 * on reuse means the returned formatter should be used before the next call on the same thread.
 */
private fun getDateFormat(pattern: String): SimpleDateFormat {
    var sdf = SDF_THREAD_LOCAL.get()
    if (sdf == null) {
        sdf = SimpleDateFormat(pattern, Locale.getDefault())
        SDF_THREAD_LOCAL.set(sdf)
    }  else {
        sdf.applyPattern(pattern)
    }
    return sdf
}

/**
 * @return 返回当天0:00的毫秒数
 */
private fun getWeeOfToday(): Long {
    // Calendar.getInstance uses the default time zone, so "midnight" is local.
    val cal = Calendar.getInstance()
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.SECOND] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.MILLISECOND] = 0
    return cal.timeInMillis
}
