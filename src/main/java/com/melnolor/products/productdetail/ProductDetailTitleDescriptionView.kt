package com.melnolor.products.productdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.melnolor.expresscheckout.model.getLocationY
import com.melnolor.views.PromoPillView
import databinding.HtmlBottomSheetBinding

class ProductDetailTitleDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val bindings: HtmlBottomSheetBinding

    /**
     * Inflated unattached and then added. Both children are required, so a missing one throws
     * here.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.product_detail_title_description, this, false)
        addView(view)
        bindings = HtmlBottomSheetBinding(
            requireChildView<PromoPillView>(view, 2131362376),
            requireChildView<TextView>(view, 2131362378)
        )
    }

    /**
     * Reads the title's vertical location, so the result depends on the view having been laid out.
     */
    fun getTitleTextViewY() = bindings.fragmentProductDetailTitleTextView.getLocationY()
}
