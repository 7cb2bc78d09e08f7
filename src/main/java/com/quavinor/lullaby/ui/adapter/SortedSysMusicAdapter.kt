/*
 * Shows an outer list of SortedMusicListBean categories, each containing a nested three-column
 * grid of its Music. Binding a row creates a SystemVoiceAdapter for that grid or reuses the
 * existing one. A tapped track clears the PlayManager queue and is then passed to nextPlay.
 * setData replaces the outer list in place and rebinds every row.
 */
package com.quavinor.lullaby.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavinor.lullaby.R
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.bean.SortedMusicListBean
import com.quavinor.lullaby.databinding.ItemSysSortedMusicBinding
import com.quavinor.lullaby.player.PlayManager
import com.quavinor.lullaby.player.callback.OnItemClickListener

class SortedSysMusicAdapter(var dataList: MutableList<SortedMusicListBean>) :
    RecyclerView.Adapter<SortedSysMusicVH>() {

    private lateinit var binding: ItemSysSortedMusicBinding
    private var context: Context? = null
    private var listener: OnItemClickListener<SortedMusicListBean>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortedSysMusicVH {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_sys_sorted_music,
            parent, false
        )

        context = parent.context
        return SortedSysMusicVH(binding)
    }

    override fun onBindViewHolder(holder: SortedSysMusicVH, position: Int) {
        // The tracks are copied into a fresh list so that the nested adapter's clear() in setData
        // never empties the bean's own list; a null music list gives an empty grid.
        val list = arrayListOf<Music>()
        list.addAll(dataList[position].music ?: arrayListOf())
        // Uses three spans, so seven tracks fill rows of 3, 3 and 1.
        holder.binding.musicList.layoutManager = GridLayoutManager(context, 3)
        var adapter = holder.binding.musicList.adapter
        // A recycled holder keeps its nested adapter, so the new tracks are swapped into it
        // instead of building another adapter.
        if (adapter == null) {
            adapter = SystemVoiceAdapter(list)
        } else {
            (adapter as SystemVoiceAdapter).setData(list)
        }
        // The click handler is assigned again on every bind, so reused nested adapters also
        // replace the play queue on a tap.
        adapter.listener = object : OnItemClickListener<Music> {
            override fun onItemClick(t: Music) {
                PlayManager.clearQueue()
                PlayManager.nextPlay(t)
            }
        }
        holder.binding.musicList.adapter = adapter
        binding.listener = listener
        holder.bindData(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The constructor list is cleared and refilled, so a list the caller passed in changes with
     * it; notifyDataSetChanged rebinds every row and rebuilds each nested grid.
     */
    fun setData(data: List<SortedMusicListBean>) {
        this.dataList.clear()
        this.dataList.addAll(data)
        this.notifyDataSetChanged()
    }

}
