/*
 * Small centred dialog with a fixed layout that reads no arguments or data and only stretches its
 * content to fill the window. After the activity is created, initWindow makes the window
 * background transparent and sizes it to a 110 by 110 dp square.
 */
package com.quavinor.lullaby.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.quavinor.lullaby.R
import com.quavinor.lullaby.databinding.CommonDialogLoadingBinding
import com.quavinor.lullaby.util.dp2px

class LoadingDialog : BaseDialogFragment<CommonDialogLoadingBinding>() {

    override var layoutResId = R.layout.common_dialog_loading

    override fun initData(bundle: Bundle?) {
    }

    @SuppressLint("ResourceType")
    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        // MATCH_PARENT, so the content fills the window.
        contentView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initWindow()
    }

    private fun initWindow() {
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Both sides go through dp2px, so the square keeps its physical size across screen
        // densities.
        window?.attributes?.width = dp2px(110f)
        window?.attributes?.height = dp2px( 110f)
        window?.attributes?.gravity = Gravity.CENTER
    }

}
