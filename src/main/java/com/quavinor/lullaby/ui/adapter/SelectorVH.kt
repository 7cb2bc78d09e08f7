/*
 * Row holder that passes a LocalAudio, possibly null, to the local audio info layout binding.
 */
package com.quavinor.lullaby.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.quavinor.lullaby.bean.LocalAudio
import com.quavinor.lullaby.databinding.ItemLocalAudioInfoBinding

class SelectorVH(var binding: ItemLocalAudioInfoBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: LocalAudio?) {
        binding.item = item
    }
}
