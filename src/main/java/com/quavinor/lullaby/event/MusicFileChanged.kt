/*
 * Pairs a Music with an operation code: DELETE 1, ADD 2, UPDATE 3.
 */
package com.quavinor.lullaby.event

import com.quavinor.lullaby.bean.Music

class MusicFileChanged(var music: Music, @FileOperation var event: Int) {

    companion object {
        const val DELETE = 1
        const val UPDATE = 3
        const val ADD = 2
    }
}
