package com.melnolor.products.productdetail

import alert.DialogParams
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fullstory.FS
import com.google.android.material.tabs.TabLayout
import com.melnolor.AppConfig
import com.melnolor.LegacyBaseFragment
import com.melnolor.Navigator
import com.melnolor.R
import com.melnolor.account.affiliate.composables.AffiliateShopMapper
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.ShareEvent
import com.melnolor.list.product.getStoreCode
import com.melnolor.loading.LoadingState
import com.melnolor.orderhistory.changeaddress.overview.ChangeAddressOverviewLambda
import com.melnolor.orderhistory.list.ReviewSubmitAction
import com.melnolor.products.ProductRatingBar
import com.melnolor.products.productdetail.breadcrumbs.ProductDetailBreadcrumbsView
import com.melnolor.products.productdetail.buy.BuyViewModel
import com.melnolor.products.productdetail.product.ProductDetailState
import com.melnolor.products.productdetail.product.ProductDetailViewModel
import com.melnolor.products.productdetail.reviews.ProductDetailReviewsView
import com.melnolor.products.productdetail.reviews.ProductDetailReviewsViewModel
import com.melnolor.products.productdetail.variants.VariantSideEffect
import com.melnolor.utils.ViewLookup
import com.melnolor.views.MelnolorToolbar
import com.melnolor.views.ListeningStickScrollView
import com.melnolor.views.ToolbarOptions
import com.norvotec.api.ApiClient
import com.norvotec.api.DelegatingHolder
import com.norvotec.api.EnvironmentProvider
import com.norvotec.managers.ProductManager
import com.norvotec.refactormodel.RefactorProduct
import compat.DrawableLoader
import databinding.ProductDetailBinding
import dialog.AlertDialogBuilder
import extensions.setDebouncedClickListener
import app.productdetail.actions.ClickHandler
import app.productdetail.actions.TaskRunner
import kotlinx.coroutines.launch
import livedata.combine.CombinedLiveDataObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.webview.WebViewUtils

/**
 * Product detail screen. It inflates its own layout, builds the binding by hand, and wires the
 * detail, reviews, wishlist and buy view models to the views.
 */
