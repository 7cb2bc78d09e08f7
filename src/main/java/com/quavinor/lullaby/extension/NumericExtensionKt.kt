/*
 * Inclusive float range test; a start above end never matches.
 */
package com.quavinor.lullaby.extension

fun Float.inRange(start: Float, end: Float): Boolean {
    return start <= this && this <= end
}
