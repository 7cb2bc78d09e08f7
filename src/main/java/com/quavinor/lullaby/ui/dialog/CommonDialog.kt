/*
 * Builds a confirmation dialog with optional content text and negative and positive buttons.
 * Callers chain setContent, setPositive and setNegative before showing it; these only store
 * values, and initView later copies each stored text and style onto its view. A section is shown
 * only when its text was set, and each button runs its listener and then dismisses the dialog.
 * Once the activity is created, initWindow makes the window background transparent, 320dp wide and
 * centred.
 */
package com.quavinor.lullaby.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.quavinor.lullaby.R
import com.quavinor.lullaby.bean.TextInfo
import com.quavinor.lullaby.databinding.DialogCommonBinding
import com.quavinor.lullaby.util.dp2px

class CommonDialog : BaseDialogFragment<DialogCommonBinding>() {
    override var layoutResId: Int = R.layout.dialog_common
    private var posText: String? = null
    private var posTextInfo: TextInfo? = null
    private var contentTextInfo: TextInfo? = null
    private var negTextInfo: TextInfo? = null
    private var negEvent: View.OnClickListener? = null
    private var negText: String? = null
    private var posEvent: View.OnClickListener? = null
    private var contentText: String? = null

    /**
     * Call before the view is created, since initView reads these fields only once.
     */
    fun setContent(content: String , textInfo: TextInfo? = null): CommonDialog {
        this.contentText = content
        this.contentTextInfo = textInfo
        return this
    }

    fun setPositive(posText: String, textInfo: TextInfo? = null, event: View.OnClickListener): CommonDialog {
        this.posText = posText
        this.posEvent = event
        this.posTextInfo = textInfo
        return this
    }

    fun setNegative(negText: String, textInfo: TextInfo? = null, event: View.OnClickListener): CommonDialog {
        this.negText = negText
        this.negTextInfo = textInfo
        this.negEvent = event
        return this
    }

    override fun initData(bundle: Bundle?) {
    }

    @SuppressLint("ResourceType")
    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        // MATCH_PARENT, so the content fills the dialog's frame.
        contentView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        // A null text leaves that view as the layout defines it, and a non-null one makes it
        // visible. Each TextInfo field is applied only when non-null, so a textSize of 14 sets
        // 14sp while a null textColor keeps the layout's colour.
        if (contentText != null) {
            binding.dialogContentTv.text = contentText
            binding.dialogContentTv.visibility = View.VISIBLE

            contentTextInfo?.textSize?.let {
                binding.dialogContentTv.textSize = it.toFloat()
            }
            contentTextInfo?.textColor?.let {
                binding.dialogContentTv.setTextColor(it)
            }
            contentTextInfo?.isBold?.let {
                binding.dialogContentTv.setTypeface(null, if (it) Typeface.BOLD else Typeface.NORMAL)
            }
        }
        if (negText != null) {
            binding.negativeTv.text = negText
            binding.negativeTv.visibility = View.VISIBLE

            negTextInfo?.textSize?.let {
                binding.negativeTv.textSize = it.toFloat()
            }
            negTextInfo?.textColor?.let {
                binding.negativeTv.setTextColor(it)
            }
            negTextInfo?.isBold?.let {
                binding.negativeTv.setTypeface(null, if (it) Typeface.BOLD else Typeface.NORMAL)
            }

            // The stored listener runs first, and dismiss still happens when no listener was set.
            binding.negativeTv.setOnClickListener {
                negEvent?.onClick(it)
                dismiss()
            }
        }
        if (posText != null) {
            binding.positiveTv.text = posText
            binding.positiveTv.visibility = View.VISIBLE

            posTextInfo?.textSize?.let {
                binding.positiveTv.textSize = it.toFloat()
            }
            posTextInfo?.textColor?.let {
                binding.positiveTv.setTextColor(it)
            }

            posTextInfo?.isBold?.let {
                binding.positiveTv.setTypeface(null, if (it) Typeface.BOLD else Typeface.NORMAL)
            }
            binding.positiveTv.setOnClickListener {
                posEvent?.onClick(it)
                dismiss()
            }
        }

    }

    /**
     * Runs after the dialog exists, so dialog?.window is available for initWindow's size and
     * background settings.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initWindow()
    }

    private fun initWindow() {
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // dp2px turns 320dp into pixels for the width; the height keeps the window's existing
        // value.
        window?.attributes?.width = dp2px(320f)
        window?.attributes?.gravity = Gravity.CENTER
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
