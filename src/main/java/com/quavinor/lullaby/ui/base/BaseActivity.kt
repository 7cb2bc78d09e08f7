/*
 * Base for data-bound screens: onCreate lightens the status bar, inflates layoutId into binding,
 * binds to the music service via PlayManager, and then runs the setup hooks in a fixed order. The
 * activity is its own ServiceConnection, so it stores or clears PlayManager.mService, and
 * onDestroy returns the bind token. handlePermissions keeps a listener until
 * onRequestPermissionsResult reports back under request code 1.
 */
package com.quavinor.lullaby.ui.base

import android.content.ComponentName
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.quavinor.lullaby.IMusicService
import com.quavinor.lullaby.R
import com.quavinor.lullaby.player.PlayManager
import com.quavinor.lullaby.util.ToastUtils

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity(), ServiceConnection {
    lateinit var binding: T
    private var lastClickTimeInMillis: Long = 0
    /**
     * Token from PlayManager.bindToService, needed later to unbind. It is null before binding and
     * after onDestroy.
     */
    private var mToken: PlayManager.ServiceToken? = null

    companion object {

        const val CLICK_INTERVAL = 400
        const val REVEAL_POINT_X = "reveal_x"
        const val REVEAL_POINT_Y = "reveal_y"
        const val REVEAL_COLOR_START = "color_start"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lightStatusBar()
        super.onCreate(savedInstanceState)
        // binding is assigned before every hook below, so subclasses can use it in
        // initDataBeforeInitView, initView, bindEvent and prepareDataAfterInitView.
        binding= DataBindingUtil.setContentView(this, layoutId)
        // The activity passes itself as the ServiceConnection, so the service proxy reaches
        // PlayManager.mService only through onServiceConnected.
        mToken=PlayManager.bindToService(this,this)
        initDataBeforeInitView(savedInstanceState)
        initView()
        bindEvent()
        prepareDataAfterInitView()
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
       PlayManager.mService = IMusicService.Stub.asInterface(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        PlayManager.mService = null
    }

    abstract val layoutId: Int

    open fun initDataBeforeInitView(savedInstanceState: Bundle?) {
    }

    abstract fun initView()

    abstract fun bindEvent()

    abstract fun prepareDataAfterInitView()

    private fun lightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars = true
        }
    }

    interface PermissionListener {
        fun onGranted()
        fun onDenied(deniedPermissions: List<String>)
    }

    private var mListener: PermissionListener? = null

    protected fun handlePermissions(permissions: Array<String>?, listener: PermissionListener) {
        // A null array returns without storing the listener or calling it.
        if (permissions == null) return
        mListener = listener
        //拿到拒绝了的权限
        val permissionList = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                permissionList.add(permission)
            }
        }
        if (permissionList.isNotEmpty()) {
            // Only the missing permissions are requested, and code 1 must match the branch in
            // onRequestPermissionsResult. If all are already granted, or the array is empty,
            // onGranted fires at once.
            ActivityCompat.requestPermissions(this, permissionList.toTypedArray(), 1)
        } else {
            listener.onGranted()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // An empty grantResults calls neither listener method. Otherwise each non-granted
            // result is matched to the permission at the same index.
            1 -> if (grantResults.isNotEmpty()) {
                val deniedPermissions = ArrayList<String>()
                grantResults.forEachIndexed { index, result ->
                    if (result != PackageManager.PERMISSION_GRANTED) deniedPermissions.add(
                        permissions[index]
                    )
                }
                //拒绝权限列表为空，说明权限都允许了。
                if (deniedPermissions.isEmpty()) {
                    mListener?.onGranted()
                } else {
                    mListener?.onDenied(deniedPermissions)
                }
            }
        }
    }

    open fun onClick(view: View) {
        when (view.id) {
            R.id.close_btn -> finish()
        }
    }

    open fun isFastClick(): Boolean {
        // Example: with the last accepted click at 1000 ms, a call at 1300 ms gives 300 < 400, so
        // a toast shows and true is returned without moving the timestamp. A call at 1500 ms gives
        // 500 and becomes the new baseline; the first call passes because the timestamp starts at
        // 0.
        if (System.currentTimeMillis() - lastClickTimeInMillis < CLICK_INTERVAL) {
            ToastUtils.showShort(R.string.click_too_fast)
            return true
        }
        lastClickTimeInMillis = System.currentTimeMillis()
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the token means unbindFromService runs at most once per bind.
        mToken?.let {
            PlayManager.unbindFromService(it)
            mToken = null
        }
    }

    private fun deleteSelectAudio() {

    }

    private fun editAudio() {

    }

    private fun playEvent() {

    }


}
