package com.melnolor.common.utils

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AsyncSpannableDrawableGetter(private val scope: CoroutineScope, private val textView: TextView) {

    /**
     * Returns the placeholder at once; the load runs on the IO dispatcher in scope and receives
     * this same instance.
     */
    fun getDrawable(imageResId: Int, url: String) : DelegatingBitmapDrawable {
        val resources = textView.context.resources
        val placeHolderDrawable = DelegatingBitmapDrawable(resources = resources, bitmap = null)

        scope.launch(Dispatchers.IO) {
            loadSpannableDrawable(url, this@AsyncSpannableDrawableGetter, MAX_WIDTH_PERCENTAGE, MAX_HEIGHT, imageResId, placeHolderDrawable)
        }

        return placeHolderDrawable
    }

    companion object {

        /**
         * Both limits are passed unchanged to loadSpannableDrawable.
         */
        private const val MAX_WIDTH_PERCENTAGE = 2f
        private const val MAX_HEIGHT = 30
    }
}
