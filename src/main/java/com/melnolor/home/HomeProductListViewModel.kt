/*
 * Runs a home screen's data: on creation it fetches six sections concurrently, publishes each into
 * LiveData, then sets exactly one of the loading, error and content flags and reports promo views.
 * Every fetch goes through fetchAsync, which records an ApiException and publishes a default
 * instead of failing. loadMore and loadPage append trending pages to the home feed. They share
 * isLoadingProducts and hasNextPage with loadData, so paging waits for the first load to finish.
 * Customer changes refresh the wishlist and recently viewed lists, and a config flow keeps the
 * search placeholder current.
 */
package com.melnolor.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnolor.R
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.ext.mutable
import com.melnolor.ext.nonNullMutable
import com.melnolor.manager.AppConfigManager
import com.melnolor.utils.NonNullMutableLiveData
import com.norvotec.managers.CustomerManager
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBanner
import com.norvotec.refactormodel.RestBrandListModel
import com.norvotec.refactormodel.RestMenuItem

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.drop
import org.koin.java.KoinJavaComponent

/**
 * resourceResolver is used only once, to set the initial search placeholder; analytics receives
 * every promo-view event.
 */
class HomeProductListViewModel(
    resourceResolver: (Int) -> String,
    private val analytics: HomeAnalytics
) : ViewModel() {

    /**
     * True from the start of loadData until all its jobs join, and during each loadPage; loadMore
     * does nothing while it is set.
     */
    private var isLoadingProducts = false
    val showLoading = mutable(true)
    val showError = mutable(false)
    val showContent = mutable(false)
    val deals: NonNullMutableLiveData<List<RestBanner>> = nonNullMutable(emptyList())
    val browse: NonNullMutableLiveData<List<RestMenuItem>> = nonNullMutable(emptyList())
    val categories: NonNullMutableLiveData<List<RestBanner>> = nonNullMutable(emptyList())
    val brands: NonNullMutableLiveData<List<RestBrandListModel>> = nonNullMutable(emptyList())
    /**
     * Banners are set only by loadData; loadPage keeps them and extends the product list.
     */
    val homeFeed = nonNullMutable(FetchProductResult())
    val recent: NonNullMutableLiveData<List<RefactorProduct>> = nonNullMutable(emptyList())
    val wishlist: NonNullMutableLiveData<List<RefactorProduct>> = nonNullMutable(emptyList())
    val recommended: NonNullMutableLiveData<List<RefactorProduct>> = nonNullMutable(emptyList())
    val searchPlaceholderString =
        nonNullMutable(resourceResolver(R.string.search_for_products))

    /**
     * loadMore increments this before requesting, so the first call after the initial load
     * requests page 2.
     */
    private var currentPage = 1
    private var hasNextPage = true
    private val homePageService: HomePageService by KoinJavaComponent.inject(HomePageService::class.java)

    /**
     * Each call starts its own coroutines and returns at once, so all three run side by side.
     */
    init {
        loadData()
        listenForCustomerUpdates()
        setSearchPlaceholderString()
    }

    /**
     * Starts two independent fetches and returns without waiting; either list becomes empty if its
     * request throws ApiException.
     */
    fun refreshUserData() {
        refreshRecentlyViewed()
        refreshWishlist()
    }

    /**
     * If the first load reported another page, one call loads page 2, and calls made while that
     * request is in flight are ignored.
     */
    fun loadMore() {
        if (hasNextPage && !isLoadingProducts) {
            currentPage++
            loadPage(currentPage)
        }
    }

    fun onRetry() {
        loadData()
    }

    /**
     * These three helpers leave exactly one state flag true.
     */
    private fun showLoading() {
        showLoading.value = true
        showError.value = false
        showContent.value = false
    }

    private fun showError() {
        showError.value = true
        showLoading.value = false
        showContent.value = false
    }

    private fun showContent() {
        showContent.value = true
        showLoading.value = false
        showError.value = false
    }

    private fun loadData() {
        isLoadingProducts = true
        showLoading()
        // Each fetch is already running when it is created; the coroutine below only waits for
        // them, so the join order does not change the total time.
        val browseJob = fetchAsyncList(browse) { homePageService.fetchBrowseList() }
        val dealsJob = fetchAsyncList(deals) { homePageService.fetchDeals() }
        val categoriesJob = fetchAsyncList(categories) { homePageService.fetchPopularCategories() }
        val brandsJob = fetchAsyncList(brands) { homePageService.fetchFeaturedBrands() }
        val homeFeedJob = fetchAsync(homeFeed, FetchProductResult()) { fetchHomeFeed() }
        val recommendedJob = fetchAsyncList(recommended) { homePageService.fetchRecommendedProducts() }

        viewModelScope.launch {

            browseJob.join()
            dealsJob.join()
            categoriesJob.join()
            brandsJob.join()
            homeFeedJob.join()
            recommendedJob.join()
            // Cleared only after every section is in place, so a loadMore cannot append to a feed
            // that is about to be replaced.
            isLoadingProducts = false
            // A reload pages on as the feed it fetched says, after a failed page too.
            hasNextPage = homeFeed.value.hasNextPage

            // Only an error when every section came back empty
            if (browse.value.isEmpty() && deals.value.isEmpty() && categories.value.isEmpty() &&
                brands.value.isEmpty() && homeFeed.value.products.isEmpty() && recommended.value.isEmpty()
            ) {
                showError()
            } else {
                showContent()
            }

            // Runs in both outcomes; after an all-empty load there is nothing to report.
            trackHomeLoaded()
        }
    }

    /**
     * Positions count within each section. Hero banners include the mobile-exclusive ads after the
     * feed's own banners, so 3 feed banners and 2 ads report positions 0 to 4, with the ads at 3
     * and 4.
     */
    private fun trackHomeLoaded() {
        //banner
        homeFeed.value.banners.forEachIndexed { index, banner ->
            analytics.trackPromoViewed("Hero Banners", banner.analyticsData(index))
        }

        //deals
        deals.value.forEachIndexed { index, deal ->
            analytics.trackPromoViewed("Current Deals", deal.analyticsData(index))
        }

        //categories
        categories.value.forEachIndexed { index, category ->
            analytics.trackPromoViewed("Popular Categories", category.analyticsData(index))
        }

        //brands
        brands.value.forEachIndexed { index, brand ->
            analytics.trackPromoViewed("Featured Brands", brand.analyticsData(index))
        }
    }

    /**
     * Both requests run concurrently. If either throws ApiException, its await rethrows it, and
     * fetchAsync replaces the whole feed with an empty result.
     */
    private suspend fun fetchHomeFeed(): FetchProductResult {
        val deferredFeed = viewModelScope.async { homePageService.fetchHomeFeed() }
        val deferredBanners = viewModelScope.async { homePageService.fetchMobileExclusiveBanners() }
        val homeFeed = deferredFeed.await()
        val ads = deferredBanners.await()
        return FetchProductResult(homeFeed.banners + ads, homeFeed.products, homeFeed.hasNextPage, homeFeed.page)
    }

    /**
     * Only ApiException is caught; finally clears the guard whatever the outcome, so paging is
     * never stuck in the loading state.
     */
    private fun loadPage(page: Int) {
        isLoadingProducts = true
        viewModelScope.launch {
            try {
                val trending = homePageService.fetchTrending(page)
                hasNextPage = trending.hasNextPage
                // With 20 products loaded and a page of 20 returned, the feed holds 40, keeping
                // its existing banners.
                homeFeed.value = FetchProductResult(
                    homeFeed.value.banners,
                    homeFeed.value.products + trending.products,
                    hasNextPage = trending.hasNextPage,
                    page = trending.page
                )
            } catch (e: ApiException) {
                Errors.recordApiException(e)
                // Stops further paging until a later loadData sets the flag from a fresh feed.
                hasNextPage = false
                homeFeed.value = FetchProductResult(
                    homeFeed.value.banners,
                    homeFeed.value.products,
                    hasNextPage = false,
                    homeFeed.value.page
                )
            } finally {
                isLoadingProducts = false
            }
        }
    }

    private fun listenForCustomerUpdates() {
        viewModelScope.launch {
            // The first emission is skipped, so only later customer changes refresh the lists; the
            // collection lasts as long as viewModelScope.
            CustomerManager.customerFlow.drop(1).collect {
                refreshUserData()
            }
        }
    }

    private fun setSearchPlaceholderString() {
        viewModelScope.launch {
            // Each emitted value replaces the placeholder for as long as the ViewModel lives.
            AppConfigManager.searchPlaceholderFlow.collect {
                searchPlaceholderString.value = it
            }
        }
    }

    private fun refreshWishlist() {
        fetchAsyncList(wishlist) { homePageService.fetchWishlistProducts() }
    }

    private fun refreshRecentlyViewed() {
        fetchAsyncList(recent) { homePageService.fetchRecentlyViewed() }
    }

    private fun <T> fetchAsyncList(
        liveData: MutableLiveData<List<T>>,
        request: suspend () -> List<T>
    ): Job = fetchAsync(liveData, emptyList(), request)

    /**
     * Returns the Job so loadData can join it. Exceptions other than ApiException are not caught
     * and propagate to viewModelScope.
     */
    private fun <T> fetchAsync(
        liveData: MutableLiveData<T>,
        default: T,
        request: suspend () -> T
    ): Job {
        return viewModelScope.launch {
            try {
                // viewModelScope runs on the main dispatcher, so setting value directly on the
                // LiveData here is allowed.
                liveData.value = request()
            } catch (e: ApiException) {
                Errors.recordApiException(e)
                liveData.value = default
            }
        }
    }

    /**
     * A plain substring test anywhere in the URL; it does not parse the URL.
     */
    fun isMelnolorFirstUrl(url: String): Boolean {
        return url.contains("melnolor-first")
    }

}
