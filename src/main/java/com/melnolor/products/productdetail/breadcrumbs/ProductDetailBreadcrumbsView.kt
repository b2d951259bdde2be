/*
 * Builds a LinearLayout holding the inflated breadcrumbs layout and sets its list to scroll
 * horizontally; callers fill the list through breadcrumbsBinding.
 */
package com.melnolor.products.productdetail.breadcrumbs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnolor.databinding.ProductDetailBreadcrumbsBinding

class ProductDetailBreadcrumbsView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    val breadcrumbsBinding: ProductDetailBreadcrumbsBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot false returns the layout's own root, which is then added by
        // hand so the binding points at it.
        val binding =
            ProductDetailBreadcrumbsBinding.inflate(inflater, this, false)
        addView(binding.root)

        breadcrumbsBinding = binding

        // Horizontal and not reversed, so the first crumb sits at the start edge.
        binding.breadcrumbRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
}
