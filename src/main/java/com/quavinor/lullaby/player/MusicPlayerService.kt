/*
 * Bound service holding a play queue and one MediaPlayer. Clients call it through the
 * IMusicService binder, and intents carrying next, previous or play/pause actions arrive through
 * onStartCommand. Each play releases the old player and prepares a new one asynchronously.
 * isPrepared blocks play/pause and isPlaying until preparation finishes. State changes go out on
 * the EventBus as StatusChangedEvent, and a DataUpdateEvent carries the music once it starts.
 */
package com.quavinor.lullaby.player

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.IBinder
import android.text.TextUtils
import com.quavinor.lullaby.IMusicService
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.event.DataUpdateEvent
import com.quavinor.lullaby.event.StatusChangedEvent
import com.quavinor.lullaby.player.playqueue.PlayQueueManager
import java.io.IOException
import org.greenrobot.eventbus.EventBus

class MusicPlayerService : Service() {

    companion object {
        // The actions of NavigationHelper's intents.
        const val ACTION_NEXT = "com.lcloudy.notify.next"
        const val ACTION_PREV = "com.lcloudy.notify.prev"
        const val ACTION_PLAY_PAUSE = "com.lcloudy.notify.play_state"
    }

    private val playQueue = mutableListOf<Music>()
    /**
     * -1 means nothing queued, so the first nextPlay inserts at index 0.
     */
    private var playingIndex = -1
    private var mPlayingMusic: Music? = null
    private var mPlayer: MediaPlayer? = null
    private var isPrepared = false

    private val mBinder = object : IMusicService.Stub() {
        override fun nextPlay(music: Music?) {
            // A null music from the binder is ignored.
            music?.let { this@MusicPlayerService.nextPlay(it) }
        }

        override fun playPause() = this@MusicPlayerService.playPause()

        override fun pause() = this@MusicPlayerService.pause()

        override fun isPlaying(): Boolean = this@MusicPlayerService.isPlaying()

        override fun getPlayingMusic(): Music? = mPlayingMusic

        override fun clearQueue() {
            // The current player is not touched; only the queue and the index reset.
            playQueue.clear()
            playingIndex = -1
        }
    }

    override fun onBind(intent: Intent?): IBinder = mBinder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_NEXT -> next()
            ACTION_PREV -> prev()
            ACTION_PLAY_PAUSE -> playPause()
        }
        // The service is not restarted with these intents after being killed.
        return START_NOT_STICKY
    }

    private fun nextPlay(music: Music) {
        // With index 2, the music is inserted at 3, right after the current item.
        playingIndex++
        playQueue.add(playingIndex, music)
        play(music)
    }

    private fun next() {
        if (playQueue.isEmpty()) return
        // Wraps around: with 3 items, index 2 goes to 0.
        playingIndex = (playingIndex + 1) % playQueue.size
        play(playQueue[playingIndex])
    }

    private fun prev() {
        if (playQueue.isEmpty()) return
        // Adding the size keeps the value non-negative: index 0 of 3 goes to 2.
        playingIndex = (playingIndex - 1 + playQueue.size) % playQueue.size
        play(playQueue[playingIndex])
    }

    /**
     * A uri of digits only is a raw resource id (built-in sounds), anything else a file path.
     */
    private fun play(music: Music) {
        // The old player is freed before a new one replaces it.
        mPlayer?.release()
        // Play/pause and pause do nothing until the prepared listener sets this back to true.
        isPrepared = false
        mPlayingMusic = music
        mPlayer = MediaPlayer().apply {
            setOnPreparedListener {
                isPrepared = true
                it.start()
                EventBus.getDefault().post(StatusChangedEvent(isPrepared, true))
                EventBus.getDefault().post(DataUpdateEvent(19, obj = music))
            }
            // With single loop on the sound starts again, otherwise it stops at its end.
            setOnCompletionListener {
                if (isPrepared && PlayQueueManager.getPlayModeId() == 1) {
                    it.start()
                } else {
                    EventBus.getDefault().post(StatusChangedEvent(isPrepared, false))
                }
            }
            try {
                val uri = music.uri ?: ""
                if (TextUtils.isDigitsOnly(uri)) {
                    setDataSource(this@MusicPlayerService, Uri.parse("android.resource://$packageName/$uri"))
                } else {
                    setDataSource(uri)
                }
                // Returns at once; playback begins in the prepared listener.
                prepareAsync()
            } catch (e: IOException) {
                // On failure the player stays unprepared, so the controls do nothing for this
                // music.
                e.printStackTrace()
            }
        }
    }

    private fun playPause() {
        // Requests before preparation finishes are ignored and post no event.
        if (!isPrepared) return
        if (isPlaying()) {
            mPlayer?.pause()
        } else {
            mPlayer?.start()
        }
        // Posts the state after the toggle.
        EventBus.getDefault().post(StatusChangedEvent(isPrepared, isPlaying()))
    }

    private fun isPlaying(): Boolean = isPrepared && mPlayer?.isPlaying == true

    private fun pause() {
        if (isPlaying()) {
            mPlayer?.pause()
            EventBus.getDefault().post(StatusChangedEvent(isPrepared, false))
        }
    }

    override fun onDestroy() {
        // Nulling the player and clearing the flag leave isPlaying false afterwards.
        mPlayer?.release()
        mPlayer = null
        isPrepared = false
        super.onDestroy()
    }
}
