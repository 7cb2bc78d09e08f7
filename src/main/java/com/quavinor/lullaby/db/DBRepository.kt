/*
 * Holds one process-wide AppDatabase that is built on first request and then reused.
 */
package com.quavinor.lullaby.db

import android.content.Context
import androidx.room.Room

object DBRepository {
    private var db: AppDatabase? = null

    /**
     * Only the first call builds the "media_db" database; later calls return the cached instance
     * and ignore the context passed in.
     */
    fun provideDB(context: Context) = if (db == null) createDB(context) else db!!

    private fun createDB(context: Context): AppDatabase = Room.databaseBuilder(
        context,
        AppDatabase::class.java, "media_db"
    ).build().also { db = it }
}
