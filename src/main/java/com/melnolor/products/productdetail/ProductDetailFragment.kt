/*
 * Builds the product detail screen. The fragment inflates the layout, stores the binding and wires
 * its LiveData observers and click listeners in onCreateView and onViewCreated. The extension
 * functions then collect the view model's product stream while the view is started, and render
 * each distinct product into the media pager, promo pill, breadcrumbs, finance logos, features,
 * variants, description web view and specifications. The nullable binding is the shared state: it
 * is set in onCreateView, cleared in onDestroyView, and every render path returns early or uses
 * safe calls when it is null. Event collectors launched in onCreate live as long as the fragment,
 * while view collectors restart with each new view. onPause saves the web view height in the view
 * model so the next render can restore it.
 */
package com.melnolor.products.productdetail

import app.adapter.ProductHtmlSupplier
import android.text.TextUtils
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.melnolor.products.productdetail.breadcrumbs.ProductDetailBreadcrumbsAdapter
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.products.productdetail.breadcrumbs.ProductDetailBreadcrumbsView
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.fullstory.FS
import com.google.android.material.tabs.TabLayout
import com.norvotec.managers.CartManager
import com.melnolor.compose.composables.AppTheme
import com.melnolor.LegacyBaseFragment
import com.melnolor.NavigationManager
import com.melnolor.account.affiliate.composables.AffiliateShopMapper
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.ShareEvent
import com.melnolor.orderhistory.changeaddress.overview.ChangeAddressOverviewLambda
import com.melnolor.orderhistory.list.ReviewSubmitAction
import com.melnolor.products.ProductRatingBar
import com.melnolor.products.productdetail.buy.BuyViewModel
import com.melnolor.products.productdetail.product.ProductDetailViewModel
import com.melnolor.products.productdetail.reviews.ProductDetailReviewsView
import com.melnolor.products.productdetail.reviews.EmptyReviews
import com.melnolor.products.productdetail.reviews.ProductDetailReviewsViewModel
import com.melnolor.products.productdetail.variants.VariantSideEffect
import com.melnolor.products.productdetail.variants.VariantSwitcherDialog
import com.melnolor.databinding.ItemVariantSwitcherBinding
import com.melnolor.views.MelnolorToolbar
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.norvotec.managers.CustomerManager
import com.norvotec.refactormodel.AffiliateState
import com.melnolor.views.MainActivityNavigation
import com.melnolor.compose.composables.topappbar.SearchBar
import androidx.compose.ui.Modifier
import com.melnolor.views.ListeningStickScrollView
import com.melnolor.list.product.PromoPillRounded
import app.melnolor.util.MelnolorAppUtils
import com.norvotec.api.ApiClient
import com.norvotec.api.EnvironmentProvider
import com.norvotec.managers.ProductManager
import androidx.appcompat.content.res.AppCompatResources
import com.melnolor.databinding.FragmentProductDetailBinding as ProductDetailBinding
import androidx.appcompat.app.AlertDialog
import com.melnolor.utils.setDebouncedClickListener
import livedata.combine.CombinedLiveDataObserver
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.jvm.functions.Function4

/**
 * Runs in the view's lifecycle scope, so it stops when the view is destroyed. repeatOnLifecycle
 * cancels collection below STARTED and starts it again on the next start. mapNotNull drops states
 * that carry no product, and distinctUntilChanged skips equal products within one collection. For
 * example, states loading, data(A), data(A) render A once. After a stop and start, a new
 * collection begins, so the current product renders again.
 */
internal fun ProductDetailFragment.setupProductDataStates() {
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            productViewModel.productStream
                .mapNotNull { state -> state.data?.product }
                .distinctUntilChanged()
                .collectLatest { product ->
                    renderProduct(product)
                }
        }
    }
}

/**
 * Shows or hides the retry button while the view is started. Values that arrive after the binding
 * has been cleared are ignored through the safe calls.
 */
internal fun ProductDetailFragment.setupRetryButtonState() {
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            productViewModel.showRetryButton.collectLatest { visible ->
                binding?.retryButton?.apply {
                    isVisible = visible
                }
            }
        }
    }
}

/**
 * Can be called many times for the same view, once per distinct product. Each section first resets
 * or replaces what an earlier render left behind, and returns at once when the view is gone.
 */
