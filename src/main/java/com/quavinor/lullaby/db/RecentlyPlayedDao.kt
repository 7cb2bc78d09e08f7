package com.quavinor.lullaby.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quavinor.lullaby.bean.RecentlyPlayed
import com.quavinor.lullaby.bean.RecentlyPlayedMusic

@Dao
interface RecentlyPlayedDao{
    @Query("select * from recentlyplayed,media order by recentlyplayed.date desc limit 10")
    suspend fun getRecentlyPlayMusic():List<RecentlyPlayedMusic>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlayedMusic(recentlyPlayed: RecentlyPlayed):Long
}
