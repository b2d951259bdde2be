package com.melnolor.products.productdetail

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
import databinding.AddToCartBinding

/**
 * Wraps the add-to-cart layout and exposes its children through bindings. Every id listed is
 * required, so construction throws if the layout lacks any of them.
 */
class ProductDetailAddToCartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val bindings: AddToCartBinding

    init {
        // Inflated unattached and then added, so the layout root becomes this FrameLayout's single
        // child.
        val view = LayoutInflater.from(context).inflate(R.layout.product_detail_add_to_cart, this, false)
        addView(view)
        // Arguments must follow the AddToCartBinding constructor's parameter order. The type
        // argument on each lookup is the type that id is cast to.
        bindings = AddToCartBinding(
            requireChildView<LegacyMelnolorButton>(view, 2131361903).also { requireChildView<TextView>(view, 2131361950) },
            requireChildView<LegacyMelnolorButton>(view, 2131361977),
            requireChildView<FlexboxLayout>(view, 2131361989),
            requireChildView<FlexboxLayout>(view, 2131361990),
            requireChildView<LinearLayout>(view, 2131361991),
            requireChildView<TextView>(view, 2131361992),
            requireChildView<LinearLayout>(view, 2131361993),
            requireChildView<TextView>(view, 2131361994),
            requireChildView<LegacyMelnolorButton>(view, 2131361996),
            requireChildView<TextView>(view, 2131361997),
            requireChildView<TextView>(view, 2131361998),
            requireChildView<ConstraintLayout>(view, 2131362025),
            requireChildView<ConstraintLayout>(view, 2131362026),
            requireChildView<LinearLayout>(view, 2131362028),
            requireChildView<TextView>(view, 2131362029),
            requireChildView<LinearLayout>(view, 2131362030),
            requireChildView<TextView>(view, 2131362031),
            requireChildView<MelnolorButton>(view, 2131362032),
            requireChildView<TextView>(view, 2131362033),
            requireChildView<TextView>(view, 2131362034),
            requireChildView<ConstraintLayout>(view, 2131362371),
            requireChildView<CircularProgressIndicator>(view, 2131362731).also { requireChildView<ImageView>(view, 2131362901) },
            requireChildView<ConstraintLayout>(view, 2131362902).also { requireChildView<TextView>(view, 2131362903) },
            requireChildView<MelnolorButton>(view, 2131363046),
            requireChildView<MelnolorButton>(view, 2131363047),
            requireChildView<MelnolorButton>(view, 2131363048)
        )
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
