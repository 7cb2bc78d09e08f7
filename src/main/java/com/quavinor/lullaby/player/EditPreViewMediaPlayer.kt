package com.quavinor.lullaby.player

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import com.quavinor.common.comon.Lullaby
import com.quavinor.lullaby.editor.SoundFile
import kotlin.concurrent.thread

/**
 * Plays the decoded samples of a SoundFile, mixed to mono, through an AudioTrack that a background
 * thread feeds from the current position. Playback stops by itself at the end of the samples.
 */
class EditPreViewMediaPlayer(soundFile: SoundFile) {
    private val samples = soundFile.samples
    private val sampleRate = soundFile.sampleRate
    private val channels = soundFile.channels
    private val numSamples = soundFile.numSamples
    private val bufferSize =
        AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)

    // Non-null while playing; the feeding thread releases it once it is no longer this one.
    @Volatile
    private var audioTrack: AudioTrack? = null

    // Sample the playback starts from; stop returns here, pause moves it to where it paused.
    private var playbackStart = 0

    var mPlayStatusListener: OnPlayStatusChangeListener? = null

    val isPlaying: Boolean
        get() = audioTrack != null

    /**
     * Position in milliseconds.
     */
    val currentPosition: Int
        @Synchronized get() = (currentSample() * 1000L / sampleRate).toInt()

    @Synchronized
    fun start() {
        if (isPlaying) return
        play()
        post { it.onPlay() }
    }

    @Synchronized
    fun pause() {
        if (!isPlaying) return
        playbackStart = currentSample()
        halt()
        post { it.onPause() }
    }

    @Synchronized
    fun stop() {
        if (!isPlaying) return
        halt()
        post { it.onStop() }
    }

    @Synchronized
    fun seekTo(ms: Int) {
        val playing = isPlaying
        if (playing) halt()
        playbackStart = (ms * sampleRate.toLong() / 1000).toInt().coerceIn(0, numSamples)
        if (playing) play()
    }

    private fun currentSample(): Int = playbackStart + (audioTrack?.playbackHeadPosition ?: 0)

    private fun play() {
        val track = AudioTrack(
            AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM
        )
        audioTrack = track
        track.play()
        val from = playbackStart
        thread {
            val buffer = ByteArray(bufferSize)
            var pos = from
            while (audioTrack === track && pos < numSamples) {
                val count = minOf(buffer.size / 2, numSamples - pos)
                for (i in 0 until count) {
                    var sum = 0
                    for (c in 0 until channels) sum += samples.get((pos + i) * channels + c)
                    val value = sum / channels
                    buffer[2 * i] = value.toByte()
                    buffer[2 * i + 1] = (value shr 8).toByte()
                }
                if (track.write(buffer, 0, count * 2) < 0) break
                pos += count
            }
            // Lets the written samples be heard before stopping at the end.
            while (audioTrack === track && track.playbackHeadPosition < pos - from) Thread.sleep(20)
            end(track)
            track.release()
        }
    }

    @Synchronized
    private fun end(track: AudioTrack) {
        if (audioTrack === track) stop()
    }

    // Stopping after pause and flush also frees a write that is blocked.
    private fun halt() {
        audioTrack?.run {
            pause()
            flush()
            stop()
        }
        audioTrack = null
    }

    private fun post(call: (OnPlayStatusChangeListener) -> Unit) {
        Lullaby.runOnUiThread { mPlayStatusListener?.let(call) }
    }
}
