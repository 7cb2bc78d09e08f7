/*
 * Records audio to a WAV file through the shared RecordManager, and can then either save the take
 * as a Music row or throw it away. Tapping the record button acts on the recorder's current state:
 * it starts, pauses or resumes. Pausing slides in the save and delete buttons. Both buttons only
 * stop the recorder and set isDel. The result listener reads isDel and either deletes the file and
 * closes the screen, or renames the file, stores the title counter, inserts the row, posts a
 * DataUpdateEvent and closes. The duration that stopRecord takes from the timer view is what the
 * listener saves, and onDestroy detaches the listeners.
 */
package com.quavinor.lullaby.ui.activity

import android.Manifest
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.quavinor.common.comon.Lullaby
import com.quavinor.common.util.FileUtils
import com.quavinor.common.util.LogUtil
import com.quavinor.lullaby.R
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.databinding.ActivityRecordBinding
import com.quavinor.lullaby.db.DBRepository
import com.quavinor.lullaby.event.DataUpdateEvent
import com.quavinor.lullaby.player.PlayManager
import com.quavinor.lullaby.ui.base.BaseActivity
import com.quavinor.lullaby.ui.dialog.CommonDialog
import com.quavinor.lullaby.ui.view.CountTextView
import com.quavinor.lullaby.ui.view.OnTickListener
import com.quavinor.lullaby.util.SPUtils
import com.quavinor.lullaby.util.ToastUtils
import com.quavinor.lullaby.util.string
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 录音界面
 */
class RecordActivity : BaseActivity<ActivityRecordBinding>() {

    companion object {
        /**
         * Preference key for a counter that goes up by one on each save and numbers the default
         * title.
         */
        const val RECORD_TITLE_INDEX = "record_time_index"
        const val UPDATE_VIEW = 0X11
    }

    /**
     * The stored counter: 0 when nothing has been saved yet.
     */
    private var titleIndex = 0

    private var recordDuration: Long = 0L

    /**
     * Length of the last stopped take, written by stopRecord and copied into the saved Music.
     */
    private var duration: Long = 0L

    //写个标记 录完点击保存/删除时调用stop 在onResult回调中通过此标记处理相应逻辑 即在录制完成后处理
    private var isDel = false

    override val layoutId: Int
        get() = R.layout.activity_record
    /**
     * Title used when the title field is empty. It is set in prepareDataAfterInitView before the
     * recorder is configured.
     */
    private var defaultTitle: String = ""

    private var elapseTime: Int = 0
    private var pauseTime: Int = 0

    /**
     * The recorder singleton, fetched on first use. It outlives this activity, which is why
     * onDestroy detaches the listeners.
     */
    private val recordManager: RecordManager by lazy { RecordManager.getInstance() }

    override fun initView() {
        // Keeps the screen on so it does not time out while recording.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.toolBar.titleTv.text = string(R.string.record_title)
        requestPermission()
        //停止本地播放
        if (PlayManager.isPlaying()) {
            PlayManager.pause()
        }
    }

    override fun bindEvent() {
        binding.timeTv.setOnTickListener(object : OnTickListener {
            // Each tick redraws the timer text with the pattern mm:ss:SSS.
            override fun onTick(tv: CountTextView) {
                tv.updateText("mm:ss:SSS")
            }
        })
    }

