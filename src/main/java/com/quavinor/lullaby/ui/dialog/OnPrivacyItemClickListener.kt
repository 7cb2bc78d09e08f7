/*
 * Callback pair with one method for a positive choice and one for a negative choice.
 */
package com.quavinor.lullaby.ui.dialog

interface OnPrivacyItemClickListener {
    fun onPosClick()
    fun onNegClick()
}
