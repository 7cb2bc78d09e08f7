/*
 * Holds one inflated create-audio-info row and passes it a Music, possibly null, for the layout's
 * bindings to render.
 */
package com.quavinor.lullaby.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.databinding.ItemCreateAudioInfoBinding

class CreateSelectorVH(var binding: ItemCreateAudioInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: Music?) {
        binding.item = item
    }
}
