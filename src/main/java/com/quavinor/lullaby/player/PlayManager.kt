/*
 * Process-wide front for the music service. Binding goes through a ContextWrapper and returns a
 * token holding that wrapper and callback, so unbinding uses the same pair. Every control call
 * goes through mService and does nothing, or yields null or false, while mService is unset.
 */
package com.quavinor.lullaby.player

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import com.quavinor.lullaby.IMusicService
import com.quavinor.lullaby.bean.Music

object PlayManager {
    // Set and cleared by BaseActivity's ServiceConnection callbacks.
    var mService: IMusicService? = null

    class ServiceToken(var wrappedContext: ContextWrapper, var callback: ServiceConnection)

    fun bindToService(context: Context, callback: ServiceConnection): ServiceToken? {
        val contextWrapper = ContextWrapper(context)
        val intent = Intent(contextWrapper, MusicPlayerService::class.java)
        /**
         * Returns null when the service cannot be bound.
         */
        return if (contextWrapper.bindService(intent, callback, Context.BIND_AUTO_CREATE)) {
            ServiceToken(contextWrapper, callback)
        } else null
    }

    fun unbindFromService(token: ServiceToken) {
        // Unbinding has to use the same wrapper and callback as the bind.
        token.wrappedContext.unbindService(token.callback)
    }

    fun getPlayingMusic(): Music? = mService?.playingMusic

    fun isPlaying(): Boolean = mService?.isPlaying ?: false

    fun playPause() {
        mService?.playPause()
    }

    fun pause() {
        mService?.pause()
    }

    fun clearQueue() {
        mService?.clearQueue()
    }

    // Puts the music right after the current one in the queue and plays it.
    fun nextPlay(music: Music) {
        mService?.nextPlay(music)
    }
}