internal fun ProductDetailFragment.renderProduct(product: RefactorProduct) {
    val binding = this.binding ?: return

    val activity = requireActivity() as MainActivity

    // Read before the new adapter replaces the old one, so a re-render keeps the page the user was
    // on. For example, if the pager shows index 2 and the product emits again, it is set back to
    // index 2.
    val currentImagePosition = binding.imagePagerView.currentItem

    val viewModelScope = productViewModel.viewModelScope

    val videoPlaybackManager = getVideoPlayerMarker()
    val onMediaItemClick = ProductDetailFragmentClickListener(this, 2)

    // When media is null or empty, this whole block is skipped and the pager keeps whatever
    // adapter it had.
    product.media
        ?.takeIf { it.isNotEmpty() }
        ?.let { media ->
            val hasVideoUrl = media.any { !it.video.isNullOrBlank() }

            // The dots only make sense for more than one item: a single image hides them, three
            // images show them.
            binding.imagePagerView.pagingIndicatorView.isVisible = media.size > 1

            val mediaAdapter = ProductMediaAdapter(
                activity,
                media,
                product.title,
                onMediaItemClick,
                videoPlaybackManager,
                false
            )
            // The play-all-videos row, shown only when some media item has a video.
            binding.imagePagerView.secondaryComposeView.setContent {
                MelnolorAppUtils.MelnolorThemeWrapper {
                    ClickableRowContent(hasVideoUrl, media, binding.imagePagerView, mediaAdapter)
                }
            }

            // The same adapter instance is set on the container and on its inner pager. onPause
            // and onStop reach it through the container's adapter to call finishUpdate.
            binding.imagePagerView.adapter = mediaAdapter

            binding.imagePagerView.imagePager.adapter = mediaAdapter

            binding.imagePagerView.imagePager.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    // Keeps the dots, and the video marker when any item has a video, in step with
                    // each page the user lands on.
                    override fun onPageSelected(position: Int) {
                        binding.imagePagerView.updatePagingIndicator(position, media, hasVideoUrl)
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                }
            )

            // The share button shows only when there is media, because this block runs only then.
            binding.imagePagerView.shareButton.apply {
                visibility = View.VISIBLE

                setOnClickListener(ProductDetailClickListener(binding.imagePagerView, 1))
            }

            binding.imagePagerView.currentItem = currentImagePosition

            // Refreshes the indicator for the restored page directly, so it matches even without a
            // page change event.
            binding.imagePagerView.updatePagingIndicator(
                binding.imagePagerView.imagePager.currentItem,
                media,
                hasVideoUrl
            )
        }

    val titleBinding = binding.titleDescriptionView.bindings
    titleBinding.fragmentProductDetailTitleTextView.text = product.title

    // Both pill views are hidden first, so a re-render for a sold-out product, or one without
    // promo text, clears a pill shown earlier.
    val promoPillBinding = titleBinding.fragmentProductDetailPromoPillView.binding
    promoPillBinding.promoPillTextView.visibility = View.GONE
    val promoPillComposeView = promoPillBinding.promoPill
    promoPillComposeView.visibility = View.GONE

    // Sold-out products never show the pill, even when they carry promo text.
    if (!product.isSoldOut) {
        val promoTitle = product.promoPillData?.text
        if (!promoTitle.isNullOrEmpty()) {
            promoPillComposeView.visibility = View.VISIBLE
            // The composition is disposed with the view tree's lifecycle, so it does not outlive
            // the fragment's view.
            promoPillComposeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            promoPillComposeView.setContent {
                PromoPillRounded(product = product)
            }
        }
    }

    val navigationManager = getNavigationManager()

    val breadcrumbsView: ProductDetailBreadcrumbsView = binding.breadcrumbs

    val breadcrumbs = product.breadcrumbs

    // Both null and empty hide the breadcrumbs row. The adapter is only replaced when there is
    // something to show.
    val showBreadcrumbs = !breadcrumbs.isNullOrEmpty()

    breadcrumbsView.breadcrumbsBinding.root.isVisible = showBreadcrumbs

    if (showBreadcrumbs) {
        breadcrumbs?.toList()?.let {
            breadcrumbsView.breadcrumbsBinding.breadcrumbRecyclerView.adapter =
                ProductDetailBreadcrumbsAdapter(it, navigationManager)
        }
    }

    // The whole finance row is hidden when the options are null or empty. Otherwise each logo is
    // bound to a matching option or to null.
    binding.financeOptionsView.run {
        product.financeOptions?.takeIf { financeOptions ->
            financeOptions.isNotEmpty()
        }?.let { financeOptions ->
            visibility = View.VISIBLE

            // Each provider logo is bound to the first option of its type, or null when absent
            bindFinanceOption(
                this.bindings.melnolorMoneyIv,
                financeOptions.firstOrNull { it.id == "epp" }
            )
            // This one matches on a substring rather than on equality, so any id containing that
            // text counts. A null id never matches.
            bindFinanceOption(
                this.bindings.paypalIv,
                financeOptions.firstOrNull { it.id?.contains("braintree") == true }
            )
            bindFinanceOption(
                this.bindings.klarnaIv,
                financeOptions.firstOrNull { it.id == "klarna" }
            )
            bindFinanceOption(
                this.bindings.zipIv,
                financeOptions.firstOrNull { it.id == "zippay" }
            )
            bindFinanceOption(
                this.bindings.afterpayIv,
                financeOptions.firstOrNull { it.id == "afterpay" }
            )
            bindFinanceOption(
                this.bindings.openpayIv,
                financeOptions.firstOrNull { it.id == "openpay" }
            )
            bindFinanceOption(
                this.bindings.latitudepayIv,
                financeOptions.firstOrNull { it.id == "latitude" }
            )
        } ?: run {
            visibility = View.GONE
        }
    }

    // A null or empty feature list hides the section. Otherwise a fresh features fragment replaces
    // the one in the container on every render, so fragments don't stack. The commit is
    // asynchronous.
    product.features?.takeIf { !it.isNullOrEmpty() }?.let {
        with(
            childFragmentManager.beginTransaction()
        ) {
            replace(
                R.id.features_container,
                ProductFeaturesFragment(),
                null
            )
            commit()
        }

        binding.featuresSection.visibility = View.VISIBLE
    } ?: run {
        binding.featuresSection.visibility = View.GONE
    }

    // The variant switchers (the overview's): one row per variant group; a tap opens the switcher
    // dialog, whose choice loads that variant's product (VariantSideEffect, dialog callback kind 3).
    binding.variantsContainer.removeAllViews()
    // Groups whose variantItems is null get no row at all. Rows are inflated with attachToParent
    // set to true, so each is added to the container immediately.
    product.variants.orEmpty().forEach { variant ->
        val items = variant.variantItems ?: return@forEach
        val row = ItemVariantSwitcherBinding.inflate(layoutInflater, binding.variantsContainer, true)
        // Falls back to the facet, then to an empty string, when the group has no title. The
        // dialog title below uses the same rule.
        row.selectVariantSwitcherTitle.text = variant.title ?: variant.facet.orEmpty()
        // Shows the facet value of the item whose id equals the current product's id, or nothing
        // if none does. For example, with items 10 and 11 and product id 11, it shows item 11's
        // value.
        row.selectVariantSwitcherIVS.text = items.firstOrNull { it.id == product.id }?.facetValue.orEmpty()
        row.root.setOnClickListener {
            val dialog = VariantSwitcherDialog()
            // Sized for the three keys. The selected id is left out when the product has no id.
            dialog.arguments = Bundle(3).apply {
                putString("title", variant.title ?: variant.facet.orEmpty())
                putParcelableArrayList("variants", ArrayList(items))
                product.id?.let { putInt("selected_v_id", it) }
            }
            dialog.show(childFragmentManager, "dialog_variant_switcher")
        }
    }

    // Skipped when the description is null or empty, in which case the web view keeps its earlier
    // content.
    product.productDescription?.takeIf { it.isNotEmpty() }?.let { productDescription ->
        val height = productViewModel.webViewHeight

        with(binding.descriptionTextView) {
            // The height saved in onPause is applied once, then cleared. Later renders in the same
            // session therefore size the web view from its content, not from the stale value. For
            // example, a saved height of 1200 px presets the view to 1200 px for this render only.
            if (height != null) {
                layoutParams.height = height
                productViewModel.webViewHeight = null
            }

            // A new client is created on each render, bound to the current binding and navigation
            // manager.
            setWebViewClient(
                ProductDetailWebViewClient(
                    binding, navigationManager
                )
            )

            // The base URL is the API base plus the product's URL, joined by plain string
            // concatenation with no separator added. Any slash between them must come from one of
            // the two parts.
            var urlOrBase = apiClient.baseUrl.toString()

            val mediaUrlOrBase = product.url

            urlOrBase += mediaUrlOrBase

            // The description page joins the description with the in-the-box list.
            val data = ProductHtmlSupplier(0, product).invoke()

            // Relative links and resources in the generated HTML resolve against the base URL
            // built above.
            loadDataWithBaseURL(urlOrBase, data, "text/html", "utf-8", null)

            reload()
        }
    }

    // The specifications fragment is only placed while the fragment is resumed. A product that
    // arrives between onStart and onResume, while the collector is already running, leaves the
    // container unchanged.
    product.facetCollections?.takeIf { !it.isNullOrEmpty() }?.also {
        if (isResumed) {
            with(
                childFragmentManager.beginTransaction()
            ) {
                replace(R.id.specifications_container, ProductSpecificationsFragment(), null)

                commit()
            }
        }
    }

    // The content container becomes visible once any product has rendered.
    binding.productContentVg.visibility = View.VISIBLE

    val brand = product.brand

    // TextUtils.isEmpty treats both null and an empty string as no brand.
    if (TextUtils.isEmpty(brand)) {
        binding.brandTextView.visibility = View.GONE
    } else {
        binding.brandTextView.run {
            visibility = View.VISIBLE

            text = brand
        }
    }

    // Rebuilding the toolbar on each render also reads the customer's affiliate state again, so
    // the overflow menu follows the current customer.
    setupToolbar(
        toolbarTitle = false,
        binding = binding
    )

    // The promo sheet's content is rebuilt for each product. Its composition is disposed with the
    // view tree's lifecycle.
    binding.promotionBottomSheet.apply {
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            @Suppress("UNCHECKED_CAST")
            val promoContent = ProductDetailPromoContent(
                product = product,
                fragment = this@renderProduct,
                branch = 1
            ) as @Composable () -> Unit
            promoContent()
        }
    }
}

