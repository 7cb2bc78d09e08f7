/*
 * Callback reporting left and right selection positions, as ints and as ratios.
 */
package com.quavinor.lullaby.ui.view

interface OnSelectChangerListener {
    fun onChange(leftSelectPos: Int, rightSelectPos: Int, leftSelectPosRatio: Float, rightSelectPosRatio: Float)
}
