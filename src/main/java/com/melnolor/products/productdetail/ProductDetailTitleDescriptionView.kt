/*
 * Inflates the title-and-description layout as a child of this frame and keeps its view binding,
 * through which callers reach the title and promo pill and read the title's vertical position.
 */
package com.melnolor.products.productdetail

import com.melnolor.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.melnolor.expresscheckout.model.getLocationY
import com.melnolor.views.PromoPillView
import com.melnolor.databinding.LayoutProductDetailTitleDescriptionBinding

class ProductDetailTitleDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val bindings: LayoutProductDetailTitleDescriptionBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_product_detail_title_description, this, false)
        addView(view)
        // The two children looked up by id (0x7f0a0248 promo pill, 0x7f0a024a title) are the ones
        // the layout's binding finds.
        bindings = LayoutProductDetailTitleDescriptionBinding.bind(view)
    }

    /**
     * Reads the title text view's position through the getLocationY extension from the express
     * checkout model.
     */
    fun getTitleTextViewY() = bindings.fragmentProductDetailTitleTextView.getLocationY()
}
