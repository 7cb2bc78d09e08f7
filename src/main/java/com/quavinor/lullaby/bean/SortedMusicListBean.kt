package com.quavinor.lullaby.bean

/**
 * 一个分类及其音乐
 */
class SortedMusicListBean(var itemName: String?, var music: List<Music>?)
