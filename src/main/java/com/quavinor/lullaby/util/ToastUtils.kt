/*
 * Shows custom-styled toasts made of a message and an optional icon, placed at the bottom centre
 * and raised by the action bar height. Every public showLong/showShort call resolves its text and
 * passes it to the private show, which builds the view from layout_toast. All toast work is posted
 * through Lullaby.runOnUiThread. The shared toast field lets each new toast cancel the one before
 * it, so rapid calls replace one another instead of queuing.
 */
package com.quavinor.lullaby.util

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.quavinor.common.comon.Lullaby
import com.quavinor.lullaby.R

/**
 * 吐司类：在界面线程显示带可选图标的自定义样式Toast
 */



object ToastUtils {

    /**
     * Holds the most recent toast so the next show can cancel it. It is only read or written
     * inside runOnUiThread blocks.
     */
    private  var toast: Toast?=null

    fun showLong(resId:Int,iconResId:Int=-1){
        show(string(resId),Toast.LENGTH_LONG,iconResId)
    }
    fun showLong(msg: String,iconResId:Int=-1){
        show(msg,Toast.LENGTH_LONG,iconResId)
    }
    fun showShort(resId:Int,iconResId:Int=-1){
        show(string(resId),Toast.LENGTH_SHORT,iconResId)
    }
    fun showShort(msg:String,iconResId:Int=-1){
        show(msg,Toast.LENGTH_SHORT,iconResId)
    }

   private fun cancel(){
       toast?.cancel()
   }

    private fun show(text: CharSequence, duration: Int) {
        Lullaby.runOnUiThread{
            cancel()
            toast = Toast.makeText(Lullaby.cxt, text, duration)
            toast?.show()
        }
    }


    /**
     * Create a toast and show
     */
    private fun show(msg: String, duration: Int, iconResId: Int=-1) {
        // Cancelling and creating happen in the same UI-thread block, so a new toast never
        // overlaps the previous one.
        Lullaby.runOnUiThread {
            // cancel the toast currently shown
            cancel()
            toast = Toast(Lullaby.cxt)
            toast?.duration = duration
            // The y offset lifts the toast from the bottom edge by actionBarHeight pixels.
            toast?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0,actionBarHeight)
            toast?.view = createContentView(msg, iconResId)
            toast?.show()
        }
    }


    /**
     * Toast内容View构建。
     */
    @SuppressLint("InflateParams")
    private fun createContentView(msg: String, iconResId: Int=-1): View {
        val view = LayoutInflater.from(Lullaby.cxt).inflate(R.layout.layout_toast, null)
        val iconIv =view.findViewById<ImageView>(R.id.msg_iv)!!
        // -1 is the "no icon" sentinel, which keeps whatever the layout defines for msg_iv.
        if (iconResId != -1) {
            iconIv.setImageResource(iconResId)
        }
        val msg_tv = view.findViewById<TextView>(R.id.msg_tv)!!
        msg_tv.text = msg
        return view
    }



    /**
     * Resolves the theme's actionBarSize into pixels on each access. If the theme does not define
     * it, it falls back to 48dp converted through dp2px.
     */
    private val actionBarHeight: Int
        get() {
            val tv = TypedValue()
            return if (Lullaby.cxt.theme.resolveAttribute(R.attr.actionBarSize, tv, true)) {
                TypedValue.complexToDimensionPixelOffset(tv.data, Lullaby.cxt.resources.displayMetrics)
            } else 48f.dp2px()
        }


}
