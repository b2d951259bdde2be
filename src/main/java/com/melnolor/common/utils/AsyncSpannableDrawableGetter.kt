/*
 * Supplies drawables for spanned text whose images load asynchronously. getDrawable returns an
 * empty placeholder at once and starts a coroutine. The coroutine fetches the image with Coil,
 * sizes it, and swaps it into the placeholder on the main thread. Reassigning the TextView's text
 * then makes the span redraw with the real image.
 */
package com.melnolor.common.utils

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import coil.imageLoader
import coil.request.ImageRequest

class AsyncSpannableDrawableGetter(private val scope: CoroutineScope, internal val textView: TextView) {

    /**
     * Returns before the image is loaded; the same placeholder instance is later filled in by
     * loadSpannableDrawable.
     */
    fun getDrawable(imageResId: Int, url: String) : DelegatingBitmapDrawable {
        val resources = textView.context.resources
        val placeHolderDrawable = DelegatingBitmapDrawable(resources = resources, bitmap = null)

        // Runs in the caller's scope, so cancelling that scope stops loads that have not finished.
        scope.launch(Dispatchers.IO) {
            loadSpannableDrawable(url, this@AsyncSpannableDrawableGetter, MAX_WIDTH_PERCENTAGE, MAX_HEIGHT, imageResId, placeHolderDrawable)
        }

        return placeHolderDrawable
    }

    companion object {

        /**
         * Width is capped at twice the height.
         */
        private const val MAX_WIDTH_PERCENTAGE = 2f
        /**
         * In dp; converted to pixels with the screen density.
         */
        private const val MAX_HEIGHT = 30
    }
}

/**
 * Loads [url] (the [fallbackResId] image if that fails) into [placeholder], [maxHeight] dp high at most and
 * no wider than [maxWidthPercentage] times its height, then sets the text again so the span redraws.
 */
internal suspend fun loadSpannableDrawable(
    url: String,
    getter: AsyncSpannableDrawableGetter,
    maxWidthPercentage: Float,
    maxHeight: Int,
    fallbackResId: Int,
    placeholder: DelegatingBitmapDrawable
) {
    val textView = getter.textView
    val context = textView.context
    // If both the URL load and the fallback resource give no drawable, the placeholder is left
    // empty.
    val drawable = context.imageLoader.execute(ImageRequest.Builder(context).data(url).build()).drawable
        ?: ContextCompat.getDrawable(context, fallbackResId) ?: return
    val density = context.resources.displayMetrics.density
    // coerceAtLeast(1) keeps the maths defined when intrinsic sizes are 0 or -1. Example at
    // density 3: a 200x100 image gives height min(100, 90) = 90 px.
    val height = minOf(drawable.intrinsicHeight.coerceAtLeast(1).toFloat(), maxHeight * density)
    val aspect = drawable.intrinsicWidth.coerceAtLeast(1).toFloat() / drawable.intrinsicHeight.coerceAtLeast(1)
    // Continuing the example, aspect 2 gives width min(180, 180) = 180 px.
    val width = minOf(height * aspect, height * maxWidthPercentage)
    // Bounds, the delegate and the text are set on the main thread because they touch the view.
    withContext(Dispatchers.Main) {
        drawable.setBounds(0, 0, width.toInt(), height.toInt())
        placeholder.setBounds(0, 0, width.toInt(), height.toInt())
        placeholder.drawable = drawable
        // Setting the same text again forces layout, so the span picks up the new bounds.
        textView.text = textView.text
    }
}
