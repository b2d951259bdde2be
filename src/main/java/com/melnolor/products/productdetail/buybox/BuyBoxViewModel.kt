/*
 * Loads one product's detail by id or slug, turns it into buy-box view state and runs cart actions
 * on it. Construction calls retryLoad, which moves state from idle to in-progress and then to
 * either a ContentState holding a BuyBoxSlot or an ErrorState. It also mirrors the result into
 * LiveData flags. Cart actions share the overlay loader flag, report their outcome as BuyBoxEvent
 * values through sendEvent, and fetch CartManager from Koin at call time.
 */
package com.melnolor.products.productdetail.buybox

import com.melnolor.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.CartManagerMarker
import com.melnolor.common.utils.CommonMarker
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
import com.norvotec.api.EnvironmentProvider
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.norvotec.managers.CartManager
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
import org.koin.core.component.get
import org.koin.mp.KoinPlatform
import app.viewmodel.EventViewModel

class BuyBoxViewModel(
    private val productDataManager: ProductManager,
    private val messagesManager: MessagesManager,
    private val cartManager: CartManagerMarker,
    private val stringProvider: CommonMarker,
    private val customerSource: CustomerSource,
    private val productIdOrSlug: String,
    private val analytics: ProductDetailAnalytics,
    remoteConfigRepository: RemoteConfigRepository,
    private val environmentProvider: EnvironmentProvider
) : EventViewModel(), KoinComponent {

    /**
     * Read once at construction, so a later change in remote config is not seen by this instance.
     * It is used only as the fallback delivery label for other sellers' offers.
     */
    private val deliveryDatePrefix: String =
        remoteConfigRepository.getString(
            FirebaseRemoteConfigStringKey.PDP_DYNAMIC_DELIVERY_DATE_PREFIX_LEAVES_WAREHOUSE_IN
        )

    /**
     * Starts idle; retryLoad replaces it, and both in-progress and error states keep the last
     * loaded data.
     */
    private val _state = MutableStateFlow<LoadingState<*>>(IdleLoadingState.INSTANCE)
    val state: StateFlow<LoadingState<*>> = _state

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    /** The loaded product and the screen flags BuyBoxScreen observes, set by each load. */
    val product = MutableLiveData<RefactorProduct?>()
    /**
     * Each flag is written only inside the coroutines below, so it is updated on viewModelScope's
     * dispatcher.
     */
    val initialLoaderVisibility = MutableLiveData(false)
    val overlayLoaderVisibility = MutableLiveData(false)
    val contentVisibility = MutableLiveData(false)
    val errorStateVisibility = MutableLiveData(false)
    val canRetry = MutableLiveData(false)
    val errorStateMessage = MutableLiveData<String?>()

    /**
     * Loading begins as soon as the view model is created, so no explicit call is needed before
     * observing state.
     */
    init {
        retryLoad()
    }

    /** Loads the product (with its other sellers' offers); the loader covers the screen only until a first product is shown. */
    fun retryLoad() {
        viewModelScope.launch {
            // Carrying the previous data lets earlier content stay available while reloading. On
            // the first load that data comes from the idle state.
            _state.value = InProgressState(_state.value.data)
            // Example: first call, with product null, shows the full-screen loader; a retry after
            // a successful load leaves it hidden.
            initialLoaderVisibility.value = product.value == null
            errorStateVisibility.value = false
            // Both branches yield the new state, so exactly one assignment happens. An exception
            // thrown inside mapToBuyBoxState, such as the customerSource cast, is caught here too.
            _state.value = try {
                val loaded = productDataManager.fetchProductDetail(productIdOrSlug, emptyMap(), false)
                product.value = loaded
                contentVisibility.value = true
                ContentState(mapToBuyBoxState(this@BuyBoxViewModel, loaded))
            } catch (e: Exception) {
                errorStateMessage.value = e.message
                canRetry.value = true
                errorStateVisibility.value = true
                // Here _state.value is still the in-progress state set above, so the error keeps
                // the data from before the reload.
                ErrorState(_state.value.data, e)
            }
            // Runs after both success and failure, so the initial loader never stays up once a
            // load ends.
            initialLoaderVisibility.value = false
        }
    }

    /** Adds the winner by sku (String) or another seller's offer by product id (Int) to the cart. */
    fun addToCart(sku: String) = runCartAction(BuyBoxEvent.AddedToCart) { get<CartManager>().addProductToCart(sku) }

    /**
     * The Int overload passes a product id, while the String overload passes a sku; both send
     * AddedToCart on success.
     */
    fun addToCart(productId: Int) = runCartAction(BuyBoxEvent.AddedToCart) { get<CartManager>().addProductToCart(productId) }

    /** Quick-buys the product by slug; the fragment then opens checkout. */
    fun buyNow(slug: String) = runCartAction(BuyBoxEvent.BoughtNow) { get<CartManager>().quickBuy(slug) }

    // The overlay loader shows while the cart call runs; a failure is sent as HasError.
    private fun runCartAction(done: BuyBoxEvent, action: suspend () -> Unit) {
        viewModelScope.launch {
            // Set before the call and cleared after the try/catch, so it drops whether the action
            // succeeds or throws.
            overlayLoaderVisibility.value = true
            try {
                action()
                sendEvent(done)
            } catch (e: Exception) {
                // Falls back to toString when the exception has no message, so HasError always
                // gets a non-null text.
                sendEvent(BuyBoxEvent.HasError(e.message ?: e.toString()))
            }
            overlayLoaderVisibility.value = false
        }
    }

    /**
     * Points the get<CartManager>() lookups above at the global Koin instance.
     */
    override fun getKoin(): Koin = KoinPlatform.getKoin()

    companion object {
        // Builds the buy-box view state from a loaded product. The winner state comes from the
        // product itself, and each loser comes from one entry of its buyBoxProducts.
        fun mapToBuyBoxState(
            viewModel: BuyBoxViewModel,
            rawData: RefactorProduct
        ): BuyBoxSlot {
            // Both fields are required by BuyBoxLoadedState; missing either yields BuyBoxNone
            // instead of an exception.
            if (rawData.title == null || rawData.imageUrl == null) return BuyBoxNone

            // customerSource is used as the customer manager. Any other CustomerSource makes
            // this cast throw, and init turns that into ErrorState.
            val productManager: CustomerManagerImpl =
                viewModel.customerSource as CustomerManagerImpl

            // With no current customer the flag is false.
            val isLoggedInMember = productManager.getCurrentCustomer()?.isClubMember ?: false

            // The winner's price uses sign-in state, early-access state and club membership; loser
            // prices below are built from early-access state only.
            val winnerPriceState = createDefaultPriceState(
                product = rawData,
                userState = UserStateForPrice(
                    productManager.isCustomerSignedIn(),
                    productManager.hasMelnolorFirstAccess(),
                    isLoggedInMember
                )
            )
            // The third flag is true only when a non-member bottom-line price exists and there is
            // no everyone price. For example, a bottomLineNonKfPrice with a null everyonePrice
            // gives true.
            val winnerBenefitState = MelnolorFirstBenefitsState(
                !winnerPriceState.isDeemedAsKfMember,
                winnerPriceState.kfShippingBenefit,
                winnerPriceState.bottomLineNonKfPrice != null
                    && winnerPriceState.everyonePrice == null,
                rawData.isMarketplace
            )
            // Fast dispatch takes precedence: a product with both fastDispatch and freeShipping
            // gets FastDispatch.
            val winnerShippingMethod = when {
                rawData.fastDispatch -> ShippingMethod.FastDispatch
                rawData.freeShipping -> ShippingMethod.FreeShipping
                else -> ShippingMethod.None
            }
            // With no fuzzy handling the winner gets an empty label and no time, unlike losers,
            // which fall back to deliveryDatePrefix.
            val winnerFuzzyHandlingData = rawData.fuzzyHandling?.let {
                ProductShippingDetails(
                    label = it.prefix ?: "",
                    time = it.message
                )
            } ?: ProductShippingDetails("", null)
            // The shipping benefit is shown for FastDispatch or FreeShipping and hidden for None.
            val winnerShowShippingDetails = winnerShippingMethod != ShippingMethod.None
            // A missing supplier slug is passed as an empty string.
            val winnerSupplierInfo = getSupplierInfo(
                environmentProvider = viewModel.environmentProvider,
                isMarketplace = rawData.isMarketplace,
                supplierName = rawData.supplierName,
                supplierSlug = rawData.supplierSlug ?: ""
            )

            // The winner has no cart limit; losers pass theirs on.
            val winnerShippingState = ShippingState(
                shippingMethod = winnerShippingMethod,
                isPresale = false,
                statePostcode = null,
                shippingDetails = winnerFuzzyHandlingData,
                hasLearnMoreStock = false,
                hasShippingBenefit = winnerShowShippingDetails,
                isProductPhysical = rawData.isPhysical,
                supplierViewState = winnerSupplierInfo,
                presaleText = null,
                cartLimit = null
            )

            // The slug, brand and id are copied as-is, so any of them may be null.
            val winner = BuyBoxWinnerProductState(
                productSlug = rawData.slug,
                productBrand = rawData.brand,
                productId = rawData.id,
                productDetailPriceState = winnerPriceState.toOverviewState(),
                k1BenefitState = winnerBenefitState,
                shippingState = winnerShippingState
            )

            // Null buyBoxProducts gives null losers, while an empty list gives an empty list.
            val losers = rawData.buyBoxProducts?.map {
                val state = createBuyBoxPriceState(it, productManager.hasMelnolorFirstAccess())
                val loserBenefitState = MelnolorFirstBenefitsState(
                    !state.isDeemedAsKfMember,
                    state.kfShippingBenefit,
                    state.bottomLineNonKfPrice != null
                        && state.everyonePrice == null,
                    it.isMarketplace
                )
                val shippingMethod = when {
                    it.fastDispatch -> ShippingMethod.FastDispatch
                    it.freeShipping -> ShippingMethod.FreeShipping
                    else -> ShippingMethod.None
                }
                // A fuzzy entry without a prefix still uses deliveryDatePrefix as its label, with
                // the fuzzy message as the time.
                val fuzzyHandlingData = it.fuzzyHandling?.let { fuzzy ->
                    ProductShippingDetails(
                        label = fuzzy.prefix ?: viewModel.deliveryDatePrefix,
                        time = fuzzy.message
                    )
                } ?: ProductShippingDetails(
                    label = viewModel.deliveryDatePrefix,
                    time = null
                )
                val showShippingDetails = shippingMethod != ShippingMethod.None
                val supplierInfo = getSupplierInfo(
                    environmentProvider = viewModel.environmentProvider,
                    isMarketplace = it.isMarketplace,
                    supplierName = it.supplierName,
                    supplierSlug = it.supplierSlug ?: ""
                )

                // The cart limit becomes text, so a limit of 5 is passed as "5" and a missing one
                // as null.
                val shippingState = ShippingState(
                    shippingMethod = shippingMethod,
                    isPresale = false,
                    statePostcode = null,
                    shippingDetails = fuzzyHandlingData,
                    hasLearnMoreStock = false,
                    hasShippingBenefit = showShippingDetails,
                    isProductPhysical = it.isPhysical,
                    supplierViewState = supplierInfo,
                    presaleText = null,
                    cartLimit = it.cartLimit?.toString()
                )
                BuyBoxLoserProductState(
                    productId = it.id,
                    productDetailPriceState = state.toOverviewState(),
                    k1BenefitState = loserBenefitState,
                    shippingState = shippingState
                )
            }

            // The !! operators refer to the title and image URL checked for null at the start of
            // this method.
            return BuyBoxLoadedState(
                productTitle = rawData.title!!,
                productImageUrl = rawData.imageUrl!!,
                buyBoxWinnerState = winner,
                buyBoxLosersState = losers
            )
        }
    }
}
