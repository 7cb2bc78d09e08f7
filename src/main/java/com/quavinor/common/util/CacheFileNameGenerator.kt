/*
 * Builds cache file names from a URL's last path segment, so query strings don't change the name.
 */
package com.quavinor.common.util

import com.danikula.videocache.file.Md5FileNameGenerator

/**
 * 音频缓存文件名生成器
 *
 */
class CacheFileNameGenerator : Md5FileNameGenerator() {

    override fun generate(url: String): String {
        val size = url.split("/").size
        // Example: "a/song.mp3?t=1" becomes "song?t=1", and the split below keeps "song" for the
        // parent generator.
        val fileName = url.split("/")[size - 1].replace(".mp3", "")
        val splits = fileName.split("?")
        return super.generate(splits[0])
    }

}
