/*
 * Callback receiving the clicked item of a list.
 */
package com.quavinor.lullaby.player.callback

interface OnItemClickListener<T> {
    fun onItemClick(t: T)
}
