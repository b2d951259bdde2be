/*
 * Drives the product detail screen by deriving its display state from one shared productStream of
 * loading states. That stream is built by productDataBlock and held as a StateFlow that starts at
 * IdleLoadingState and runs only while something collects it. Price, stock, retry, trial notice
 * and variant values are mapped from it, mostly deduplicated and held with stateIn, while the
 * shipping and promotion values are exposed as LiveData. The reviews, sections, wishlist and buy
 * child view models get the same stream and viewModelScope. User actions leave as events on
 * one-slot shared flows that drop the oldest event.
 */
package com.melnolor.products.productdetail.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RemoteConfigRepository
import app.config.ReplacementStringPairing
import app.util4.AppHelpers
import app.format.PriceFormatter
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.common.utils.CommonMarker
import com.melnolor.loading.ErrorState
import com.melnolor.loading.IdleLoadingState
import com.norvotec.managers.CartManager
import com.melnolor.loading.LoadingState
import com.melnolor.nav.ProductDetailsParams
import com.melnolor.products.productdetail.analytics.ProductDetailAnalytics
import com.melnolor.products.productdetail.reviews.ProductDetailReviewsViewModel
import com.melnolor.products.productdetail.sections.ProductDetailSectionsViewModel
import com.melnolor.products.productdetail.wishlist.ProductDetailWishlistViewModel
import com.melnolor.products.productdetail.buy.BuyViewModel
import com.norvotec.api.EnvironmentProvider
import com.norvotec.config.FirebaseRemoteConfigBooleanKey
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.norvotec.config.ReplacementStringOldValueKey
import com.norvotec.managers.MessagesManager
import com.norvotec.managers.ProductManager
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactorresponse.MelnolorFirstBonusOfferResponse
import com.melnolor.video.VideoPlayerManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import androidx.lifecycle.asLiveData
import com.norvotec.refactorresponse.RefactorProductStockResponse
import com.norvotec.refactorresponse.StockDeliveryStatus
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import reporting.ErrorReporter
import customer.CustomerSource

/**
 * ViewModel for the product detail screen.
 */
