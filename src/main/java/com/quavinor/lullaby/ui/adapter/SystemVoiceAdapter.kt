/*
 * A flat adapter for one nested grid of Music. Each row is bound to its track and to the listener
 * held by this adapter.
 */
package com.quavinor.lullaby.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavinor.lullaby.R
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.databinding.ItemSysAudioBinding
import com.quavinor.lullaby.player.callback.OnItemClickListener

class SystemVoiceAdapter(var dataList: MutableList<Music>) :
    RecyclerView.Adapter<SVVH>() {
    lateinit var binding: ItemSysAudioBinding
    /**
     * The owning adapter sets this on each outer bind, and rows pick it up the next time they are
     * bound.
     */
    var listener: OnItemClickListener<Music>? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SVVH {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_sys_audio,
            parent, false
        )
        return SVVH(binding)
    }

    override fun onBindViewHolder(holder: SVVH, position: Int) {
        holder.bindData(dataList[position])
        holder.binding.listener = listener
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Clears and refills the same list and then rebinds all rows, so an empty data list leaves the
     * grid empty.
     */
    fun setData(data: List<Music>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }
}
