package com.melnolor.products.productdetail

import com.melnolor.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.melnolor.utils.ViewUtils
import com.melnolor.views.MelnolorButton
import com.melnolor.views.LegacyMelnolorButton
import com.melnolor.databinding.LayoutProductDetailAddToCartBinding

/**
 * Wraps the add-to-cart layout and exposes its children through bindings. Every id listed is
 * required, so construction throws if the layout lacks any of them.
 */
class ProductDetailAddToCartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val bindings: LayoutProductDetailAddToCartBinding

    init {
        // Inflated unattached and then added, so the layout root becomes this FrameLayout's single
        // child.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_product_detail_add_to_cart, this, false)
        addView(view)
        // The views this looked up by id (0x7f0a006f add_to_cart_price_image_view ...
        // 0x7f0a04e8 view_checkout) are the ones the layout's binding finds.
        bindings = LayoutProductDetailAddToCartBinding.bind(view)
    }
}

/** Looks up a required child of an inflated layout and fails with the id's resource name when it is missing. */
internal fun <T : View> requireChildView(root: View, id: Int): T {
    // Returns null when no view under root has this id. The throw below then names the missing
    // resource.
    val child: View? = ViewUtils.findChildViewById(root, id)
    // The cast is unchecked here, so a view of the wrong type fails with ClassCastException at the
    // caller, not in this function.
    @Suppress("UNCHECKED_CAST")
    return child as T? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
