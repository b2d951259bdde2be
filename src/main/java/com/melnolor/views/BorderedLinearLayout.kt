/*
 * Gives a LinearLayout per-side borders through a BorderedDrawable kept as its background. Both
 * constructors run Init, which fills the drawable's four sides from layout attributes and installs
 * it; after that, setBackgroundDrawable routes any other drawable into the border drawable as its
 * inner background rather than replacing it.
 */
package com.melnolor.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.melnolor.R

class BorderedLinearLayout : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        Init(context, attrs)
    }

    constructor(context: Context) : super(context) {
        Init(context, null)
    }

    private var borderDrawable: BorderedDrawable? = null

    private fun Init(context: Context, attrs: AttributeSet?) {
        if (borderDrawable == null) {
            borderDrawable = BorderedDrawable()
        }

        if (attrs != null) {
            // obtainStyledAttributes also resolves values from the theme and style, not only those
            // written in the layout.
            val styledAttrs: TypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.BorderLinearLayout)
            // Widths are read as plain integers, defaulting to 0; colors default to black.
            val left = styledAttrs.getInt(R.styleable.BorderLinearLayout_Border_Left_Width, 0)
            val leftColor = styledAttrs.getColor(R.styleable.BorderLinearLayout_Border_Left_Color,
                Color.BLACK)
            borderDrawable!!.setLeftBorder(left, leftColor)
            val top = styledAttrs.getInt(R.styleable.BorderLinearLayout_Border_Top_Width, 0)
            val topColor = styledAttrs.getColor(R.styleable.BorderLinearLayout_Border_Top_Color,
                Color.BLACK)
            borderDrawable!!.setTopBorder(top, topColor)
            val right = styledAttrs.getInt(R.styleable.BorderLinearLayout_Border_Right_Width, 0)
            val rightColor = styledAttrs.getColor(R.styleable.BorderLinearLayout_Border_Right_Color,
                Color.BLACK)
            borderDrawable!!.setRightBorder(right, rightColor)
            val bottom = styledAttrs.getInt(R.styleable.BorderLinearLayout_Border_Bottom_Width, 0)
            val bottomColor = styledAttrs.getColor(R.styleable.BorderLinearLayout_Border_Bottom_Color,
                Color.BLACK)
            borderDrawable!!.setBottomBorder(bottom, bottomColor)
            // The TypedArray must be recycled after its last read; no reads are allowed after this
            // point.
            styledAttrs.recycle()
        }
        if (background != null) borderDrawable!!.setBackground(borderDrawable)
        setBackgroundDrawable(borderDrawable!!)
    }

    @Deprecated("Deprecated in Java")
    override fun setBackgroundDrawable(d: Drawable) {
        // Identity check: only the border drawable goes to the framework, so it stays the view's
        // background.
        if (d === borderDrawable) {
            super.setBackgroundDrawable(d)
        } else {
            // Creates the drawable on demand in case this runs before Init has set the field.
            if (borderDrawable == null) {
                borderDrawable = BorderedDrawable()
            }
            borderDrawable!!.setBackground(d)
        }
    }
}
