/*
 * Drives a RecyclerView in one of two modes, fixed by the constructor used: with an order-history
 * view model it shows product thumbnails, and without one it shows deals rows (header text,
 * highlight pills and product cards). Each of getItemViewType, onCreateViewHolder and
 * onBindViewHolder branches on whether viewModel is null. In deals mode the view types 1, 2 and 3
 * pair each created holder with the item it binds. Product cards need environmentProvider to be an
 * EnvironmentStore, and thumbnails need a non-null viewState, or holder creation throws.
 */
package com.melnolor.deals

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.updateMarginsRelative
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.orderhistory.RowBinding as K1_2
import com.melnolor.home.HomeItemViewHolder
import com.melnolor.R
import com.melnolor.common.ext.dpToPx
import com.melnolor.compose.composables.AppTheme
import com.melnolor.list.product.ProductTilePrice
import com.melnolor.list.product.PromoPillTile
import com.melnolor.orderhistory.list.OrderHistoryListItemViewState
import com.melnolor.orderhistory.list.OrderHistoryListViewModel
import com.melnolor.orderhistory.list.ThumbnailViewHolder
import com.norvotec.api.EnvironmentProvider
import com.norvotec.api.EnvironmentStore
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import com.norvotec.refactormodel.RefactorProduct
import com.melnolor.common.utils.BindingAdapters
import com.melnolor.databinding.ItemDealsHeaderBinding
import com.melnolor.databinding.ItemDealsHighlightBinding
import app.format.PriceFormatter

/**
 * The primary constructor is private, so an adapter can only be built through one of the two mode
 * constructors below.
 */
