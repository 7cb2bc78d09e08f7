/*
 * Callback for a play click on a music item, which may be null.
 */
package com.quavinor.lullaby.player.callback

import com.quavinor.lullaby.bean.Music

interface OnPlayClickListener {
    fun onPlayClick(item: Music?)
}
