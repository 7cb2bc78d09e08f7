/*
 * Application subclass that stores itself in a set-once static holder and in Lullaby.cxt during
 * onCreate. It then initializes the recorder, the logging flag, the crash handler and the
 * scoped-storage permission mode, and exposes a lazily built Room database. Other code reaches the
 * app through instance(), which throws until onCreate has run.
 */
package com.quavinor.lullaby

import android.app.Application
import com.hjq.permissions.XXPermissions
import com.quavinor.common.comon.Lullaby
import com.quavinor.common.util.LogUtil
import com.quavinor.lullaby.db.AppDatabase
import com.quavinor.lullaby.db.DBRepository
import com.quavinor.lullaby.util.CrashHandler
import com.zlw.main.recorderlib.RecordManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LullabyApp : Application() {

    /**
     * Built on first access through cxt, so it cannot be read before onCreate has assigned cxt.
     */
    val db: AppDatabase by lazy {
        DBRepository.provideDB(cxt)
    }

    override fun onCreate() {
        super.onCreate()
        cxt = this
        Lullaby.cxt = this
        RecordManager.getInstance().init(this, false)
        LogUtil.IS_DEBUG = false
        CrashHandler.getInstance()?.init(this)
        XXPermissions.setScopedStorage(true)
    }

    companion object {
        private var cxt: LullabyApp by NotNullSingleValueVar()

        fun instance(): LullabyApp {
            return cxt
        }
    }

    private class NotNullSingleValueVar<T> : ReadWriteProperty<Any?, T> {
        private var value: T? = null
        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            value ?: throw IllegalStateException("application not initialized")

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            // A second assignment throws, so cxt can be set only once per process.
            this.value = if (this.value == null) value
            else throw IllegalStateException("application already initialized")
        }
    }
}
