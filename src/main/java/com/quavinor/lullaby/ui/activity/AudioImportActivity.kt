/*
 * Hosts a two-page audio picker, where a ViewPager2 switches between a creation selector and a
 * local audio selector and a TabLayoutMediator ties it to the tab strip. initView sets the toolbar
 * title, then createView builds the mediator, sets the adapter, registers the page callback and
 * attaches the mediator. The attach comes after the adapter is set because the mediator reads the
 * adapter when attaching. The page callback bolds the selected tab's label.
 */
package com.quavinor.lullaby.ui.activity

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.quavinor.lullaby.R
import com.quavinor.lullaby.databinding.ActivityAudioImportBinding
import com.quavinor.lullaby.ui.base.BaseActivity
import com.quavinor.lullaby.ui.fragment.CreateSelectorFragment
import com.quavinor.lullaby.ui.fragment.LocalAudioSelectorFragment
import com.quavinor.lullaby.util.color
import com.quavinor.lullaby.util.string

/**
 * 查找音频选择界面；
 */
class AudioImportActivity : BaseActivity<ActivityAudioImportBinding>() {

    /**
     * Kept so onDestroy can detach it; stays null until createView runs.
     */
    private var mediator: TabLayoutMediator? = null

    /**
     * Selected and unselected tab text colours, fed into each tab's ColorStateList.
     */
    private val activeColor = color(R.color.black)
    private val normalColor = color(R.color.textThirdlyColor)

    /**
     * Its size sets both the page count and the tab count; index 0 is the creation tab and index 1
     * the local audio tab.
     */
    val tabs = arrayOf(
        string(R.string.my_creation_title),
        string(R.string.local_audio)
    )

    val noPermissonTabs = arrayListOf(
        string(R.string.my_creation_title),
    )

    override val layoutId: Int
        get() = R.layout.activity_audio_import

    override fun initView() {
        binding.toolBar.titleTv.text = string(R.string.file_selector)
        createView()
    }

    private fun createView() {
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val textView = TextView(this)

            // The selected state comes first because a ColorStateList uses the first matching
            // state set, and the empty set matches any view, so unselected tabs get normalColor.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            )

            val colors = intArrayOf(activeColor, normalColor)
            val textColorList = ColorStateList(states, colors)

            textView.text = tabs[position]
            textView.textSize = 18f
            textView.setTextColor(textColorList)
            textView.gravity = Gravity.CENTER
            tab.customView = textView
        }

        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.viewPager.adapter = object : FragmentStateAdapter(
            supportFragmentManager, lifecycle
        ) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    // Position 1 gives the local audio list, while position 0 or any other index
                    // gives the creation selector.
                    1 -> LocalAudioSelectorFragment()
                    else -> CreateSelectorFragment()
                }
            }
        }

        binding.viewPager.registerOnPageChangeCallback(changeCallback)
        mediator?.attach()
    }

    /**
     * Restyles every tab on each page change, not only the old and new ones, so that just one
     * label is bold.
     */
    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val count = binding.tabLayout.tabCount
            if (count > 0) {
                for (i in 0 until count) {
                    val tab = binding.tabLayout.getTabAt(i)
                    // The cast holds because the mediator gives every tab a TextView custom view.
                    val textView = tab?.customView as TextView
                    //设置当前选中的tab样式，选中的是加粗的字体，其他是普通字体。
                    val typeface = if (tab.position == position) {
                        Typeface.DEFAULT_BOLD
                    } else {
                        Typeface.DEFAULT
                    }
                    textView.typeface = typeface
                }
            }
        }
    }

    /**
     * Detach and unregister before super, so the tab strip and pager stop calling back into this
     * activity.
     */
    override fun onDestroy() {
        mediator?.detach()
        binding.viewPager.unregisterOnPageChangeCallback(changeCallback)
        super.onDestroy()
    }

    override fun bindEvent() {
    }

    override fun prepareDataAfterInitView() {
    }

    companion object {
        const val ITEM_LOCAL_AUDIO = "local_audio"
        const val ITEM_RECORD_AUDIO = "record_audio"
        const val REQUEST_SELECT_AUDIO = 0x12//选择歌曲的请求吗
    }
}
