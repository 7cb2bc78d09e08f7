package com.quavinor.lullaby.event

/**
 * 播放状态变化事件
 */
data class StatusChangedEvent(
    var isPrepared: Boolean,
    var isPlaying: Boolean,
    var percent:Long=0
)
