/*
 * Fills one recycled home-list product tile from a RefactorProduct. The secondary constructor
 * inflates the layout binding, and bindProduct is called for each position to write every view
 * state again. Price and promo pill are Compose content hosted in views, while the rest are plain
 * views. Each visibility choice sets a value in both branches, so no state from the tile's
 * previous product remains after rebinding.
 */
package com.melnolor.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.updateMarginsRelative
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.R
import com.melnolor.common.StoreConfig
import com.melnolor.common.ext.dpToPx
import com.melnolor.compose.composables.AppTheme
import com.melnolor.databinding.HomeListItemLayoutBinding
import com.melnolor.list.product.ProductTilePrice
import com.melnolor.list.product.PromoPillTile
import com.norvotec.ImageURLFormatter
import com.norvotec.refactormodel.RefactorLightProduct
import com.norvotec.refactormodel.RefactorProduct

class HomeProductViewHolder(private val binding: HomeListItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

	/**
	 * Inflates without attaching to the parent, because RecyclerView adds the item view itself.
	 */
	constructor(parent: ViewGroup) : this(HomeListItemLayoutBinding.inflate(
		LayoutInflater.from(parent.context), parent, false)
	)

	private val titleView get() = binding.homeListItemProductTitle
	private val imageView get() = binding.homeListItemProductImage
	private val priceView get() = binding.homeListItemProductPrice
	private val wasPriceView get() = binding.homeListItemProductWasTextView
	private val soldOutTextView get() = binding.homeListItemSoldoutTextView
	private val priceContainerView get() = binding.homeListItemPriceContainer
	private val kfView get() = binding.kfView
	private val k1Logo get() = binding.k1Logo
	private val productRatingBar get() = binding.ratings

	private val promoPill get() = binding.promoPill

	fun bindProduct(product: RefactorProduct, positionIsEven: Boolean, onClick: () -> Unit) {
		binding.root.setOnClickListener {
			onClick.invoke()
		}
		promoPill.apply {
			// This strategy keeps the composition alive when the recycled view detaches. Each
			// rebind's setContent replaces the previous pill.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				AppTheme {
					PromoPillTile(product = product)
				}
			}
		}

		// Even and odd positions get mirrored start/end margins
		val startSpace = if (positionIsEven) 8 else 4
		val startMargin = startSpace.dpToPx()
		val endMargin = (if (positionIsEven) 4 else 8).dpToPx()

		// The item's layout params must be MarginLayoutParams or this cast throws. Relative
		// margins swap sides under right-to-left layout.
		val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
		layoutParams.updateMarginsRelative(
				start = startMargin,
				end = endMargin
		)

		titleView.text = product.title
		imageView.setImageUrl(ImageURLFormatter.qualifiedImageUrl(product.imageUrl))
		imageView.scaleType = ImageView.ScaleType.CENTER_CROP

		// A missing rating shows as 0 with 0 reviews, which hides the bar.
		productRatingBar.averageRating = product.averageRating ?: 0f
		productRatingBar.numberOfReviews = product.numRatings ?: 0

		priceView.apply {
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				AppTheme {
					ProductTilePrice(
							showFrom = product.isGroup,
							showSponsored = false,
							displayedPrice = product.displayPrice
					)
				}
			}
		}

		// INVISIBLE, not GONE, keeps the logo's space, so tile layout doesn't shift between
		// products.
		if (product.melnolorFirstPrice != null) {
			k1Logo.visibility = View.VISIBLE
		}
		else {
			k1Logo.visibility = View.INVISIBLE
		}

		// A was-price takes precedence over the limited-time label; with neither, the slot stays
		// reserved but empty.
		if (product.wasPrice != null) {
			wasPriceView.text = product.formattedWasPrice()
			wasPriceView.visibility = View.VISIBLE
		}
		else if (product.shouldDisplayLimitedTime()) {
			wasPriceView.text = binding.root.context.getString(R.string.limited_time)
			wasPriceView.visibility = View.VISIBLE
		}
		else {
			wasPriceView.visibility = View.INVISIBLE
		}

		// Exactly one of the sold-out label and the price container is shown.
		soldOutTextView.visibility = if (product.isSoldOut) View.VISIBLE else View.GONE
		priceContainerView.visibility = if (product.isSoldOut) View.GONE else View.VISIBLE

		// The product must also be a RefactorLightProduct, otherwise this cast throws.
		kfView.setProduct(product as RefactorLightProduct)
		// && binds tighter than ||. The view is hidden if the store lacks support, or if the
		// product is neither eligible nor has a first price. For example, an ineligible product
		// with a first price stays visible.
		if (!StoreConfig.STORE_SUPPORTS_K1 || !product.isMelnolorFirstEligible && product.melnolorFirstPrice==null) {
			kfView.visibility = View.INVISIBLE
		}else{
			kfView.visibility = View.VISIBLE
		}
	}
}
