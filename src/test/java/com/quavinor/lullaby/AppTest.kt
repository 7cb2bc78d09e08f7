package com.quavinor.lullaby

import android.media.MediaFormat
import com.quavinor.lullaby.db.AppDatabase
import com.quavinor.lullaby.db.DBRepository
import com.quavinor.lullaby.player.PlayManager
import com.quavinor.lullaby.player.playqueue.PlayQueueManager
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

/**
 * Robolectric runs every test in one JVM, where the app expects a new process each start: the
 * singletons a process would lose are reset after each test. The host's MediaExtractor reads nothing
 * unless told, so every file descriptor (the raw sounds) reads as one short audio track.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun registerRawSounds() {
        DataSource.setFileDescriptorTransform { _, _ -> "raw" }
        addAudioTrack(DataSource.toDataSource("raw"), 500_000)
    }

    @After
    fun endProcess() {
        val db = DBRepository::class.java.getDeclaredField("db").apply { isAccessible = true }
        (db.get(DBRepository) as AppDatabase?)?.close()
        db.set(DBRepository, null)
        val cxt = LullabyApp::class.java.getDeclaredField("cxt\$delegate").apply { isAccessible = true }.get(null)
        cxt.javaClass.getDeclaredField("value").apply { isAccessible = true }.set(cxt, null)
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        PlayManager.mService = null
        if (PlayQueueManager.getPlayModeId() == 1) PlayQueueManager.updatePlayMode()
    }

    fun addAudioTrack(source: DataSource, durationUs: Long) {
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, 8000, 1)
        format.setLong(MediaFormat.KEY_DURATION, durationUs)
        ShadowMediaExtractor.addTrack(source, format, ByteArray(16000))
    }
}
