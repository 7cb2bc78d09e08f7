package com.quavinor.lullaby

import android.content.ComponentName
import android.content.Intent
import android.media.MediaFormat
import android.os.Looper
import com.quavinor.common.util.FileUtils
import com.quavinor.lullaby.db.DBRepository
import com.quavinor.lullaby.player.MusicPlayerService
import com.quavinor.lullaby.player.PlayManager
import com.quavinor.lullaby.player.playqueue.PlayQueueManager
import com.quavinor.lullaby.util.CountDownUtils
import com.quavinor.lullaby.util.CrashHandler
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        // Not closed: app coroutines of the ended test may still be using it.
        DBRepository::class.java.getDeclaredField("db").apply { isAccessible = true }.set(DBRepository, null)
        val cxt = LullabyApp::class.java.getDeclaredField("cxt\$delegate").apply { isAccessible = true }.get(null)
        cxt.javaClass.getDeclaredField("value").apply { isAccessible = true }.set(cxt, null)
        Thread.setDefaultUncaughtExceptionHandler(
            CrashHandler::class.java.getDeclaredField("defaultHandler").apply { isAccessible = true }
                .get(CrashHandler.getInstance()) as Thread.UncaughtExceptionHandler?
        )
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        PlayManager.mService = null
        if (PlayQueueManager.getPlayModeId() == 1) PlayQueueManager.updatePlayMode()
        CountDownUtils.apply { listener = null; cancel(); totalTime = 0; leftTime = 0 }
        // FileUtils keeps the first test's files dir: empty it as a new install would be.
        File(FileUtils.musicDir).parentFile!!.walkBottomUp().filter { it.isFile }.forEach { it.delete() }
    }

    /** The system's part of binding: the activities' bindService reaches a created MusicPlayerService. */
    fun bindMusicService(): MusicPlayerService {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.setupService(MusicPlayerService::class.java)
        val intent = Intent(app, MusicPlayerService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, MusicPlayerService::class.java), service.onBind(intent)
        )
        return service
    }

    /** Runs the main looper until [done] holds, while the app's IO coroutines work on their threads. */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun addAudioTrack(source: DataSource, durationUs: Long) {
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, 8000, 1)
        format.setLong(MediaFormat.KEY_DURATION, durationUs)
        ShadowMediaExtractor.addTrack(source, format, ByteArray(16000))
    }
}
