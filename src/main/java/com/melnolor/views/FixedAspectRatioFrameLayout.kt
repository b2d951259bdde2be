/*
 * Holds a FrameLayout to a fixed width-to-height ratio read from styled attributes at
 * construction. onMeasure takes whichever dimension is exact and turns the other into an exact
 * spec that keeps the ratio. It then passes both specs to FrameLayout. When neither dimension is
 * exact, the specs pass through unchanged.
 */
package com.melnolor.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import styles.ViewStyleables

class FixedAspectRatioFrameLayout(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    val aspectWidth: Int
    val aspectHeight: Int
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Example with the defaults 3 and 2: the ratio is 1.5, so an exact width of 300 gives a
        // height of 300 / 1.5 = 200, and an exact height of 200 gives a width of 200 * 1.5 = 300.
        val ratio = aspectWidth.toFloat() / aspectHeight.toFloat()
        if (heightMode == MeasureSpec.EXACTLY) {
            // When both dimensions are exact, the width wins and the given height is replaced. An
            // exact width of 0 falls through to deriving the width from the height instead.
            if (widthMode == MeasureSpec.EXACTLY && widthSize != 0) {
                heightMeasureSpec =
                    MeasureSpec.makeMeasureSpec((widthSize.toFloat() / ratio).toInt(), MeasureSpec.EXACTLY)
            } else {
                widthMeasureSpec =
                    MeasureSpec.makeMeasureSpec((heightSize.toFloat() * ratio).toInt(), MeasureSpec.EXACTLY)
            }
        } else {
            // With neither dimension exact there is nothing to derive from, so FrameLayout
            // measures normally.
            if (widthMode != MeasureSpec.EXACTLY) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
            heightMeasureSpec =
                MeasureSpec.makeMeasureSpec((widthSize.toFloat() / ratio).toInt(), MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    init {
        val a = context.obtainStyledAttributes(attrs, ViewStyleables.aspectRatioLayout)
        // When an attribute is absent, the defaults give a 3:2 ratio. The width is read from index
        // 1 and the height from index 0 of the styleable array.
        aspectWidth = a.getInt(1, 3)
        aspectHeight = a.getInt(0, 2)
        a.recycle()
    }
}
