/*
 * Callback reporting a play position as ratio and value, plus a last-point flag.
 */
package com.quavinor.lullaby.ui.view

interface OnPlayIndexChangeListener {
    fun onPlayIndexChange(posRatio: Float, pos: Float, isLastPoint: Boolean)
}
