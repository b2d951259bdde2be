package com.melnolor.products.productdetail

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.platform.j2_2
import androidx.core.view.isVisible
import com.melnolor.NavigationManager
import com.melnolor.R
import com.melnolor.cart.PostcodeChangeListener
import com.melnolor.common.utils.ResourceProvider
import com.melnolor.compose.ThemeWrapper
import com.melnolor.compose.composables.MelnolorComposable
import com.melnolor.products.productdetail.price.KfBenefitViewState
import com.melnolor.products.productdetail.price.PriceState
import com.melnolor.products.productdetail.price.ProductDetailPriceComponents
import com.melnolor.products.productdetail.price.SoldOutState
import com.melnolor.products.productdetail.product.NavigateToJoinKf
import com.melnolor.products.productdetail.product.ProductDetailViewModel
import com.melnolor.products.productdetail.product.ShowInformationDialog
import com.melnolor.products.productdetail.product.ShowShippingDetails
import com.melnolor.products.productdetail.promotion.PromotionTimer
import com.norvotec.config.FirebaseConfigRepository.ReplacementStringPairing.ReplacementStringOldValueKey
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.norvotec.refactormodel.MelnolorGuarantee
import com.norvotec.refactormodel.RefactorProduct
import databinding.ProductDetailPriceShippingBinding
import extensions.screenLocation
import extensions.setOnClick
import extensions.setVisible
import formatting.formatPrice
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
import remoteconfig.ReplacementPair

class ProductDetailPriceShippingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), PostcodeChangeListener {

    private val disposables = CompositeDisposable()
    val binding: ProductDetailPriceShippingBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating without attaching, then calling addView, nests the layout root inside this
        // view.
        val view = inflater.inflate(R.layout.layout_product_detail_price_shipping, this, false)
        addView(view)

