package com.melnolor.auth.paypal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.melnolor.list.product.getViewThemeColor

class MelnolorAuthToolbar : Toolbar {
    constructor(context: Context,attrs:AttributeSet?) : super(context,attrs) {
        // The title colour comes from the theme's royalBlue attribute and is read once, at
        // construction.
        val textColor = getViewThemeColor(this, R.attr.royalBlue)
        this.setTitleTextColor(textColor)
    }
    fun setToolbarShadow(_toolbarShadow: View) {

    }
    fun setToolbarShowListener(_listener: PayPalAuthListener) {

    }
}
