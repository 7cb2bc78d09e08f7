/*
 * One shared instance becomes the default uncaught-exception handler on init. It logs each
 * exception with its thread's name, then passes it to the handler that was the default before
 * init, if there was one.
 */
package com.quavinor.lullaby.util

import android.content.Context
import android.util.Log

/**
 * Logs an uncaught exception, then hands it on to the handler that was installed before.
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    fun init(context: Context) {
        // Read first, because afterwards it returns this instance.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        Log.e(TAG, "uncaught exception in thread ${t.name}", e)
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        private const val TAG = "CrashHandler"
        private val sInstance = CrashHandler()

        @JvmStatic
        fun getInstance(): CrashHandler? = sInstance
    }
}
