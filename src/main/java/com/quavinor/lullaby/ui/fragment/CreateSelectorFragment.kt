/*
 * Lists created audio files so that one can be picked and returned to the host activity. The
 * RecyclerView adapter shares dataList. prepareData loads entries through MediaUtil in
 * lifecycleScope, appends them, refreshes the adapter on the main thread and inflates the empty
 * view if none were found.
 */
package com.quavinor.lullaby.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quavinor.lullaby.R
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.databinding.FragmentCreateSelectorBinding
import com.quavinor.lullaby.databinding.LayoutEmptyBinding
import com.quavinor.lullaby.player.callback.OnItemClickListener
import com.quavinor.lullaby.ui.activity.AudioImportActivity
import com.quavinor.lullaby.ui.adapter.CreateAudioFileSelectorAdapter
import com.quavinor.lullaby.ui.base.BaseFragment
import com.quavinor.lullaby.util.MediaUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateSelectorFragment : BaseFragment<FragmentCreateSelectorBinding>() {
    override fun getLayoutResId() = R.layout.fragment_create_selector

    private lateinit var mAdapter: CreateAudioFileSelectorAdapter
    private val dataList = ArrayList<Music>()
    override fun initData(bundle: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        binding.createAudioRv.layoutManager = LinearLayoutManager(activity,
            RecyclerView.VERTICAL, false)
        // The adapter keeps the same dataList instance, so items appended in prepareData appear
        // after notifyDataSetChanged.
        mAdapter = CreateAudioFileSelectorAdapter(dataList)
        mAdapter.setListener(object : OnItemClickListener<Music> {
            override fun onItemClick(t: Music) {
                // The host must be AudioImportActivity or the cast throws. The Music goes back
                // under record_audio with result code 18, and it is set before finish so the
                // caller receives it.
                Intent().apply {
                    putExtra("record_audio", t)
                    (activity as AudioImportActivity).setResult(18, this)
                }.also {
                    (activity as AudioImportActivity).finish()
                }
            }
        })
        binding.createAudioRv.adapter = mAdapter

        binding.emptyView.setOnInflateListener { _, _ ->
            binding.emptyView.binding?.let {
                emptyBinding = it as LayoutEmptyBinding
                emptyBinding?.lifecycleOwner = this
            }
        }

    }

    override fun prepareData() {
        lifecycleScope.launch {
            // dataList is never cleared here, so running prepareData twice would append
            // duplicates.
            dataList.addAll(MediaUtil.loadCreatedData())
            withContext(Dispatchers.Main) {
                mAdapter.notifyDataSetChanged()
                if (dataList.isEmpty()) {
                    // viewStub is null once inflated, so a repeat call does not inflate again.
                    binding.emptyView.viewStub?.inflate()
                }
            }
        }
    }

}
