package com.quavinor.lullaby.player

/**
 * Told, on the main thread, when EditPreViewMediaPlayer starts, pauses or stops.
 */
interface OnPlayStatusChangeListener {
    fun onPlay()
    fun onPause()
    fun onStop()
}
