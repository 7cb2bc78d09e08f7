/*
 * Callback receiving a sound file and an int array, either possibly null.
 */
package com.quavinor.lullaby.ui.view

import com.quavinor.lullaby.editor.SoundFile

interface OnDataPrepareListener {
    fun onDataPrepare(soundFile: SoundFile?, heightData: IntArray?)
}
