/*
 * Draws a thin horizontal line as a plain View. The XML constructor loads a pixel height from a
 * dimension resource and fills the background with the theme's keyline color. onMeasure then keeps
 * the width the parent allows but forces that height.
 */
package com.melnolor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.melnolor.list.product.getViewThemeColor

class KeylineView : View {
    var lineHeight = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        lineHeight = context.resources.getDimensionPixelSize(2131165404)
        val bgSolid = getViewThemeColor(this, com.melnolor.R.attr.keylineColor)
        setBackgroundColor(bgSolid)
    }

    // leaves the line height at 0 and sets no background
    constructor(context: Context?) : super(context)

    /**
     * heightMeasureSpec is ignored entirely, so layout_height has no effect on this view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(this.suggestedMinimumWidth, widthMeasureSpec),
            lineHeight
        )
    }
}
