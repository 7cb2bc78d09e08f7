/*
 * Shows the about screen: layoutId names the layout bound into binding, initView fills the name
 * label, and prepareDataAfterInitView builds a one-item contact list.
 */
package com.quavinor.lullaby.ui.activity

import com.quavinor.lullaby.R
import com.quavinor.lullaby.bean.SimpleItem
import com.quavinor.lullaby.databinding.ActivityAboutMeBinding
import com.quavinor.lullaby.ui.base.BaseActivity
import com.quavinor.lullaby.util.string

class AboutActivity : BaseActivity<ActivityAboutMeBinding>() {

    override val layoutId: Int
        get() = R.layout.activity_about_me

    override fun initView() {
        // Joins the app name with a fixed version string, so an app name "X" reads "X(1.0)".
        binding.aboutAppName.text = String.format(
            "%s(%s)",
            string(R.string.app_name),
            "1.0"
        )
    }

    override fun bindEvent() {
    }

    override fun prepareDataAfterInitView() {
        val datas = arrayListOf<SimpleItem>()
        datas.add(SimpleItem(string(R.string.contact), "1.0"))
    }
}
