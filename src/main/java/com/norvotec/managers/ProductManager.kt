/*
 * Fetches product, menu, review, recommendation and promotional-modal data, mostly through suspend
 * functions that each hand one call to apiClient.melnolorApi or modalConfigService. Every suspend
 * function runs its call through wrap, so callers see failures only as exceptions produced by
 * ApiExceptionMapper. fetchProductDetail is the one stateful path: it reads and fills two small
 * LRU caches owned by this instance, one keyed by numeric id and one by string key.
 * fetchNavigationMenu is the exception: it returns an RxJava Single, picks its own threads and
 * does not use wrap.
 */
package com.norvotec.managers

import androidx.collection.LruCache
import com.melnolor.common.errors.ApiExceptionMapper
import com.melnolor.list.product.getEnvironmentName
import com.norvotec.api.ApiClient
import com.norvotec.api.EnvironmentProvider
import com.norvotec.model.RecommendedResponse
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestNimdaConfigResponse
import com.norvotec.refactormodel.RestSecondLevelDepartmentMenu
import com.norvotec.refactorrequest.RefactorProductEventSubscriptionRequest
import com.norvotec.refactorresponse.MelnolorFirstBonusOfferResponse
import com.norvotec.refactorresponse.MenuResponse
import com.norvotec.refactorresponse.RefactorCommonResponse
import com.norvotec.refactorresponse.RefactorHomeResponse
import com.norvotec.refactorresponse.RefactorProductListLikeResponse
import com.norvotec.refactorresponse.RefactorProductPersonaliseResponse
import com.norvotec.refactorresponse.RefactorProductReviewsResponse
import com.norvotec.refactorresponse.RefactorProductStockResponse
import com.norvotec.refactormodel.RestTopLevelDepartmentMenu
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import customer.CustomerSource

