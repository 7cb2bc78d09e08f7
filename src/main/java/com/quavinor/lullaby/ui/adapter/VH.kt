package com.quavinor.lullaby.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.databinding.ItemSoundCardBinding

/**
 * Sound card row holder whose bindData passes a Music, possibly null, to the layout.
 */
class VH(var binding: ItemSoundCardBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: Music?) {
        binding.item = item
    }
}
