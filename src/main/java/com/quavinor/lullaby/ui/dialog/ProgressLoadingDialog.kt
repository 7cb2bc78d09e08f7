/*
 * Shows a small centered loading dialog with a description text and a progress view. The optional
 * des from the constructor is shown in initView only when it is non-empty. setDesText can change
 * the text later and returns the dialog for chaining. initWindow runs after the activity is
 * created and sets a transparent 110dp by 110dp window.
 */
package com.quavinor.lullaby.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.quavinor.lullaby.R
import com.quavinor.lullaby.databinding.DialogLoadingBinding
import com.quavinor.lullaby.util.dp2px

open class ProgressLoadingDialog(var des: String? = null) :
    BaseDialogFragment<DialogLoadingBinding>() {
    override var layoutResId = R.layout.dialog_loading

    private var desc: String = ""


    override fun initData(bundle: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        contentView.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        if (!des.isNullOrEmpty()) {
            binding.desTv.text = des
        }
    }

    /**
     * Writes to binding directly, so the view must already be bound when this is called.
     */
    fun setDesText(des: String) = apply {
        binding.desTv.text = des
        desc = des
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initWindow()
    }

    private fun initWindow() {
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wa = it.attributes
            wa.width = dp2px(110f)
            wa.height = dp2px(110f)
            wa.gravity = Gravity.CENTER
        }
    }

    open fun updateProgress(progress: Float) {
        binding.progressView.progress = progress
    }


}
