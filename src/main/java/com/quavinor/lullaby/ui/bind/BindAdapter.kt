/*
 * Data-binding adapters that let layouts load rounded images, format dates and file sizes into
 * text, and toggle visibility from attributes.
 */
package com.quavinor.lullaby.ui.bind

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.quavinor.common.comon.Lullaby
import com.quavinor.common.util.FileUtils
import com.quavinor.common.util.TimeUtils
import com.quavinor.lullaby.R
import com.quavinor.lullaby.extension.loadRoundedCorner
import com.quavinor.lullaby.util.dp2px

object BindAdapter {

    /**
     * Both attributes must be set for this adapter to apply, since requireAll defaults to true. A
     * null radius means 0 dp, and radius is given in dp, so 8 becomes dp2px(8f) pixels.
     */
    @JvmStatic
    @BindingAdapter("imgUri", "radius")
    fun bindImg(iv: ImageView, imgUri: String?, radius: Int?) {
        val radiusValue = radius?.toFloat() ?: 0f
        if (!imgUri.isNullOrEmpty()) {
            // a digits-only value is a drawable resource id
            if (TextUtils.isDigitsOnly(imgUri)) {
                iv.loadRoundedCorner(
                    imgUri.toInt(),
                    roundRadius = dp2px(radiusValue)
                )
            } else {
                iv.loadRoundedCorner(imgUri, roundRadius = dp2px(radiusValue))
            }
        } else {
            // A null or empty uri falls back to the default record drawable.
            iv.loadRoundedCorner(
                R.drawable.ic_record_common,
                roundRadius = dp2px(radiusValue)
            )
        }
    }

    @JvmStatic
    @BindingAdapter("timeText", "fileSize")
    fun bindTimeText(tv: TextView, timeText: Long?, fileSize: Long?) {
        // A null time or size is formatted as 0 instead of failing. Both attributes are needed for
        // the adapter to apply.
        tv.text = Lullaby.cxt.getString(
            R.string.format_file_info, TimeUtils.format(
                timeText ?: 0L,
                "yyyy/MM/dd"
            ), FileUtils.formatFileLength(fileSize ?: 0L)
        )
    }

    @JvmStatic
    @BindingAdapter("onlyTimeText")
    fun bindOnlyTimeText(tv: TextView, timeText: Long?) {
        tv.text = TimeUtils.format(
            timeText ?: 0L,
            "yyyy/MM/dd"
        )
    }

    @JvmStatic
    @BindingAdapter("viewOrGone")
    fun visible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
