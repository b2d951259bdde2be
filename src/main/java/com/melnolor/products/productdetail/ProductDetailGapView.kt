/*
 * Inflates the gap layout straight into this frame, so the layout's root views become its direct
 * children.
 */
package com.melnolor.products.productdetail

import com.melnolor.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ProductDetailGapView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.view_product_detail_gap, this)
    }

}
