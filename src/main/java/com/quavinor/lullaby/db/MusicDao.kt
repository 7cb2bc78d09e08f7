/*
 * Room DAO for the media table: reads all rows, by id, by type or by kinds, plus bulk insert,
 * update and delete.
 */
package com.quavinor.lullaby.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.quavinor.lullaby.bean.Music

@Dao
interface MusicDao{
    @Query("select * from media")
    suspend fun getAll(): List<Music>

    /**
     * Returns at most ten rows, highest update_time first.
     */
    @Query("select * from media order by update_time desc limit 10")
    suspend fun loadRecently(): List<Music>

    @Update
    suspend fun updateMusicInfo(music: Music)

    /**
     * REPLACE makes a row whose key already exists overwrite the stored row rather than fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg music: Music)

    @Update
    suspend fun update(vararg music: Music)

    @Delete
    suspend fun delete(vararg music: Music)

    @Query("select * from media where media_id IN (:musicIds)")
    suspend fun loadAllByIds(musicIds: IntArray): List<Music>

    @Query("select * from media where type = :type")
    suspend fun loadAllByType(type: Int): List<Music>

    /**
     * COALESCE sorts rows with a null begin as if begin were '0'.
     */
    @Query("select * from media where kinds = :type order by COALESCE(begin,'0') ASC")
    suspend fun loadMusicByKinds(type: Int): List<Music>
}
