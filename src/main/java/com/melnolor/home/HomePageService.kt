package com.melnolor.home

import com.melnolor.common.errors.ApiExceptionMapper
import com.melnolor.list.product.getEnvironmentName
import com.melnolor.utils.ViewUtils
import com.melnolor.wishlist.WishlistRepositoryImpl
import com.norvotec.api.EnvironmentProvider
import com.norvotec.api.MelnolorApi
import com.norvotec.managers.CustomerManagerImpl
import com.norvotec.managers.ProductManager
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBanner
import com.norvotec.refactormodel.RestBrandListModel
import com.norvotec.refactormodel.RestMenuItem
import customer.CustomerSource
import kotlinx.coroutines.rx2.await
import java.util.NoSuchElementException

// Bridge between the app and the backend for home page data
// handles getting banners, deals, the menu, recently viewed products and the wishlist of the current customer
class HomePageService(
    val customerSource: CustomerSource,
    val apiService: MelnolorApi, // For fetching the menu
    val productRepository: ProductManager,
    val environmentProvider: EnvironmentProvider,
    val wishlistRepository: WishlistRepositoryImpl
) {

    // Grabs the banners of the given category page
    suspend fun fetchBanners(category: String): List<RestBanner> {
        // Only page 1 is requested, so banners from later pages of the category never appear here.
        val productResult = fetchProducts(category, 1)
        return productResult.banners
    }

    companion object {
        // The display slug of the home feed: trending products, led by the hero banners
        const val HOME_FEED = "desktop-homepage"
    }

    // Loads the banners of the current deals page
    suspend fun fetchDeals(): List<RestBanner> = fetchProducts("melnolor-current-deals", 1).banners

    // The banners of the popular categories, mobile exclusive and Melnolor First giveaway displays
    suspend fun fetchPopularCategories(): List<RestBanner> = fetchBanners("popular-categories")

    suspend fun fetchMobileExclusiveBanners(): List<RestBanner> = fetchBanners("mobile-exclusive")

    suspend fun fetchFirstGiveaways(): List<RestBanner> = fetchBanners("melnolor-first-giveaways")

    // Page 1 of the home feed (trending products with the hero banners), and its later pages
    suspend fun fetchHomeFeed(): FetchProductResult = fetchProducts(HOME_FEED, 1)

    suspend fun fetchTrending(page: Int): FetchProductResult = fetchProducts(HOME_FEED, page)

    // The "browse by" pills of the home menu
    suspend fun fetchBrowseList(): List<RestMenuItem> = mapErrors { apiService.getMenu().menu }

    // The brands featured on the mobile home page, for the current store
    suspend fun fetchFeaturedBrands(): List<RestBrandListModel> =
        mapErrors { apiService.getBrands("Mobile featured", getEnvironmentName(environmentProvider)) }

    // Products recommended for this shopper on the home page
    suspend fun fetchRecommendedProducts(): List<RefactorProduct> =
        mapErrors { apiService.getHomepagePredictions(10).products.orEmpty() }

    // Any failure of a direct API call reaches the caller as the app's mapped API exception.
    private suspend inline fun <T> mapErrors(call: () -> T): T = try {
        call()
    } catch (t: Throwable) {
        throw ApiExceptionMapper.toApiException(t, false)
    }

    // Fetches the menu for the given path, adjusted for the current environment
    suspend fun fetchMenuLike(menuPath: String) =
        apiService.getMenuPage(menuPath.replace("{STORE_CODE}", getEnvironmentName(environmentProvider))).menu

    // Base method to hit the API and list products for a specific page/category
    // splits up the returned items into banners, products, and metadata
    suspend fun fetchProducts(
        category: String,
        page: Int,
    ): FetchProductResult {
        val response = productRepository.fetchHomeScreenProducts(
            departmentSlug = category,
            max = page,
        )
        // Only RestBanner and RefactorProduct items are kept by the filters below; any other item
        // type is dropped.
        val listItems = ViewUtils.orEmptyList(response.items)
        // Argument order is banners, products, hasNextPage, then the page number reported by the
        // response.
        return FetchProductResult(
            listItems.filterIsInstance<RestBanner>(),
            listItems.filterIsInstance<RefactorProduct>(),
            response.meta.hasNextPage,
            response.meta.page,
        )
    }

    // Grabs the products the user viewed recently; an empty source yields an empty list
    suspend fun fetchRecentlyViewed(): List<RefactorProduct> {
        return try {
            // The NoSuchElementException branch must come before the Throwable branch, which would
            // otherwise wrap it as an API error.
            ViewUtils.orEmptyList(apiService.getLastViewedProducts(getEnvironmentName(environmentProvider)).await().products)
        } catch (e: NoSuchElementException) {
            emptyList()
        } catch (t: Throwable) {
            // Every other failure is rethrown through ApiExceptionMapper instead of being
            // swallowed.
            throw ApiExceptionMapper.toApiException(t, false)
        }
    }

    // Grabs the wishlisted items unless there is no customer or the customer fails the check
    suspend fun fetchWishlistProducts(): List<RefactorProduct> {
        // customerSource must be a CustomerManagerImpl; any other CustomerSource fails here with
        // ClassCastException. A null customer means no wishlist.
        val customer = (customerSource as CustomerManagerImpl).getCustomer().getOrNull()
        // The check only runs for a non-null customer, and the wishlist request is made only for a
        // signed-in customer.
        return if (customer == null || !customer.authenticated) emptyList() else wishlistRepository.getWishlistItems().products
    }
}
