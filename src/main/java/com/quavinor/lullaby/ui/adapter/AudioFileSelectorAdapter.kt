/*
 * Binds each LocalAudio in the list to a data-bound row, giving every row the adapter's one click
 * listener through its binding. All rows share a single layout.
 */
package com.quavinor.lullaby.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavinor.lullaby.R
import com.quavinor.lullaby.bean.LocalAudio
import com.quavinor.lullaby.databinding.ItemLocalAudioInfoBinding
import com.quavinor.lullaby.player.callback.OnItemClickListener

/**
 * Adapter for the device's audio files, grouped under date-header rows.
 */
class AudioFileSelectorAdapter(val list: MutableList<LocalAudio>) :
    RecyclerView.Adapter<SelectorVH>() {
    /**
     * Null until setListener; rows bound before then keep null until they are bound again.
     */
    private var listener: OnItemClickListener<LocalAudio>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorVH {
        val binding: ItemLocalAudioInfoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_local_audio_info,
            parent, false
        )
        return SelectorVH(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SelectorVH, position: Int) {
        holder.bindData(list[position])
        // Set on every bind, so recycled holders carry the current listener.
        holder.binding.listener = listener
    }

    fun setListener(listener: OnItemClickListener<LocalAudio>) {
        // Rows already bound keep the old value until they are bound again.
        this.listener = listener
    }
}
