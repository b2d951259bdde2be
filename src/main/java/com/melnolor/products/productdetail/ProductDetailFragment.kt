package com.melnolor.products.productdetail

import android.text.TextUtils
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import breadcrumbs.BreadcrumbsAdapter
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.products.productdetail.breadcrumbs.ProductDetailBreadcrumbsView
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import viewutils.setVisible

/**
 * Collection runs only while the view is at least STARTED and restarts after each stop.
 * distinctUntilChanged only drops repeats within one STARTED period, so a restart can render the
 * same product again.
 */
internal fun ProductDetailFragment.setupProductDataStates() {
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // States without a product are skipped, so views keep whatever was last rendered until
            // a product arrives.
            productViewModel.productState
                .mapNotNull { state -> state.product }
                .distinctUntilChanged()
                .collectLatest { product ->
                    renderProduct(product)
                }
        }
    }
}

internal fun ProductDetailFragment.setupRetryButtonState() {
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            productViewModel.showRetryButton.collectLatest { visible ->
                binding?.retryButton?.apply {
                    setVisible(visible)
                }
            }
        }
    }
}

internal fun ProductDetailFragment.renderProduct(product: RefactorProduct) {
    // After the view is destroyed the binding is null and nothing is rendered.
    val binding = this.binding ?: return

    val activity = requireActivity() as MainActivity

    // The page is read before a new adapter replaces the pager contents. It is restored further
    // down, so a re-render keeps the image the user was on.
    val currentImagePosition = binding.imagePagerView.currentItem

    val viewModelScope = productViewModel.viewModelScope

    val videoPlaybackManager = videoPlaybackManager.value
    val onMediaItemClick = ProductDetailClickListener(this, 2)

    product.modalImageDetails
        ?.takeIf { it.isNotEmpty() }
        ?.let { media ->
            val hasVideoUrl = media.any { !it.videoUrl.isNullOrBlank() }

            // The paging indicator is shown only when there are at least two media items.
            binding.imagePagerView.pagingIndicatorView.isVisible = media.size > 1

            val mediaAdapter = ProductMediaAdapter(
                activity,
                media,
                product.modalTitle,
                onMediaItemClick,
                videoPlaybackManager,
                false
            )
            binding.imagePagerView.playVideoShortcutButton.setContent {
                PlayVideoShortcutButton(hasVideoUrl, media, binding.imagePagerView, mediaAdapter)
            }

            viewModelScope.launch {
                mediaAdapter.progressAnimationController.progressChanges
                    .collect { imageProgress ->
                        val currentItem = binding.imagePagerView.imagePager.currentItem
                        // Each progress value goes to the holder of the page showing at that
                        // moment. That holder is expected to be a GalleryImageViewHolder, and the
                        // cast throws for any other type.
                        binding.imagePagerView.mediaAdapter?.getViewHolder(currentItem)?.apply {
                            this as ProductMediaAdapter.GalleryImageViewHolder
                            playerView.progress = imageProgress
                        }
                    }
            }

            binding.imagePagerView.mediaAdapter = mediaAdapter

            binding.imagePagerView.imagePager.adapter = mediaAdapter

            binding.imagePagerView.imagePager.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {
                        binding.imagePagerView.updatePlayVideoShortcut(position, media, hasVideoUrl)
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                }
            )

            binding.imagePagerView.shareButton.apply {
                visibility = View.VISIBLE

                setOnClickListener(ImagePagerClickListener(binding.imagePagerView, 1))
            }

            // This restores the page captured before the adapter swap.
            binding.imagePagerView.currentItem = currentImagePosition

            // The shortcut state is computed from the restored page rather than from the page a
            // fresh adapter starts on.
            binding.imagePagerView.updatePlayVideoShortcut(
                binding.imagePagerView.imagePager.currentItem,
                media,
                hasVideoUrl
            )
        }

    val titleBinding = binding.titleDescriptionView.binding
    titleBinding.titleTextView.text = product.title

    // Both promo views are hidden first, so a re-render for a sold-out product or one without a
    // promo title clears a pill shown earlier.
    val promoPillBinding = titleBinding.promoPillView.binding
    promoPillBinding.promoTextView.visibility = View.GONE
    val promoPillComposeView = promoPillBinding.promoComposeView
    promoPillComposeView.visibility = View.GONE

    if (!product.isSoldOut) {
        val promoTitle = product.promoPillData?.promoTitle
        if (!promoTitle.isNullOrEmpty()) {
            promoPillComposeView.visibility = View.VISIBLE
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is detached.
            promoPillComposeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            promoPillComposeView.setContent {
                ProductPromoBadge(product)
            }
        }
    }

    val navigationManager = navigationManager

    val breadcrumbsView: ProductDetailBreadcrumbsView = binding.breadcrumbsView

    val breadcrumbs = product.breadcrumbs

    // Null or empty breadcrumbs hide the whole layout, and no adapter is set for them.
    val showBreadcrumbs = !breadcrumbs.isNullOrEmpty()

    breadcrumbsView.binding.breadcrumbsLayout.setVisible(showBreadcrumbs)

    if (showBreadcrumbs) {
        breadcrumbs?.toList()?.let {
            breadcrumbsView.binding.breadcrumbsRecyclerView.adapter =
                BreadcrumbsAdapter(it, navigationManager)
        }
    }

    binding.financeOptionsView.run {
        // Null or empty finance options hide the whole section.
        product.financeOptions?.takeIf { financeOptions ->
            financeOptions.isNotEmpty()
        }?.let { financeOptions ->
            visibility = View.VISIBLE

            // Each provider logo is bound to the first option of its type, or null when absent
            bindFinanceOption(
                this.binding.melnolorMoneyIv,
                financeOptions.firstOrNull { it.type == "epp" }
            )
            bindFinanceOption(
                this.binding.paypalIv,
                financeOptions.firstOrNull { it.type?.contains("braintree") == true }
            )
            bindFinanceOption(
                this.binding.klarnaIv,
                financeOptions.firstOrNull { it.type == "klarna" }
            )
            bindFinanceOption(
                this.binding.zipIv,
                financeOptions.firstOrNull { it.type == "zippay" }
            )
            bindFinanceOption(
                this.binding.afterpayIv,
                financeOptions.firstOrNull { it.type == "afterpay" }
            )
            bindFinanceOption(
                this.binding.openpayIv,
                financeOptions.firstOrNull { it.type == "openpay" }
            )
            bindFinanceOption(
                this.binding.latitudepayIv,
                financeOptions.firstOrNull { it.type == "latitude" }
            )
        } ?: run {
            visibility = View.GONE
        }
    }

    // The features fragment is replaced on every render that has features. Without features, the
    // container layout is hidden.
    product.features?.takeIf { !it.isNullOrEmpty() }?.let {
        with(
            childFragmentManager.beginTransaction()
        ) {
            replace(
                R.id.featuresContainer,
                ProductFeaturesFragment(),
                null
            )
            commit()
        }

        binding.featuresLayout.visibility = View.VISIBLE
    } ?: run {
        binding.featuresLayout.visibility = View.GONE
    }

    product.descriptionHtml.value.takeIf { it.isNotEmpty() }?.let { productDescription ->
        val height = productViewModel.webViewHeight

        with(binding.descriptionWebView) {
            // A stored height is applied once and then cleared, so later renders let the WebView
            // size itself.
            if (height != null) {
                layoutParams.height = height
                productViewModel.webViewHeight = null
            }

            setWebViewClient(
                CustomWebViewClient(
                    binding, navigationManager
                )
            )

            // Relative links and resources in the description resolve against the environment base
            // URL with the product's path appended.
            var urlOrBase = apiClient.value.getEnvironment().baseUrl

            val mediaUrlOrBase = product.urlPath

            urlOrBase += mediaUrlOrBase

            val data = productDescription

            loadDataWithBaseURL(urlOrBase, data, "text/html", "utf-8", null)

            reload()
        }
    }

    product.specifications?.takeIf { !it.isNullOrEmpty() }?.also {
        // The specifications fragment is committed only while the fragment is resumed. A render at
        // any other time adds nothing.
        if (isResumed) {
            with(
                childFragmentManager.beginTransaction()
            ) {
                replace(R.id.specsContainer, ProductSpecificationsFragment(), null)

                commit()
            }
        }
    }

    binding.contentContainer.visibility = View.VISIBLE

    val brand = product.brand

    // TextUtils.isEmpty treats both null and "" as empty, and either case hides the brand.
    if (TextUtils.isEmpty(brand)) {
        binding.brandTextView.visibility = View.GONE
    } else {
        binding.brandTextView.run {
            visibility = View.VISIBLE

            text = brand
        }
    }

    setupToolbar(
        searchIconVisible = false,
        appBarRootBinding = binding
    )

    binding.promoContentComposeView.apply {
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            ProductDetailPromoContent(
                product = product,
                fragment = this@renderProduct
            )
        }
    }
}
