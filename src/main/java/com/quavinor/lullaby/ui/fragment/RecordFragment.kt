/*
 * Screen bound to the record layout that sets up no views and loads no data; it only supplies its
 * layout id, which setLayoutResId can replace.
 */
package com.quavinor.lullaby.ui.fragment

import android.os.Bundle
import android.view.View
import com.quavinor.lullaby.R
import com.quavinor.lullaby.databinding.FragmentRecordBinding
import com.quavinor.lullaby.ui.base.BaseFragment

class RecordFragment : BaseFragment<FragmentRecordBinding>() {
    private var layoutResId = R.layout.fragment_record

    override fun getLayoutResId(): Int {
        return layoutResId
    }

    override fun setLayoutResId(layoutResId: Int) {
        this.layoutResId = layoutResId
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
    }

    override fun initData(bundle: Bundle?) {
    }
}
