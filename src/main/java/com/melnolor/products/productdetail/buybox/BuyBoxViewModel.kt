package com.melnolor.products.productdetail.buybox

import com.melnolor.R
import androidx.lifecycle.viewModelScope
import androidx.work.impl.model.f_2
import com.google.firebase.b_2
import com.melnolor.MarkerInterfaceC
import com.melnolor.common.utils.CommonMarker
import com.melnolor.list.product.getKoinApplication
import com.melnolor.loading.ContentState
import com.melnolor.loading.ErrorState
import com.melnolor.loading.IdleLoadingState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import com.melnolor.products.productdetail.analytics.ProductDetailAnalytics
import com.melnolor.products.productdetail.price.MelnolorFirstBenefitsState
import com.melnolor.products.productdetail.price.ShippingMethod
import com.melnolor.products.productdetail.price.ShippingState
import com.melnolor.products.productdetail.price.UserStateForPrice
import com.melnolor.products.productdetail.price.createBuyBoxPriceState
import com.melnolor.products.productdetail.price.createDefaultPriceState
import com.melnolor.products.productdetail.price.getSupplierInfo
import com.melnolor.products.productdetail.product.ProductShippingDetails
import com.norvotec.api.CompatUtils
import com.norvotec.api.EnvironmentProvider
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.norvotec.managers.CustomerManagerImpl
import com.norvotec.managers.MessagesManager
import com.norvotec.managers.ProductManager
import com.norvotec.refactormodel.RefactorProduct
import app.config.RemoteConfigRepository
import customer.CustomerSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import app.viewmodel.EventViewModel

/**
 * Fetches one product by id or slug as soon as it is created and exposes the result as a buy box
 * LoadingState.
 */
