package com.quavinor.lullaby.event

import com.quavinor.lullaby.bean.Playlist

//在线歌单：custom_online
class PlaylistEvent(
    var type: String? = "custom_online",
    val playlist: Playlist? = null
)
