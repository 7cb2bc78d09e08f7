package com.quavinor.lullaby.ui.adapter

/**
 * "My creation" lists the same rows as the picker's created audio.
 */
typealias CreationAdapter = CreateAudioFileSelectorAdapter
