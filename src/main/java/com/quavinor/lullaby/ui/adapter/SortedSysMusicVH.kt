package com.quavinor.lullaby.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.quavinor.lullaby.bean.SortedMusicListBean
import com.quavinor.lullaby.databinding.ItemSysSortedMusicBinding

/**
 * Holds one category row; SortedSysMusicAdapter fills the nested grid itself and calls bindData
 * last to set the item.
 */
class SortedSysMusicVH(var binding: ItemSysSortedMusicBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(data: SortedMusicListBean) {
        binding.item = data
    }
}
