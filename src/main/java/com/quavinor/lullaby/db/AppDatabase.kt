/*
 * Room database over three entity tables (recently played, media and created), exposing one DAO
 * per table; the schema version is 4.
 */
package com.quavinor.lullaby.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.quavinor.lullaby.bean.CreatedInfo
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.bean.RecentlyPlayed

@Database(entities = [RecentlyPlayed::class,Music::class,CreatedInfo::class],version = 4)
abstract class AppDatabase : RoomDatabase(){
    abstract fun recentlyDao():RecentlyPlayedDao
    abstract fun musicDao():MusicDao
    abstract fun createdDao():CreatedMusicDao
}
