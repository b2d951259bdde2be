/*
 * Two View helpers: one reads the view's vertical position on screen, the other applies the
 * checkout modal shape as its background.
 */
@file:JvmName("ViewExtensionKt")

package com.melnolor.expresscheckout.model

import android.view.View
import androidx.core.content.ContextCompat
import com.melnolor.R

val View.getAbsoluteY: Int
    get() {
        val location = IntArray(2)
        this.getLocationOnScreen(location)
        // getLocationOnScreen writes x into index 0 and y into index 1, so this returns the top
        // edge in screen pixels.
        return location[1]
    }


fun View.setRoundCorner() {
    this.background = ContextCompat.getDrawable(context, R.drawable.checkout_modal_shape)
}
