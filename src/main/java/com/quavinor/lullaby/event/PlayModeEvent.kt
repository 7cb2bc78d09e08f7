package com.quavinor.lullaby.event

/**
 * 播放模式变化事件
 */
class PlayModeEvent
