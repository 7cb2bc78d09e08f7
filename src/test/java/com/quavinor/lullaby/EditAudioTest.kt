/*
 * Exercises the audio editor under Robolectric. Each test writes a 16-bit PCM WAV into the record
 * folder, registers the same samples with the shadow MediaExtractor, and answers the picker the
 * editor starts with result 18 and a Music. It then drags the range bar, zooms the waveform or
 * taps buttons, and checks saved clips byte by byte, since a frame of 1024 mono samples is 2048
 * bytes. Audio data listeners block the playback thread on the latch until @After releases it.
 */
package com.quavinor.lullaby

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.media.MediaFormat
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.quavinor.common.util.FileUtils
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.ui.activity.AudioImportActivity
import com.quavinor.lullaby.ui.activity.EditAudioActivity
import com.quavinor.lullaby.ui.base.BaseActivity
import com.quavinor.lullaby.ui.dialog.CommonDialog
import com.quavinor.lullaby.ui.dialog.ProgressLoadingDialog
import com.quavinor.lullaby.util.MediaUtil
import com.quavinor.lullaby.util.string
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

class EditAudioTest : AppTest() {

    // Five seconds of 8 kHz mono: 40000 samples, 39 whole frames of 1024 and a part.
    private val pcm = ByteBuffer.allocate(80_000).order(ByteOrder.LITTLE_ENDIAN).apply {
        // A sawtooth from -1500 to 1499 that repeats every 3000 samples: sample 0 is -1500, and so
        // is sample 3000.
        for (i in 0 until 40_000) putShort((i % 3000 - 1500).toShort())
    }.array()
    private val main get() = shadowOf(Looper.getMainLooper())
    private val held = CountDownLatch(1)

    /**
     * Releases any playback thread still blocked in a listener once the test is over.
     */
    @After
    fun releaseAudio() = held.countDown()

