/*
 * Hosts the main screen: a three-page pager of voice, record and clip fragments, plus a cover
 * image that follows the current track. It subscribes to the default EventBus in bindEvent and
 * unsubscribes in onDestroy. Playback status events swap the cover and start or stop the wave
 * animation. Events with id 19 stamp the track's play time, save it off the main thread and post
 * it again as id 20. Clicks open the player, editor or recorder screens, or a privacy page.
 */
package com.quavinor.lullaby.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quavinor.lullaby.R
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.databinding.ActivityMainBinding
import com.quavinor.lullaby.event.DataUpdateEvent
import com.quavinor.lullaby.event.StatusChangedEvent
import com.quavinor.lullaby.extension.bgRGB
import com.quavinor.lullaby.extension.loadCircle
import com.quavinor.lullaby.extension.loadRoundedCorner
import com.quavinor.lullaby.extension.startURL
import com.quavinor.lullaby.player.PlayManager
import com.quavinor.lullaby.ui.base.BaseActivity
import com.quavinor.lullaby.ui.base.BaseFragment
import com.quavinor.lullaby.ui.fragment.ClipFragment
import com.quavinor.lullaby.ui.fragment.RecordFragment
import com.quavinor.lullaby.ui.fragment.VoiceFragment
import com.quavinor.lullaby.util.MediaUtil
import com.quavinor.lullaby.util.dp2px
import com.quavinor.lullaby.util.startActivity
import com.quavinor.lullaby.vm.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val model: MainViewModel by viewModels()
    override fun initView() {
        initFragments()
    }

    override fun bindEvent() {
        EventBus.getDefault().register(this)
    }

    override fun prepareDataAfterInitView() {
        val music = PlayManager.getPlayingMusic()
        music?.coverUri?.let {
            // coverUri is used as a drawable resource id only when it is all digits; any other
            // value leaves the cover as it is.
            if (TextUtils.isDigitsOnly(it)) {
                binding.coverIv.loadRoundedCorner(it.toInt(), roundRadius = 30f.dp2px())
            }
        }
    }

    /**
     * List order fixes the page positions 0, 1 and 2, and getItemCount returns a fixed 3, so the
     * list must hold exactly three fragments.
     */
    var fragmentList: ArrayList<BaseFragment<*>> = ArrayList()

    private fun initFragments() {
        fragmentList.add(VoiceFragment())
        fragmentList.add(RecordFragment())
        fragmentList.add(ClipFragment())
        // createFragment hands back the instance already in the list rather than building a new
        // one.
        binding.viewPager.adapter = object : FragmentStateAdapter(this@MainActivity) {
            override fun getItemCount(): Int {
                return 3
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }

        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

            }
        })
        // With user input off, swipes are ignored and pages change only from code.
        binding.viewPager.isUserInputEnabled = false
    }

    override val layoutId: Int get() {
        return R.layout.activity_main
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.privacy_tv -> {
                startURL("http://app.example/privacy/privacy_item.html")
            }
            R.id.cover_iv -> {
                Intent(this, PlayerActivity::class.java).apply {
                    // The centre of the cover layout in its parent's coordinates: for example,
                    // left 40 and width 200 give reveal_x 140. It is sent along with the cover's
                    // background colour.
                    putExtra("reveal_x", binding.coverLayout.left + binding.coverLayout.width / 2)
                    putExtra(
                        "reveal_y",
                        binding.coverLayout.top + binding.coverLayout.height / 2
                    )
                    putExtra("color_start", binding.coverIv.bgRGB())
                }.let { startActivity(it) }
            }
            R.id.clip_record_layout -> {
                startActivity(EditAudioActivity::class.java)
            }
            R.id.record_layout -> {
                startActivity(RecordActivity::class.java)
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgReceive(statusChange: StatusChangedEvent) {
        if (statusChange.isPlaying) {
            // Falls back to the bundled record drawable when nothing is playing or coverUri is not
            // numeric.
            binding.coverIv.loadCircle(
                PlayManager.getPlayingMusic()?.coverUri?.toIntOrNull() ?: R.drawable.ic_record_common
            )
            // The wave colour is read from the cover after the new image is set, so the two stay
            // matched.
            binding.diffuseWaveView.setWaveColor(binding.coverIv.bgRGB())
            binding.diffuseWaveView.start()
        } else {
            binding.diffuseWaveView.stop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataMsgReceive(dataUpdate: DataUpdateEvent) {
        if (dataUpdate.msgId == 19) {
            // Senders of id 19 must attach a Music; any other type throws a ClassCastException
            // here.
            val music = dataUpdate.obj as Music
            music.lastPlayTime = System.currentTimeMillis()
            // The save runs in lifecycleScope, so it is cancelled if the activity is destroyed.
            // The id 20 event is posted from the IO thread, and MAIN-mode subscribers still
            // receive it on the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                MediaUtil.recentlyPlay(music)
                //通知最近播放已更新
                EventBus.getDefault().post(DataUpdateEvent(20, obj = music))
            }
        }
    }

    private fun initAnim() {

    }

    /**
     * super is not called, so Back takes the user to the home screen instead of finishing this
     * activity.
     */
    override fun onBackPressed() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addCategory(Intent.CATEGORY_HOME)
        startActivity(intent)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, which balances the register in bindEvent.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