class ProductDetailFragment :
    LegacyBaseFragment("product_details"),
    ProductDetailCallbacks,
    ProductDetailObserver,
    ProductDetailActions,
    VariantSideEffect {

    /**
     * Non-null only between onCreateView and onDestroyView. Code that can run outside that window
     * must read it with a null check.
     */
    var binding: ProductDetailBinding? = null

    private val navArgs: ProductDetailFragmentArgs by navArgs()
    private val productViewModel: ProductDetailViewModel by viewModel(
        parameters = ProductDetailViewModelParameters(this, 0)
    )
    private val appConfig: AppConfig by inject()
    private val apiClient: ApiClient by inject()
    private val analytics: FirebaseAnalyticsWrapper by inject()
    private val wishlistManager: ProductManager by inject()
    private val userSessionManager: ProductManager by inject()
    private val storeCodeProvider: EnvironmentProvider by inject()

    /**
     * The injected values are read here, while the fragment is being constructed, so Koin must
     * already be started before this fragment is created.
     */
    private val presenter = ProductDetailPresenter(appConfig, userSessionManager)

    private val tabChangeListener = ProductDetailTabListener(this, 0)

    private val analyticsTracker: AnalyticEventRepository by inject()

    /**
     * Activity result launchers must be registered before the fragment reaches the created state,
     * so they are field initialisers rather than being set up in a lifecycle method.
     */
    private val loginLauncher =
        registerForActivityResult(androidx.fragment.app.d0_2(2), ProductDetailResultCallback(this, 0))
    private val shareLauncher =
        registerForActivityResult(MediaGalleryContract(), ProductDetailResultCallback(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is a process-wide static switch that applies to every WebView in the app, not only
        // to this screen's.
        WebView.setWebContentsDebuggingEnabled(false)

        // Each setup runs in its own coroutine, so one that suspends for a long time does not hold
        // back the others. lifecycleScope follows the fragment, not its view, so these outlive a
        // view recreation and are cancelled only in onDestroy.
        lifecycleScope.launch {
            setupProductDataStates()
        }

        lifecycleScope.launch {
            setupSectionsEvents()
        }

        lifecycleScope.launch {
            setupReviewsEvents()
        }

        lifecycleScope.launch {
            setupWishlistEvents()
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
            setupMiscViewStates()
        }

        lifecycleScope.launch {
            setupErrorStates()
        }

        lifecycleScope.launch {
            setupRetryButtonState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131558775, container, false)

        // Looks up a view of the layout and fails on the first one that is missing
        fun <T : View> findRequiredView(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewLookup.findChildViewById(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )
        }

        val buyBoxView = findRequiredView<ProductDetailAddToCartView>(2131361904)
        val backButton = findRequiredView<Button>(2131361942)
        val brandTextView = findRequiredView<TextView>(2131361965)
        val breadcrumbsView = findRequiredView<ProductDetailBreadcrumbsView>(2131361968)
        val logoLink = findRequiredView<TextView>(2131362201)
        val detailsContainer = findRequiredView<LinearLayout>(2131362202)
        val descriptionContainer = findRequiredView<LinearLayout>(2131362205)
        val webView = findRequiredView<WebView>(2131362206)
        val headerComposeView = findRequiredView<ComposeView>(2131362225)
        val featuresContainer = findRequiredView<LinearLayout>(2131362263)
        val featuresTitle = findRequiredView<TextView>(2131362265)
        findRequiredView<LinearLayout>(2131362328)
        findRequiredView<TextView>(2131362329)
        val financeContainer = findRequiredView<LinearLayout>(2131362330)
        val financeOptionsView = findRequiredView<ProductDetailFinanceOptionsView>(2131362336)
        val imagePager = findRequiredView<ProductDetailImagePagerView>(2131362439)
        findRequiredView<ProductDetailGapView>(2131362492)
        val overviewContainer = findRequiredView<LinearLayout>(2131362721)
        val overviewView = findRequiredView<ProductDetailOverviewView>(2131362728)
        val ratingBar = findRequiredView<ProductRatingBar>(2131362729)
        // Besides being present, this view must be a FrameLayout, or the cast throws.
        val ratingSummary = DelegatingHolder(findRequiredView<View>(2131362731) as FrameLayout)
        findRequiredView<ComposeView>(2131362741)
        val upperGapView = findRequiredView<ProductDetailGapView>(2131362754)
        val backToTopFab = findRequiredView<ComposeView>(2131362755)
        val reviewsButton = findRequiredView<Button>(2131362765)
        val reviewsTitle = findRequiredView<TextView>(2131362767)
        val reviewsView = findRequiredView<ProductDetailReviewsView>(2131362768)
        val reviewsGapView = findRequiredView<ProductDetailGapView>(2131362769)
        val reviewsContainer = findRequiredView<LinearLayout>(2131362772)
        val scrollView = findRequiredView<ListeningStickScrollView>(2131362799)
        val sectionToggle = findRequiredView<TextView>(2131362865)
        val sectionContent = findRequiredView<LinearLayout>(2131362866)
        val sectionFooter = findRequiredView<LinearLayout>(2131362867)
        findRequiredView<FrameLayout>(2131362895)
        val tabLayout = findRequiredView<TabLayout>(2131362920)
        val titleDescriptionView = findRequiredView<ProductDetailTitleDescriptionView>(2131362965)
        val toolbar = findRequiredView<MelnolorToolbar>(2131362969)
        val childToolbar = findRequiredView<ComposeView>(2131363032)
        val upsellsView = findRequiredView<ProductDetailUpsellsView>(2131363033)

        // The root of the inflated layout must be a CoordinatorLayout.
        val root = view as CoordinatorLayout
        val binding = ProductDetailBinding(
            root,
            buyBoxView, backButton, brandTextView, breadcrumbsView, logoLink,
            detailsContainer, descriptionContainer, webView, headerComposeView, featuresContainer,
            featuresTitle, financeContainer, financeOptionsView, imagePager, overviewContainer,
            overviewView, ratingBar, ratingSummary, upperGapView,
            backToTopFab, reviewsButton, reviewsTitle,
            reviewsView, reviewsGapView, reviewsContainer, scrollView, sectionToggle,
            sectionContent, sectionFooter, tabLayout, titleDescriptionView,
            toolbar, childToolbar, upsellsView
        )
        // Stored before the toolbar and observers are set up, so anything reading the field during
        // that setup finds it.
        this.binding = binding
        setupToolbar(false, binding)

        productViewModel.run {
            // Observers are tied to viewLifecycleOwner, so they are removed when the view is
            // destroyed and never run after binding has been nulled.
            detailsViewModel.displayData.observe(viewLifecycleOwner, Observer(ProductDetailToggleCallback(this@ProductDetailFragment, binding, 5)))
            detailsViewModel.displayErrorData.observe(viewLifecycleOwner, Observer(ProductDetailToggleCallback(this@ProductDetailFragment, binding, 0)))
            detailsViewModel.displayErrorMessage.observe(viewLifecycleOwner, Observer(ProductDetailToggleCallback(this@ProductDetailFragment, binding, 1)))
            reviewsViewModel.displayData.observe(viewLifecycleOwner, Observer(ProductDetailToggleCallback(this@ProductDetailFragment, binding, 2)))
            reviewsViewModel.displayErrorData.observe(viewLifecycleOwner, Observer(ProductDetailSectionsCallback(binding, 0)))
            wishlistViewModel.errorState.observe(viewLifecycleOwner, Observer(ProductDetailToggleCallback(this@ProductDetailFragment, binding)))
        }

        ratingBar.setOnClickListener(ProductDetailClickListener(this, 0))

        productViewModel.run {
            detailsViewModel.displayErrorData.observe(viewLifecycleOwner, Observer(ProductDetailSectionsCallback(binding, 1)))
            detailsViewModel.logoLinkAvailabilityChanged.observe(viewLifecycleOwner, Observer(ProductDetailToggleCallback(this@ProductDetailFragment, binding, 4)))
        }

        logoLink.setOnClickListener(ProductDetailClickListener(this, 1))

        productViewModel.run {
            detailsViewModel.displayErrorMessage.observe(viewLifecycleOwner, Observer(ProductDetailSectionsCallback(binding, 2)))
            detailsViewModel.descriptionVisibilityChanged.observe(viewLifecycleOwner, Observer(ProductDetailToggleCallback(this@ProductDetailFragment, binding, 6)))
        }

        sectionToggle.setOnClickListener(ProductDetailClickListener(this, 3))

        productViewModel.reviewsViewModel.displayData.observe(viewLifecycleOwner, Observer(ProductDetailSectionsCallback(binding, 3)))
        productViewModel.detailsViewModel.productLoadedState.observe(viewLifecycleOwner, Observer(ProductDetailToggleCallback(this@ProductDetailFragment, binding, 7)))

        reviewsTitle.setOnClickListener(ProductDetailClickListener(this, 4))
        reviewsButton.setOnClickListener(ProductDetailClickListener(this, 5))

        childToolbar.setContent {
            AlminiumTheme {
                ProductDetailChildToolbar(
                    productDetailViewModel = productViewModel,
                    navigationManager = navigationManager,
                    toCart = {
                        presenter.openCart(viewLifecycleOwner)
                    },
                    toLogin = {
                        presenter.openLogin()
                    },
                    shareButtonClicked = {
                        presenter.onShareButtonClicked(requireContext())
                    },
                    onAddOrRemoveProductToOrFromWishlist = { product ->
                        presenter.onAddOrRemoveProductToOrFromWishlist(
                            context = requireContext(),
                            product = product,
                            isAlreadyInWishlist = productViewModel.wishlistViewModel.isProductInWishlist
                        )
                    },
                    userSessionManager = userSessionManager,
                    eventListener = ProductDetailEventListener(this)
                )
            }
        }

        backToTopFab.setContent {
            AlminiumTheme {
                ChildToolbarFab(
                    productDetailViewModel = productViewModel,
                    userSessionManager = userSessionManager,
                    wishlistManager = wishlistManager,
                    addOrRemoveProductToOrFromWishlist = { product ->
                        presenter.onAddOrRemoveProductToOrFromWishlist(
                            context = requireContext(),
                            product = product,
                            isAlreadyInWishlist = productViewModel.wishlistViewModel.isProductInWishlist
                        )
                    },
                    onShareClicked = {
                        presenter.onShareButtonClicked(requireContext())
                    }
                )
            }
        }

        overviewView.setup(
            productViewModel,
            viewLifecycleOwner,
            navigationManager as Navigator,
            storeCodeProvider,
            childFragmentManager
        )
        return root
    }

    override fun onDestroy() {
        // Disposables are cleared in onDestroy rather than onDestroyView because the presenter
        // lives as long as the fragment, across view recreations.
        presenter.disposables.d()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed before the binding reference is dropped, because the view
        // cannot be reached afterwards.
        binding?.webView?.destroy()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        binding?.let {
            val webView = it.webView
            // The height is kept in the view model so it survives the view being recreated.
            productViewModel.webviewHeight = webView.height
            webView.onPause()
        }
        // The API 23 split is complementary: on 23 and below, finishUpdate runs here; above 23, it
        // runs in onStop. Either way it runs once per pause and stop cycle.
        if (Build.VERSION.SDK_INT <= 23) binding?.imagePager?.adapter?.finishUpdate()
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > 23) binding?.imagePager?.adapter?.finishUpdate()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Normally set by onCreateView. If it is absent, none of the wiring below happens.
        val binding = binding ?: return
        val productDetailWishlistViewModel = productViewModel.wishlistViewModel

        binding.apply {
            imagePager.setWishlistVM(productDetailWishlistViewModel)
            imagePager.setCallback(this@ProductDetailFragment)
            backButton.setDebouncedClickListener(ProductDetailNavigationAction(this@ProductDetailFragment, 0))
            brandTextView.setDebouncedClickListener(ProductDetailNavigationAction(this@ProductDetailFragment, 1))

            webView.run {
                // JavaScript is turned on for this WebView only; the SetJavaScriptEnabled lint
                // warning is suppressed on the method for this line.
                settings.javaScriptEnabled = true
                WebViewUtils.setAlgorithmicDarkening(this)
            }

            setHasOptionsMenu(true)

            scrollView.apply {
                // Each view creation brings a new scroll view, so adding the listener here does
                // not pile up duplicates across recreations.
                listeners.add(ReviewSubmitAction(2, this@ProductDetailFragment, binding))
            }

            tabLayout.a(tabChangeListener)
        }
        productViewModel.buyViewModel.run {
            setupBuyBoxViewObserver(binding, this)
        }

        productViewModel.reviewsViewModel.run {
            setupReviewsActionObservers(binding, this)
        }

        ProductDetailPresenter(binding, productViewModel)
        FS.unmask(view)
    }

    private fun setupBuyBoxViewObserver(
        binding: ProductDetailBinding,
        buyVM: BuyViewModel
    ) {
        val buyBoxView = binding.buyBoxView

        buyVM.run {
            productStream.observe(viewLifecycleOwner, Observer(AddToCartViewUpdater(buyBoxView, 0)))
            viewStateLiveData.observe(viewLifecycleOwner, Observer(AddToCartViewUpdater(buyBoxView, 1)))
            buyViewStateEvents.observe(viewLifecycleOwner, Observer(AddToCartViewUpdater(buyBoxView, 2)))

            val productStream = productStream
            val buyViewState = viewStateLiveData
            // Whenever productStream or viewStateLiveData emits, the combined value is recomputed
            // from both sources, and the buy box is updated from that single result.
            val combined = MediatorLiveData<Boolean>()
            val observer = CombinedLiveDataObserver(
                combined,
                AffiliateShopMapper(2),
                productStream,
                buyViewState
            )
            combined.addSource(productStream, observer)
            combined.addSource(buyViewState, observer)
            combined.observe(viewLifecycleOwner, Observer(AddToCartViewUpdater(buyBoxView, 3)))
        }

        buyBoxView.bindings.let {
            it.trackButton.setOnClickListener(BuyButtonClickListener(buyVM, 4))
            it.finishButton.setOnClickListener(BuyButtonClickListener(buyVM, 5))
            it.closeButton.setOnClickListener(BuyButtonClickListener(buyVM, 6))
            it.buyNowButton.setOnClickListener(BuyButtonClickListener(buyVM, 0))
            it.addToCartButton.setOnClickListener(BuyButtonClickListener(buyVM, 1))
            it.wishlistButton.setOnClickListener(BuyButtonClickListener(buyVM, 2))
            it.shareButton.setOnClickListener(BuyButtonClickListener(buyVM, 3))
        }

    }

    private fun setupReviewsActionObservers(
        binding: ProductDetailBinding,
        reviewsVm: ProductDetailReviewsViewModel
    ) {
        val reviewsView = binding.reviewsView

        reviewsView.bindings.let {
            it.writeReviewButton.setOnClickListener(ClickHandler(reviewsVm, 14))
        }

        reviewsVm.run {
            hasReviews.observe(viewLifecycleOwner, Observer(ChangeAddressOverviewLambda(reviewsView, 2)))
        }
    }

    fun detailViewModel(): ProductDetailViewModel = productViewModel

    fun currentProduct(): RefactorProduct? {
        // productState must already hold a value: a null value fails the non-null cast and throws.
        // Returns null when the state carries no data yet.
        val productState = productViewModel.productState.value as LoadingState<*>
        val data = productState.data as ProductDetailState?
        return data?.product
    }

    fun setupToolbar(toolbarTitle: Boolean, binding: ProductDetailBinding) {
        val context: Context = requireContext()
        getStoreCode(storeCodeProvider)
        val sharedPref =
            context.getSharedPreferences("com.melnolor.Melnolor.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
        // When no search term is stored, the toolbar starts with an empty search field.
        val previousSearchToken = sharedPref.getString("com.melnolor.searchTerm", null) ?: ""
        binding.toolbar.setToolbarContent(
            searchTerm = previousSearchToken,
            searchBarContent = {
                SearchBar(
                    searchPage = SearchPage.PRODUCT_DETAIL,
                    onNavigateToCart = null,
                    showSearchBar = toolbarTitle,
                    onToolbarFocusedHandler = {}
                )
            },
            toolbarOptions = ToolbarOptions()
        )
    }

    fun shareProduct() {
        // Does nothing when no product has loaded, so no share event is tracked then either.
        val product = currentProduct() ?: return
        val sendIntent = Intent()
        sendIntent.setAction(Intent.ACTION_SEND)
        val productTitle = product.title
        val url = product.buildBuyUrl(apiClient)
        // The share text is the title, a space, then the buy URL. For example, "Desk Lamp" and its
        // URL become "Desk Lamp " followed by that URL.
        sendIntent.putExtra(Intent.EXTRA_TEXT, productTitle + " " + url)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, productTitle)
        sendIntent.setType("text/plain")
        val chooser =
            Intent.createChooser(sendIntent, "Share to")
        // When the fragment is detached, context is null and no chooser opens, but the share event
        // below is still tracked.
        context?.startActivity(chooser)

        analyticsTracker.track(ShareEvent(product))
    }

    fun showUpsells(binding: ProductDetailBinding) {
        // Show the upsells view
        binding.upsellsView.visibility = View.VISIBLE

        binding.upsellsView.setOnProductClickListener(com.google.android.gms.measurement.internal.T_2(this))

        binding.upsellsView.run {
            // The fade-in starts before visibility is set again, so the view animates in instead
            // of appearing at once.
            startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in_long))
            setVisibility(View.VISIBLE)
            // Posted so it runs after the upsells view has been laid out.
            post(TaskRunner(binding, 15))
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
            val alertDialogBuilder =
                AlertDialogBuilder(fragment.requireContext(), 0)
            alertDialogBuilder.setMessage(messageBody)
            val dialogParams: DialogParams = alertDialogBuilder.dialogParams
            dialogParams.iconId = resourceId
            dialogParams.title = titleToDisplay

            // withPositiveButton takes precedence: when it is true, only OK is added, whatever
            // withNegativeButton is. Cancel is added only when withPositiveButton is false. When
            // both are false, the dialog has no buttons.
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
            // shouldExpand true shows the down arrow, and false shows the up arrow.
            val expandableIcon =
                if (shouldExpand)
                    R.drawable.product_detail_description_arrow_down
                else
                    R.drawable.product_detail_description_arrow_up
            val expandableIconDrawable =
                DrawableLoader.getDrawable(textView.context, expandableIcon)

            // Relative drawables put the arrow on the end side, which is the left in right-to-left
            // layouts.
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
            // When no tab exists at this index, nothing changes. GONE also removes the space the
            // tab would take.
            binding.tabLayout.getTabAt(productDetailTab.index)?.g?.visibility =
                if (show) View.VISIBLE else View.GONE
        }
    }
}
