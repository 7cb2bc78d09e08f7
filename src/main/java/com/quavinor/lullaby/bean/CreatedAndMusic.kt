package com.quavinor.lullaby.bean

import androidx.room.Embedded
import androidx.room.Relation

/**
 * 创作与音乐库关联
 */
data class CreatedAndMusic(
    @Embedded
    val createdInfo: CreatedInfo,
    @Relation(parentColumn = "created_musicId", entityColumn = "m_musicId")
    val music: Music
)
