package com.quavinor.common.comon

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.danikula.videocache.HttpProxyCacheServer
import com.quavinor.common.util.CacheFileNameGenerator
import com.quavinor.common.util.FileUtils
import java.io.File

/**
 * What is the mean of Lullaby ?
 * Lullaby means the [摇篮曲]
 */
object Lullaby {

    /**
     * Must be assigned before the first getProxy call, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cxt: Context

    private var cachedProxy: HttpProxyCacheServer? = null

    /**
     * Builds the proxy on first use and returns that same instance afterwards.
     */
    fun getProxy(): HttpProxyCacheServer =
        cachedProxy ?: newProxy().apply { cachedProxy = this }

    private fun newProxy(): HttpProxyCacheServer {
        return HttpProxyCacheServer.Builder(cxt)
            .cacheDirectory(File(FileUtils.musicCacheDir))
            .fileNameGenerator(CacheFileNameGenerator())
            .build()
    }


    val MAIN_HANDLER = Handler(Looper.getMainLooper())

    /**
     * Runs the runnable directly when already on the main thread, otherwise posts it there.
     */
    fun runOnUiThread(runnable: Runnable) {
        // Runs inline on the main thread, so the runnable finishes before this call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            MAIN_HANDLER.post(runnable)
        }
    }

}
