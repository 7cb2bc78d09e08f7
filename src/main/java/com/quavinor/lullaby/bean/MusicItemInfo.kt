/*
 * Observable holder for a music item's image, audio path, play status and play counts, all
 * private.
 */
package com.quavinor.lullaby.bean

import androidx.databinding.BaseObservable

class MusicItemInfo(
    private val backImg: String?,
    private val audioPath: String?,
    private val playStatus: Int?,
    private val lastPlayTime: Long?,
    private val totalPlayTimes: Int?
) : BaseObservable() {

}
