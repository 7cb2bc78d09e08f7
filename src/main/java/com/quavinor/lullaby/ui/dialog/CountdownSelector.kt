/*
 * Popup that slides up from the bottom to pick a countdown length with a seek bar and to start or
 * stop it with a switch. The shared CountDownUtils state sets the initial bar position and switch
 * state. Moving the bar recomputes countDownMillis, reports the minutes to the listener and turns
 * the switch on, and the switch starts or cancels the countdown.
 */
package com.quavinor.lullaby.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.SeekBar

import com.quavinor.lullaby.R
import com.quavinor.lullaby.databinding.DialogSelectCountdownBinding
import com.quavinor.lullaby.util.CountDownUtils
import com.quavinor.lullaby.util.string

import kotlin.math.max

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class CountdownSelector(context: Context) : BasePopupWindow(context) {
    lateinit var binding: DialogSelectCountdownBinding
    /**
     * Progress is treated as a percentage, with 24 * 60 / 6 = 240 minutes at the top of the range.
     */
    private val maxMinute = 24 * 60 / 6
    private val minMinute = 1
    private var countDownMillis:Long = 0
    var listener: OnTimeSelector? = null

    // Runs after the fields above, since setContentView triggers onViewCreated
    init {
        setContentView(R.layout.dialog_select_countdown)
    }

    fun setTimeSelectListener(listener: OnTimeSelector): CountdownSelector {
        this.listener = listener
        return this
    }


    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }

    override fun onViewCreated(contentView: View) {
        binding = DialogSelectCountdownBinding.bind(contentView)
        if (CountDownUtils.isOpenTimedUp && CountDownUtils.leftTime !=0L && CountDownUtils.totalTime != 0L) {
            // Converts a running total back to a percentage: 60 minutes gives 3,600,000 * 100 /
            // 14,400,000 = 25. It is set before the listener is attached, so no callback fires.
            binding.seekBar.progress = (CountDownUtils.totalTime * 100/(maxMinute*60*1000)).toInt()
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                updateTimeTv(progress, true)
                // Turning the switch on fires its listener, which starts a countdown of the length
                // that updateTimeTv just computed.
                if (binding.stopSwitch.isChecked.not()) {
                    binding.stopSwitch.isChecked = true
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Set before its listener is attached, so restoring the state neither starts nor cancels
        // anything.
        binding.stopSwitch.isChecked = CountDownUtils.isOpenTimedUp
        binding.stopSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (CountDownUtils.isOpenTimedUp.not()) {
                    // A countdown that is already running is not restarted with the new length.
                    CountDownUtils.start(countDownMillis)
                }
            } else if (!isChecked && CountDownUtils.isOpenTimedUp) {

                CountDownUtils.cancel()
            }
            CountDownUtils.isOpenTimedUp = isChecked
        }
        updateTimeTv(binding.seekBar.progress, false)
    }

    private fun updateTimeTv(progress: Int, needCallback: Boolean) {
        // With progress 25, this gives 25 * 239 / 100 = 59 minutes, and progress 0 is raised to 1.
        var min = max(1, progress * (maxMinute - minMinute) / 100)
        // On the first display, an existing total replaces the value from the bar, so a 60-minute
        // countdown shows 60 rather than the 59 that progress 25 yields.
        if (CountDownUtils.totalTime != 0L && !needCallback) {
            min = (CountDownUtils.totalTime/60000).toInt()
        }
        countDownMillis = (min *60*1000).toLong()
        val hour: Int = min / 60
        val minute: Int = min % 60
        binding.timingTimeTv.text = if (hour > 0) {
            "$hour${string(R.string.hour)}$minute${string(R.string.minute)}"
        } else {
            "$minute${string(R.string.minute)}"
        }
        if (needCallback) {
            listener?.onTimeSelected(min)
        }
    }

    interface OnTimeSelector {
        fun onTimeSelected(minutes: Int)
    }
}
