/*
 * Shows recently played music grouped under date headers and keeps the list current while the
 * fragment's view exists. initData builds the adapter over recentlyDataList, inflates the
 * empty-state stub and loads saved history in a coroutine. onMsgReceive then applies EventBus
 * events with msgId 20 to that same list, moving or inserting the played track at the top. An item
 * with itemType "type_date" starts a day and carries its header, and "type_audio" marks a later
 * item with the same formatTime. Clicking an entry replaces the play queue with that track.
 */
package com.quavinor.lullaby.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavinor.common.util.TimeUtils
import com.quavinor.lullaby.R
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.databinding.FragmentRecentPlayBinding
import com.quavinor.lullaby.databinding.LayoutEmptyBinding
import com.quavinor.lullaby.event.DataUpdateEvent
import com.quavinor.lullaby.player.PlayManager
import com.quavinor.lullaby.player.callback.OnItemClickListener
import com.quavinor.lullaby.ui.adapter.RecentlyDataAdapter
import com.quavinor.lullaby.ui.base.BaseFragment
import com.quavinor.lullaby.util.MediaUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecentPlayFragment: BaseFragment<FragmentRecentPlayBinding>(){
    /**
     * Returned by getLayoutResId; setLayoutResId can replace it before the layout is inflated.
     */
    private var layoutResId = R.layout.fragment_recent_play
    private var emptyView: View? = null
    private var recentlyAdapter: RecentlyDataAdapter? = null
    /**
     * Backs the adapter, so it is only ever changed in place, never reassigned.
     */
    private var recentlyDataList = mutableListOf<Music>()

    override fun getLayoutResId(): Int {
        return layoutResId
    }

    override fun setLayoutResId(layoutResId: Int) {
        this.layoutResId = layoutResId
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        // The listener only fires if it is registered before initData inflates the stub; it then
        // keeps the stub's binding and attaches it to this fragment's lifecycle.
        binding.emptyView.setOnInflateListener { stub, inflated ->
            binding.emptyView.binding?.let {
                emptyBinding = it as LayoutEmptyBinding
                emptyBinding?.lifecycleOwner = this@RecentPlayFragment
            }
        }
        binding.recentList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recentlyAdapter?.listener = (object : OnItemClickListener<Music> {
            override fun onItemClick(t: Music) {
                // The queue is cleared first, so the chosen track becomes the only queued item
                // rather than being added after others.
                PlayManager.clearQueue()
                PlayManager.nextPlay(t)
            }
        })
        binding.recentList.adapter = recentlyAdapter
        // Paired with the unregister in onDestroyView so events never reach a destroyed view.
        EventBus.getDefault().register(this)
    }

    override fun initData(bundle: Bundle?) {
        // A null viewStub, meaning it is already inflated, leaves emptyView null, and later
        // visibility changes are then skipped.
        emptyView = binding.emptyView.viewStub?.inflate()
        recentlyAdapter = RecentlyDataAdapter(recentlyDataList)
        initRecentlyItem()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgReceive(dataUpdateEvent: DataUpdateEvent) {
        // Only msgId 20 is handled, and its obj must be a Music or the cast throws; other ids are
        // ignored.
        when(dataUpdateEvent.msgId) {
            20 -> {
                val music = dataUpdateEvent.obj as Music
                val currentTime = TimeUtils.formatNow("yyyy/MM/dd")
                if (recentlyDataList.isNotEmpty()) {
                    val existingItem = findItem(music.musicId)
                    if (existingItem != null) {
                        val index = recentlyDataList.indexOf(existingItem)
                        // The track is already on top, so only its time and date header are
                        // refreshed.
                        if (index == 0) {
                            // remember the previous date before it is overwritten
                            val lastFormatTime = existingItem.formatTime
                            recentlyDataList[0].apply {
                                lastPlayTime = System.currentTimeMillis()
                                formatTime = currentTime
                                itemType = "type_date"
                            }
                            // If the track was last played on an earlier day, the next item had
                            // been under the same header and now needs its own, so both rows are
                            // redrawn.
                            if (currentTime != lastFormatTime) {
                                if (recentlyDataList.size > 1) {
                                    recentlyDataList[1].itemType = "type_date"
                                    recentlyAdapter?.notifyItemRangeChanged(0, 2)
                                } else {
                                    recentlyAdapter?.notifyItemChanged(0)
                                }
                            }
                        } else {
                            // Played earlier in the list: it is moved to the top and the list is
                            // regrouped.
                            existingItem.apply {
                                lastPlayTime = System.currentTimeMillis()
                                itemType = "type_date"
                            }
                            recentlyDataList.remove(existingItem)
                            recentlyDataList.add(0, existingItem)
                            //重新构造列表
                            val formattedList = MediaUtil.formatMusic(recentlyDataList)
                            recentlyDataList.clear()
                            recentlyDataList.addAll(formattedList)
                            recentlyAdapter?.notifyItemRangeChanged(0, recentlyDataList.size)
                        }

                    } else {
                        // If the top item is already from today, the new track takes over today's
                        // header and the old top becomes a plain row.
                        if (recentlyDataList[0].formatTime == currentTime) {
                            recentlyDataList[0].itemType = "type_audio"
                            recentlyAdapter?.notifyItemChanged(0)
                        }
                        music.itemType = "type_date"
                        music.formatTime = currentTime
                        recentlyDataList.add(0, music)
                        recentlyAdapter?.notifyItemInserted(0)
                    }
                } else {
                    // The first entry in an empty list always starts its own date group.
                    music.itemType = "type_date"
                    music.formatTime = currentTime

                    recentlyDataList.add(music)
                    recentlyAdapter?.notifyItemInserted(0)
                    emptyView?.visibility = View.GONE
                }
            }
        }
    }

    private fun findItem(musicId: Long): Music? {
        return recentlyDataList.find { item -> item.musicId == musicId }
    }

    private fun initRecentlyItem() {
        // Clearing before the async load stops a repeat call from appending the history twice.
        recentlyDataList.clear()
        lifecycleScope.launch {
            val recentlyData = MediaUtil.loadRecentlyAudio()
            // The list is only touched on the main thread, the same thread as the EventBus
            // subscriber, so the two cannot interleave.
            withContext(Dispatchers.Main) {
                recentlyDataList.addAll(recentlyData)
                if (recentlyDataList.isNotEmpty()) {
                    emptyView?.visibility = View.GONE
                } else {
                    emptyView?.visibility = View.VISIBLE
                }
                recentlyAdapter?.notifyItemRangeInserted(0, recentlyDataList.size)
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
