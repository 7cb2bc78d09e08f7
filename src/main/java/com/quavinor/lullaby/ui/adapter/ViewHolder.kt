/*
 * Recently played row holder; RecentlyDataAdapter binds each Music together with its list
 * position, and both are available to the layout.
 */
package com.quavinor.lullaby.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.databinding.ItemRecentlyBinding

class ViewHolder(var binding: ItemRecentlyBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: Music, pos: Int) {
        binding.item = item
        binding.position = pos
    }
}
