/*
 * Scroll callback with seconds, pixels and rate; both trailing flags default to false.
 */
package com.quavinor.lullaby.ui.view

interface OnScrollListener {
    fun onScroll(nowSeconds: Int, posPixels: Int, posRate: Float, controlFromOutSide: Boolean = false, scrollWithPlay:Boolean = false)

}