internal class DealsListAdapter private constructor(
  diffCallback: DealsDiffCallback
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

  /**
   * Non-null only in order-history mode; this field alone decides which branch every adapter
   * method takes.
   */
  private var viewModel: OrderHistoryListViewModel? = null

  /**
   * Passed to every thumbnail holder and unwrapped with !!, so it must be non-null before the
   * first thumbnail is created.
   */
  private var viewState: OrderHistoryListItemViewState? = null

  /**
   * The click listener reads this property when tapped, so assigning a new callback also changes
   * cards that are already bound.
   */
  var onProductClick: Function1<RefactorProduct, Unit>? = null

  /**
   * Read only when product card holders are created, and cast to EnvironmentStore there.
   */
  private var environmentProvider: EnvironmentProvider? = null

  constructor(viewModel: OrderHistoryListViewModel, item: OrderHistoryListItemViewState?) : this(DealsDiffCallback(3)) {
    viewState = item
    this.viewModel = viewModel
  }

  constructor(onProductClick: Function1<RefactorProduct, Unit>?, environmentProvider: EnvironmentProvider) : this(DealsDiffCallback(0)) {
    this.onProductClick = onProductClick
    this.environmentProvider = environmentProvider
  }

  // Deals items use their own view types; order history thumbnails use the default one.
  override fun getItemViewType(position: Int): Int = when (viewModel) {
    null -> {
      // Deals mode expects every item to be a DealsListItem. This when has no else branch, so these
      // three types must cover every case.
      val dealsItem = getItem(position) as DealsListItem
      when (dealsItem) {
        is HeaderListItem -> 1
        is HighlightPillListItem -> 2
        is ProductListItem -> 3
      }
    }
    else -> super.getItemViewType(position)
  }

  /**
   * The local val copy of viewModel lets the else branch use it as non-null.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (val viewModel = viewModel) {
    null -> {
      val layoutInflater = LayoutInflater.from(parent.context)
      when (viewType) {
        1 -> {
          // With attachToRoot false, inflate returns the layout's root, which must be a TextView
          // or the cast below throws.
          val view = layoutInflater.inflate(R.layout.item_deals_header, parent, false) ?: throw NullPointerException("rootView")
          val textView = view as TextView
          DealsItemViewHolder(ItemDealsHeaderBinding.bind(textView))
        }
        2 -> {
          val view = layoutInflater.inflate(R.layout.item_deals_highlight, parent, false) ?: throw NullPointerException("rootView")
          val textView = view as TextView
          DealsAltItemViewHolder(ItemDealsHighlightBinding.bind(textView))
        }
        else -> HomeItemViewHolder(parent, (environmentProvider as EnvironmentStore).environmentState.value.store)
      }
    }
    else -> {
      // The thumbnail layout's root must be an ImageView for the cast that follows.
      val view = LayoutInflater.from(parent.context).inflate(R.layout.list_product_item_thumbnail, parent, false)
          ?: throw NullPointerException("rootView")
      val imageView = view as ImageView
      ThumbnailViewHolder(
          K1_2(14, imageView, imageView),
          viewModel,
          viewState!!
      )
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (viewModel) {
      null -> {
        // Holders are matched with safe casts, so a holder of the wrong class leaves the row
        // unbound instead of crashing.
        when (val dealsItem = getItem(position) as DealsListItem) {
          is HeaderListItem -> {
            (holder as? DealsItemViewHolder)?.item?.tvHeader?.text = dealsItem.headerText
          }
          is HighlightPillListItem -> {
            (holder as? DealsAltItemViewHolder)?.item?.tvHeader?.text = dealsItem.highlightText
          }
          is ProductListItem -> (holder as? HomeItemViewHolder)?.apply {
            val product = dealsItem.product
            // Parity is taken from the adapter position, which also counts header and pill rows.
            // For example, position 4 gets start 8dp and end 4dp, while position 5 gets start 4dp
            // and end 8dp.
            val innerPosition = position % 2 == 0
            // Each bind replaces the previous listener, so a recycled card never fires for its old
            // product.
            binding.root.setOnClickListener {
              onProductClick?.invoke(dealsItem.product)
            }
            // The composition is disposed only when the view tree's lifecycle is destroyed, so it
            // outlives recycling; setContent on the next bind replaces the content.
            binding.promoPill.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            binding.promoPill.setContent { AppTheme { PromoPillTile(product = product) } }

            // Cards in a two-column grid get the wider margin on their outer side.
            when (innerPosition) {
              true -> {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).updateMarginsRelative(
                    start = 8.dpToPx(),
                    end = 4.dpToPx()
                )
              }
              false -> {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).updateMarginsRelative(
                    start = 4.dpToPx(),
                    end = 8.dpToPx()
                )
              }
            }

            binding.homeListItemProductTitle.text = product.title
            val imageUrl = product.imageUrl
            // Values without an http prefix are treated as paths and joined to the asset base URL;
            // for example, "img/a.png" becomes the base plus "img/a.png".
            binding.homeListItemProductImage.setImageUrl(
                if (imageUrl == null || !imageUrl.startsWith("http")) "https://assets.store.example/$imageUrl" else imageUrl
            )
            binding.homeListItemProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
            // Missing rating data shows as 0 stars with 0 reviews.
            binding.ratings.averageRating = product.averageRating ?: 0f
            binding.ratings.numberOfReviews = product.numRatings ?: 0
            binding.homeListItemProductPrice.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            binding.homeListItemProductPrice.setContent {
              AppTheme {
                ProductTilePrice(product.isGroup, false, product.displayPrice)
              }
            }

            // INVISIBLE rather than GONE keeps the logo's space, so card layouts line up whether
            // or not the logo shows.
            val melnolorFirstPrice = product.melnolorFirstPrice
            if (melnolorFirstPrice != null) {
              binding.k1Logo.visibility = View.VISIBLE
            } else {
              binding.k1Logo.visibility = View.INVISIBLE
            }

            val wasPrice = product.wasPrice
            if (wasPrice != null) {
              // The text is built only when savePrice is set and non-zero. For example,
              // wasPriceText "Was", wasPrice 12.5 and after-text "each" give "Was", the struck
              // formatted price, then "each".
              binding.homeListItemProductWasTextView.text = if (product.savePrice != null && product.savePrice != 0.0) {
                val pwText = product.wasPriceText ?: ""
                val pwToText = product.wasPriceTextAfter ?: ""

                val s = SpannableStringBuilder()
                s.append(pwText)
                s.append(" ")
                // The strikethrough applies only when the prefix is "was" or "srp", ignoring case;
                // any other prefix leaves the price plain.
                if (pwText.equals("was", ignoreCase = true) || pwText.equals("srp", ignoreCase = true)) {
                  val span = StrikethroughSpan()
                  val start = s.length
                  s.append(PriceFormatter.formatPrice(false, wasPrice))
                  s.setSpan(span, start, s.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                  s.append(PriceFormatter.formatPrice(false, wasPrice))
                }
                s.append(" ")
                s.append(pwToText)
                // Trimming drops the padding spaces left when the before or after text is empty,
                // and the strike span is kept.
                SpannedString(s).trim()
              } else {
                ""
              }
              // The row stays visible even when the text above is empty.
              binding.homeListItemProductWasTextView.visibility = View.VISIBLE
            } else if (product.futurePrice != null) {
              binding.homeListItemProductWasTextView.setText(R.string.label_upcoming)
              binding.homeListItemProductWasTextView.visibility = View.VISIBLE
            } else {
              // INVISIBLE keeps the row's height, so cards without a was-price match the height of
              // the others.
              binding.homeListItemProductWasTextView.visibility = View.INVISIBLE
            }

            binding.homeListItemSoldoutTextView.visibility = if (product.isSoldOut) View.VISIBLE else View.GONE
            // A sold-out product swaps the whole price block for the sold-out label.
            binding.homeListItemPriceContainer.visibility = (if ((!product.isSoldOut)) View.VISIBLE else View.GONE)
            binding.kfView.setProduct(product)
            // kfView shows only when the store supports it and the product is eligible or has a
            // melnolorFirstPrice; any other supportsK1 value hides it.
            when (store.supportsK1) {
              true -> if (product.isMelnolorFirstEligible || melnolorFirstPrice != null) {
                binding.kfView.visibility = View.VISIBLE
              } else {
                binding.kfView.visibility = View.INVISIBLE
              }
              else -> binding.kfView.visibility = View.INVISIBLE
            }
          }
        }
      }
      else -> {
        // Order history product thumbnail
        holder as ThumbnailViewHolder
        // In this mode every item must be a RefactorOrderHistoryItem.
        val orderItem = getItem(position) as RefactorOrderHistoryItem
        (holder.binding.c as ImageView).apply {
          // The click passes the holder's state given at creation, not the item bound at this
          // position.
          setOnClickListener { holder.viewModel.showDetailsClicked(holder.state) }
          // A blank image drops a recycled view's earlier load and picture.
          BindingAdapters.bindImageUrl(this, orderItem.previewImage)
        }
      }
    }
  }
}