class ProductManager(
    private val customerSource: CustomerSource,
    private val modalConfigService: NimdaContextDisplayManager,
    private val apiClient: ApiClient,
    private val environmentProvider: EnvironmentProvider,
) {
    /**
     * Each cache holds at most 25 products and evicts the least recently used entry; it lives only
     * as long as this manager instance.
     */
    private val productCacheById = LruCache<Int, RefactorProduct>(25)
    private val productCacheByUrlKey = LruCache<String, RefactorProduct>(25)

    // Any failure of the call is rethrown as the app's mapped API exception.
    private suspend inline fun <T> wrap(call: () -> T): T = try {
        call()
    } catch (e: Throwable) {
        throw ApiExceptionMapper.toApiException(e, false)
    }

    /**
     * The result type is nullable, so callers must handle a null menu as well as a thrown error.
     */
    suspend fun fetchBrowseByMenu(): MenuResponse? = wrap { apiClient.melnolorApi.getMenu() }

    suspend fun fetchDepartmentMenu(): List<RestTopLevelDepartmentMenu> =
        wrap { apiClient.melnolorApi.getTopLevelDepartmentMenu() }

    suspend fun fetchFirstPageOfProductReviews(
        limit: Int,
        productIdOrSlug: String,
        scoreOrder: String?
    ): RefactorProductReviewsResponse =
        wrap {
            // The client takes the product id or slug first, then the score order and page size.
            apiClient.melnolorApi.getProductReviews(
                productIdOrSlug, scoreOrder, limit
            )
        }

    suspend fun fetchHomePageUpsells(): RefactorProductListLikeResponse =
        wrap { apiClient.melnolorApi.getHomepagePredictions(10) }

    suspend fun fetchHomeScreenProducts(
        departmentSlug: String,
        max: Int
    ): RefactorHomeResponse = wrap {
        apiClient.melnolorApi.getMostPopularProducts(
            departmentSlug, max, true, true, getEnvironmentName(environmentProvider)
        )
    }

    /**
     * Null products and products without a prodSku are both dropped, e.g. [A(sku "X"), null, B(sku
     * null)] sends just ["X"].
     */
    suspend fun fetchK1BonusOffer(items: List<RefactorProduct?>): MelnolorFirstBonusOfferResponse =
        wrap { apiClient.melnolorApi.getPreOrderOffers(items.mapNotNull { it?.prodSku }) }

    suspend fun fetchMelnolorFirstModalFull(): RestNimdaConfigResponse =
        wrap { modalConfigService.fetchMelnolorFirstModalFull() }

    suspend fun fetchMelnolorFirstModalFullTerms(): RestNimdaConfigResponse =
        wrap { modalConfigService.fetchMelnolorFirstModalFullTerms() }

    suspend fun fetchMelnolorFirstModalTrial(): RestNimdaConfigResponse =
        wrap { modalConfigService.fetchMelnolorFirstModalTrial() }

    suspend fun fetchMelnolorFirstModalTrialTerms(): RestNimdaConfigResponse =
        wrap { modalConfigService.fetchMelnolorFirstModalTrialTerms() }

    suspend fun fetchNextPageOfProductReviews(nextPageLink: String): RefactorProductReviewsResponse =
        wrap { apiClient.melnolorApi.getProductReviewsPage(nextPageLink) }

    suspend fun fetchProductDetail(
        productIdOrSlug: String,
        queryParams: Map<String, Any>,
        bypassCache: Boolean,
        ): RefactorProduct = wrap {
        // A purely numeric string such as "123" is treated as an id; "red-shoe" is treated as a
        // slug, and "007" becomes id 7.
        val numericId = productIdOrSlug.toIntOrNull()
        // The caches are read only for a plain request: any query parameter or bypassCache set to
        // true forces a network fetch.
        if (queryParams.isEmpty() && !bypassCache) {
            val cached = if (numericId != null) {
                productCacheById.get(numericId)
            } else {
                productCacheByUrlKey.get(productIdOrSlug)
            }
            // This returns from the wrap lambda, not from fetchProductDetail directly, so a cache
            // hit skips the fetch and the cache writes below.
            if (cached != null) return@wrap cached
        }
        val result: RefactorProduct = if (numericId != null) {
            // Every parameter value is sent as its toString form, so numbers and booleans become
            // strings such as "2" or "true".
            apiClient.melnolorApi.getProduct(numericId, queryParams.mapValues { it.value.toString() })
        } else {
            apiClient.melnolorApi.getProductBySlug(
                productIdOrSlug,
                queryParams.mapValues { it.value.toString() },
            )
        }
        // After every network fetch both caches are overwritten, under the product's own id and
        // prodSku and only when each is non-null; the lookup key passed in is not used here.
        result.id?.let { productCacheById.put(it, result) }
        result.prodSku?.let { productCacheByUrlKey.put(it, result) }
        return@wrap result
    }

    suspend fun fetchProductPersonalise(
        productId: Int?,
        usperdInstallationToken: String
    ): RefactorProductPersonaliseResponse =
        wrap { apiClient.melnolorApi.getPersonalisedProduct(productId, usperdInstallationToken) }

    suspend fun fetchProductStock(
        productId: Int?,
        usperdInstallationToken: String
    ): RefactorProductStockResponse =
        wrap { apiClient.melnolorApi.getProductStock(productId, usperdInstallationToken) }

    /**
     * Errors from this Single reach the subscriber unmapped, because wrap is not applied; the
     * request runs on the io scheduler and results arrive on the Android main thread.
     */
    fun fetchNavigationMenu(): Single<List<RefactorProduct?>> =
        apiClient.melnolorApi
            .getLastViewedProducts(getEnvironmentName(environmentProvider))
            .map<List<RefactorProduct?>> { it.products }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    suspend fun fetchRecommendations(userUsperd: String): RecommendedResponse = wrap {
        apiClient.melnolorApi.getPersonalisedRecommendations(userUsperd)
    }

    suspend fun fetchSecondLevelDepartmentMenu(slug: String): RestSecondLevelDepartmentMenu? =
        wrap { apiClient.melnolorApi.getSecondLevelDepartmentMenu(slug) }

    /**
     * The server's reply is discarded; only a failure, rethrown by wrap, reaches the caller.
     */
    suspend fun registerProductAsViewed(
        productId: Int,
        usperdStatsLocation: String,
        usperdInstallationToken: String
    ) {
        wrap {
            apiClient.melnolorApi.recordProductView(
                productId,
                usperdStatsLocation,
                usperdInstallationToken
            )
        }
    }

    suspend fun subscribeToProductEvents(productToSubscribeTo: RefactorProduct?): RefactorCommonResponse? =
        wrap {
            val customer = customerSource.getCurrentCustomer()
            // The request starts with all three fields null and is then filled in; with no current
            // customer the name and email stay null, and a null product leaves productId null.
            val request = RefactorProductEventSubscriptionRequest(null, null, null)
            request.fullName = customer?.fullName
            request.email = customer?.email
            request.productId = productToSubscribeTo?.id
            apiClient.melnolorApi.subscribeProductEvent(request)
        }
}
