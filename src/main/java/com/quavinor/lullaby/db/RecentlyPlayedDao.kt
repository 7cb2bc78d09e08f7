/*
 * Room DAO that logs play events and reads back recent plays, one per music id.
 */
package com.quavinor.lullaby.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quavinor.lullaby.bean.RecentlyPlayed
import com.quavinor.lullaby.bean.RecentlyPlayedMusic

@Dao
interface RecentlyPlayedDao{
    /**
     * For each recentMusicId, this keeps the row at its latest lastPlayTime and returns up to 35
     * of them, newest first; rows tied at that time all come back.
     */
    @Query("SELECT * FROM recently_play_music as a inner join (SELECT recentMusicId, max(lastPlayTime) as time from recently_play_music group by recentMusicId) as b on a.recentMusicId = b.recentMusicId and a.lastPlayTime = b.time order by b.time DESC limit 35")
    suspend fun getRecentlyPlayMusic():List<RecentlyPlayedMusic>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlayedMusic(recentlyPlayed: RecentlyPlayed):Long
}
