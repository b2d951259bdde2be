package com.melnolor.products.productdetail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ProductDetailGapView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        // Inflates directly into this view, and keeps no references.
        View.inflate(context, R.layout.product_detail_gap, this)
    }

}