        // Fails on the first child view that the inflated layout lacks
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Views are passed in the order the binding constructor expects, and each lookup throws if
        // the layout lacks that ID.
        binding = ProductDetailPriceShippingBinding(
            view as LinearLayout,
            requireView(R.id.buy_box_details_text_view),
            requireView(R.id.buy_box_keyline),
            requireView(R.id.buy_box_layout),
            requireView(R.id.buy_box_offers_text_view),
            requireView(R.id.buy_box_row),
            requireView(R.id.k1_benefits_divider),
            requireView(R.id.k1_benefits_view),
            requireView(R.id.k1_guarantee_divider),
            requireView(R.id.k1_guarantee_view),
            requireView(R.id.price_divider),
            requireView(R.id.price_view),
            requireView(R.id.promotion_timer),
            requireView(R.id.shipping_view),
        )
    }

    fun bind(viewModel: ProductDetailViewModel, scope: CoroutineScope) {
        // The result of tryEmit is ignored, so a postcode the flow does not accept is not retried.
        handleChangedPostcode = { postcode -> viewModel.postcodeRequests.tryEmit(postcode) }
        // Collection runs until the given scope is cancelled, so the caller's scope sets how long
        // this view keeps updating.
        scope.launch {
            updateUiViews(viewModel)
        }
    }

    private suspend fun updateUiViews(viewModel: ProductDetailViewModel) {
        // combine emits nothing until all three flows have produced a value. Sold-out state and
        // product are deduplicated so unrelated uiState changes do not rebuild every section, but
        // each new price state still does.
        combine(
            viewModel.priceState.filterNotNull(),
            viewModel.uiState.mapNotNull { it.soldOutState }.distinctUntilChanged(),
            viewModel.uiState.mapNotNull { it.product }.distinctUntilChanged(),
        ) { priceState: PriceState,
            soldOutState: SoldOutState,
            product: RefactorProduct ->
            Triple(priceState, soldOutState, product)
        }.collectLatest { (priceState, soldOutState, product) ->
            setupPriceSection(priceState, soldOutState, product, viewModel)
            setupK1BenefitSection(priceState, soldOutState, product, viewModel)
            updateProductShippingView(navigationManager, viewModel, priceState.isFreeShippingAvailable, product)
            // The timer content is only set when a promotion exists; its visibility is not changed
            // here.
            if (product.promotion != null) {
                setupPromotionTimerSection(viewModel)
            }
            setupK1Guarantee(product.melnolorGuarantee)
            setupBuyBox(navigationManager, priceState.customerIsKf, product)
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
        binding.priceDivider.setVisible(priceState.hasKfBenefits || product.isShippable)
        binding.priceView.apply {
            // The composition strategy is set before setContent so that it governs the new
            // composition.
            setViewCompositionStrategy(j2_2.a)
            setContent {
                MelnolorComposable {
                    ProductDetailPriceComponents.PriceSection(
                        priceState.toViewState(),
                        soldOutState,
                        { viewModel.events.tryEmit(ShowShippingDetails.instance) },
                        { message -> viewModel.events.tryEmit(ShowInformationDialog(message)) },
                    )
                }
            }
        }
    }

    private fun setupK1BenefitSection(
        priceState: PriceState,
        soldOutState: SoldOutState,
        product: RefactorProduct,
        viewModel: ProductDetailViewModel,
    ) {
        // Melnolor First benefits only show while the product is not sold out
        val showK1Benefits = priceState.hasKfBenefits && soldOutState == SoldOutState.NONE
        binding.k1BenefitsDivider.setVisible(showK1Benefits)
        binding.k1BenefitsView.setVisible(showK1Benefits)
        val k1BenefitsView = binding.k1BenefitsView
        if (showK1Benefits) {
            val remoteConfig = viewModel.remoteConfig
            val kfBenefitSavingText = priceState.kfSavings?.let { saving ->
                remoteConfig.getString(
                    FirebaseRemoteConfigStringKey.PDP_KF_BENEFITS_SAVINGS,
                    listOf(ReplacementPair(ReplacementStringOldValueKey.SAVING, saving)),
                )
            }
            val kfRewardsEarningText = priceState.kfRewards?.let { reward ->
                remoteConfig.getString(
                    FirebaseRemoteConfigStringKey.PDP_KF_BENEFITS_REWARDS_EARNING,
                    listOf(ReplacementPair(ReplacementStringOldValueKey.REWARD, reward)),
                )
            }
            if (priceState.hasKfBenefits) {
                val kfBenefitViewState = KfBenefitViewState(
                    !priceState.customerIsKf,
                    priceState.kfShippingBenefit,
                    priceState.unboxedPrice != null && priceState.boxPrice == null,
                    kfRewardsEarningText ?: "",
                    kfBenefitSavingText ?: "",
                    product.isMelnolorProduct,
                    priceState.hapkShipping ?: "",
                )
                k1BenefitsView.apply {
                    setViewCompositionStrategy(j2_2.a)
                    setContent {
                        MelnolorComposable {
                            ProductDetailPriceComponents.KfBenefitSection(
                                kfBenefitViewState = kfBenefitViewState,
                                onClick = {
                                    viewModel.events.tryEmit(NavigateToJoinKf)
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    private fun updateProductShippingView(
        navigationManager: NavigationManager,
        viewModel: ProductDetailViewModel,
        isFreeShippingAvailable: Boolean,
        product: RefactorProduct,
    ) {
        val supplierViewState = ProductDetailPriceComponents.createSupplierViewState(
            product.isMelnolorProduct,
            product.isOverseasItem,
            product.sellerName,
            product.sellerLocation ?: "",
            resources.getString(R.string.pdp_shipping_sold_by_melnolor),
            resources.getString(R.string.pdp_shipping_item_located_outside_australia),
        )

        // A presale date renders as day and short month in the device locale, for example "5 Mar".
        val presaleText = product.available?.let {
            SimpleDateFormat("d MMM", Locale.getDefault()).format(it)
        }

        // Only limits from 1 to 5 produce text. For example, 3 gives the description filled with
        // "3", while 0 or 6 gives null and no limit is shown.
        val cartLimit = product.cartLimit.let {
            when (it) {
                in 1..5 -> {
                    (viewModel.resourceProvider as ResourceProvider).getString(
                        R.string.pdp_shipping_cart_limit_description,
                        "$it",
                    )
                }

                else -> null
            }
        }
        binding.shippingView.apply {
            // Content is only set for shippable products; this method never hides the view.
            if (product.isShippable) {
                setViewCompositionStrategy(j2_2.a)
                setContent {
                    ThemeWrapper(navigationManager) {
                        ProductDetailPriceComponents.ShippingSection(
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

    private fun setupBuyBox(navigationManager: NavigationManager, customerIsKf: Boolean, product: RefactorProduct) {
        // Other offers/buy box row
        val offers = product.otherOffers
        binding.buyBoxLayout.isVisible = !offers.isNullOrEmpty()
        if (!offers.isNullOrEmpty()) {
            val offersCount = offers.size
            // Offers with no price are skipped when finding the lowest price but still counted.
            // For example, prices 20, none and 15 give "3 Other offers from" with 15 formatted.
            val lowestOtherOffer = offers.mapNotNull { it.price }.minOrNull()
            // When no offer has a price, the text keeps its previous value while the row stays
            // visible and clickable.
            if (lowestOtherOffer != null) {
                val string = formatPrice(lowestOtherOffer, false, context)
                val buyBoxDetailsText =
                    SpannableStringBuilder()
                        .append("$offersCount Other offers from $string")
                val spannedString = SpannedString(buyBoxDetailsText)
                binding.buyBoxOffersTextView.text = spannedString
            }

            binding.buyBoxRow.setOnClick {
                // entityId takes precedence over id, and an empty string is passed when both are
                // null.
                val productIdParameter = product.entityId?.toString() ?: product.id ?: ""
                navigationManager.navigateToBuyBox(customerIsKf, productIdParameter)
            }
        }
    }

    private fun setupK1Guarantee(melnolorGuarantee: MelnolorGuarantee?) {
        // The divider and the view both follow whether a guarantee exists.
        binding.k1GuaranteeDivider.setVisible(melnolorGuarantee != null)
        binding.k1GuaranteeView.setVisible(melnolorGuarantee != null)
        if (melnolorGuarantee != null) {
            binding.k1GuaranteeView.apply {
                setViewCompositionStrategy(j2_2.a)
                setContent {
                    MelnolorComposable {
                        ProductDetailPriceComponents.K1Guarantee(
                            guaranteeTitle = melnolorGuarantee.title,
                            guaranteeText = melnolorGuarantee.guaranteeDescription,
                        )
                    }
                }
            }
        }
    }

    private fun setupPromotionTimerSection(viewModel: ProductDetailViewModel) {
        binding.promotionTimer.apply {
            setViewCompositionStrategy(j2_2.a)
            setContent {
                MelnolorComposable {
                    PromotionTimer(viewModel)
                }
            }
        }
    }

    val priceViewScreenLocation: Int
        get() = binding.priceView.screenLocation()

    override fun onDetachedFromWindow() {
        // Subscriptions are disposed before the view finishes detaching.
        disposables.d()
        super.onDetachedFromWindow()
    }

    override fun onPostcodeChanged(postcode: String) {
        handleChangedPostcode(postcode)
    }

    /**
     * Set only by bind; a postcode change that arrives before bind throws
     * UninitializedPropertyAccessException here.
     */
    lateinit var handleChangedPostcode: (String) -> Unit

    /**
     * Must be assigned before the first combined emission, because the collector reads it for the
     * shipping section and the buy box row.
     */
    lateinit var navigationManager: NavigationManager
}