class ProductDetailViewModel(
  initialParams: ProductDetailsParams,
  val resolver: CommonMarker,
  val productManager: ProductManager,
  val cartManager: CartManager,
  val trialNoticeSource: CustomerSource,
  val analytics: ProductDetailAnalytics,
  val analyticsTracker: AnalyticEventRepository,
  val videoManager: VideoPlayerManager,
  val remoteConfigRepository: RemoteConfigRepository,
  messagesManager: MessagesManager,
  val environmentProvider: EnvironmentProvider
) : ViewModel() {

  /**
   * Read once at construction, so a later remote config change is not seen by this instance; the
   * same holds for enableBonusCredits.
   */
  val enableHorizontalVariant: Boolean =
    remoteConfigRepository.getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_HORIZONTAL_VARIANT)

  val enableBonusCredits: Boolean =
    remoteConfigRepository.getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_BONUS_CREDITS)

  var cachedTrialDays: Int? = null

  val productState = MutableStateFlow(initialParams)

  /**
   * Video resume keys added while the screen is shown; onCleared clears their saved positions.
   */
  val resumeKeys = mutableListOf<String>()

  /**
   * Each request loads the current product again (retry button, return from sign-in); one
   * buffered slot that drops the oldest, so refresh never suspends.
   */
  val refreshRequests = MutableSharedFlow<Unit>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  /**
   * With WhileSubscribed and no timeout, the channelFlow is cancelled when the last collector
   * leaves and rebuilt on the next one. Every derived value below and each child view model reads
   * this single flow, so only one load pipeline runs at a time.
   */
  val productStream = channelFlow<LoadingState<ProductDetailsData>>(productDataBlock(this))
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), IdleLoadingState.INSTANCE)

  /**
   * combine emits only after all five inputs have emitted once, so priceState stays null until
   * then. The inner combine dedupes the customer price and the customer, so getK1BonusCreditBlock
   * runs again only when one of them changes.
   */
  val priceState = combine(
    productStream.distinctUntilChanged(ProductAndPersonalisedComparator),
    trialNoticeSource.customer,
    cartManager.cartFlow,
    flow(priceStateBlock(this)),
    combine(
      productStream.map { it.data?.product?.customersPrice }
        .distinctUntilChanged(),
      trialNoticeSource.customer.distinctUntilChanged(CustomerEqualityComparator),
      getK1BonusCreditBlock(this)
    ),
    priceStateCombineBlock(this)
  ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

  /**
   * Null while the product is idle, loading or failed; repeated equal stock values are not
   * re-emitted.
   */
  val stockState = productStream.map { it.data?.stock }
    .distinctUntilChanged()
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

  /**
   * The retry button shows while the product has failed to load.
   */
  val showRetryButton = productStream.map { it is ErrorState<*> }
    .distinctUntilChanged()
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

  /**
   * Emits each time the page is scrolled while the sticky view is on screen; emit never suspends.
   */
  val visibilityFlow = MutableSharedFlow<Unit>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
  )

  /**
   * The promotion end of the loaded product on the uptime clock; nothing is emitted until a
   * product has loaded.
   */
  val promotionEndUptimeMills = productStream.mapNotNull { it.data }
    .map { PromotionEndUptimeMillsLambda(it).invoke() }
    .asLiveData()

  /**
   * The shipping section's inputs from the loaded product and its stock: the stock destination
   * ("VIC 3000"), whether it is a presale, whether it dispatches fast, whether it cannot be
   * delivered (learn more), and the stock's fuzzy handling as shipping details.
   */
  val statePostcodeText = productStream.mapNotNull { it.data }
    .map { StockLocationProvider(it, 0).invoke() as String? }
    .asLiveData()

  /**
   * True only for a Presale status; any other status hides the decorator.
   */
  val presaleDecoratorTextViewVisibility = productStream.mapNotNull { it.data }
    .map { it.stockDeliveryStatus == StockDeliveryStatus.Presale }
    .asLiveData()

  /**
   * Uses the stock response's flag and falls back to the product's own fastDispatch when the stock
   * data, or its flag, is null.
   */
  val fastDispatchImageViewVisibility = productStream.mapNotNull { it.data }
    .map { (it.stock.data as RefactorProductStockResponse?)?.fastDispatch ?: it.product.fastDispatch }
    .asLiveData()

  /**
   * True only for NotAvailable, the one status that shows the learn-more entry.
   */
  val hasLearnMoreStock = productStream.mapNotNull { it.data }
    .map { it.stockDeliveryStatus == StockDeliveryStatus.NotAvailable }
    .asLiveData()

  /**
   * Null when the stock has no fuzzy handling; a missing prefix becomes an empty string rather
   * than null.
   */
  val shippingDetails = productStream.mapNotNull { it.data }
    .map { data ->
      (data.stock.data as RefactorProductStockResponse?)?.fuzzyHandling
        ?.let { ProductShippingDetails(it.prefix.orEmpty(), it.message) }
    }
    .asLiveData()

  /**
   * tryEmit on actionEvents never suspends, so these can be called straight from click listeners.
   */
  fun showShippingDetails() {
    actionEvents.tryEmit(ShowShippingDetails.instance)
  }

  fun showLocationDialog() {
    actionEvents.tryEmit(ShowLocationDialog)
  }

  /**
   * The url is forwarded unchanged; the collector of actionEvents does the navigation.
   */
  fun navigateToSupplierTNC(url: String) {
    actionEvents.tryEmit(NavigateToSellerTNC(url))
  }

  /**
   * The description WebView's height, kept here so it survives the view being recreated; the
   * fragment applies it once and clears it.
   */
  var webViewHeight: Int? = null

  /**
   * With replay 0, an event emitted while nothing collects is dropped, and if the collector lags,
   * a newer event replaces the pending one.
   */
  val actionEvents = MutableSharedFlow<ProductDetailAction>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  /**
   * Deduplicated and held as state; null until ChoiceFlow first emits.
   */
  val variantChoices = ChoiceFlow(productStream, this, 0).distinctUntilChanged()
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

  /**
   * False while loading or after an error, and true only when the loaded product's flag is exactly
   * true.
   */
  val showTrialNotice = productStream.map {
    it.data?.product?.isMelnolorFirstEligible == true
  }
    .distinctUntilChanged()
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

  /**
   * Like actionEvents, this and the two flows after it keep only the newest pending event, and
   * emitting into them never suspends.
   */
  val bonusEvents = MutableSharedFlow<Any>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  val trialEvents = MutableSharedFlow<Any>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  val purchaseEvents = MutableSharedFlow<Any>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  /**
   * The child view models run in viewModelScope, so their work is cancelled together with this
   * ViewModel.
   */
  val reviewsViewModel = ProductDetailReviewsViewModel(
    coroutineScope = viewModelScope,
    productStream = productStream,
    repository = productManager
  )

  val sectionsViewModel = ProductDetailSectionsViewModel(
    scope = viewModelScope,
    productStream = productStream,
    analytics = analytics
  )

  val wishlistViewModel = ProductDetailWishlistViewModel(
    viewModelScope = viewModelScope,
    productStream = productStream,
    customerSource = trialNoticeSource,
    analyticsHelper = resolver
  )

  /**
   * trialNoticeSource serves as both the user manager and the subscription manager.
   */
  val buyViewModel = BuyViewModel(
    scope = viewModelScope,
    productStream = productStream,
    analytics = analytics,
    analyticsTracker = analyticsTracker,
    cartManager = cartManager,
    userManager = trialNoticeSource,
    subscriptionManager = trialNoticeSource,
    productManager = productManager,
    priceFormatter = PriceFormatter()
  )

  /**
   * Property initializers run first, so the flows these blocks use already exist when the blocks
   * are launched.
   */
  init {
    viewModelScope.launch(block = initialLoadBlock(this))
    viewModelScope.launch(block = trackViewsBlock(this))
    viewModelScope.launch(block = observeSubscriptionsBlock(this))
  }

  /**
   * Returns null on any failure and records a wrapped exception. Cancellation is rethrown so that
   * a cancelled caller stops instead of receiving null.
   */
  suspend fun fetchK1BonusCredit(products: List<RefactorProduct>): MelnolorFirstBonusOfferResponse? {
    return runCatching {
      productManager.fetchK1BonusOffer(products)
    }.onFailure { throwable ->
      if (throwable is CancellationException) throw throwable
      ErrorReporter.getInstance().recordException(Throwable("Get K1 Bonus Credit", throwable))
    }.getOrNull()
  }

  /**
   * Fills the DAYS placeholder of the remote message with the first plan's day count, so a 30-day
   * plan gives "30". It returns an empty string when there are no plans or the fetch fails, and
   * cancellation is still rethrown.
   */
  suspend fun getTrialNotice(): String {
    return runCatching {
      trialNoticeSource.fetchMelnolorFirstPlans()
        .plans
        .firstOrNull()
        ?.let { plan ->
          remoteConfigRepository.getString(
            FirebaseRemoteConfigStringKey.PDP_KF_TRAIL_MESSAGE,
            listOf(
              ReplacementStringPairing(
                ReplacementStringOldValueKey.DAYS,
                plan.days.toString()
              )
            )
          )
        }
        .orEmpty()
    }.onFailure { throwable ->
      if (throwable is CancellationException) throw throwable
      ErrorReporter.getInstance().recordException(Throwable("Get trial notice", throwable))
    }.getOrDefault("")
  }

  /**
   * Both analytics calls run before the navigation event, so the click is tracked even if that
   * event is dropped.
   */
  fun onRecommendationClicked(position: Int, product: RefactorProduct) {
    analytics.trackProductImpression(product)
    AppHelpers.trackProductEvent(
      analyticsTracker,
      product,
      position,
      "Recommendations",
      "PDP Recommendations"
    )
    actionEvents.tryEmit(
      NavigateToProductDetails(product)
    )
  }

  /**
   * Several calls made before the collector runs collapse into one reload.
   */
  fun refresh() {
    refreshRequests.tryEmit(Unit)
  }

  /**
   * Passes a copy of resumeKeys, so the video manager gets a snapshot instead of the live list.
   */
  override fun onCleared() {
    videoManager.clearResumePositions(resumeKeys.toList())
  }
}
