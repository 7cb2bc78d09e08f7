/*
 * Lists a fixed set of Music as recently played rows. Each row gets its track and position through
 * ViewHolder, a month label built from lastPlayTime, and one shared click listener.
 */
package com.quavinor.lullaby.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavinor.common.util.LogUtil
import com.quavinor.common.util.TimeUtils
import com.quavinor.lullaby.R
import com.quavinor.lullaby.bean.Music
import com.quavinor.lullaby.databinding.ItemRecentlyBinding
import com.quavinor.lullaby.player.callback.OnItemClickListener
import com.quavinor.lullaby.util.string

class RecentlyDataAdapter(val list: List<Music>) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * binding and context hold whichever row was inflated most recently, so each row is updated
     * through its own holder.
     */
    lateinit var binding: ItemRecentlyBinding
    lateinit var context: Context
    /**
     * The listener is read at bind time, so rows already on screen keep the old listener until
     * they are bound again.
     */
    var listener: OnItemClickListener<Music>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_recently,
            parent, false
        )
        context = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position], position)
        LogUtil.e("$position ===== ${list[position]}")
        // The month label is set directly on the view after data binding, using the
        // R.string.format_month pattern.
        holder.binding.monthTv.text = TimeUtils.format(
            list[position].lastPlayTime,
            string(R.string.format_month))
        holder.binding.listener = listener
    }


}
