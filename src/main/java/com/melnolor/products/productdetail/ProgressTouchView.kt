/*
 * Pairs a TouchImageView and a ProgressBar in a frame; the creator must set both lateinit fields
 * before calling setImageUrl, since this class never assigns them.
 */
package com.melnolor.products.productdetail

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.melnolor.views.TouchImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

internal class ProgressTouchView(context: Context) : FrameLayout(context) {
    lateinit var imageView: TouchImageView
    lateinit var progressBar: ProgressBar

    fun setImageUrl(imageUrl: String?) {
        progressBar.visibility = VISIBLE
        Picasso.get().cancelRequest(imageView)
        // Cancelling first stops an earlier load into the same view. The new image is fitted
        // within 3840 by 2160 and never enlarged, and both success and error hide the progress
        // bar.
        Picasso.get()
            .load(imageUrl).resize(3840, 2160).centerInside().onlyScaleDown().into(
                imageView,
                object : Callback {
                    override fun onSuccess() {
                        progressBar.visibility = View.GONE
                    }

                    override fun onError(e: Exception) {
                        progressBar.visibility = View.GONE
                    }
                }
            )
    }
}
