/*
 * Single-method callback that passes a CountTextView to its listener.
 */
package com.quavinor.lullaby.ui.view

interface OnTickListener {
    fun onTick(tv: CountTextView)
}