/**
 * Passes itself as the callback, observer and action target to the helper listeners created below.
 * Each of those helpers receives an integer kind that selects its behaviour.
 */
class ProductDetailFragment :
    LegacyBaseFragment("product_details"),
    ProductDetailCallbacks,
    ProductDetailObserver,
    ProductDetailActions,
    VariantSideEffect {

    /**
     * Non-null only between onCreateView and onDestroyView. The extension functions above depend
     * on this, and so does every lifecycle method that touches views.
     */
    var binding: ProductDetailBinding? = null

    internal val navArgs: ProductDetailFragmentArgs by navArgs()
    /**
     * Created through Koin with the navigation arguments' params as its constructor parameter, and
     * scoped to this fragment.
     */
    internal val productViewModel: ProductDetailViewModel by viewModel(
        parameters = { parametersOf(navArgs.params) }
    )
    private val cartManager: CartManager by inject()
    internal val apiClient: ApiClient by inject()
    /**
     * Holds the Lazy itself rather than delegating to it, so callers must read its value to reach
     * the repository.
     */
    internal val analytics = inject<AnalyticEventRepository>()
    internal val wishlistManager: ProductManager by inject()
    private val productManager: ProductManager by inject()
    private val environmentProvider: EnvironmentProvider by inject()

    /**
     * Built at construction time. Reading cartManager and productManager here resolves both lazy
     * injections immediately. Its disposables are disposed in onDestroy, so they last for the
     * fragment rather than for each view.
     */
    internal val presenter = ProductDetailScrollTracker(cartManager, productManager)

    internal val tabChangeListener = ProductDetailTabListener(this, 0)

    private val analyticsTracker: AnalyticEventRepository by inject()

    /**
     * Activity result launchers must be registered before the fragment is created, which these
     * field initializers satisfy. Each result is handed to a callback of a different kind.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            ProductDetailResultCallback(this, 0).onActivityResult(result)
        }
    internal val galleryLauncher =
        registerForActivityResult(MediaGalleryContract()) { position ->
            ProductDetailResultCallback(this, 1).onActivityResult(position)
        }

    /**
     * Each collector gets its own coroutine because each one suspends while collecting. Calling
     * them one after another in a single coroutine would never reach the second. They run in the
     * fragment's own scope, so they survive view recreation and end at onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is a process-wide static setting for every WebView in the app, not just the
        // description view.
        WebView.setWebContentsDebuggingEnabled(false)

        lifecycleScope.launch {
            observeSectionEvents()
        }

        lifecycleScope.launch {
            observeReviewEvents()
        }

        lifecycleScope.launch {
            observeWishlistEvents()
        }

        lifecycleScope.launch {
            setupBuyEvents()
        }

        lifecycleScope.launch {
            setupDetailsEvent()
        }

        lifecycleScope.launch {
            setupAverageRatingState()
        }

        lifecycleScope.launch {
            collectMiscViewStatesWhenStarted()
        }

        lifecycleScope.launch {
            collectErrorStatesWhenStarted()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // fragment_product_detail, bound through its generated binding: the views this method
        // looked up by id (0x7f0a0070 add_to_cart_view ... 0x7f0a04d9 upsells_view) are its views.
        val binding = ProductDetailBinding.inflate(inflater, container, false)

        // Go by the binding property on the right: reviewsButton holds binding.retryButton and
        // reviewsTitle holds binding.reviewsButton.
        val ratingBar = binding.productRatingBar
        val logoLink = binding.descriptionButton
        val overviewView = binding.priceDescriptionView
        val reviewsButton = binding.retryButton
        val reviewsTitle = binding.reviewsButton
        val sectionToggle = binding.specificationsButton
        // The two recommendation belts: 0x7f0a03c3 below the reviews, 0x7f0a04d8 below the toolbar.
        val backToTopFab = binding.root.findViewById<ComposeView>(R.id.recommendation_belt)
        val childToolbar = binding.root.findViewById<ComposeView>(R.id.upper_recommendation_belt)

        val root = binding.root
        // Stored before the observers and the toolbar setup, because the callbacks and
        // setupToolbar work against this binding.
        this.binding = binding
        setupToolbar(false, binding)

        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed
        // and registered again for each new view. hasDescription, hasSpecifications and hasReviews
        // each get two observers, a toggle callback and a sections callback, and both run on every
        // emission.
        productViewModel.run {
            sectionsViewModel.selectedTab.observe(viewLifecycleOwner, Observer(ProductDetailToggleCallback(this@ProductDetailFragment, binding, 5)))
            sectionsViewModel.hasDescription.observe(viewLifecycleOwner, Observer(ProductDetailToggleCallback(this@ProductDetailFragment, binding, 0)))
            sectionsViewModel.hasSpecifications.observe(viewLifecycleOwner, Observer(ProductDetailToggleCallback(this@ProductDetailFragment, binding, 1)))
            reviewsViewModel.hasReviews.observe(viewLifecycleOwner, Observer(ProductDetailToggleCallback(this@ProductDetailFragment, binding, 2)))
            reviewsViewModel.reviews.observe(viewLifecycleOwner, Observer(ProductDetailSectionsCallback(binding, 0)))
            wishlistViewModel.isInWishlist.observe(viewLifecycleOwner, Observer(ProductDetailToggleCallback(this@ProductDetailFragment, binding)))
        }

        ratingBar.setOnClickListener(ProductDetailFragmentClickListener(this, 0))

        productViewModel.run {
            sectionsViewModel.hasDescription.observe(viewLifecycleOwner, Observer(ProductDetailSectionsCallback(binding, 1)))
            sectionsViewModel.descriptionVisible.observe(viewLifecycleOwner, Observer(ProductDetailToggleCallback(this@ProductDetailFragment, binding, 4)))
        }

        logoLink.setOnClickListener(ProductDetailFragmentClickListener(this, 1))

        productViewModel.run {
            sectionsViewModel.hasSpecifications.observe(viewLifecycleOwner, Observer(ProductDetailSectionsCallback(binding, 2)))
            sectionsViewModel.specificationsVisible.observe(viewLifecycleOwner, Observer(ProductDetailToggleCallback(this@ProductDetailFragment, binding, 6)))
        }

        sectionToggle.setOnClickListener(ProductDetailFragmentClickListener(this, 3))

        productViewModel.reviewsViewModel.hasReviews.observe(viewLifecycleOwner, Observer(ProductDetailSectionsCallback(binding, 3)))
        productViewModel.sectionsViewModel.reviewsVisible.observe(viewLifecycleOwner, Observer(ProductDetailToggleCallback(this@ProductDetailFragment, binding, 7)))

        reviewsTitle.setOnClickListener(ProductDetailFragmentClickListener(this, 4))
        reviewsButton.setOnClickListener(ProductDetailFragmentClickListener(this, 5))

        // Wishlist taps toggle through the wishlist view model, which itself sends signed-out
        // customers to sign in.
        childToolbar.setContent {
            // Cart, share and wishlist actions come from here. The wishlist action is the same
            // toggle that onWishlistClicked uses.
            AppTheme {
                ProductDetailChildToolbar(
                    productDetailViewModel = productViewModel,
                    toCart = {
                        getNavigationManager().navigateToCart()
                    },
                    shareButtonClicked = {
                        shareProduct()
                    },
                    onAddOrRemoveProductToOrFromWishlist = {
                        productViewModel.wishlistViewModel.toggleWishlist()
                    }
                )
            }
        }

        backToTopFab.setContent {
            // The floating variant offers the same wishlist toggle and share action as the child
            // toolbar.
            AppTheme {
                ChildToolbarFab(
                    productDetailViewModel = productViewModel,
                    addOrRemoveProductToOrFromWishlist = {
                        productViewModel.wishlistViewModel.toggleWishlist()
                    },
                    onShareClicked = {
                        shareProduct()
                    }
                )
            }
        }

        // The price and shipping view follows the view model while the view exists; its shipping
        // and buy box rows navigate through the activity's navigation manager.
        overviewView.navigationManager = (requireActivity() as MainActivity).navigationManager
        // Bound to the view's lifecycle scope, so its collection ends with the view.
        overviewView.bind(productViewModel, viewLifecycleOwner.lifecycleScope)
        return root
    }

    /**
     * Disposal happens once per fragment instance, matching where the presenter is created.
     */
    override fun onDestroy() {
        presenter.disposables.dispose()
        super.onDestroy()
    }

    /**
     * The web view is destroyed and the binding dropped. After this, the render and collector
     * paths see a null binding and do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.descriptionTextView?.destroy()
        binding = null
    }

    /**
     * Saves the web view's current height so the next render can preset it before the page
     * reloads, then pauses the web view.
     */
    override fun onPause() {
        super.onPause()
        binding?.let {
            val webView = it.descriptionTextView
            productViewModel.webViewHeight = webView.height
            webView.onPause()
        }
        // Exactly one of onPause and onStop calls finishUpdate on the pager adapter, chosen by the
        // SDK level: API 23 and below here, above 23 in onStop.
        if (Build.VERSION.SDK_INT <= 23) binding?.imagePagerView?.adapter?.finishUpdate()
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > 23) binding?.imagePagerView?.adapter?.finishUpdate()
    }

    /**
     * Runs after onCreateView, so the binding is normally set. It returns early only if the view
     * was not built.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val productDetailWishlistViewModel = productViewModel.wishlistViewModel

        binding.apply {
            imagePagerView.wishlistVM = productDetailWishlistViewModel
            imagePagerView.callback = this@ProductDetailFragment
            backButton.setDebouncedClickListener(ProductDetailNavigationCallback(this@ProductDetailFragment, 0))
            brandTextView.setDebouncedClickListener(ProductDetailNavigationCallback(this@ProductDetailFragment, 1))

            descriptionTextView.run {
                // The description page needs JavaScript. Algorithmic darkening is only requested
                // where the installed WebView supports the feature.
                settings.javaScriptEnabled = true
                if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
                }
            }

            setHasOptionsMenu(true)

            // Every scroll change on the sticky scroll view is forwarded, with its new and old
            // coordinates, to a ReviewSubmitAction of kind 2.
            scrollView.apply {
                val scrollAction = ReviewSubmitAction(2, this@ProductDetailFragment, binding)
                listeners.add(object : Function4<Int, Int, Int, Int, Unit> {
                    override fun invoke(x: Int, y: Int, oldX: Int, oldY: Int) {
                        scrollAction.invoke(x, y, oldX, oldY)
                    }
                })
            }

            tabLayout.addOnTabSelectedListener(tabChangeListener)
        }
        // Buy box and review wiring happen after the binding-level setup above, using the same
        // binding.
        productViewModel.buyViewModel.run {
            setupBuyBoxViewObserver(binding, this)
        }

        productViewModel.reviewsViewModel.run {
            setupReviewsActionObservers(binding, this)
        }

        ProductDetailScrollTracker(binding, productViewModel)
        // Both collect in the view's lifecycle scope, so they start once the view exists.
        setupProductDataStates()
        setupRetryButtonState()
        FS.unmask(view)
    }

    /**
     * Connects the buy box view to the buy view model through three direct observers and one
     * combined observer. It also maps each of the seven buy buttons to its own click kind, 0 to 6.
     */
    private fun setupBuyBoxViewObserver(
        binding: ProductDetailBinding,
        buyVM: BuyViewModel
    ) {
        val buyBoxView = binding.addToCartView

        buyVM.run {
            buyViewStateLiveData.observe(viewLifecycleOwner, Observer(AddToCartViewUpdater(buyBoxView, 0)))
            viewState.observe(viewLifecycleOwner, Observer(AddToCartViewUpdater(buyBoxView, 1)))
            buyViewStateEvents.observe(viewLifecycleOwner, Observer(AddToCartViewUpdater(buyBoxView, 2)))

            val productStream = buyViewStateLiveData
            val buyViewState = viewState
            // Whenever the buy view state or the price message emits, the combined value is recomputed
            // from both sources, and the buy box is updated from that single result.
            val combined = MediatorLiveData<Boolean>()
            val observer = CombinedLiveDataObserver(
                combined,
                AffiliateShopMapper(2),
                productStream,
                buyViewState
            )
            // The same observer handles both sources, so either one emitting recomputes the
            // combined value from the two latest values. The sources are only observed while
            // combined has an active observer.
            combined.addSource(productStream, observer)
            combined.addSource(buyViewState, observer)
            combined.observe(viewLifecycleOwner, Observer(AddToCartViewUpdater(buyBoxView, 3)))
        }

        buyBoxView.bindings.let {
            it.btnNotifyMe.setOnClickListener(BuyButtonClickListener(buyVM, 4))
            it.addToCartPriceImageView.setOnClickListener(BuyButtonClickListener(buyVM, 5))
            it.buyNowImageView.setOnClickListener(BuyButtonClickListener(buyVM, 6))
            it.checkoutPriceButton.setOnClickListener(BuyButtonClickListener(buyVM, 0))
            it.viewAddToCart.setOnClickListener(BuyButtonClickListener(buyVM, 1))
            it.viewBuyNow.setOnClickListener(BuyButtonClickListener(buyVM, 2))
            it.viewCheckout.setOnClickListener(BuyButtonClickListener(buyVM, 3))
        }

    }

    /**
     * Wires the reviews section to the reviews view model: the show-all action, and the visibility
     * of show-all driven by hasMoreReviews.
     */
    private fun setupReviewsActionObservers(
        binding: ProductDetailBinding,
        reviewsVm: ProductDetailReviewsViewModel
    ) {
        val reviewsView = binding.reviewsContainer

        reviewsView.binding.let {
            // The click emits a marker event on the view model's events stream without suspending.
            it.showAll.setOnClickListener { reviewsVm.events.tryEmit(EmptyReviews.instance) }
        }

        reviewsVm.run {
            // Show all appears only when there are more reviews than the first page.
            val showAllVisibility = ChangeAddressOverviewLambda(reviewsView, 2)
            hasMoreReviews.observe(viewLifecycleOwner) { showAllVisibility(it) }
        }
    }

    /**
     * Gives the helper classes that receive this fragment access to the shared view model.
     */
    fun detailViewModel(): ProductDetailViewModel = productViewModel

    fun currentProduct(): RefactorProduct? {
        // productStream always holds a state (it starts idle). Returns null when the state carries
        // no data yet.
        val productState = productViewModel.productStream.value
        val data = productState.data
        return data?.product
    }

    /** The loaded product, or null before one has loaded; the same as [currentProduct]. */
    val product: RefactorProduct?
        get() = currentProduct()

    /**
     * Reads the last search term from the app's private preferences, using an empty string when
     * none is stored. The term is captured once per call, so a change made later shows only after
     * the next setupToolbar call.
     */
    fun setupToolbar(toolbarTitle: Boolean, binding: ProductDetailBinding) {
        val context: Context = requireContext()
        val sharedPref =
            context.getSharedPreferences("com.melnolor.Melnolor.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
        val previousSearchToken = sharedPref.getString("com.melnolor.searchTerm", null) ?: ""
        // The search field, prefilled with the stored term, shows only when toolbarTitle is set;
        // tapping it does nothing more here.
        binding.toolbar.setContent(
            actions = {
                if (toolbarTitle) {
                    SearchBar(
                        modifier = Modifier.weight(1f),
                        onClick = {},
                        prefilledText = previousSearchToken
                    )
                }
            },
            navigationTarget = MainActivityNavigation(),
            // The page's menu item that opens the promote sheet (ProductDetailFunction0 action 2),
            // only for customers with an activated affiliate account.
            overflowMenu = if (CustomerManager.customer?.affiliateState == AffiliateState.Activated) {
                {
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.promote_this_item)) },
                        onClick = { ProductDetailFunction0(this, 2)() },
                    )
                }
            } else null,
        )
    }

    override fun onWishlistClicked(view: View) {
        productViewModel.wishlistViewModel.toggleWishlist()
    }

    /**
     * Does nothing until a product has loaded. The shared text is the title, a space, and the buy
     * URL, with the title also sent as the subject. The share is tracked after the chooser is
     * started.
     */
    override fun shareProduct() {
        val product = currentProduct() ?: return
        val sendIntent = Intent()
        sendIntent.setAction(Intent.ACTION_SEND)
        val productTitle = product.title
        val url = product.buildBuyUrl(apiClient)
        sendIntent.putExtra(Intent.EXTRA_TEXT, productTitle + " " + url)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, productTitle)
        sendIntent.setType("text/plain")
        val chooser =
            Intent.createChooser(sendIntent, "Share to")
        context?.startActivity(chooser)

        analyticsTracker.track(ShareEvent(product))
    }

    /**
     * Makes the upsells visible with a fade-in and routes product taps to an upsell click
     * listener.
     */
    fun showUpsells(binding: ProductDetailBinding) {
        // Show the upsells view
        binding.upsellsView.visibility = View.VISIBLE

        binding.upsellsView.setOnProductClickListener(ProductDetailUpsellClickListener(this))

        binding.upsellsView.run {
            startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in_long))
            setVisibility(View.VISIBLE)
            // Posted so it runs after the upsells view has been laid out; scrolls to its top.
            post { binding.scrollView.smoothScrollTo(0, binding.upsellsView.top) }
        }

    }

    companion object {
        @JvmStatic
        fun showAlertDialog(
            fragment: ProductDetailFragment,
            messageBody: String?,
            titleToDisplay: String?,
            resourceId: Int,
            withPositiveButton: Boolean,
            withNegativeButton: Boolean
        ) {
            // Both button listeners are null, so tapping a button only dismisses the dialog. When
            // withPositiveButton is set, only OK is added. Otherwise withNegativeButton adds only
            // Cancel, and with neither flag the dialog has no buttons.
            val alertDialogBuilder =
                AlertDialog.Builder(fragment.requireContext())
            alertDialogBuilder.setMessage(messageBody)
            alertDialogBuilder.setIcon(resourceId)
            alertDialogBuilder.setTitle(titleToDisplay)

            if (withPositiveButton) {
                alertDialogBuilder.setPositiveButton(android.R.string.ok, null)
            } else if (withNegativeButton) {
                alertDialogBuilder.setNegativeButton(R.string.cancel, null)
            } else if (withPositiveButton && withNegativeButton) {
                alertDialogBuilder.setPositiveButton(android.R.string.ok, null)
                alertDialogBuilder.setNegativeButton(R.string.cancel, null)
            }

            alertDialogBuilder.show()
        }

        @JvmStatic
        fun setExpandIcon(
            textView: TextView,
            shouldExpand: Boolean
        ) {
            // Shows a down arrow when the section can expand and an up arrow when it is expanded.
            val expandableIcon =
                if (shouldExpand)
                    R.drawable.product_detail_description_arrow_down
                else
                    R.drawable.product_detail_description_arrow_up
            val expandableIconDrawable =
                AppCompatResources.getDrawable(textView.context, expandableIcon)

            // Placed at the end position, so it follows layout direction. Setting the other three
            // slots to null clears any drawables they held.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                /* start */  null,
                /* top */    null,
                /* end */    expandableIconDrawable,
                /* bottom */ null
            )
        }

        @JvmStatic
        fun setTabVisibility(
            productDetailTab: ProductDetailTab,
            show: Boolean,
            binding: ProductDetailBinding
        ) {
            // Looks the tab up by the enum's index. A missing tab or tab view is a no-op. Only the
            // tab's view is hidden; the tab stays in the layout.
            binding.tabLayout.getTabAt(productDetailTab.index)?.view?.visibility =
                if (show) View.VISIBLE else View.GONE
        }
    }
}
