/*
 * Renders a list of home-screen items (banners, brands or products) in a RecyclerView and routes
 * taps to analytics and navigation. The adapter sizes each inflated cell from the display width
 * and the row's item type, then hands binding to ViewHolder. ViewHolder checks the item's runtime
 * type to fill either the shared banner layout or the product tile. onClick repeats the same type
 * check to pick the tracking call and the link to open. The item type and analytics objects are
 * passed unchanged from the adapter to every holder.
 */
package com.melnolor.home

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.FS
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.common.StoreConfig
import com.melnolor.common.ext.dpToPx
import com.melnolor.compose.composables.AppTheme
import com.melnolor.deeplink.links.BrandOrFlatPageUrlAction
import com.melnolor.list.product.ProductTilePrice
import com.melnolor.list.product.PromoPillTile
import com.melnolor.products.MelnolorFirstBannerView
import com.melnolor.products.ProductRatingBar
import com.melnolor.views.ProgressImageView
import com.norvotec.ImageURLFormatter
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBanner
import com.norvotec.refactormodel.RestBrandListModel
import com.squareup.picasso.Picasso

/**
 * T is unconstrained; an item that is none of the three handled model types is bound with no
 * content, only margins.
 */
class HomeRowAdapter<T>(private val items: List<T>, private val type: com.melnolor.home.HomeItemType, private val analytics: com.melnolor.home.HomeAnalytics) : RecyclerView.Adapter<com.melnolor.home.HomeRowAdapter.ViewHolder<T>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        // Banners and brands share the banner row layout; only product items get the product tile
        // layout.
        val layout = when(type.isProduct) {
            true -> R.layout.home_list_item_layout
            else -> R.layout.home_list_banner_row_view
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // Width comes from the whole display, not the parent, divided by itemsPerPage: on a 1080
        // px wide display with itemsPerPage 2.5, each cell is 432 px.
        val itemWidth = Resources.getSystem().displayMetrics.widthPixels.toDouble() / type.itemsPerPage.toFloat().toDouble()
        view.layoutParams.apply {
            width = itemWidth.toInt()
            // Product tiles size to their content, while banner cells get a fixed height of width
            // divided by aspectRatio, so 432 px at ratio 2.0 gives 216 px.
            height = if (type.isProduct) ViewGroup.LayoutParams.WRAP_CONTENT else (itemWidth / type.aspectRatio).toInt()
        }.let {
            view.layoutParams = it
        }

        return com.melnolor.home.HomeRowAdapter.ViewHolder(view, type, analytics)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        // lastPosition is the final index, size - 1, so bindItem can tell which cell ends the row.
        holder.bindItem(items[position], position, items.size - 1)
        // Marks the bound row as unmasked for FullStory session capture.
        FS.unmask(holder.itemView)
    }

    class ViewHolder<T>(private val view: View, private val type: com.melnolor.home.HomeItemType, private val analytics: com.melnolor.home.HomeAnalytics) : RecyclerView.ViewHolder(view) {
        fun bindItem(item: T, position: Int, lastPosition: Int) {
            // The listener is replaced on every bind, so a recycled view reports the item and
            // position it currently shows.
            view.setOnClickListener { onClick(item, position) }

            // Each as? cast yields null for a non-matching type, and the first non-null in banner,
            // brand, product order decides the branch.
            val banner = item as? RestBanner
            val brand = item as? RestBrandListModel
            val product = item as? RefactorProduct

            if (banner !=null ) {
                Picasso.get().load(banner.imageUrl).into(view.findViewById<ImageView>(R.id.home_list_banner_product_image))
                // The progress bar is hidden as soon as the load starts, not when the image
                // arrives.
                view.findViewById<View>(R.id.home_list_banner_progress_bar).visibility = ViewGroup.GONE
            } else if (brand != null) {
                val imageView = view.findViewById<ImageView>(R.id.home_list_banner_product_image)
                // setPadding takes raw pixels, so this is 10 px on each side, not 10 dp.
                imageView.setPadding(10, 10, 10, 10)
                Picasso.get().load(brand.image).into(imageView)
                view.findViewById<View>(R.id.home_list_banner_progress_bar).visibility = ViewGroup.GONE
            } else if (product != null) {
                val title = view.findViewById<TextView>(R.id.home_list_item_product_title)
                val image = view.findViewById<ProgressImageView>(R.id.home_list_item_product_image)
                val price_view = view.findViewById<ComposeView>(R.id.home_list_item_product_price)
                val was_price_view = view.findViewById<TextView>(R.id.home_list_item_product_was_text_view)
                val soldout_view = view.findViewById<TextView>(R.id.home_list_item_soldout_text_view)
                val price_view_container = view.findViewById<View>(R.id.home_list_item_price_container)
                val kfView = view.findViewById<MelnolorFirstBannerView>(R.id.kf_view)

                val k1Logo = view.findViewById<ImageView>(R.id.k1_logo)
                val productRatingBar = view.findViewById<ProductRatingBar>(R.id.ratings)
                val promoPill = view.findViewById<ComposeView>(R.id.promo_pill)

                title.text = product.title
                image.setImageUrl(ImageURLFormatter.qualifiedImageUrl(product.imageUrl))
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                // A missing rating falls back to 0, and a missing review count to 0 reviews.
                productRatingBar.averageRating = product.averageRating ?: 0f
                productRatingBar.numberOfReviews = product.numRatings ?: 0

                // With this strategy the composition survives detach and reattach during recycling
                // and is disposed only when the view tree's lifecycle is destroyed; setContent on
                // each bind replaces the previous product's pill.
                promoPill.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                promoPill.setContent {
                    AppTheme {
                        PromoPillTile(product = product)
                    }
                }

                price_view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                price_view.setContent {
                    AppTheme {
                        ProductTilePrice(product.isGroup, false, product.displayPrice)
                    }
                }

                // INVISIBLE rather than GONE keeps the logo's space in the tile, as the was-price
                // and kf views below also do.
                if (product.melnolorFirstPrice != null) {
                    k1Logo.visibility =  View.VISIBLE
                } else {
                    k1Logo.visibility = View.INVISIBLE
                }
                // A was price takes priority over the limited-time label; with neither, the text
                // is hidden but keeps its space.
                if (product.wasPrice != null) {
                    was_price_view.text = product.formattedWasPrice()
                    was_price_view.visibility = View.VISIBLE
                } else if (product.shouldDisplayLimitedTime()) {
                    was_price_view.setText(R.string.limited_time)
                    was_price_view.visibility = View.VISIBLE
                } else {
                    was_price_view.visibility = View.INVISIBLE
                }
                // A sold-out product shows the sold-out text in place of the whole price
                // container.
                soldout_view.visibility = if (product.isSoldOut) View.VISIBLE else View.GONE
                price_view_container.isVisible = !product.isSoldOut
                kfView.setProduct(product)
                // Shown only when the store flag is on and the product is either eligible or
                // already carries a melnolorFirstPrice.
                kfView.visibility = if (StoreConfig.STORE_SUPPORTS_K1 && (product.isMelnolorFirstEligible || product.melnolorFirstPrice != null)) View.VISIBLE else View.INVISIBLE
            }

            // Every cell gets an 8 dp start margin and only the last one an 8 dp end margin, so
            // neighbours sit 8 dp apart with 8 dp at both ends of the row.
            with(view.layoutParams as ViewGroup.MarginLayoutParams) {
                val startMargin = 8.dpToPx()
                val topMargin = 2.dpToPx()
                val bottomMargin = 2.dpToPx()

                // Only the last item in the row gets an end margin
                when (position) {
                    // The zero in the other branch clears an end margin left behind when a view
                    // that last held the final cell is reused for another position.
                    lastPosition -> setMarginEnd(8.dpToPx())
                    else -> marginEnd = 0
                }

                setMarginStart(startMargin)
                this.topMargin = topMargin
                this.bottomMargin = bottomMargin
            }
        }

        /**
         * Tracks the tap with the analytics call matching the item type, then has MainActivity's
         * navigation manager open the item's link; the cast requires the row's context to be
         * MainActivity.
         */
        fun onClick(item: T, position: Int) {
            val context = itemView.context
            var url: String? = null

            val banner = item as? RestBanner
            val brand = item as? RestBrandListModel
            val product = item as? RefactorProduct

            if (banner != null) {
                analytics.trackBannerClicked(banner, position, type)
                url = banner.url
            } else if (brand != null) {
                analytics.trackBrandClicked(brand, position, type)
                // A brand with no slug is tracked, but the method returns before any navigation.
                url = BrandOrFlatPageUrlAction.formatFlatPage(brand.slug ?: return)
            } else if (product != null) {
                analytics.trackProductClicked(product, position, type)
                url = product.url
            }

            (context as MainActivity).navigationManager.openLink(url)
        }
    }
}
