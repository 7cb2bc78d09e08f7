package com.quavinor.lullaby.bean

/**
 * 歌单
 */
class Playlist
