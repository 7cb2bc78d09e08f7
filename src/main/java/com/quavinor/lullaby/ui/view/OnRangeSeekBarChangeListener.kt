/*
 * Callback for RangeSeekBar value changes, with min, max, an action code, the moved end and a
 * nullable Thumb.
 */
package com.quavinor.lullaby.ui.view

interface OnRangeSeekBarChangeListener {
    fun onRangeSeekBarValuesChanged(
        bar: RangeSeekBar,
        minValue: Long,
        maxValue: Long,
        action: Int,
        isMin: Boolean,
        pressedThumb: Thumb?
    )
}