    /**
     * Asks for microphone access. A grant does nothing, so recording still waits for a tap. A
     * denial shows a dialog that cannot be cancelled, and its only button closes the screen.
     */
    private fun requestPermission() {
        XXPermissions.with(this)
            .permission(Manifest.permission.RECORD_AUDIO)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    CommonDialog()
                        .setContent(string(R.string.no_record_permission))
                        .setPositive(string(R.string.OK)) { finish() }
                        .cancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show(supportFragmentManager, "")
                }
            })
    }

    override fun prepareDataAfterInitView() {
        // Reads the counter, or 0 if it is missing; for example, a stored 4 gives the new_record
        // string formatted with 5.
        titleIndex = SPUtils.getAnyByKey(RECORD_TITLE_INDEX, 0)
        defaultTitle = Lullaby.cxt.getString(R.string.new_record, titleIndex + 1)
        initRecord()
    }

    override fun onClick(view: View) {
        // Takes focus off the title field before any click is handled, so editing ends.
        binding.recordTitle.clearFocus()
        when (view.id) {
            R.id.save_btn -> {
                saveRecord()
            }
            R.id.record_iv -> {
                recordEvent(recordManager.state)
            }
            R.id.delete_btn -> {
                showDeleteDialog()
            }
            R.id.close_btn -> {
                onBackPressed()
            }
        }
    }

    /**
     * One button cycles the recorder: IDLE, STOP and FINISH begin a new take, RECORDING pauses,
     * and PAUSE resumes.
     */
    private fun recordEvent(state: RecordHelper.RecordState) {
        when (state) {
            RecordHelper.RecordState.IDLE -> startRecord()
            RecordHelper.RecordState.PAUSE -> resumeRecord()
            RecordHelper.RecordState.RECORDING -> pauseRecord()
            RecordHelper.RecordState.STOP -> startRecord()
            RecordHelper.RecordState.FINISH -> startRecord()
        }
    }

    /**
     * Slides both buttons down with separate animations and sets each one GONE only when its own
     * slide ends, so it stays visible while it moves.
     */
    private fun hideOKDeleteBtn() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.top_to_bottom)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                binding.saveBtn.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })

        val animation2 = AnimationUtils.loadAnimation(this, R.anim.top_to_bottom)
        animation2.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                binding.deleteBtn.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })
        binding.saveBtn.startAnimation(animation)
        binding.deleteBtn.startAnimation(animation2)
    }

    override fun onBackPressed() {
        // A take that is running or paused needs confirmation first. Confirming discards it
        // through deleteRecord and then goes back. The result listener also calls finish once the
        // discarded file arrives, and Cancel keeps the take.
        if (recordManager.state == RecordHelper.RecordState.RECORDING || recordManager.state == RecordHelper.RecordState.PAUSE) {
            CommonDialog()
                .setContent(string(R.string.discard_recording))
                .setPositive(string(R.string.OK)) {
                    deleteRecord()
                    super.onBackPressed()
                }
                .setNegative(string(R.string.CANCEL)) {
                }.show(supportFragmentManager, "")
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Does the opposite of hideOKDeleteBtn, making each button VISIBLE after its upward slide
     * ends.
     */
    private fun showOKDeleteBtn() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                binding.saveBtn.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })

        val animation2 = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top)
        animation2.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                binding.deleteBtn.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })
        binding.saveBtn.startAnimation(animation)
        binding.deleteBtn.startAnimation(animation2)
    }

    /**
     * Same as startRecord, except it continues the current take and leaves isDel as it is.
     */
    private fun resumeRecord() {
        recordManager.resume()
        binding.recordIv.setImageResource(R.drawable.ic_pause)
        binding.timeTv.start()
        hideOKDeleteBtn()
    }

    private fun stopRecord() {
        // stop is called only while recording or paused, so a call from onError on an idle
        // recorder does nothing to it. The icon, the timer and the duration are updated every
        // time.
        if (recordManager.state == RecordHelper.RecordState.RECORDING || recordManager.state == RecordHelper.RecordState.PAUSE) {
            recordManager.stop()
        }
        binding.recordIv.setImageResource(R.drawable.ic_round)
        binding.timeTv.stop()
        // The timer's milliseconds in microseconds, the unit of Music.duration.
        duration = binding.timeTv.elapsed() * 1000
    }

    private fun pauseRecord() {
        recordManager.pause()
        binding.timeTv.stop()
        binding.recordIv.setImageResource(R.drawable.ic_round)
        // A paused take counts as one to keep, until delete is chosen.
        isDel = false
        //显示两按钮
        showOKDeleteBtn()
    }

    private fun deleteRecord() {
        // isDel must be set before stopping, because the result callback reads it to decide
        // between deleting and saving.
        isDel = true
        stopRecord()
    }

    private fun saveRecord() {
        // Saving happens later, in the result listener, which sees isDel as false because
        // pauseRecord or startRecord reset it.
        stopRecord()
    }

    private fun startRecord() {
        recordManager.start()
        binding.recordIv.setImageResource(R.drawable.ic_pause)
        binding.timeTv.start()
        isDel = false
        hideOKDeleteBtn()
    }

    /**
     * 获取文件名
     */
    private fun getFileName(): String {
        val fileName: String
        // A blank field gives the default title plus .wav; typing Night gives Night.wav. The text
        // is read at call time, so each call in the result listener uses the current field.
        if (TextUtils.isEmpty(binding.recordTitle.text)) {
            LogUtil.e("fileName=$defaultTitle.wav")
            fileName = defaultTitle + ".wav"
        } else {
            LogUtil.e("fileName=${binding.recordTitle.text}.wav")
            fileName = binding.recordTitle.text.toString() + ".wav"
        }
        return fileName
    }

    private fun initRecord() {
        // Sets the recorder to WAV output in FileUtils.recordVoiceDir.
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV)
        recordManager.changeRecordDir(FileUtils.recordVoiceDir)
        //录制监听回调
        recordManager.setRecordResultListener {
            // A discarded take is deleted, the screen closes and nothing is saved.
            if (isDel) {
                it?.delete()
                finish()
                return@setRecordResultListener
            }
            // If no file arrives, or the file is missing, nothing is saved and the screen stays
            // open.
            if (it == null || !it.exists()) return@setRecordResultListener
            // The path is split at its last slash. For example, /d/r1.wav gives dirPath /d,
            // originalName r1.wav and nameParts [r1, wav].
            val dirPath = it.path.substring(0, it.path.lastIndexOf("/"))
            val originalName = it.path.substring(it.path.lastIndexOf("/") + 1)
            val nameParts = originalName.split("\\.".toRegex())
            val newFilePath = dirPath + "/" + getFileName()
            // If the rename fails, both fileName and uri fall back to nameParts[0].
            val renameResult: Boolean = it.renameTo(File(newFilePath))
            // The counter is committed whether or not the rename worked, and even when a title was
            // typed. For example, titleIndex 2 stores 3.
            SPUtils.putAnyCommit(RECORD_TITLE_INDEX, titleIndex + 1)
            lifecycleScope.launch {
                val music = Music().apply {
                    this.fileName = if (renameResult) getFileName() else nameParts[0]
                    duration = this@RecordActivity.duration
                    uri = dirPath + "/" + (if (renameResult) getFileName() else nameParts[0])
                    lastPlayTime = System.currentTimeMillis()
                    musicType = 1
                }
                DBRepository.provideDB(Lullaby.cxt).createdDao().insertCreateAndMusic(music)
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(string(R.string.save_success))
                    // Tells listeners a recording was added, using UPDATE_VIEW and the new Music.
                    EventBus.getDefault().post(DataUpdateEvent(UPDATE_VIEW, obj = music))
                    finish()
                }
            }
        }
        //错误回调
        recordManager.setRecordStateListener(object : RecordStateListener {
            override fun onStateChange(state: RecordHelper.RecordState) {
                // State changes are only logged.
                LogUtil.e("state->$state")
            }

            override fun onError(error: String?) {
                // On an error the recorder is stopped and isDel is left unchanged.
                ToastUtils.showShort(R.string.record_error)
                stopRecord()
            }
        })
        //添加音量回调用于页面音量展示
        recordManager.setRecordSoundSizeListener {
            // Each volume reading drives the level line on the screen.
            LogUtil.e("volume=$it")
            binding.voiceLineView.setVolume(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The recorder outlives this screen, so it keeps none of its listeners. A discarded take
        // that is still being written is deleted when it arrives.
        recordManager.setRecordStateListener(null)
        recordManager.setRecordSoundSizeListener(null)
        // If the take was not discarded, the result listener is cleared. A take that is still
        // being written then arrives after this and is neither saved nor deleted.
        recordManager.setRecordResultListener(if (isDel) RecordResultListener { it?.delete() } else null)
    }

    private fun showDeleteDialog() {
        // Asks before deleting. OK goes through deleteRecord, so the result callback deletes the
        // file and closes the screen, and Cancel does nothing.
        CommonDialog()
            .setContent(string(R.string.delete_record_confirm))
            .setPositive(string(R.string.OK)) { deleteRecord() }
            .setNegative(string(R.string.CANCEL)) {}
            .show(supportFragmentManager, "")
    }
}
