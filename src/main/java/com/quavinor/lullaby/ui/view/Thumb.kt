/*
 * Two values, MIN and MAX, that say which of two thumbs is meant.
 */
package com.quavinor.lullaby.ui.view

enum class Thumb {
    MIN, MAX
}
