package com.quavinor.lullaby.bean

/**
 * 标题与内容
 */
data class SimpleItem(var title: String, var content: String)
