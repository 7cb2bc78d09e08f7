/*
 * Callback with three hooks, for the start, progress and stop of a scroll.
 */
package com.quavinor.lullaby.ui.view

interface OnScrollStatusChangeListener {
    fun onStart()
    fun onScroll()
    fun onStopScroll()
}
