/*
 * Gives a FrameLayout per-side borders by installing a BorderedDrawable as its background. The
 * constructor reads each side's width and color from layout attributes into that drawable and then
 * installs it; afterwards any other background set on the view is handed to the drawable as its
 * inner background instead of replacing it.
 */
package com.melnolor.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.melnolor.R

class BorderedFrameLayout : FrameLayout {
    private var borderDrawable: BorderedDrawable? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        if (borderDrawable == null) {
            borderDrawable = BorderedDrawable()
        }
        if (attrs != null) {
            val styledAttrs = resources.obtainAttributes(attrs, R.styleable.BorderFrameLayout)

            // Values are read by fixed index into the styleable array; widths default to 0 and are
            // truncated to whole pixels, colors default to black.
            val left = styledAttrs.getDimension(3, 0f).toInt()
            val leftColor = styledAttrs.getColor(2, Color.BLACK)
            borderDrawable!!.setLeftBorder(left, leftColor)
            val top = styledAttrs.getDimension(7, 0f).toInt()
            val topColor = styledAttrs.getColor(6, Color.BLACK)
            borderDrawable!!.setTopBorder(top, topColor)
            val right = styledAttrs.getDimension(5, 0f).toInt()
            val rightColor = styledAttrs.getColor(4, Color.BLACK)
            borderDrawable!!.setRightBorder(right, rightColor)
            val bottom = styledAttrs.getDimension(1, 0f).toInt()
            val bottomColor = styledAttrs.getColor(0, Color.BLACK)
            borderDrawable!!.setBottomBorder(bottom, bottomColor)
            styledAttrs.recycle()
        }
        if (background != null) {
            borderDrawable!!.setBackground(borderDrawable)
        }
        setBackgroundDrawable(borderDrawable!!)
    }

    @Deprecated("Deprecated in Java")
    override fun setBackgroundDrawable(d: Drawable) {
        // Only the border drawable itself reaches the framework; this identity check is what keeps
        // it installed as the background.
        if (d === borderDrawable) {
            super.setBackgroundDrawable(d)
        } else {
            if (borderDrawable == null) {
                borderDrawable = BorderedDrawable()
            }
            borderDrawable!!.setBackground(d)
        }
    }
}
