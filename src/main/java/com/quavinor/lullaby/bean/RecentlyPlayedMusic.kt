package com.quavinor.lullaby.bean

import androidx.room.Embedded
import androidx.room.Relation

/**
 * 播放记录与音乐库关联
 */
data class RecentlyPlayedMusic(
    @Embedded
    val recentlyPlayed: RecentlyPlayed?,
    @Relation(parentColumn = "recentMusicId", entityColumn = "musicId")
    val music: Music?
)