    /** A recording as the recorder leaves it; the host's extractor is told the samples it holds. */
    private fun recording(samples: ByteArray = pcm, rate: Int = 8000, channels: Int = 1): Music {
        val file = File(FileUtils.recordVoiceDir, "night.wav")
        file.writeBytes(wavHeader(samples.size, rate, channels) + samples)
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, rate, channels)
        // Duration in µs, where bytes / 2 / channels gives the sample count: 80_000 bytes at 8 kHz
        // mono are 40_000 samples, or 5_000_000 µs.
        format.setLong(MediaFormat.KEY_DURATION, samples.size / 2 / channels * 1_000_000L / rate)
        // Keyed by the file path, so an extractor opened on that path reads these samples.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.path), format, samples)
        return Music().apply { uri = file.path; fileName = file.name; musicType = 1 }
    }

    /**
     * A 44-byte PCM header: a RIFF size of 36 + data, a 16-byte fmt chunk of format 1, a byte rate
     * of rate × 2 × channels and a block align of 2 × channels for 16-bit samples; at 8 kHz mono
     * these are 16000 and 2.
     */
    private fun wavHeader(dataSize: Int, rate: Int = 8000, channels: Int = 1) = ByteBuffer.allocate(44)
        .order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVEfmt ".toByteArray())
        .putInt(16).putShort(1).putShort(channels.toShort()).putInt(rate).putInt(rate * 2 * channels)
        .putShort((2 * channels).toShort()).putShort(16)
        .put("data".toByteArray()).putInt(dataSize).array()

    /** Opens the editor, which starts the picker, and answers it with the recording. */
    private fun openWithRecording(music: Music = recording()): EditAudioActivity {
        val activity = Robolectric.buildActivity(EditAudioActivity::class.java).setup().get()
        // Creating the editor already starts AudioImportActivity for a result.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AudioImportActivity::class.java.name, picker.intent.component!!.className)
        // Result 18 with the Music under "record_audio", the same form in which the picker returns
        // a creation.
        shadowOf(activity).receiveResult(picker.intent, 18, Intent().putExtra("record_audio", music))
        // Loading runs off the main thread, and the existence of the player marks its end.
        idleUntil { activity.mediaPlayer != null }
        drawFrame(activity)
        return activity
    }

    // The host lays the window out but never draws it, where a device draws every frame.
    private fun drawFrame(activity: Activity) = activity.window.decorView.draw(Canvas())

    /**
     * One gesture of down, move and up at half the view's height, all stamped with the same time.
     */
    private fun drag(view: View, fromX: Float, toX: Float) {
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX).forEach {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, it.first, it.second, view.height / 2F, 0))
        }
    }

    private fun clipFiles() = File(FileUtils.clipAudioDir).listFiles()!!.toList()

    /**
     * Frame n starts at byte n × 1024 samples × 2 bytes, so (20, 39) covers bytes 40_960 to
     * 79_872.
     */
    private fun bytesOfFrames(from: Int, to: Int) = pcm.copyOfRange(from * 2048, to * 2048)

    @Test
    fun aPickedRecordingLoadsAndItsMovedSelectionIsSavedAsACreation() {
        val activity = openWithRecording()
        main.idle()
        // 39 whole frames plus the partial last one.
        assertEquals(40, activity.soundFile!!.numFrames)
        assertTrue(activity.binding.thumbnailWaveView.isInitialized)
        assertEquals("00:05", activity.binding.durationTv.text.toString())
        assertEquals(View.VISIBLE, activity.binding.contentLayout.visibility)
        assertTrue(activity.supportFragmentManager.fragments.none { it is ProgressLoadingDialog })

        // The left thumb to the middle: the selection is frames 20 to 39 (the last part frame is not whole).
        val bar = activity.binding.rangeSelector
        // A down at x 0 is nearer the left thumb, which sits at the thumb radius, so that thumb
        // moves to the middle.
        drag(bar, 0F, bar.width / 2F)
        activity.binding.clipBtn.performClick()
        // Saving runs off the main thread, and the activity finishes once it is done.
        idleUntil { activity.isFinishing }

        // The host's AAC encoder passes samples through and its muxer writes them bare.
        val saved = clipFiles().single()
        // The source name without its extension, then _edit_ and 12 digits.
        assertTrue(saved.name, saved.name.matches(Regex("night_edit_\\d{12}\\.m4a")))
        // The last 128 bytes, the partial frame, are not in the clip.
        assertArrayEquals(bytesOfFrames(20, 39), saved.readBytes())
        val creation = runBlocking { MediaUtil.loadCreatedData() }.single { it.uri == saved.path }
        assertEquals(saved.name, creation.fileName)
        // In µs, this is half of the 5_000_000 µs recording.
        assertEquals(2_500_000L, creation.duration)
    }

    @Test
    fun whenTheM4aCannotBeWrittenTheSelectionIsSavedAsWav() {
        // An AAC encoder that throws makes the m4a attempt fail, which leaves the WAV path.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(4096, 4096) { _, _ ->
            throw IllegalStateException("encoder failed")
        })
        val activity = openWithRecording()
        // The title field gives the saved file its name.
        activity.binding.titleTv.setText("dawn")
        val bar = activity.binding.rangeSelector
        // The right thumb moves to the middle, so the first 20 frames, bytes 0 to 40_960, stay
        // selected.
        drag(bar, bar.width.toFloat(), bar.width / 2F)
        activity.binding.clipBtn.performClick()
        idleUntil { activity.isFinishing }

        val saved = clipFiles().single()
        assertEquals("dawn.wav", saved.name)
        val selection = bytesOfFrames(0, 20)
        // The header for that data length, followed by the samples unchanged.
        assertArrayEquals(wavHeader(selection.size) + selection, saved.readBytes())
        assertEquals(1, runBlocking { MediaUtil.loadCreatedData() }.count { it.uri == saved.path })
    }

    @Test
    fun whenNeitherFormatCanBeWrittenTheEditorStaysOpenAndSaysSo() {
        val activity = openWithRecording()
        // Storage that takes no file: a file stands where the clip folder goes.
        File(FileUtils.clipAudioDir).apply { delete(); writeText("") }
        activity.binding.clipBtn.performClick()
        // The progress dialog closing marks the end of the save attempt.
        idleUntil { activity.supportFragmentManager.fragments.none { it is ProgressLoadingDialog } }
        assertFalse(activity.isFinishing)
        assertTrue(ShadowToast.showedCustomToast(string(R.string.write_error), R.id.msg_tv))
    }

    @Test
    fun thePreviewPlaysTheSamplesAndPauses() {
        val activity = openWithRecording()
        val played = mutableListOf<Byte>()
        // A device's track takes samples as fast as it plays them: this one holds the first write.
        ShadowAudioTrack.addAudioDataListener { _, data, _ ->
            synchronized(played) { played.addAll(data.toList()) }
            // Blocks on the first write, so only the first buffer is collected.
            held.await()
        }
        val play = activity.binding.playBtn
        play.performClick()
        // 500 ms of looper time lets the work posted by the click run.
        main.idleFor(Duration.ofMillis(500))
        assertTrue(activity.mediaPlayer!!.isPlaying)
        assertEquals(R.drawable.ic_pause_round, shadowOf(play.drawable).createdFromResId)
        idleUntil { synchronized(played) { played.isNotEmpty() } }
        // An untouched selection starts at sample 0, so the bytes played are the head of the
        // file's samples.
        assertArrayEquals(pcm.copyOf(played.size), played.toByteArray())

        // The app's guard against double taps reads the real clock.
        Thread.sleep(BaseActivity.CLICK_INTERVAL.toLong())
        play.performClick()
        main.idleFor(Duration.ofMillis(500))
        assertFalse(activity.mediaPlayer!!.isPlaying)
        assertEquals(R.drawable.ic_play_round, shadowOf(play.drawable).createdFromResId)
    }

    @Test
    fun afterTheSelectionMovesThePreviewStartsAtItsStart() {
        // Seven seconds of 16 kHz stereo; both channels of sample i hold i / 4 - 28000.
        val stereo = ByteBuffer.allocate(448_000).order(ByteOrder.LITTLE_ENDIAN).apply {
            // Values run from -28_000 to -1, so each one fixes the sample index to within 4:
            // sample 40_000 holds -18_000.
            for (i in 0 until 112_000) repeat(2) { putShort((i / 4 - 28_000).toShort()) }
        }.array()
        // 448_000 bytes at 4 bytes per stereo sample are 112_000 samples, which is seven seconds
        // at 16 kHz.
        val activity = openWithRecording(recording(stereo, 16000, 2))
        val firstWrite = mutableListOf<ByteArray>()
        // Only the first write is kept, and it is copied in case the array is reused.
        ShadowAudioTrack.addAudioDataListener { _, data, _ ->
            synchronized(firstWrite) { if (firstWrite.isEmpty()) firstWrite.add(data.copyOf()) }
            held.await()
        }
        val bar = activity.binding.rangeSelector
        // Moves the left thumb to 40 % of the width.
        drag(bar, 0F, bar.width * 0.4F)
        // The waveform scrolls its cursor to the new start over the frames that follow.
        repeat(60) {
            // 16 ms of looper time per frame, about a second in all.
            main.idleFor(Duration.ofMillis(16))
            drawFrame(activity)
        }
        activity.binding.playBtn.performClick()
        main.idleFor(Duration.ofMillis(500))
        idleUntil { synchronized(firstWrite) { firstWrite.isNotEmpty() } }

        // Inverts the fill: (value + 28_000) × 4 gives the index of the first sample played,
        // rounded down to a multiple of 4.
        val first = (ByteBuffer.wrap(firstWrite.single()).order(ByteOrder.LITTLE_ENDIAN).short + 28_000) * 4
        // Converts frames to samples, at 1024 samples per frame.
        val start = activity.binding.waveView.startFrames() * 1024
        assertTrue("preview starts at sample $first, selection at $start", Math.abs(first - start) <= 1024)
    }

    @Test
    fun zoomingOutAndBackInKeepsTheSelectionOnItsFrames() {
        val activity = openWithRecording()
        val bar = activity.binding.rangeSelector
        drag(bar, 0F, bar.width / 2F)
        val wave = activity.binding.waveView
        // Zooms out and then back in, checking the selection after each step.
        for (zoom in listOf(wave::zoomOut, wave::zoomIn)) {
            zoom()
            drawFrame(activity)
            assertEquals(20, wave.startFrames())
            assertEquals(39, wave.endFrames())
        }
    }

    @Test
    fun aSoundUnderASecondKeepsItsWholeSelectionAndZoomsOut() {
        // Half a second: four frames.
        val activity = openWithRecording(recording(pcm.copyOf(8000)))
        val wave = activity.binding.waveView
        // The right line dragged left: the lines stay a second apart, which is the whole sound.
        drag(wave, wave.rightSelectPos - wave.scrollX.toFloat(), wave.rightSelectPos / 2F - wave.scrollX)
        assertEquals(0, wave.startFrames())
        assertEquals(4, wave.endFrames())
        while (wave.canZoomOut()) wave.zoomOut()
        drawFrame(activity)
        assertEquals(4, wave.endFrames())
    }

    @Test
    fun backWithUnsavedChangesAsksFirst() {
        val activity = openWithRecording()
        // A loaded recording counts as unsaved, so back shows the dialog instead of closing.
        activity.onBackPressed()
        main.idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        val view = dialog.requireView()
        assertEquals(string(R.string.edit_quit_tip), view.findViewById<TextView>(R.id.dialog_content_tv)!!.text.toString())
        // The negative button closes the dialog and keeps the editor open.
        view.findViewById<View>(R.id.negative_tv)!!.performClick()
        main.idle()
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        main.idle()
        // The positive button leaves the editor.
        activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
            .requireView().findViewById<View>(R.id.positive_tv)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPickedFileThatCannotBeDecodedShowsThePlaceholder() {
        // Nothing is registered with the extractor for this path, and the file holds only text.
        val file = File(FileUtils.recordVoiceDir, "broken.wav").apply { writeText("not audio") }
        val activity = Robolectric.buildActivity(EditAudioActivity::class.java).setup().get()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val music = Music().apply { uri = file.path; fileName = file.name; musicType = 1 }
        shadowOf(activity).receiveResult(picker.intent, 18, Intent().putExtra("record_audio", music))
        idleUntil { activity.supportFragmentManager.fragments.none { it is ProgressLoadingDialog } }
        assertEquals(View.GONE, activity.binding.contentLayout.visibility)
        assertTrue(activity.binding.noFileSelect.root.isShown)
    }

    @Test
    fun withNoFilePickedThePlaceholderShowsAndReopensThePicker() {
        val activity = Robolectric.buildActivity(EditAudioActivity::class.java).setup().get()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        main.idle()
        assertEquals(View.GONE, activity.binding.contentLayout.visibility)
        val placeholder = activity.binding.noFileSelect.root
        assertTrue(placeholder.isShown)

        // Tapping the placeholder starts the picker again.
        placeholder.performClick()
        assertEquals(
            AudioImportActivity::class.java.name,
            shadowOf(activity).nextStartedActivityForResult.intent.component!!.className
        )
        // With no file loaded, back closes the editor at once.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
