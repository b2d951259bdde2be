/*
 * A BitmapDrawable that draws a delegate drawable set later, so a span can hold it first.
 */
package com.melnolor.common.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class DelegatingBitmapDrawable(resources: Resources, bitmap: Bitmap?) : BitmapDrawable(resources, bitmap) {

    var drawable: Drawable? = null

    override fun draw(canvas: Canvas) {
        // Draws nothing until a delegate is assigned.
        drawable?.draw(canvas)
    }
}
