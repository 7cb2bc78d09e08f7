package com.quavinor.lullaby.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.quavinor.lullaby.bean.SortedMusicBean
import com.quavinor.lullaby.databinding.ItemSortedVoiceBinding

/**
 * Row holder for a sorted voice entry; bindItem passes a SortedMusicBean to the layout.
 */
class SortedVM(var binding: ItemSortedVoiceBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindItem(item: SortedMusicBean) {
        binding.item = item
    }
}
