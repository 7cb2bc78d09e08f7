/*
 * Reads and writes one value per key in a private SharedPreferences file. The typed getter or
 * putter is chosen from the runtime type of the default or value, and any other type throws
 * IllegalArgumentException.
 */
package com.quavinor.lullaby.util

import android.content.Context
import android.content.SharedPreferences
import com.quavinor.common.comon.Lullaby

/**
 * Key-value store over the app's SharedPreferences; the type of the default (or value) picks the
 * accessor.
 */
object SPUtils {
    private const val SP_NAME = "lullaby_sp"

    private val sp: SharedPreferences
        get() = Lullaby.cxt.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    fun <T> getAnyByKey(key: String, default: T): T {
        // A null default matches no branch and throws; a key stored as another type makes the
        // typed getter throw ClassCastException.
        return when (default) {
            is Int -> sp.getInt(key, default)
            is Boolean -> sp.getBoolean(key, default)
            is Long -> sp.getLong(key, default)
            is Float -> sp.getFloat(key, default)
            is String -> sp.getString(key, default)
            else -> throw IllegalArgumentException("unsupported type of $key")
        } as T
    }

    fun putAnyCommit(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("unsupported type of $key")
        }
        // commit writes synchronously, so the value is on disk when this returns.
        editor.commit()
    }
}
