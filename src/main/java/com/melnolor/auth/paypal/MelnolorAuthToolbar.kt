package com.melnolor.auth.paypal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.color.MaterialColors
import com.melnolor.R

class MelnolorAuthToolbar : Toolbar {
    constructor(context: Context,attrs:AttributeSet?) : super(context,attrs) {
        // The title colour comes from the theme's royalBlue attribute (royal blue when the theme
        // has none) and is read once, at construction.
        val textColor = MaterialColors.getColor(this, R.attr.royalBlue, 0xFF4169E1.toInt())
        this.setTitleTextColor(textColor)
    }
    fun setToolbarShadow(_toolbarShadow: View) {

    }
    fun setToolbarShowListener(_listener: PayPalAuthListener) {

    }
}
