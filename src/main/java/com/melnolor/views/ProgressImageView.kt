package com.melnolor.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import coil.load
import com.melnolor.databinding.ProgressImageViewBinding

/**
 * An image that loads its URL with Coil and shows a progress spinner until the load finishes.
 * The image and spinner come from progress_image_view, inflated into this frame.
 */
class ProgressImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ProgressImageViewBinding.inflate(LayoutInflater.from(context), this)

    val imageView: ImageView get() = binding.progressImageView

    var scaleType: ImageView.ScaleType
        get() = binding.progressImageView.scaleType
        set(value) {
            binding.progressImageView.scaleType = value
        }

    init {
        binding.progressImageView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        binding.progressImageViewProgress.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER)
        binding.progressImageViewProgress.visibility = View.GONE
    }

    /** Loads url into the image; the spinner shows until the load succeeds, fails or is cancelled. */
    fun setImageUrl(url: String?) {
        val progress = binding.progressImageViewProgress
        binding.progressImageView.load(url) {
            listener(
                onStart = { progress.visibility = View.VISIBLE },
                onCancel = { progress.visibility = View.GONE },
                onError = { _, _ -> progress.visibility = View.GONE },
                onSuccess = { _, _ -> progress.visibility = View.GONE }
            )
        }
    }
}
