package com.melnolor.products.productdetail.reviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnolor.views.MelnolorButton
import com.melnolor.R
import com.melnolor.databinding.ViewProductDetailReviewsBinding

class ProductDetailReviewsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: ViewProductDetailReviewsBinding

    init {
        // Inflated without attaching so the root can be added explicitly. The two children this
        // looked up by id (0x7f0a03d2 reviews_list, 0x7f0a0415 show_all) are the ones the layout's
        // binding finds.
        val view = LayoutInflater.from(context).inflate(R.layout.view_product_detail_reviews, this, false)
        addView(view)
        binding = ViewProductDetailReviewsBinding.bind(view)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
