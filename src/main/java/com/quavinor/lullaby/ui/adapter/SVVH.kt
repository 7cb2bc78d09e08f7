/*
 * Row holder for the system audio grid; bindData hands one Music to the layout.
 */
package com.quavinor.lullaby.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.databinding.ItemSysAudioBinding

class SVVH(var binding: ItemSysAudioBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: Music) {
        binding.item = item
    }
}
