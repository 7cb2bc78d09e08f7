/*
 * Shows a privacy notice whose content text holds one tappable span that opens the privacy policy
 * page. Both buttons dismiss the dialog and then report the choice to an optional listener, which
 * is set through setBtnClickListener. Once the activity is created, initWindow gives the window a
 * transparent background, a 320dp width and centered gravity.
 */
package com.quavinor.lullaby.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View

import com.quavinor.lullaby.R
import com.quavinor.lullaby.databinding.DialogPrivacyBinding
import com.quavinor.lullaby.extension.startURL
import com.quavinor.lullaby.util.dp2px

class PrivacyDialog : BaseDialogFragment<DialogPrivacyBinding>() {
    override var layoutResId = R.layout.dialog_privacy
    var listener: OnPrivacyItemClickListener? = null

    override fun initData(bundle: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {

        val htmlText =
            "感谢您对本软件的支持！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》内的所有条款，尤其是:\n" +
                    " 1.我们对您的个人信息的相关规则以及您的权利等条款;" +
                    "\n" +
                    "2.约定我们的限制责任、免责条款;\n" +
                    "3.其他以颜色或加粗进行标识的重要条款。\n" +
                    "如您对以上协议有任何疑问，可通过发邮件至support@contact.example与我们联系。您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。\n"

        // The span offsets are fixed character indices into htmlText, so any edit to the text
        // before or inside the title must move them to match.
        val spannable = SpannableString(htmlText)
        // 61..67 covers 《隐私政策》, which opens the privacy policy page
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // context!! requires the dialog to be attached when the link is tapped.
                startURL(context!!, "http://privacy.example/privacy/privacy_item.html")
            }
        }, 61, 67, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.dialogContentTv.text = spannable
        // Without LinkMovementMethod the text view does not pass taps to the ClickableSpan.
        binding.dialogContentTv.movementMethod = LinkMovementMethod.getInstance()

        binding.negativeTv.setOnClickListener {
            dismiss()
            // listener may be null, and then the button only closes the dialog.
            listener?.onNegClick()
        }
        binding.positiveTv.setOnClickListener {
            dismiss()
            listener?.onPosClick()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initWindow()
    }

    private fun initWindow() {
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wa = it.attributes
            wa.width = dp2px(320f)
            wa.gravity = Gravity.CENTER
        }
    }

    fun setBtnClickListener(listener: OnPrivacyItemClickListener) = apply {
        this.listener = listener
    }
}
