/*
 * Tests RecordActivity with a fake microphone that fills every buffer with one fixed sample and
 * counts each read. The tests cover refusing the permission, a titled take saved as a WAV file and
 * listed in My creation, and untitled takes that get numbered names while deleted or abandoned
 * takes leave no file. The read counter lets a test wait until the recorder has pulled a few
 * buffers before pausing. The source is installed before each test and removed after it.
 */
package com.quavinor.lullaby

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.quavinor.common.util.FileUtils
import com.quavinor.common.util.TimeUtils
import com.quavinor.lullaby.bean.CreatedInfo
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.db.DBRepository
import com.quavinor.lullaby.ui.activity.MainActivity
import com.quavinor.lullaby.ui.activity.RecordActivity
import com.quavinor.lullaby.ui.dialog.CommonDialog
import com.quavinor.lullaby.ui.fragment.MyCreateFragment
import com.quavinor.lullaby.ui.fragment.VoiceFragment
import com.quavinor.lullaby.util.MediaUtil
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordHelper
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

class RecordTest : AppTest() {

    /**
     * Every recorded sample has this value, so the decoded file can be checked sample by sample.
     */
    private val sample: Short = 0x1234
    /**
     * Incremented by whichever thread reads the microphone and read by the test's waits, hence
     * atomic.
     */
    private val reads = AtomicInteger()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun microphone() {
        // A real microphone blocks until a buffer is full; this one fills each buffer with one sample.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                // 5 ms per read keeps reads paced rather than returning as fast as the loop can
                // call.
                Thread.sleep(5)
                data.fill(sample, offset, offset + size)
                reads.incrementAndGet()
                // Reporting the full size tells the recorder each buffer was filled completely.
                return size
            }
        })
    }

    /**
     * Removed after each test so later tests do not read from this source.
     */
    @After
    fun unplug() = ShadowAudioRecord.clearSource()

    private fun open() = Robolectric.buildActivity(RecordActivity::class.java).setup().get()

    private fun recordSome() {
        val before = reads.get()
        // Three more reads than at the start guarantee some audio was captured since the call.
        idleUntil { reads.get() > before + 2 }
    }

    private fun confirm(record: RecordActivity) {
        // Idling first lets the dialog attach; exactly one CommonDialog must be showing, and its
        // positive button is clicked.
        looper.idle()
        record.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
            .requireView().findViewById<View>(R.id.positive_tv)!!.performClick()
    }

    /**
     * Turns the timer text into milliseconds from its three fields: "00:01:500" gives (0 × 60 + 1)
     * × 1000 + 500 = 1500.
     */
    private fun shown(timer: TextView) = timer.text.split(":").let { (m, s, ms) -> (m.toInt() * 60 + s.toInt()) * 1000 + ms.toInt() }

    @Test
    fun refusingTheMicrophoneShowsTheDialogThatClosesTheScreen() {
        // Denied before the screen opens, so the screen has to request it.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val record = open()
        looper.idle()
        val request = shadowOf(record).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions)
        // The host only records the request, so the test delivers the denial itself with the
        // recorded request code.
        record.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        looper.idle()
        // Not cancelable, so only its button closes it, and that button closes the screen too.
        assertFalse(record.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().isCancelable)
        confirm(record)
        assertTrue(record.isFinishing)
    }

    @Test
    fun aTitledTakeIsSavedAsThatWavAndListedInMyCreation() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // One day, 86,400,000 ms, before now.
        val yesterday = System.currentTimeMillis() - 86_400_000
        runBlocking {
            val dao = DBRepository.provideDB(app).createdDao()
            // The music row goes in first, so its returned id can link the created row.
            val id = dao.insertMusic(Music().apply { fileName = "lullaby.wav"; musicType = 1; lastPlayTime = yesterday })
            dao.insertCreated(CreatedInfo(createMusicId = id).apply { createTime = yesterday })
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(2)!!.select()
        val mine = {
            main.supportFragmentManager.fragments.filterIsInstance<VoiceFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<MyCreateFragment>().singleOrNull()
        }
        // Two entries: yesterday's header and its creation.
        idleUntil { mine()?.dataList?.size == 2 }
        main.binding.recordLayout.performClick()
        // Built from the intent the record button started, as the system would.
        val screen = Robolectric.buildActivity(RecordActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val record = screen.binding

        record.recordIv.performClick()
        looper.idleFor(Duration.ofSeconds(1))
        recordSome()
        record.recordIv.performClick()
        // The time shown freezes while paused, so it must read the same a second later.
        val paused = shown(record.timeTv)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(paused, shown(record.timeTv))
        // Recording ran for at least the one second the clock was moved.
        assertTrue(paused >= 1000)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(record.saveBtn.visibility, record.deleteBtn.visibility))
        record.recordIv.performClick()
        looper.idleFor(Duration.ofMillis(500))
        recordSome()
        record.recordIv.performClick()
        // Resuming for 500 ms adds at least that much, but less than a second.
        assertTrue(shown(record.timeTv) - paused in 500 until 1000)
        val recorded = shown(record.timeTv)
        record.recordTitle.setText("my song")
        record.saveBtn.performClick()
        idleUntil { screen.isFinishing }

        val dir = File(FileUtils.recordVoiceDir)
        // The directory holds only this take, named after its title.
        assertEquals(listOf("my song.wav"), dir.list()!!.toList())
        val wav = File(dir, "my song.wav").readBytes()
        val header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN)
        // The file starts with a 44-byte header: "RIFF", the file size minus 8, "WAVEfmt ", then
        // "data" at byte 36 and the data size at byte 40; for a 1044-byte file those sizes are
        // 1036 and 1000.
        assertEquals("RIFF", String(wav, 0, 4))
        assertEquals(wav.size - 8, header.getInt(4))
        assertEquals("WAVEfmt ", String(wav, 8, 8))
        assertEquals("data", String(wav, 36, 4))
        assertEquals(wav.size - 44, header.getInt(40))
        // The bytes after the header are read as little-endian 16-bit samples, (size − 44) / 2 of
        // them.
        val samples = ShortArray((wav.size - 44) / 2).also { header.position(44); header.asShortBuffer().get(it) }
        // The data is not empty, and every sample is the microphone's value.
        assertTrue(samples.isNotEmpty() && samples.all { it == sample })
        // Today's take goes under a header of its own, above yesterday's.
        assertEquals(listOf(null, "my song.wav", null, "lullaby.wav"), mine()!!.dataList.map { it.fileName })
        // Today's header carries today's date.
        assertEquals(TimeUtils.formatNow("yyyy/MM/dd"), mine()!!.dataList[0].formatTime)
        val creation = runBlocking { MediaUtil.loadCreatedData() }.single { it.fileName == "my song.wav" }
        // The creation's uri is the saved file's full path.
        assertEquals(File(dir, "my song.wav").path, creation.uri)
        // In microseconds; the timer's text is drawn every 10 ms.
        assertEquals(recorded * 1000.0, creation.duration.toDouble(), 20_000.0)
    }

    @Test
    fun untitledTakesAreNumberedAndDiscardedTakesLeaveNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Two takes are recorded, paused and saved with no title.
        repeat(2) {
            val record = open()
            record.binding.recordIv.performClick()
            recordSome()
            record.binding.recordIv.performClick()
            record.binding.saveBtn.performClick()
            idleUntil { record.isFinishing }
        }
        // A third take is deleted after confirming, and it must leave no file or row.
        val deleted = open()
        deleted.binding.recordIv.performClick()
        recordSome()
        deleted.binding.recordIv.performClick()
        deleted.binding.deleteBtn.performClick()
        confirm(deleted)
        idleUntil { deleted.isFinishing }
        // A fourth take is abandoned mid-recording with the close button; confirming finishes the
        // screen at once.
        val left = open()
        left.binding.recordIv.performClick()
        recordSome()
        left.binding.toolBar.closeBtn.performClick()
        confirm(left)
        assertTrue(left.isFinishing)
        // Waiting for the recorder to reach FINISH, then idling, lets the abandoned recording wind
        // down before the directory is read.
        idleUntil { RecordManager.getInstance().state == RecordHelper.RecordState.FINISH }
        looper.idle()

        // Only the two saved takes remain, numbered 1 and 2 from the new_record text.
        assertEquals(listOf(1, 2).map { app.getString(R.string.new_record, it) + ".wav" },
            File(FileUtils.recordVoiceDir).list()!!.sorted())
        // The database lists the same two; mapNotNull drops the header rows, whose fileName is
        // null.
        assertEquals(listOf(1, 2).map { app.getString(R.string.new_record, it) + ".wav" },
            runBlocking { MediaUtil.loadCreatedData() }.mapNotNull { it.fileName }.sorted())
    }
}
