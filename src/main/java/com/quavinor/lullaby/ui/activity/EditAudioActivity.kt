/*
 * Lets the user pick an audio file, draws its waveform, select a range of it, preview that range
 * and save it as a new clip. A successful import result sets `path` and the title and calls
 * `loadFromFile`, which decodes the file on an IO coroutine and then, on the main thread, feeds
 * the wave view and builds the preview player. The wave view and the range seek bar mirror each
 * other's selection and play marker through listeners. While the preview plays, a 100 ms polling
 * job moves the marker and stops the player at the right selection edge. Saving writes the
 * selected frames as `.m4a` or, failing that, `.wav`, inserts a `Music` row, posts an update event
 * and closes. `isLoadFile` and `isSaveSuccess` together decide whether leaving asks for
 * confirmation.
 */
package com.quavinor.lullaby.ui.activity

import android.animation.Animator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quavinor.common.comon.Lullaby
import com.quavinor.common.util.FileUri
import com.quavinor.common.util.FileUtils
import com.quavinor.common.util.LogUtil
import com.quavinor.common.util.TimeUtils
import com.quavinor.common.util.defaultMSTimeFormat
import com.quavinor.common.util.format
import com.quavinor.lullaby.R
import com.quavinor.lullaby.bean.LocalAudio
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.databinding.ActivityEditAudioBinding
import com.quavinor.lullaby.databinding.LayoutNoFileSelectBinding
import com.quavinor.lullaby.db.DBRepository
import com.quavinor.lullaby.editor.ProgressListener
import com.quavinor.lullaby.editor.SoundFile
import com.quavinor.lullaby.event.DataUpdateEvent
import com.quavinor.lullaby.player.EditPreViewMediaPlayer
import com.quavinor.lullaby.player.OnPlayStatusChangeListener
import com.quavinor.lullaby.player.PlayManager
import com.quavinor.lullaby.ui.base.BaseActivity
import com.quavinor.lullaby.ui.dialog.CommonDialog
import com.quavinor.lullaby.ui.dialog.ProgressLoadingDialog
import com.quavinor.lullaby.ui.view.OnDataPrepareListener
import com.quavinor.lullaby.ui.view.OnPlayIndexChangeListener
import com.quavinor.lullaby.ui.view.OnRangeSeekBarChangeListener
import com.quavinor.lullaby.ui.view.OnScrollListener
import com.quavinor.lullaby.ui.view.OnScrollStatusChangeListener
import com.quavinor.lullaby.ui.view.OnSelectChangerListener
import com.quavinor.lullaby.ui.view.RangeSeekBar
import com.quavinor.lullaby.ui.view.Thumb
import com.quavinor.lullaby.util.string
import com.quavinor.lullaby.util.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class EditAudioActivity : BaseActivity<ActivityEditAudioBinding>() {

    private var uri: Uri? = null

    /**
     * File path that `loadFromFile` decodes; it is assigned only in `onActivityResult`, so the
     * first load at startup finds it null and shows the placeholder.
     */
    private var path: String? = null
    private var fileName: String? = null
    private var duration: Long? = null

    /**
     * True while the title field differs from `audioTitle`; `getSavePath` then uses the typed
     * title as is instead of adding the edit timestamp.
     */
    private var isUseCustomTitle: Boolean = false
    /**
     * Title from the last import result, kept as the baseline the title watcher compares against.
     */
    private var audioTitle: String? = null
    private var noFileSelectBinding: LayoutNoFileSelectBinding? = null
    private var isPlaying = false

    /**
     * `DURATION` and `FILE_NAME` are the intent extra keys read in `initDataBeforeInitView`.
     */
    companion object {
        const val DURATION = "duration"
        const val FILE_NAME = "file_name"
        const val M4A = ".m4a"
        const val WAV = ".wav"
    }

    override val layoutId: Int = R.layout.activity_edit_audio

    /**
     * Opens the import screen right away and pauses `PlayManager`, so the preview player starts
     * with the shared player paused.
     */
    override fun initView() {
        binding.toolBar.titleTv.text = string(R.string.edit_title)
        binding.toolBar.secondaryBtn.visibility = View.VISIBLE

        startSelectActivity()
        PlayManager.pause()
        // Fires when `loadFromFile` inflates the stub; the captured binding lets later loads hide
        // or show the placeholder, and tapping it reopens the import screen.
        binding.noFileSelect.setOnInflateListener { _, _ ->
            binding.noFileSelect.binding?.let {
                noFileSelectBinding = it as LayoutNoFileSelectBinding
                noFileSelectBinding?.lifecycleOwner = this
                noFileSelectBinding?.root?.setOnClickListener {
                    // start AudioImportActivity
                    startSelectActivity()
                }
            }
        }
    }

    /**
     * `fileName` and `duration` stay null when the intent has no extras.
     */
    override fun initDataBeforeInitView(savedInstanceState: Bundle?) {
        uri = intent.data
        fileName = intent.extras?.getString(FILE_NAME)
        duration = intent.extras?.getLong(DURATION)
    }

    override fun bindEvent() {
        // Reports wave positions: the time label always follows, and a scroll with
        // `controlFromOutSide` set pauses a running preview.
        binding.waveView.onScrollListener = (object : OnScrollListener {
            override fun onScroll(
                nowSeconds: Int,
                posPixels: Int,
                posRate: Float,
                controlFromOutSide: Boolean,
                scrollWithPlay: Boolean
            ) {
                LogUtil.e("controlFromOutSide=$controlFromOutSide , nowSeconds=$nowSeconds , posRate=$posRate")

                if (controlFromOutSide && mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.pause()
                }
                binding.playTimeTv.text = defaultMSTimeFormat(nowSeconds)
                // Without `scrollWithPlay` the player is seeked to `nowSeconds / 1000`, so 65000
                // becomes 65. The range selector marker moves only when `controlFromOutSide` is
                // false. During playback-driven scrolling the marker just follows `posRate`.
                if (!scrollWithPlay) {

                    if (!controlFromOutSide)
                        binding.rangeSelector.updatePlayIndex(posRate)
                    mediaPlayer?.seekTo((nowSeconds / 1000))
                } else {
                    binding.rangeSelector.updatePlayIndex(posRate)
                }
            }
        })
        // Any scroll that starts pauses the preview, so the player does not run on while the
        // waveform is dragged.
        binding.waveView.onScrollStatusListener = (object : OnScrollStatusChangeListener {
            override fun onStart() {
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.pause()
                }
            }

            override fun onScroll() {

            }

            override fun onStopScroll() {
            }
        })
        // Mirrors the selector's play marker onto the wave view at the same ratio; `isLastPoint`
        // is passed through to `moveTo`.
        binding.rangeSelector.setOnPlayIndexChangeListener(object : OnPlayIndexChangeListener {
            override fun onPlayIndexChange(posRatio: Float, pos: Float, isLastPoint: Boolean) {
                LogUtil.e("posRatio->$posRatio , pos:$pos")
                binding.waveView.moveTo(posRatio, isLastPoint)
            }
        })
        // A drag marks the clip unsaved and moves only the wave edge that matches the dragged
        // thumb. A null `pressedThumb` takes the right-edge branch.
        binding.rangeSelector.setListener(object : OnRangeSeekBarChangeListener {
            override fun onRangeSeekBarValuesChanged(
                bar: RangeSeekBar,
                minValue: Long,
                maxValue: Long,
                action: Int,
                isMin: Boolean,
                pressedThumb: Thumb?
            ) {
                isSaveSuccess = false
                if (pressedThumb == Thumb.MIN) {
                    binding.waveView.setLeftSelectPos(minValue.toInt())
                } else {
                    binding.waveView.setRightSelectPos(maxValue.toInt())
                }
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.pause()
                }
            }
        })
        // The reverse direction: the wave's selection ratios become the selector's normalized
        // bounds. Like the selector listener, it clears `isSaveSuccess`, so any edit after a save
        // brings back the quit prompt.
        binding.waveView.onSelectChangerListener = (object : OnSelectChangerListener {
            override fun onChange(
                leftSelectPos: Int,
                rightSelectPos: Int,
                leftSelectPosRatio: Float,
                rightSelectPosRatio: Float
            ) {
                isSaveSuccess = false
                LogUtil.e("leftSelectPosRatio=$leftSelectPosRatio, rightSelectPosRatio=$rightSelectPosRatio")
                binding.rangeSelector.setNormalizedMinValue(leftSelectPosRatio)
                binding.rangeSelector.setNormalizedMaxValue(rightSelectPosRatio)
            }
        })
        // `onActivityResult` assigns `audioTitle` before setting this text, so the watcher resets
        // `isUseCustomTitle` to false on each import. Only a manual edit sets it to true.
        binding.titleTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                isUseCustomTitle = s?.toString() != audioTitle
            }
        })
    }

    override fun prepareDataAfterInitView() {
        loadFromFile()
    }

    /**
     * `isFastClick` drops repeated taps. The delete button undoes the wave view and the range
     * selector together so their selections stay aligned.
     */
    override fun onClick(v: View) {
        if (isFastClick()) return
        when (v.id) {
            R.id.clip_btn -> {
                saveAudio()
            }
            R.id.close_btn -> {
                onBack()

            }
            R.id.delete_btn -> {
                binding.waveView.undo()
                binding.rangeSelector.undo()
            }

            R.id.play_btn -> {
                updateUI()
            }
            R.id.secondary_btn -> {
                startSelectActivity()
            }
        }
    }

    /**
     * The result comes back to `onActivityResult` under `REQUEST_SELECT_AUDIO`.
     */
    private fun startSelectActivity() {
        startActivityForResult(
            Intent(this@EditAudioActivity, AudioImportActivity::class.java),
            AudioImportActivity.REQUEST_SELECT_AUDIO
        )
    }

    /**
     * `isLoadFile` becomes true once waveform data is prepared. `isSaveSuccess` is set after a
     * save and cleared by any selection change.
     */
    var isLoadFile = false
    var isSaveSuccess = false

    /**
     * Asks for confirmation only when a file is loaded and the current selection has not been
     * saved; otherwise it finishes at once.
     */
    private fun onBack() {
        if (isLoadFile && !isSaveSuccess) {
            CommonDialog()
                .setContent(string(R.string.edit_quit_tip))
                .setPositive(string(R.string.OK)) {
                    finish()
                    super.onBackPressed()
                }
                .setNegative(string(R.string.CANCEL)) {

                }.show(supportFragmentManager, "")
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        onBack()
    }


    /**
     * With no path, shows the placeholder and hides the editor. Otherwise it shows a progress
     * dialog and decodes on IO; each progress report is posted to the UI thread, and
     * `reportProgress` returns true every time.
     */
    private fun loadFromFile() {
        if (path == null) {
            binding.noFileSelect.viewStub?.inflate()
            binding.contentLayout.visibility = View.GONE
            return
        }
        val dialog = ProgressLoadingDialog().apply {
            showNow(supportFragmentManager, "")
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // A file that cannot be decoded gives no sound file, and the placeholder shows.
            soundFile = runCatching { SoundFile.create(path, object : ProgressListener {
                override fun reportProgress(fractionComplete: Float): Boolean {
                    runOnUiThread {
                        dialog.updateProgress(fractionComplete)
                    }
                    return true
                }
            }) }.getOrNull()
            // The content layout is shown first; the null branch below hides it again when
            // decoding gave no sound file.
            withContext(Dispatchers.Main) {
                binding.contentLayout.visibility = View.VISIBLE
                noFileSelectBinding?.root?.visibility = View.GONE
                if (soundFile != null) {
                    binding.waveView.setSoundFile(soundFile)

                    binding.waveView.undo()
                    binding.rangeSelector.undo()
                }
                // The dialog is dismissed here, once the wave view has its data, or in the
                // placeholder branch. Dividing by 1,000,000 treats `duration` as microseconds:
                // 185,000,000 gives 185 s, shown as "03:05".
                binding.waveView.dataPrepareListener = (object : OnDataPrepareListener {
                    override fun onDataPrepare(soundFile: SoundFile?, heightData: IntArray?) {
                        isLoadFile = true
                        binding.thumbnailWaveView.setSoundFile(soundFile!!, heightData!!)
                        // rangeSelector maxWidth
                        binding.rangeSelector.setAbsoluteMaxValuePrim(binding.waveView.maxWidth())
                        dialog.dismiss()

                        val totalSeconds = soundFile.duration / 1000000

                        val minutes = (totalSeconds / 60).format("00")
                        val seconds = (totalSeconds % 60).format("00")
                        binding.durationTv.text = "$minutes:$seconds"
                    }
                })
                soundFile?.let {
                    // 创建 MediaPlayer 对象
                    mediaPlayer = EditPreViewMediaPlayer(it)
                    mediaPlayer?.mPlayStatusListener = object : OnPlayStatusChangeListener {
                        override fun onPlay() {
                            startUpdatePreView()
                        }

                        override fun onPause() {
                            mediaPlayer?.seekTo(binding.waveView.nowSeconds() / 1000)
                        }

                        override fun onStop() {
                            updatePlayPreviewJob?.cancel()
                            binding.playBtn.setImageResource(R.drawable.ic_play_round)
                        }
                    }
                } ?: let {
                    //show No selected
                    binding.noFileSelect.viewStub?.inflate()
                    noFileSelectBinding?.root?.visibility = View.VISIBLE
                    binding.contentLayout.visibility = View.GONE
                    dialog.dismiss()
                    return@withContext
                }
            }

        }
    }

    /**
     * Shrinks the play button to half size; when that animation ends it starts or pauses the
     * player by its current state, swaps the icon and scales the button to 1.06 over 100 ms.
     */
    private fun updateUI() {
        binding.playBtn.animate().scaleX(0.5f).setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                if (!(mediaPlayer?.isPlaying == true)) {
                    mediaPlayer?.start()
                    binding.playBtn.setImageResource(R.drawable.ic_pause_round)
                    binding.playBtn.animate().scaleX(1.06f).setListener(null).scaleY(1.06f)
                        .setDuration(100).start()
                } else {
                    mediaPlayer?.pause()
                    binding.playBtn.setImageResource(R.drawable.ic_play_round)
                    binding.playBtn.animate().scaleX(1.06f).setListener(null).scaleY(1.06f)
                        .setDuration(100).start()
                }
                isPlay = !isPlay
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        }).setDuration(100).scaleY(0.5f).start()
    }

    var isPlay = false

    /**
     * Pauses only a playing player, then clears `isPlaying`.
     */
    private fun pause() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
        isPlaying = false
    }


    /**
     * Decoded audio shared by loading, preview and saving; it is null when decoding failed.
     */
    internal var soundFile: SoundFile? = null
    private var mStartPos = 0
    private var mEndPos = 0

    /**
     * Null until a file decodes, so the calls on it are null-safe, except the delayed stop in
     * `updatePlayPreView`.
     */
    internal var mediaPlayer: EditPreViewMediaPlayer? = null
    /**
     * Polling job from `startUpdatePreView`; `onStop` cancels it.
     */
    internal var updatePlayPreviewJob: Job? = null


    /**
     * Only result code 18 is accepted. A recorded `Music` wins over a `LocalAudio`; its `uri` is
     * used directly as the path, while a `LocalAudio` URI goes through `FileUri`. With neither
     * extra, `path` keeps its previous value and is reloaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AudioImportActivity.REQUEST_SELECT_AUDIO && resultCode == 18) {
            val music = data?.getParcelableExtra<Music>("record_audio")
            val audio = data?.getParcelableExtra<LocalAudio>("local_audio")
            if (music != null) {
                path = music.uri
                audioTitle = music.fileName
                binding.titleTv.text = music.fileName
            } else if (audio != null) {
                audioTitle = audio.title
                path = FileUri.getPathByUri(audio.uri)
                binding.titleTv.text = audio.title
            }
            loadFromFile()
        }
    }

    /**
     * Pauses the preview so playback does not continue during the save.
     */
    private fun saveAudio() {
        if (mediaPlayer?.isPlaying == true)
            mediaPlayer?.pause()
        saveRingtone()

    }

    /**
     * Text after the last dot is dropped, so "song.mp3" becomes "song". A custom title gives
     * `clipAudioDir` + "song.m4a"; otherwise the name is "song_edit_" + a `yyMMddHHmmss` stamp +
     * the suffix, which keeps repeated saves apart.
     */
    private fun getSavePath(suffix: String): String {
        val title = if (binding.titleTv.text.contains("."))
            binding.titleTv.text.toString().substringBeforeLast(".")
        else
            binding.titleTv.text
        //output file
        return if (isUseCustomTitle) {
            FileUtils.clipAudioDir + title + suffix
        } else {
            FileUtils.clipAudioDir + title + "_edit_" + TimeUtils.formatNow("yyMMddHHmmss") + suffix
        }
    }

    /**
     * Frame bounds and clip duration are read on the main thread before the IO coroutine starts.
     * `duration` here is the clip length that `writeToDB` stores, not the intent extra.
     */
    private fun saveRingtone() {
        val startFrame = binding.waveView.startFrames()
        val endFrame = binding.waveView.endFrames()
        val duration = binding.waveView.clipDuration()
        val dialog = ProgressLoadingDialog(string(R.string.saving)).apply {
            showNow(supportFragmentManager, "")
        }

        lifecycleScope.launch(Dispatchers.IO) {

            var filename = getSavePath(".m4a")
            val file = File(filename)
            var success = false

            try {
                soundFile?.run {
                    writeFile(file, startFrame, endFrame - startFrame)
                }
                success = true
            } catch (e: Exception) {
                // fall back to WAV below
            }

            // A failed `.m4a` write may leave a partial file, so it is deleted before retrying as
            // `.wav` under a freshly built name.
            if (!success) {

                if (file.exists()) {
                    file.delete()
                }

                filename = getSavePath(".wav")
                val wavFile = File(filename)
                LogUtil.e("startFrame=$startFrame , endFrame=$endFrame")
                try {
                    soundFile?.run {
                        writeWAVFile(wavFile, startFrame, endFrame - startFrame)
                    }
                    success = true
                } catch (e: Exception) {
                    // The exception message alone chooses between the no-space toast and the
                    // generic write-error toast.
                    if (e.message == "No space left on device") {
                        ToastUtils.showLong(R.string.no_enough_space)
                    } else {
                        ToastUtils.showLong(R.string.write_error)
                    }
                }

            }
            // When both writes fail, only the dialog is closed; the activity stays open and
            // `isSaveSuccess` stays false.
            if (!success) return@launch withContext(Dispatchers.Main) { dialog.dismiss() }
            writeToDB(filename, duration)

            //save
            withContext(Dispatchers.Main) {
                dialog.dismiss()
                ToastUtils.showLong(R.string.save_success)
                isSaveSuccess = true
                finish()
            }
        }

    }

    /**
     * The stored name is the part after the last "/", e.g. "song.m4a" from a full path.
     * `musicType` is 1 and `lastPlayTime` is the current time. After the insert, a
     * `DataUpdateEvent` tagged `RecordActivity.UPDATE_VIEW` is posted with the new row.
     */
    private suspend fun writeToDB(path: String, duration: Long) {
        val music = Music()
        music.fileName = path.substringAfterLast("/")
        music.duration = duration
        music.uri = path
        music.lastPlayTime = System.currentTimeMillis()
        music.musicType = 1
        DBRepository.provideDB(Lullaby.cxt).createdDao().insertCreateAndMusic(music)
        EventBus.getDefault().post(DataUpdateEvent(RecordActivity.UPDATE_VIEW, obj = music))
    }


    /**
     * Polls every 100 ms; `Int.MAX_VALUE` repeats means it runs until `onStop` cancels the job or
     * the lifecycle scope ends.
     */
    internal fun startUpdatePreView() {
        updatePlayPreviewJob = lifecycleScope.launch(Dispatchers.IO) {
            repeat(Int.MAX_VALUE) {
                delay(100)
                updatePlayPreView()
            }
        }
    }

    /**
     * Maps the player position to a wave ratio. At or past the right selection edge it stops at
     * once: with `rightPosRatio` 0.6, a ratio of 0.61 stops the player, and `onStop` then cancels
     * polling. A ratio of exactly 1 stops after a 600 ms delay on the main handler. Any other
     * ratio moves the playback marker on the UI thread.
     */
    @Synchronized
    private fun updatePlayPreView() {
        // mMediaPlayer 播放状态 且当前时间小于 rightPosRatio 播放
        mediaPlayer?.let { player ->
            if (player.isPlaying) {
                val now = player.currentPosition
                val ratio = binding.waveView.posRatio(now)

                // 播放到最后一段 停止播放

                if (ratio >= binding.waveView.rightPosRatio && ratio != 1F) {
                    player.stop()
                } else if (ratio == 1F) {
                    Lullaby.MAIN_HANDLER.postDelayed({
                        mediaPlayer!!.stop()
                    }, 600)
                } else {
                    runOnUiThread {
                        binding.waveView.setPlayback(ratio)
                    }
                }

                LogUtil.e(
                    "updatePlayPreView ratio = $ratio, now=$now" +
                            " , duration=${binding.waveView.duration}" +
                            " , rightRatios = ${binding.waveView.rightPosRatio}"
                )
            }
        }
    }


}
