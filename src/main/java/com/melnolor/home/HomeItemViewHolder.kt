package com.melnolor.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.products.MelnolorFirstBannerView
import com.melnolor.products.ProductRatingBar
import com.melnolor.views.ProgressImageView
import com.norvotec.api.StoreConfig
import com.melnolor.utils.ViewUtils
import databinding.ProductCardBinding

// View holder for a home product card, bound through its view binding
class HomeItemViewHolder(parent: ViewGroup, val storeConfig: StoreConfig) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_home_card_item, parent, false)
    ) {
    val binding: ProductCardBinding
    /**
     * Runs after the super constructor, so itemView is already inflated; it is inflated unattached
     * because the RecyclerView attaches it.
     */
    init {
        val root = itemView

        // Looks up a required child view and fails with its resource name when it is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> required(id: Int): T =
            ViewUtils.findChildViewById(root, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(id))
                )

        // The root must be a CardView or the cast throws. Each required lookup throws
        // NullPointerException naming the missing view, so an incomplete layout fails when the
        // holder is built, not when it is bound.
        this.binding = ProductCardBinding(
                root as CardView,  required<LinearLayout>(R.id.brand_logo) ,
                required<ProgressImageView>(R.id.product_image) ,
                required<ComposeView>(R.id.product_badge_compose) ,
                required<TextView>(R.id.product_name) ,
                required<TextView>(R.id.product_payment_details) ,
                required<TextView>(R.id.product_in_stock_indicator) ,
                required<ImageView>(R.id.image_promo_badge) ,
                required<MelnolorFirstBannerView>(R.id.promo_badge) ,
                required<ComposeView>(R.id.tally_badge) ,
                required<ProductRatingBar>(R.id.reviews_rating_bar)
            )
    }
}
