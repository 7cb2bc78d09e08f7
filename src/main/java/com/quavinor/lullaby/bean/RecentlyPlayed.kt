package com.quavinor.lullaby.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 最近播放记录，每次播放一条
 */
@Entity(tableName = "recently_play_music")
data class RecentlyPlayed(
    @PrimaryKey(autoGenerate = true) var recentlyId: Long = 0,
    var recentMusicId: Long = 0,
    var lastPlayTime: Long = System.currentTimeMillis()
)
