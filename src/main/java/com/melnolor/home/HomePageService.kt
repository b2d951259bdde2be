package com.melnolor.home

import androidx.work.impl.model.f_2
import com.melnolor.common.errors.ApiExceptionMapper
import com.melnolor.list.product.getEnvironmentName
import com.melnolor.utils.ViewUtils
import com.melnolor.wishlist.WishlistRepositoryImpl
import com.norvotec.api.CompatUtils
import com.norvotec.api.EnvironmentProvider
import com.norvotec.api.MelnolorApi
import com.norvotec.managers.CustomerManagerImpl
import com.norvotec.managers.ProductManager
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBanner
import customer.CustomerSource
import kotlinx.coroutines.rx2.await
import java.util.NoSuchElementException

// Bridge between the app and the backend for home page data
// handles getting banners, deals, the menu, recently viewed products and the wishlist of the current customer
class HomePageService(
    val authManager: CustomerSource,
    val apiService: MelnolorApi, // For fetching the menu
    val productRepository: ProductManager,
    val apiConfig: EnvironmentProvider,
    val wishlistRepository: WishlistRepositoryImpl
) {

    // Grabs the banners of the given category page
    suspend fun fetchBanners(category: String): List<RestBanner> {
        // Only page 1 is requested, so banners from later pages of the category never appear here.
        val productResult = fetchProducts(category, 1)
        return productResult.banners
    }

    // Loads the banners of the current deals page
    suspend fun fetchDeals(): List<RestBanner> = fetchProducts("melnolor-current-deals", 1).banners

    // Fetches the menu for the given path, adjusted for the current environment
    suspend fun fetchMenuLike(menuPath: String) =
        apiService.getMenuPage(CompatUtils.replaceStoreCode(menuPath, getEnvironmentName(apiConfig))).menu

    // Base method to hit the API and list products for a specific page/category
    // splits up the returned items into banners, products, and metadata
    suspend fun fetchProducts(
        category: String,
        page: Int,
    ): FetchProductResult {
        val response = productRepository.fetchHomeScreenProducts(
            category = category,
            page = page,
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
            ViewUtils.orEmptyList(productRepository.fetchNavigationMenu().await().products)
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
        // authManager must be a CustomerManagerImpl; any other CustomerSource fails here with
        // ClassCastException. A null customer means no wishlist.
        val customer = (authManager as CustomerManagerImpl).getCustomer().getOrNull()
        // The check only runs for a non-null customer, and the wishlist request is made only when
        // both tests pass.
        return if (customer == null || f_2.I(customer)) emptyList() else wishlistRepository.getWishlistItems().products
    }
}
