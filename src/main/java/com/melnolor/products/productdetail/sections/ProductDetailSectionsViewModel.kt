/*
 * Holds the UI state of the product detail screen's tabs and collapsible sections: the selected
 * tab, one expanded flag per section, and whether description and specifications exist. Selecting
 * a tab records it, expands its section (Gallery has none), reports the tab name to analytics and
 * emits a one-shot ScrollToSection event. Every state from productStream that carries a product
 * resets the selection to the gallery tab. hasDescription and hasSpecifications are derived from
 * the same stream.
 */
package com.melnolor.products.productdetail.sections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.melnolor.loading.LoadingState
import com.melnolor.products.productdetail.descriptionTab
import com.melnolor.products.productdetail.galleryTab
import com.melnolor.products.productdetail.reviewsTab
import com.melnolor.products.productdetail.specificationsTab
import kotlinx.coroutines.CoroutineScope
import com.melnolor.products.productdetail.ProductDetailTab
import com.melnolor.products.productdetail.analytics.ProductDetailAnalytics
import com.melnolor.products.productdetail.product.ProductDetailsData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class ProductDetailSectionsViewModel(
    scope: CoroutineScope,
    val productStream: StateFlow<LoadingState<ProductDetailsData>>,
    private val analytics: ProductDetailAnalytics
) {
    /**
     * Starts on the gallery tab; listenForProductUpdates puts it back there for each loaded
     * product.
     */
    private val _selectedTab = MutableLiveData(galleryTab)
    val selectedTab: MutableLiveData<ProductDetailTab> = _selectedTab

    /**
     * Description, details, questions and reviews start expanded and specifications starts
     * collapsed. selectTab only ever sets flags to true, and views can also write these flags
     * through the public MutableLiveData properties.
     */
    private val _descriptionExpanded = MutableLiveData(true)
    val descriptionVisible: MutableLiveData<Boolean> = _descriptionExpanded

    private val _detailsExpanded = MutableLiveData(true)
    val detailsVisible: MutableLiveData<Boolean> = _detailsExpanded

    private val _specificationsExpanded = MutableLiveData(false)
    val specificationsVisible: MutableLiveData<Boolean> = _specificationsExpanded

    private val _questionsExpanded = MutableLiveData(true)
    val questionsVisible: MutableLiveData<Boolean> = _questionsExpanded

    private val _reviewsExpanded = MutableLiveData(true)
    val reviewsVisible: MutableLiveData<Boolean> = _reviewsExpanded

    /**
     * Whether the loaded product has a description or specifications; their tabs and sections
     * show only then.
     */
    val hasDescription: LiveData<Boolean> =
        productStream.map { !it.data?.product?.productDescription.isNullOrEmpty() }.asLiveData()

    /**
     * False while no data is loaded and when facetCollections is null or empty.
     */
    val hasSpecifications: LiveData<Boolean> =
        productStream.map { !it.data?.product?.facetCollections.isNullOrEmpty() }.asLiveData()

    /**
     * With replay 0, a collector that subscribes after an emit misses it. One buffer slot with
     * DROP_OLDEST means tryEmit never fails, so if two taps arrive before the collector runs, only
     * the later scroll is kept.
     */
    val _scrollToSection = MutableSharedFlow<ScrollToSection>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        listenForProductUpdates(scope)
    }

    /**
     * mapNotNull skips loading states that have no product. Only the selected tab is reset;
     * expansion flags stay as they were and no scroll is emitted.
     */
    private fun listenForProductUpdates(scope: CoroutineScope) {
        scope.launch {
            productStream
                .mapNotNull { it.data?.product }
                .collect {
                    // LiveData.setValue must run on the main thread, so the scope passed in has to
                    // collect there.
                    _selectedTab.value = galleryTab
                }
        }
    }

    /**
     * Matches the index against each tab's index; any other value throws. For example, passing
     * descriptionTab.index selects Description, forces its section open, logs "Description" and
     * requests a scroll to it.
     */
    fun selectTab(index: Int) {
        when (index) {
            galleryTab.index -> {
                _selectedTab.value = galleryTab // no collapse/expand logic for Gallery tab
                analytics.trackTabSelected("Gallery")
                _scrollToSection.tryEmit(ScrollToSection(galleryTab))
            }

            descriptionTab.index -> {
                _selectedTab.value = descriptionTab
                _descriptionExpanded.value = true // ignore current state, only ever expand
                analytics.trackTabSelected("Description")
                _scrollToSection.tryEmit(ScrollToSection(descriptionTab))
            }

            specificationsTab.index -> {
                _selectedTab.value = specificationsTab
                _specificationsExpanded.value = true // ignore current state, only ever expand
                analytics.trackTabSelected("Specifications")
                _scrollToSection.tryEmit(ScrollToSection(specificationsTab))
            }

            // Delegates so that picking the tab by index and calling selectReviewsTab directly
            // follow the same path.
            reviewsTab.index -> {
                selectReviewsTab()
            }

            else -> throw IllegalArgumentException("No such tab index: $index")
        }
    }

    fun selectReviewsTab() {
        // This local shadows the top-level reviewsTab and holds the same value.
        val reviewsTab = reviewsTab
        _selectedTab.value = reviewsTab
        _reviewsExpanded.value = true // ignore current state, only ever expand
        analytics.trackTabSelected("Reviews")
        _scrollToSection.tryEmit(ScrollToSection(reviewsTab))
    }

    /**
     * Reads only the current snapshot and does nothing while no product is loaded.
     */
    fun trackProductAction(action: String) {
        productStream.value.data?.product?.let { product ->
            analytics.trackProductView(product, action)
        }
    }
}
