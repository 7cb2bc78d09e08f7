/*
 * Shows three child pages in a ViewPager2 linked to a TabLayout, with each tab given a custom
 * TextView as its title. The tab text color follows the selected state through a ColorStateList,
 * and a page-change callback switches the selected title to bold. initView builds the mediator,
 * sets the adapter, registers the callback and then attaches the mediator. onDestroyView undoes
 * the mediator and the callback, so initView must have run first.
 */
package com.quavinor.lullaby.ui.fragment

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quavinor.lullaby.R
import com.quavinor.lullaby.databinding.FragmentVoiceBinding
import com.quavinor.lullaby.ui.base.BaseFragment
import com.quavinor.lullaby.util.color
import com.quavinor.lullaby.util.string

class VoiceFragment : BaseFragment<FragmentVoiceBinding>() {
    /**
     * Active color applies to a tab title in the selected state; normal color applies in every
     * other state.
     */
    private val activeColor = color(R.color.black)
    private val normalColor = color(R.color.textThirdlyColor)

    /**
     * Assigned only in initView; onDestroyView reads it, so it throws if the view was never
     * initialised.
     */
    private lateinit var mediator: TabLayoutMediator

    // Bolds the title of the selected tab and resets the others
    private val changeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val tabCount = binding.tabLayout.tabCount
                for (i in 0 until tabCount) {
                    val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(i)
                    // The cast depends on every tab carrying the TextView that the mediator's
                    // callback installs.
                    val tvTab = tab?.customView as TextView
                    tvTab.typeface = if (tab!!.position == position) {
                        Typeface.DEFAULT_BOLD
                    } else {
                        Typeface.DEFAULT
                    }
                }
            }
        }

    override fun getLayoutResId() = R.layout.fragment_voice
    /**
     * Order matters: index i gives tab i's title, and the size sets the page count.
     */
    val tabs = arrayOf(string(R.string.recently_used), string(R.string.voice), string(R.string.my_creation))

    override fun initView(
        savedInstanceState: Bundle?,
        contentView: View
    ) {
        mediator =
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i ->
                tab.customView =
                    TextView(context).apply {
                        // The first matching state set wins, so selected comes first and the empty
                        // set catches every other state.
                        val colorList =
                            ColorStateList(
                                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                                intArrayOf(activeColor, normalColor)
                            )
                        text = tabs[i]
                        textSize = 18f
                        setTextColor(colorList)
                        gravity = Gravity.CENTER
                    }
            }

        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.viewPager.adapter =
            object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun createFragment(position: Int): Fragment {
                    // Positions follow the tabs array: 0 is recently used, 1 is voice and 2 is my
                    // creation.
                    return when (position) {
                        0 -> RecentPlayFragment()
                        1 -> SystemAudioFragment()
                        2 -> MyCreateFragment()
                        else -> RecentPlayFragment()
                    }
                }

                override fun getItemCount(): Int {
                    return tabs.size
                }
            }
        binding.viewPager.registerOnPageChangeCallback(changeCallback)
        mediator.attach()
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun onDestroyView() {
        // Both calls read binding, so they run before super.onDestroyView while the view still
        // exists.
        mediator.detach()
        binding.viewPager.unregisterOnPageChangeCallback(changeCallback)
        super.onDestroyView()
    }
}