class BuyBoxViewModel(
    private val productDataManager: ProductManager,
    private val customerManager: MessagesManager,
    private val priceManager: MarkerInterfaceC,
    private val stringProvider: CommonMarker,
    private val dispatcherProvider: CustomerSource,
    private val productIdOrSlug: String,
    private val analytics: ProductDetailAnalytics,
    remoteConfigRepository: RemoteConfigRepository,
    private val productApi: EnvironmentProvider
) : EventViewModel(), KoinComponent {

    /**
     * Computed once at construction from the remote config repository and the delivery-date prefix
     * key. Losers whose fuzzy handling has no prefix fall back to it.
     */
    private val deliveryDatePrefix: String =
        f_2.F(
            remoteConfigRepository,
            FirebaseRemoteConfigStringKey.PDP_DYNAMIC_DELIVERY_DATE_PREFIX_LEAVES_WAREHOUSE_IN
        )

    /**
     * Starts as Idle. The init block moves it to InProgress, then to Content or Error.
     */
    private val _state = MutableStateFlow<LoadingState<*>>(IdleLoadingState.INSTANCE)
    val state: StateFlow<LoadingState<*>> = _state

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    init {
        // The try covers both the fetch and the mapping, so an exception from either ends as
        // ErrorState, which offers a retry, instead of escaping the coroutine.
        viewModelScope.launch {
            _state.value = InProgressState(_state.value.data)
            _state.value = try {
                ContentState(
                    mapToBuyBoxState(this@BuyBoxViewModel, productDataManager.getProduct(productIdOrSlug))
                )
            } catch (e: Exception) {
                ErrorState(e)
            }
        }
    }

    override fun getKoin(): Koin = getKoinApplication()

    companion object {
        // Builds the winner from the main product and one loser per entry in buyBoxProducts.
        // Returns BuyBoxNone when the title or image is missing, because BuyBoxLoadedState
        // requires both.
        fun mapToBuyBoxState(
            viewModel: BuyBoxViewModel,
            rawData: RefactorProduct
        ): BuyBoxSlot {
            if (rawData.title2 == null || rawData.imageUrl == null) return BuyBoxNone

            // dispatcherProvider is used as the customer manager. Any other CustomerSource makes
            // this cast throw, and init turns that into ErrorState.
            val productManager: CustomerManagerImpl =
                viewModel.dispatcherProvider as CustomerManagerImpl

            // With no current customer, the user is treated as not a club member.
            val isLoggedInMember = productManager.getCurrentCustomer()?.isClubMember ?: false

            val winnerPriceState = createDefaultPriceState(
                product = rawData,
                userState = UserStateForPrice(
                    isLoggedIn = productManager.isCustomerSignedIn(),
                    hasKfAccess = productManager.hasMelnolorFirstAccess(),
                    isClubMember = isLoggedInMember
                )
            )
            // An ERP deal means a bottom-line non-KF price exists but no everyone price. Benefits
            // are hidden when the price state already deems the user a KF member.
            val winnerBenefitState = MelnolorFirstBenefitsState(
                showBenefits = !winnerPriceState.isDeemedAsKfMember(),
                freeExpressBenefit = winnerPriceState.getKfShippingBenefit(),
                isErpDeal = winnerPriceState.getBottomLineNonKfPrice() != null
                    && winnerPriceState.getEveryonePrice() == null,
                isMarketPlace = rawData.isMarketplace == true
            )
            // Fast dispatch takes priority over free shipping when both flags are set. Shipping
            // details are shown only when one of them is set.
            val winnerShippingMethod = when {
                rawData.fastDispatch2 -> ShippingMethod.FastDispatch
                rawData.freeShipping2 -> ShippingMethod.FreeShipping
                else -> ShippingMethod.None
            }
            // The winner falls back to an empty prefix. Losers fall back to deliveryDatePrefix
            // instead.
            val winnerFuzzyHandlingData = rawData.fuzzyHandling?.let {
                ProductShippingDetails(
                    prefix = it.prefix ?: "",
                    message = it.message
                )
            } ?: ProductShippingDetails("", null)
            val winnerShowShippingDetails = winnerShippingMethod != ShippingMethod.None
            val winnerSupplierInfo = getSupplierInfo(
                productApi = viewModel.productApi,
                isMarketplace = rawData.isMarketplace == true,
                isErpDeal = false,
                supplierName = rawData.supplierName,
                supplierSlug = rawData.supplierSlug ?: "",
                onProfileTap2 = b_2.M(R.string.view_this_sellers_profile, viewModel.stringProvider),
                kfHeaderPrice = null
            )

            // KF eligibility and warranty are always off for the winner. Only losers can carry a
            // warranty link.
            val winnerShippingState = ShippingState(
                method = winnerShippingMethod,
                isLoading = false,
                error = null,
                shippingDetails = winnerFuzzyHandlingData,
                isEligibleForKF = false,
                showShippingDetails = winnerShowShippingDetails,
                isPhysicalProduct = rawData.isPhysical == true,
                supplierInfo = winnerSupplierInfo,
                feeSelections = null,
                availableShippingMethods = null,
                showWarranty = false,
                warrantyUrl = ""
            )

            val winner = BuyBoxWinnerProductState(
                productSlug = rawData.slug,
                productBrand = rawData.brand2,
                productId = rawData.id2,
                productDetailPriceState = winnerPriceState.toOverviewState(),
                k1BenefitState = winnerBenefitState,
                shippingState = winnerShippingState
            )

            // A null buyBoxProducts gives null losers, while an empty list gives an empty list.
            // Loser prices take only KF access into account, not sign-in or club membership.
            val losers = rawData.buyBoxProducts?.map {
                val state = createBuyBoxPriceState(it, productManager.hasMelnolorFirstAccess())
                val loserBenefitState = MelnolorFirstBenefitsState(
                    showBenefits = !state.isDeemedAsKfMember(),
                    freeExpressBenefit = state.getKfShippingBenefit(),
                    isErpDeal = state.getBottomLineNonKfPrice() != null
                        && state.getEveryonePrice() == null,
                    isMarketPlace = it.isMarketplace == true
                )
                val shippingMethod = when {
                    it.fastDispatch -> ShippingMethod.FastDispatch
                    it.freeShipping -> ShippingMethod.FreeShipping
                    else -> ShippingMethod.None
                }
                val fuzzyHandlingData = it.fuzzyHandling?.let { fuzzy ->
                    ProductShippingDetails(
                        prefix = fuzzy.prefix ?: viewModel.deliveryDatePrefix,
                        message = fuzzy.message
                    )
                } ?: ProductShippingDetails(
                    prefix = viewModel.deliveryDatePrefix,
                    message = null
                )
                val showShippingDetails = shippingMethod != ShippingMethod.None
                val supplierInfo = getSupplierInfo(
                    productApi = viewModel.productApi,
                    isMarketplace = it.isMarketplace == true,
                    isErpDeal = false,
                    supplierName = it.supplierName,
                    supplierSlug = it.supplierSlug ?: "",
                    onProfileTap2 = b_2.M(R.string.view_this_sellers_profile, viewModel.stringProvider),
                    kfHeaderPrice = null
                )

                // A null or empty supplier slug hides the warranty link.
                val showWarranty = !it.supplierSlug.isNullOrEmpty()
                val warrantyHtml = if (showWarranty) {
                    // For slug "acme" the path is "{STORE_CODE}/seller/acme" before it is resolved
                    // against productApi. warrantyUrl ends up holding an HTML anchor, not a bare
                    // URL.
                    val warrantyUrlPath = "{STORE_CODE}/seller/${it.supplierSlug}"
                    val resolvedUrl = CompatUtils.resolveUrlForEnvironment(
                        viewModel.productApi,
                        warrantyUrlPath,
                    )
                    "<a href=\"${resolvedUrl.url}\">Warranty Information</a>"
                } else {
                    ""
                }

                val shippingState = ShippingState(
                    method = shippingMethod,
                    isLoading = false,
                    error = null,
                    shippingDetails = fuzzyHandlingData,
                    isEligibleForKF = false,
                    showShippingDetails = showShippingDetails,
                    isPhysicalProduct = it.isPhysical,
                    supplierInfo = supplierInfo,
                    feeSelections = null,
                    availableShippingMethods = null,
                    showWarranty = showWarranty,
                    warrantyUrl = warrantyHtml
                )
                BuyBoxLoserProductState(
                    productId = it.id,
                    productDetailPriceState = state.toOverviewState(),
                    k1BenefitState = loserBenefitState,
                    shippingState = shippingState
                )
            }

            // Both values were checked for null at the top of this function, where a missing one
            // returns BuyBoxNone.
            return BuyBoxLoadedState(
                productTitle = rawData.title2!!,
                productImageUrl = rawData.imageUrl!!,
                buyBoxWinnerState = winner,
                buyBoxLosersState = losers
            )
        }
    }
}
