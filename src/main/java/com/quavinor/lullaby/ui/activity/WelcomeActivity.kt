/*
 * Acts as a launch screen that lets the user continue only after the privacy notice has been
 * accepted once. If the stored flag is already set, initView goes straight to the jump. Otherwise
 * it shows a PrivacyDialog: accepting stores the flag and jumps, and declining closes the screen.
 * The jump starts a local music scan on a background coroutine and, separately, posts a delayed
 * switch to MainActivity with a fade.
 */
package com.quavinor.lullaby.ui.activity

import androidx.lifecycle.lifecycleScope
import com.quavinor.common.comon.Lullaby
import com.quavinor.lullaby.R
import com.quavinor.lullaby.databinding.ActivityWelcomeBinding
import com.quavinor.lullaby.ui.base.BaseActivity
import com.quavinor.lullaby.ui.dialog.OnPrivacyItemClickListener
import com.quavinor.lullaby.ui.dialog.PrivacyDialog
import com.quavinor.lullaby.util.MediaUtil
import com.quavinor.lullaby.util.SPUtils
import com.quavinor.lullaby.util.startActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {
    /**
     * Delay, in milliseconds, between starting the jump and opening MainActivity, so the screen
     * stays up for two seconds.
     */
    private val jumpTimeInMillis: Long = 2000

    override fun initView() {
        if (isReadPrivacy()) {
            jump2MainActivity()
        } else {
            // The dialog is neither cancelable nor closed by an outside touch, so the only ways
            // out are its two buttons.
            PrivacyDialog()
                .setBtnClickListener(object : OnPrivacyItemClickListener {
                    override fun onPosClick() {
                        // The flag is committed before jumping so that later launches skip the
                        // dialog.
                        readPrivacy()
                        jump2MainActivity()
                    }

                    override fun onNegClick() {
                        // Declining stores nothing, so the dialog is shown again on the next
                        // launch.
                        finish()
                    }
                })
                .setCanceledOnTouchOutside(false)
                .cancelable(false)
                .show(supportFragmentManager, "")
        }
    }

    override fun bindEvent() {
    }


    override val layoutId: Int get() {
        return R.layout.activity_welcome
    }


    override fun prepareDataAfterInitView() {
    }

    private fun isReadPrivacy(): Boolean {
        return SPUtils.getAnyByKey("ic_read_privacy", false)
    }

    private fun readPrivacy() {
        SPUtils.putAnyCommit("ic_read_privacy", true)
    }

    private fun jump2MainActivity() {
        // The scan runs on the IO dispatcher inside this activity's lifecycle scope, in parallel
        // with the delay below.
        lifecycleScope.launch(Dispatchers.IO) {
            MediaUtil.initLocalMusic()
        }

        // The timer does not wait for the scan, so MainActivity opens after 2000 ms whether or not
        // initLocalMusic has finished.
        Lullaby.MAIN_HANDLER.postDelayed(
            {
                // A user who left the splash screen within the delay is not taken on.
                if (isFinishing) return@postDelayed
                startActivity(MainActivity::class.java)
                // Called right after startActivity so that this switch uses a fade instead of the
                // default animation.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                // Finishing removes this screen from the back stack, so Back from MainActivity
                // does not return here.
                finish()
            },
            jumpTimeInMillis
        )
    }
}
