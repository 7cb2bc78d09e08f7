package com.quavinor.lullaby.player.playqueue

import com.quavinor.lullaby.event.PlayModeEvent
import org.greenrobot.eventbus.EventBus

object PlayQueueManager {
    // 0: single loop off (a sound stops at its end), 1: single loop on.
    private var playModeId = 0

    fun getPlayModeId(): Int = playModeId

    fun updatePlayMode() {
        playModeId = if (playModeId == 0) 1 else 0
        EventBus.getDefault().post(PlayModeEvent())
    }
}
