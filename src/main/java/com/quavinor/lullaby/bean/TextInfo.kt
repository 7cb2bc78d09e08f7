package com.quavinor.lullaby.bean

/**
 * 文字样式，null 表示保持默认
 */
data class TextInfo(
    var textSize: Float? = null,
    var textColor: Int? = null,
    var isBold: Boolean? = null
)
