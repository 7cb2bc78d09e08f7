/*
 * Shows the fragment_clip layout through the base fragment. initData and initView do nothing, and
 * the two colors are parsed from hex strings once per instance.
 */
package com.quavinor.lullaby.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.quavinor.lullaby.R
import com.quavinor.lullaby.databinding.FragmentClipBinding
import com.quavinor.lullaby.ui.base.BaseFragment

class ClipFragment : BaseFragment<FragmentClipBinding>() {
    override fun getLayoutResId() = R.layout.fragment_clip


    private val activeColor = Color.parseColor("#ff678f")
    private val normalColor = Color.parseColor("#666666")
    override fun initData(bundle: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
    }

}
