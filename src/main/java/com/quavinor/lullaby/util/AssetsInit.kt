/*
 * Exposes an init entry point whose body is empty.
 */
package com.quavinor.lullaby.util

object AssetsInit {
    fun init() {
    }
}
