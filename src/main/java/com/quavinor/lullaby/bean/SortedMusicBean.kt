package com.quavinor.lullaby.bean

/**
 * 分类声音条目
 */
class SortedMusicBean
