/*
 * Shows the now-playing screen: the cover, the title, the play/pause and play-mode buttons, a
 * breathing animation and a sleep-timer countdown label. When the intent carries a non-zero reveal
 * point, a circular reveal grows from that point on entry and shrinks back into it on each exit
 * path before the activity really finishes. EventBus events for playback status and play mode
 * refresh the buttons on the main thread, between registration in bindEvent and unregistration in
 * onDestroy. The countdown listener is attached in onResume and detached in onPause, so ticks only
 * reach the label while the screen is in front.
 */
package com.quavinor.lullaby.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import com.quavinor.common.util.LogUtil
import com.quavinor.lullaby.R
import com.quavinor.lullaby.databinding.ActivityPlayerBinding
import com.quavinor.lullaby.event.PlayModeEvent
import com.quavinor.lullaby.event.StatusChangedEvent
import com.quavinor.lullaby.extension.loadCircle
import com.quavinor.lullaby.player.PlayManager
import com.quavinor.lullaby.player.playqueue.PlayQueueManager
import com.quavinor.lullaby.ui.base.BaseActivity
import com.quavinor.lullaby.ui.dialog.CountdownSelector
import com.quavinor.lullaby.util.CountDownUtils
import com.quavinor.lullaby.util.color

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayerActivity : BaseActivity<ActivityPlayerBinding>() {

    override val layoutId: Int = R.layout.activity_player
    /**
     * Holds the reveal centre as [x, y], or nothing at all. Every animation path checks for at
     * least two entries, and finishAnimator empties the list so that its repeated exit call
     * reaches the superclass.
     */
    internal val point = mutableListOf(0, 0)
    /**
     * Color of the reveal overlay and the breathing circle. It falls back to colorAccent when the
     * intent has no color_start.
     */
    internal var colorReveal: Int = 0

    override fun initDataBeforeInitView(bundle: Bundle?) {
        val y = intent.getIntExtra("reveal_y", 0)
        val x = intent.getIntExtra("reveal_x", 0)
        colorReveal = intent.getIntExtra("color_start", color(R.color.colorAccent))
        point.clear()
        // A point of (0, 0) counts as no point, so no reveal runs in that case. A point such as
        // (0, 300) is still kept.
        if (y != 0 || x != 0) {
            point.add(x)
            point.add(y)
        }
    }

    override fun prepareDataAfterInitView() {

    }

    override fun initView() {
        // The point is filled in initDataBeforeInitView. Before that, it holds two zeros and would
        // pass this check.
        if (point.size >= 2) {
            initAnim()
        }

        val music = PlayManager.getPlayingMusic()
        // With nothing playing, or a cover that is no drawable id, the default record image is shown.
        binding.coverImg.loadCircle(music?.coverUri?.toIntOrNull() ?: R.drawable.ic_record_common)
        // A null title falls back to the file name. With nothing playing, the text becomes null.
        binding.musicTv.text = music?.title ?: music?.fileName

        //呼吸效果
        binding.breathView.apply {
            outCircleColor = colorReveal
            pointColor = colorReveal
            startAnim()
        }

        // Only the play-mode icon is set here. The play/pause icon is set by updatePlayUI in
        // onResume.
        updatePlayModeUI()
    }

    override fun bindEvent() {
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgReceive(statusChange: StatusChangedEvent) {
        updatePlayUI()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.timing_iv -> showTimingDialog()
            R.id.play_iv -> {
                PlayManager.playPause()
                // The state is checked after the toggle, so pausing also cancels any running sleep
                // timer.
                if (!PlayManager.isPlaying()) {
                    CountDownUtils.cancel()
                }
            }
            R.id.play_mode -> PlayQueueManager.updatePlayMode()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayModeChangedEvent(event: PlayModeEvent) {
        updatePlayModeUI()
    }

    private fun updatePlayModeUI() {
        // Only ids 0 and 1 change the icon. Any other id leaves the previous image in place.
        if (PlayQueueManager.getPlayModeId() == 0) {
            binding.playMode.setImageResource(R.drawable.ic_single_loop_close)
        } else if (PlayQueueManager.getPlayModeId() == 1) {
            binding.playMode.setImageResource(R.drawable.ic_single_loop)
        }
    }

    private fun updatePlayUI() {
        if (PlayManager.isPlaying()) {
            //呼吸效果
            binding.playIv.setImageResource(R.drawable.ic_pause_round)
            binding.breathView.startAnim()
        } else {
            //呼吸效果
            binding.playIv.setImageResource(R.drawable.ic_play_round)
            binding.breathView.cancelAnim()
        }
    }

    override fun onResume() {
        // This refreshes state that may have changed while no status events reached the screen. It
        // also stops the breathing animation that initView started if nothing is playing.
        updatePlayUI()
        // A countdown that ended while this screen was away could not hide its label.
        if (!CountDownUtils.isOpenTimedUp) binding.timedUpTv.visibility = View.GONE
        CountDownUtils.listener = object : CountDownUtils.OnTickListener {
            override fun onTick(millisUntilFinished: Long) {
                binding.timedUpTv.visibility = View.VISIBLE
                LogUtil.e("millisUntilFinished=$millisUntilFinished")
                // Example: 3,725,000 ms gives hour 1, minute 62 % 60 = 2 and second 3725 % 60 = 5,
                // shown as "01:02:05". 125,000 ms gives "02:05".
                val hour = millisUntilFinished / (60 * 60 * 1000)
                val minute = millisUntilFinished / 60000 % 60
                val second = millisUntilFinished / 1000 % 60
                binding.timedUpTv.text = if (hour > 0) String.format("%02d:%02d:%02d", hour, minute, second) else String.format("%02d:%02d", minute, second)
            }

            override fun onFinish() {
                binding.timedUpTv.visibility = View.GONE
            }
        }
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Without a listener, ticks from the ongoing countdown no longer touch this screen's views
        // while it is paused.
        CountDownUtils.listener = null

        //呼吸效果 - 暂停
        binding.breathView.cancelAnim()
    }

    private fun initAnim() {
        // A full-screen overlay in the reveal color is placed on top of the content. The reveal
        // itself animates the decor view, and the overlay then fades to transparent.
        val decorView = this.window.decorView as ViewGroup
        val view = View(this)
        view.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        view.setBackgroundColor(colorReveal)
        decorView.addView(view)
        // The pre-draw callback waits until the decor view has a width and height, which the
        // reveal radius needs. Removing the listener at once makes it fire only for one frame.
        // Returning false skips that first frame's drawing.
        decorView.viewTreeObserver
                .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        decorView.viewTreeObserver.removeOnPreDrawListener(this)
                        val anim = createRevealAnimator(false, decorView)
                        anim.interpolator = AccelerateDecelerateInterpolator()
                        anim.duration = 400L

                        // 渐变动画
                        val animator = ValueAnimator.ofObject(ArgbEvaluator(), colorReveal, 0)
                        animator.duration = 300
                        animator.addUpdateListener { valueAnimator -> view.setBackgroundColor(valueAnimator.animatedValue as Int) }
                        val animatorSet = AnimatorSet()
                        // The 400 ms reveal runs first, then the 300 ms fade. The overlay is
                        // removed only after both have ended.
                        animatorSet.play(anim).before(animator)
                        animatorSet.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                decorView.removeView(view)
                            }
                        })
                        animatorSet.start()
                        return false
                    }
                })
    }

    internal fun createRevealAnimator(isFinish: Boolean, view: View): Animator {
        // The radius is the view's diagonal, so a circle from any point inside covers the whole
        // view. For example, 1080 x 1920 gives about 2203.
        val hypotenuse = Math.hypot(view.height.toDouble(), view.width.toDouble())
        val radiusStart = if (isFinish) hypotenuse.toFloat() else 0f
        val radiusEnd = if (isFinish) 0f else hypotenuse.toFloat()
        val anim = ViewAnimationUtils.createCircularReveal(view, point[0], point[1], radiusStart, radiusEnd)
        // Both callers override this with 400 ms.
        anim.duration = 500L
        return anim
    }

    /**
     * Each of the three exit paths passes its own index to finishAnimator. Once the animation
     * clears the point, the same method is called again and takes the superclass branch.
     */
    override fun finish() {
        if (point.size >= 2) {
            finishAnimator(1)
        } else {
            super.finish()
        }
    }

    override fun supportFinishAfterTransition() {
        if (point.size >= 2) {
            finishAnimator(2)
        } else {
            super.supportFinishAfterTransition()
        }
    }

    override fun onBackPressed() {
        if (point.size >= 2) {
            finishAnimator(3)
        } else {
            super.onBackPressed()
        }
    }

    private fun finishAnimator(index: Int) {
        if (point.size < 2) return
        val decorView = this.window.decorView as ViewGroup
        val view = View(this)
        // The overlay shows the reveal color where the shrinking circle no longer covers the
        // content.
        decorView.addView(view)
        view.setBackgroundColor(colorReveal)
        val anim = createRevealAnimator(true, decorView)
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.duration = 400L
        val animatorSet = AnimatorSet()
        animatorSet.play(anim)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Making the whole window transparent keeps the shrunk content from showing again
                // before the real exit runs.
                decorView.alpha = 0f
                decorView.removeView(view)
                point.clear()
                // The index picks which exit to replay. The point is already empty here, so this
                // second call goes straight to the superclass.
                when (index) {
                    1 -> finish()
                    2 -> supportFinishAfterTransition()
                    3 -> onBackPressed()
                }
            }
        })
        animatorSet.start()
    }

    private fun showTimingDialog() {
        CountdownSelector(this)
                .setTimeSelectListener(object : CountdownSelector.OnTimeSelector {
                    override fun onTimeSelected(minutes: Int) {
                        // Minutes are converted to milliseconds, for example 30 becomes 1,800,000.
                        CountDownUtils.start((minutes * 60 * 1000).toLong())
                    }
                })
                .showPopupWindow()
    }

    override fun onDestroy() {
        // This matches the registration in bindEvent, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
