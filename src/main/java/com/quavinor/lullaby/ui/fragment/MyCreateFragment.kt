/*
 * Lists the user's created recordings and plays one when it is tapped. prepareData loads saved
 * creations on an IO thread, then fills the shared dataList on the main thread. The fragment
 * subscribes to EventBus from initView to onDestroyView. While subscribed, onMsgReceive puts each
 * new recording at the top under today's date header. Both header and audio rows are Music
 * objects, told apart by itemType ("type_date" or "type_audio").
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
import com.quavinor.lullaby.databinding.FragmentMyCreateBinding
import com.quavinor.lullaby.databinding.LayoutEmptyBinding
import com.quavinor.lullaby.event.DataUpdateEvent
import com.quavinor.lullaby.player.PlayManager
import com.quavinor.lullaby.player.callback.OnItemClickListener
import com.quavinor.lullaby.ui.activity.RecordActivity
import com.quavinor.lullaby.ui.adapter.CreationAdapter
import com.quavinor.lullaby.ui.base.BaseFragment
import com.quavinor.lullaby.util.MediaUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows created recordings under date headers. New creations arrive through EventBus while the
 * fragment's view exists.
 */
class MyCreateFragment : BaseFragment<FragmentMyCreateBinding>() {
    override fun getLayoutResId() = R.layout.fragment_my_create
    /**
     * Header rows and audio rows sit in this one list, which the adapter reads directly.
     */
    val dataList = mutableListOf<Music>()
    lateinit var mAdapter: CreationAdapter

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        binding.createRv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mAdapter = CreationAdapter(dataList)
        mAdapter.setListener(object : OnItemClickListener<Music> {
            override fun onItemClick(t: Music) {
                // The queue is emptied before nextPlay(t), so the tapped recording is queued with
                // nothing ahead of it.
                PlayManager.clearQueue()
                PlayManager.nextPlay(t)
            }
        })
        // This pairs with unregister in onDestroyView. EventBus rejects a second registration of the
        // same subscriber.
        EventBus.getDefault().register(this)
        binding.createRv.adapter = mAdapter
        binding.emptyView.setOnInflateListener { _, _ ->
            binding.emptyView.binding?.let {
                emptyBinding = it as LayoutEmptyBinding
                emptyBinding?.lifecycleOwner = this
            }
        }
        binding.emptyView.setOnInflateListener { _, _ ->
            binding.emptyView.binding?.let {
                emptyBinding = it as LayoutEmptyBinding
                emptyBinding?.lifecycleOwner = this
            }
        }
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun prepareData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val data = MediaUtil.loadCreatedData()
            withContext(Dispatchers.Main) {
                // Clearing before addAll stops a repeated load from doubling rows. With 5 loaded
                // items, the range reported is positions 0 to 4.
                dataList.clear()
                dataList.addAll(data)
                mAdapter.notifyItemRangeInserted(0, data.size)
                if (dataList.isEmpty()) {
                    // The empty layout is inflated only when no creations were loaded.
                    binding.emptyView.viewStub?.inflate()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgReceive(dataUpdateEvent: DataUpdateEvent) {
        // Events with any other msgId are ignored.
        if (dataUpdateEvent.msgId == RecordActivity.UPDATE_VIEW) {
            // The event's obj must be a Music, or this cast throws ClassCastException.
            val newCreate = dataUpdateEvent.obj as Music
            // Setting the type marks the object as a recording row, so the adapter does not treat
            // it as a date header.
            newCreate.itemType = "type_audio"
            // For an empty list, or one whose top header is an earlier day, this yields
            // [header, new, ...] with 2 rows inserted at 0. Otherwise [header, A, B] becomes
            // [header, new, A, B].
            val today = TimeUtils.formatNow("yyyy/MM/dd")
            // This assumes row 0 is a header whose formatTime uses the same "yyyy/MM/dd" pattern.
            // A different pattern would never match and would add a new header each time.
            if (dataList.isEmpty() || dataList[0].formatTime != today) {
                // First entry of today: add a date header above the new item
                val dateTitle = Music()
                dateTitle.itemType = "type_date"
                dateTitle.formatTime = today
                dataList.add(0, dateTitle)
                dataList.add(1, newCreate)
                // Two rows were added, so the notified range is 2 rows starting at position 0.
                mAdapter.notifyItemRangeInserted(0, 2)
            } else {
                // Index 1 puts the new recording right under today's header and above today's
                // earlier recordings.
                dataList.add(1, newCreate)
                mAdapter.notifyItemInserted(1)
            }
            // It is called after every insert because the list now has rows, so an empty state
            // shown earlier is hidden.
            showEmpty(false)
        }
    }

    override fun onDestroyView() {
        // Unregistering before super matches the register in initView and stops events from
        // reaching a fragment whose view binding is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
