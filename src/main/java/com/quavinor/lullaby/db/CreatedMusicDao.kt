/*
 * Room DAO for created entries paired with their media rows. Entries come back joined to media and
 * newest first, and both inserts overwrite on conflicting keys.
 */
package com.quavinor.lullaby.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.quavinor.lullaby.bean.CreatedAndMusic
import com.quavinor.lullaby.bean.CreatedInfo
import com.quavinor.lullaby.bean.Music

@Dao
abstract class CreatedMusicDao{
    /**
     * The implicit join keeps only created rows whose media_id matches a media row, and it sorts
     * them by the created row's updated column.
     */
    @Query("select * from created,media where created.media_id == media.media_id order by created.updated desc")
    abstract suspend fun getCreatedMusic():List<CreatedAndMusic>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertMusic(music:Music):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCreated(createdInfo: CreatedInfo)

    // Stores the music first, then records it as created using the new row id
    @Transaction
    open suspend fun insertCreateAndMusic(music: Music){
        // With REPLACE, the returned Long is the row id of the inserted or replacing media row.
        val mediaId = insertMusic(music)
        insertCreated(CreatedInfo(createMusicId = mediaId))
    }
}
