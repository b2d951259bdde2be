/*
 * A LinearLayout that inflates the product page's price and shipping layout and fills its sections
 * from a ProductDetailViewModel. The owner sets navigationManager, then calls bind, which starts a
 * collector that combines the price state with the current product. Each combined value rebuilds
 * the price, Melnolor First benefits, shipping, promotion timer and buy box sections in that
 * order. Postcode changes reach onPostcodeChanged, pass through the handleChangedPostcode lambda
 * that bind installs, are stored on the cart manager, and then make the view model refresh.
 */
package com.melnolor.products.productdetail

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import app.format.PriceFormatter
import com.melnolor.NavigationManager
import com.melnolor.R
import com.melnolor.compose.MelnolorWrapper
import com.melnolor.compose.composables.AppTheme
import com.melnolor.databinding.LayoutProductDetailPriceShippingBinding
import com.melnolor.products.productdetail.price.PriceState
import com.melnolor.products.productdetail.price.PriceViewState
import com.melnolor.products.productdetail.price.ProductDetailMelnolorFirstBenefits
import com.melnolor.products.productdetail.price.ProductDetailPrice
import com.melnolor.products.productdetail.price.ProductDetailShipping
import com.melnolor.products.productdetail.price.SoldOutState
import com.melnolor.products.productdetail.price.getSupplierInfo
import com.melnolor.products.productdetail.product.ProductDetailViewModel
import com.melnolor.products.productdetail.product.ShowInformationDialog
import com.melnolor.products.productdetail.promotion.PromotionTimer
import com.norvotec.refactormodel.RefactorProduct
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class ProductDetailPriceShippingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val disposables = CompositeDisposable()
    /**
     * Assigned once in init from the inflated child and used by every section setup below.
     */
    val binding: LayoutProductDetailPriceShippingBinding

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false and the view is added by hand, so the layout's root becomes the
        // single child of this LinearLayout.
        val view = inflater.inflate(R.layout.layout_product_detail_price_shipping, this, false)
        addView(view)

        // Fails on the first child view that the inflated layout lacks
        binding = LayoutProductDetailPriceShippingBinding.bind(view)
    }

    /**
     * navigationManager must already be set, because the collector reads it for every value and a
     * lateinit read before assignment throws. Calling bind again starts a second collector and
     * replaces the postcode handler.
     */
    fun bind(viewModel: ProductDetailViewModel, scope: CoroutineScope) {
        // The result of tryEmit is ignored, so a postcode the flow does not accept is not retried.
        // A new postcode is stored on the cart, then the product (stock and shipping) reloads.
        handleChangedPostcode = { postcode ->
            scope.launch {
                viewModel.cartManager.setPostcode(postcode)
                viewModel.refresh()
            }
        }
        // updateUiViews suspends for as long as the combined flow is collected, so it runs in its
        // own coroutine and ends only when scope is cancelled.
        scope.launch {
            updateUiViews(viewModel)
        }
    }

    private suspend fun updateUiViews(viewModel: ProductDetailViewModel) {
        // combine emits nothing until both flows have produced a value. The product is
        // deduplicated so unrelated stream changes do not rebuild every section, but each new
        // price state still does. The sold-out state comes with the price state.
        combine(
            viewModel.priceState.filterNotNull(),
            viewModel.productStream.mapNotNull { it.data?.product }.distinctUntilChanged(),
        ) { priceState: PriceState,
            product: RefactorProduct ->
            Triple(priceState, priceState.soldOutState, product)
        }.collectLatest { (priceState, soldOutState, product) ->
            setupPriceSection(priceState, soldOutState, product, viewModel)
            // The benefits section needs both the price flags and the sold-out state, so it is
            // rebuilt from the same combined value as the price.
            setupK1BenefitSection(priceState, soldOutState, product, viewModel)
            updateProductShippingView(navigationManager, viewModel, priceState.isFreeShippingAvailable, product)
            if (product.promoDetails != null) {
                setupPromotionTimerSection(viewModel)
            }
            setupBuyBox(navigationManager, priceState.isKfMember, product)
        }
    }

    private fun setupPriceSection(
        priceState: PriceState,
        soldOutState: SoldOutState,
        product: RefactorProduct,
        viewModel: ProductDetailViewModel,
    ) {
        // The divider shows when either a Melnolor First benefit or a shipping section can follow the
        // price.
        binding.priceDivider.isVisible = priceState.isK1BenefitShown || product.isPhysical
        // setContent replaces any earlier composition on each emission. The strategy disposes the
        // composition when the view tree's lifecycle is destroyed, not when this view is detached.
        binding.priceView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    ProductDetailPrice(priceState.toOverviewState()) { message ->
                        viewModel.actionEvents.tryEmit(ShowInformationDialog(message))
                    }
                }
            }
        }
    }

    /**
     * The divider and the view are toggled together, so neither shows alone. For example,
     * isK1BenefitShown true with a sold-out state other than NONE hides both.
     */
    private fun setupK1BenefitSection(
        priceState: PriceState,
        soldOutState: SoldOutState,
        product: RefactorProduct,
        viewModel: ProductDetailViewModel,
    ) {
        // Melnolor First benefits only show while the product is not sold out
        val showK1Benefits = priceState.isK1BenefitShown && soldOutState == SoldOutState.NONE
        binding.k1BenefitsDivider.isVisible = showK1Benefits
        binding.k1BenefitsView.isVisible = showK1Benefits
        val k1BenefitsView = binding.k1BenefitsView
        // Content is composed only when the section is shown; when hidden, the view keeps whatever
        // it last composed but is not visible.
        if (showK1Benefits) {
            // The benefits (shipping, member saving, reward credit) follow the PDP price rules.
            val priceViewState = PriceViewState.from(
                product,
                viewModel.trialNoticeSource.isCustomerSignedIn(),
                priceState.isDeemedAsKfMember,
                false,
            )
            k1BenefitsView.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // MelnolorWrapper gets the navigation manager, and a tap on the benefits opens
                    // the K1 modal through it.
                    MelnolorWrapper(navigationManager) {
                        ProductDetailMelnolorFirstBenefits(priceViewState) {
                            navigationManager.navigateDownToK1Modal()
                        }
                    }
                }
            }
        }
    }

    /**
     * The navigationManager parameter shadows the property of the same name; the caller passes the
     * property.
     */
    private fun updateProductShippingView(
        navigationManager: NavigationManager,
        viewModel: ProductDetailViewModel,
        isFreeShippingAvailable: Boolean,
        product: RefactorProduct,
    ) {
        // A missing supplier name falls back to the localized sold-by-Melnolor string, and a
        // missing slug becomes an empty string.
        val supplierViewState = getSupplierInfo(
            viewModel.environmentProvider,
            product.isMarketplace,
            product.supplierName ?: resources.getString(R.string.pdp_shipping_sold_by_melnolor),
            product.supplierSlug ?: "",
        )

        // The result is null when the product has no shipping date. Otherwise it is the day number
        // followed by the abbreviated month name in the device's default locale.
        val presaleText = product.shippingDate?.let {
            SimpleDateFormat("d MMM", Locale.getDefault()).format(it)
        }

        // Only limits from 1 to 5 produce text. A limit of 3 yields the cart-limit string filled
        // with "3", while 0 or 6 yield null and no limit line.
        val cartLimit = product.cartLimit.let {
            when (it) {
                in 1..5 -> {
                    resources.getString(
                        R.string.pdp_shipping_cart_limit_description,
                        "$it",
                    )
                }

                else -> null
            }
        }
        binding.shippingView.apply {
            // Composition is set only for physical products; for other products this method leaves
            // shippingView as it is.
            if (product.isPhysical) {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    MelnolorWrapper(navigationManager) {
                        ProductDetailShipping(
                            viewModel,
                            isFreeShippingAvailable,
                            true,
                            supplierViewState,
                            presaleText,
                            cartLimit,
                        )
                    }
                }
            }
        }
    }

    /**
     * The row shows only when there is at least one other offer.
     */
    private fun setupBuyBox(navigationManager: NavigationManager, customerIsKf: Boolean, product: RefactorProduct) {
        // Other offers/buy box row
        val offers = product.buyBoxProducts
        binding.buyBoxLayout.isVisible = !offers.isNullOrEmpty()
        if (!offers.isNullOrEmpty()) {
            val offersCount = offers.size
            // Offers without a price are skipped for the minimum but still counted. For prices 20,
            // 15 and null, the count is 3 and the lowest price is 15.
            val lowestOtherOffer = offers.mapNotNull { it.price }.minOrNull()
            // When no offer has a price, the text keeps its previous value while the row stays
            // visible and clickable.
            if (lowestOtherOffer != null) {
                val string = PriceFormatter.formatPrice(false, lowestOtherOffer)
                val buyBoxDetailsText =
                    SpannableStringBuilder()
                        .append("$offersCount Other offers from $string")
                val spannedString = SpannedString(buyBoxDetailsText)
                binding.buyBoxOffersTextView.text = spannedString
            }

            // The listener is replaced on each emission, so it always uses the latest product and
            // membership flag.
            binding.buyBoxRow.setOnClickListener {
                // id takes precedence over slug, and an empty string is passed when both are null.
                val productIdParameter = product.id?.toString() ?: product.slug ?: ""
                navigationManager.navigateToBuyBox(customerIsKf, productIdParameter)
            }
        }
    }

    /**
     * PromotionTimer is given the whole view model and reads its own data from it.
     */
    private fun setupPromotionTimerSection(viewModel: ProductDetailViewModel) {
        binding.promotionTimer.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    PromotionTimer(viewModel)
                }
            }
        }
    }

    /**
     * getLocationOnScreen fills the array with x then y, so index 1 is the screen y coordinate of
     * the price view's top edge.
     */
    val priceViewScreenLocation: Int
        get() = IntArray(2).also { binding.priceView.getLocationOnScreen(it) }[1]

    override fun onDetachedFromWindow() {
        // Disposal happens before the superclass handles the detach.
        disposables.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * Throws if bind has not yet assigned handleChangedPostcode.
     */
    fun onPostcodeChanged(postcode: String) {
        handleChangedPostcode(postcode)
    }

    /**
     * Set by bind; it launches the cart update and refresh in the scope passed to bind.
     */
    lateinit var handleChangedPostcode: (String) -> Unit

    /**
     * Must be assigned by the owner before bind, since the collector and the composed sections
     * read it.
     */
    lateinit var navigationManager: NavigationManager
}
