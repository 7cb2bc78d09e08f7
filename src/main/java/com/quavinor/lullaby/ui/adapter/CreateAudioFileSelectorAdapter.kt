/*
 * Binds each Music in the list to a data-bound row of the created-audio layout. The adapter's one
 * click listener is passed to every row through its binding.
 */
package com.quavinor.lullaby.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavinor.lullaby.R
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.databinding.ItemCreateAudioInfoBinding
import com.quavinor.lullaby.player.callback.OnItemClickListener

/**
 * Adapter for the created audio (the picker's list and "my creation"), with date-header rows among
 * the audio rows.
 */
class CreateAudioFileSelectorAdapter(val list: MutableList<Music>) :
    RecyclerView.Adapter<CreateSelectorVH>() {
    /**
     * Stays null until setListener is called; rows bound earlier get null.
     */
    private var listener: OnItemClickListener<Music>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreateSelectorVH {
        val binding: ItemCreateAudioInfoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_create_audio_info,
            parent, false
        )
        return CreateSelectorVH(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CreateSelectorVH, position: Int) {
        holder.bindData(list[position])
        // Reassigned on every bind, so a recycled holder never keeps a stale listener.
        holder.binding.listener = listener
    }

    fun setListener(listener: OnItemClickListener<Music>) {
        // Bound rows pick up the new listener only when they are bound again.
        this.listener = listener
    }
}
