/*
 * Gates android.util.Log calls behind a numeric threshold and a global switch: each leveled method
 * logs only when LEVEL is at or below its level and IS_DEBUG is true, using a caller-given tag or
 * the fixed default tag. Int overloads turn the number into text and delegate to the String ones,
 * while the m overloads skip both gates and log the caller's method name at verbose.
 */
package com.quavinor.common.util

import android.util.Log
import kotlin.jvm.JvmStatic

object LogUtil {
    var IS_DEBUG: Boolean = true

    const val NOTHING: Int = 6
    private const val ERROR: Int = 5
    private const val WARN: Int = 4
    private const val INFO: Int = 3
    private const val DEBUG: Int = 2
    private const val VERBOSE: Int = 1
    /**
     * With LEVEL at 3, i, w and e still log but v and d are dropped; setting it to NOTHING (6)
     * silences every gated method.
     */
    var LEVEL: Int = VERBOSE

    private const val defaultTag: String = "Lullaby"

    @JvmStatic
    fun v(tag: String?, msg: String?) {
        if (LEVEL <= VERBOSE && IS_DEBUG) {
            // msg!! throws NullPointerException for a null message, but only when the gate passes,
            // so filtered calls accept null.
            Log.v(tag, msg!!)
        }
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        if (LEVEL <= DEBUG && IS_DEBUG) {
            Log.d(tag, msg!!)
        }
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        if (LEVEL <= INFO && IS_DEBUG) {
            Log.i(tag, msg!!)
        }
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        if (LEVEL <= WARN && IS_DEBUG) {
            Log.w(tag, msg!!)
        }
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        if (LEVEL <= ERROR && IS_DEBUG) {
            Log.e(tag, msg!!)
        }
    }

    @JvmStatic
    fun v(msg: String?) {
        if (LEVEL <= VERBOSE && IS_DEBUG) {
            Log.v(defaultTag, msg!!)
        }
    }

    @JvmStatic
    fun d(msg: String?) {
        if (LEVEL <= DEBUG && IS_DEBUG) {
            Log.d(defaultTag, msg!!)
        }
    }

    @JvmStatic
    fun i(msg: String?) {
        if (LEVEL <= INFO && IS_DEBUG) {
            Log.i(defaultTag, msg!!)
        }
    }

    @JvmStatic
    fun w(msg: String?) {
        if (LEVEL <= WARN && IS_DEBUG) {
            Log.w(defaultTag, msg!!)
        }
    }

    @JvmStatic
    fun e(msg: String?) {
        if (LEVEL <= ERROR && IS_DEBUG) {
            Log.e(defaultTag, msg!!)
        }
    }

    // Logs the name of the calling method followed by the message
    @JvmStatic
    fun m(msg: String) {
        // Frame 0 is m itself, so index 1 is the method that called m; calling m through another
        // wrapper would report the wrapper instead.
        val methodName = Exception().stackTrace[1].methodName
        Log.v(defaultTag, methodName + ":    " + msg)
    }

    @JvmStatic
    fun m(msg: Int) {
        val methodName = Exception().stackTrace[1].methodName
        Log.v(defaultTag, methodName + ":    " + msg)
    }

    @JvmStatic
    fun m() {
        val methodName = Exception().stackTrace[1].methodName
        Log.v(defaultTag, methodName)
    }

    @JvmStatic
    fun v(msg: Int) {
        v("" + msg)
    }

    @JvmStatic
    fun d(msg: Int) {
        d("" + msg)
    }

    @JvmStatic
    fun i(msg: Int) {
        i("" + msg)
    }

    @JvmStatic
    fun w(msg: Int) {
        w("" + msg)
    }

    @JvmStatic
    fun e(msg: Int) {
        e("" + msg)
    }

    @JvmStatic
    fun spec(widthSpeMode: Int) {
        // Routed through d, so it logs only when LEVEL is 2 or lower and IS_DEBUG is true.
        d("Lullaby", "value = " + widthSpeMode)
    }
}
