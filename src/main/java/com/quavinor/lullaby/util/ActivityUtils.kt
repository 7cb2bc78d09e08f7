/*
 * Starts an activity by its class through an explicit Intent built from this Context.
 */
package com.quavinor.lullaby.util

import android.app.Activity
import android.content.Context
import android.content.Intent

fun Context.startActivity(clazz: Class<out Activity>) {
    startActivity(Intent(this, clazz))
}
