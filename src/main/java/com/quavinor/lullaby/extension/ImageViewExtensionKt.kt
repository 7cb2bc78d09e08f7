package com.quavinor.lullaby.extension

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.load
import coil.size.Size
import coil.transform.Transformation

/**
 * Loads a drawable id or a uri/path string, cropped to the centre square with rounded corners.
 */
fun ImageView.loadRoundedCorner(data: Any, roundRadius: Int) {
    load(data) {
        transformations(object : Transformation {
            override val cacheKey: String = "round_rectangle_$roundRadius"

            override suspend fun transform(input: Bitmap, size: Size): Bitmap =
                input.toRoundRectangle(roundRadius.toFloat())
        })
    }
}

/**
 * Loads a drawable cropped to a centred circle.
 */
fun ImageView.loadCircle(@DrawableRes res: Int) {
    load(res) {
        transformations(CenterTransformation())
    }
}
