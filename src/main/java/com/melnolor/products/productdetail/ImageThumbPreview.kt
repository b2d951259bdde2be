/*
 * Thumbnail cell built around a ProgressImageView. Because image is lateinit, it must be assigned
 * before either method runs, or they throw.
 */
package com.melnolor.products.productdetail

import com.melnolor.R
import android.content.Context
import android.widget.RelativeLayout
import com.melnolor.views.ProgressImageView

class ImageThumbPreview(context: Context) : RelativeLayout(context) {
    lateinit var image: ProgressImageView

    var num = 0

    // Relative paths are resolved against the asset host.
    fun setIconInImage(url: String?) {
        // A value such as "img/1.jpg" gets the host prefix, while one starting with http or https
        // is kept as it is.
        image.setImageUrl(
            if (url?.startsWith("http") == true) url else "https://assets.store.example/" + url,
        )
    }

    fun setSelection(selected: Boolean) {
        if (selected) image.setBackgroundResource(R.drawable.thumb_border_hi)
        else image.setBackgroundResource(R.drawable.thumb_border)
    }
}
