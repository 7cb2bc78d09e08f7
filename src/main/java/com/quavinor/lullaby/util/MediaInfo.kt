/*
 * Plain holder of three audio values, each 0 until set.
 */
package com.quavinor.lullaby.util

/**
 * 音频格式信息，duration 单位为微秒
 */
class MediaInfo {
    var bitRate: Int = 0
    var sampleRate: Int = 0
    var duration: Int = 0
}
