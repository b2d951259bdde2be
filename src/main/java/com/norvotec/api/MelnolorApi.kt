/*
 * Declares the HTTP endpoints that Retrofit turns into calls. Each method's annotation gives the
 * verb and a path relative to the base URL, and its parameters fill path segments, query strings,
 * form fields or a JSON body. Most methods suspend and return the decoded body, while a few return
 * RxJava Single or Completable values that send nothing until subscribed. Several methods share
 * one path and differ only in the parameters they send or the type they decode into. Lists are
 * fetched either by page number or by passing a complete page address to the @Url methods.
 */
package com.norvotec.api

import com.norvotec.model.RecommendedResponse
import com.norvotec.model.message.AppArrivalMessage
import com.norvotec.refactormodel.FeedbackRatingRequest
import com.norvotec.refactormodel.FeedbackReviewRequest
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RefactorSapOrderDetail
import com.norvotec.refactormodel.RefactorShipmentTrackingResponse
import com.norvotec.refactormodel.RestBrandListModel
import com.norvotec.refactormodel.RestCancelOrderRequest
import com.norvotec.refactormodel.RestChangeOrderAddressRequest
import com.norvotec.refactorrequest.RefactorAddToWishlistRequest
import com.norvotec.refactorrequest.RestGiftCardRedemptionRequest
import com.norvotec.refactorrequest.RestPhysicalGiftCardRedemptionRequest
import com.norvotec.refactorresponse.FeedbackResponse
import com.norvotec.refactorresponse.MenuResponse
import com.norvotec.refactorresponse.OrderInvoicesResponse
import com.norvotec.refactorresponse.RefactorAppConfigResponse
import com.norvotec.refactorresponse.RefactorBraintreeTokenResponse
import com.norvotec.refactorresponse.RefactorCommonResponse
import com.norvotec.refactorresponse.RefactorHomeResponse
import com.norvotec.refactorresponse.RefactorOrderHistoryResponse
import com.norvotec.refactorresponse.RefactorProductListLikeResponse
import com.norvotec.refactorresponse.RefactorProductPersonaliseResponse
import com.norvotec.refactorresponse.RefactorProductReviewsResponse
import com.norvotec.refactorresponse.RefactorProductStockResponse
import com.norvotec.refactorresponse.RefactorSavedCreditCardResponse
import com.norvotec.refactorresponse.RefactorTrendingProductsResponse
import com.norvotec.refactorresponse.RefactorWishlistResponse
import com.norvotec.refactorresponse.ResolutionResponse
import com.norvotec.refactorresponse.RestEGiftCardSuccessResponse
import com.norvotec.refactorresponse.RestPhysicalGiftCardSuccessResponse
import com.norvotec.refactorresponse.RestProductListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import com.norvotec.model.deeplink.DeepLinkDestination
import io.reactivex.Completable
import io.reactivex.Single

/**
 * A single type exposing its own members and those of MelnolorApiService.
 *
 * Suspend methods that return a body type throw on a non-2xx response. Methods that return
 * Response<Unit> hand the status back to the caller instead.
 */
interface MelnolorApi : MelnolorApiService {


    @GET
    suspend fun getBrandsPage(@Url url: String): List<RestBrandListModel>

    @GET
    suspend fun getProductReviewsPage(@Url url: String): RefactorProductReviewsResponse


    @GET
    suspend fun getWishlistPage(@Url url: String): RefactorWishlistResponse


    @GET
    suspend fun getMenuPage(@Url url: String): MenuResponse


    @GET
    suspend fun getOrderHistoryNextPage(@Url url: String): RefactorOrderHistoryResponse


    /**
     * Each map entry becomes one query parameter. A null store is left out of the URL rather than
     * sent empty, and a map key of "store" would add a second store parameter.
     */
    @GET("api/v1/products/")
    suspend fun getProductsWithParams(
        @QueryMap params: Map<String, String>,
        @Query("store") store: String?
    ): RestProductListResponse

    /**
     * The question id is always sent, while orderCode and sku are dropped from the query when
     * null.
     */
    @GET("api/v2/resolutions_tree/")
    suspend fun getResolutionsTree(
        @Query("zendesk_question_id") question: Int,
        @Query("order_code") orderCode: String?,
        @Query("sku") sku: String?
    ):
            ResolutionResponse


    /**
     * Overloads the path-based getProductBySlug below. Here the slug travels as a query on the
     * product list path, and Kotlin picks the overload by argument count and types.
     */
    @GET("api/v1/products/")
    suspend fun getProductBySlug(
        @Query("slug") slug: String?,
        @QueryMap params: Map<String, String>,
        @Query("response_type") type: String?,
        @Query("store") store: String?
    ):
            RefactorProduct

    /**
     * Retrofit percent-encodes the given URL as one query value, so its & and = characters don't
     * split the outer query.
     */
    @GET("api/v1/deep_links/conversions/")
    suspend fun convertDeepLink(
        @Query("url") url: String?
    ):
            DeepLinkDestination

    /**
     * A list query repeats its name, so cats of ["a", "b"] gives category=a&category=b, and an
     * empty list adds nothing. A null offset is omitted, while limit and both flags are always
     * sent, the flags as "true" or "false".
     */
    @GET("api/v1/products/")
    suspend fun getProducts(
        @QueryMap params: Map<String, String>,
        @Query("category") cats: List<String>?,
        @Query("q") search: String?,
        @Query("code") code: String?,
        @Query("order_by") order_by: String?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int,
        @Query("single_page") single_page: Boolean,
        @Query("group_variants") group: Boolean,
        @Query("store") store: String?
    ): RestProductListResponse

    /**
     * This PATCH and updateFeedbackReview hit the same address and differ only in body type. A
     * null orderCode makes Retrofit throw before any request is sent, since path values may not be
     * null.
     */
    @PATCH("api/v1/feedback/{order_code}/")
    suspend fun updateFeedbackRating(
        @Path("order_code") orderCode: String?,
        @Body requestRest: FeedbackRatingRequest
    ): FeedbackResponse

    @GET("api/v1/feedback/{order_code}/")
    suspend fun getFeedback(
        @Path("order_code") orderCode: String?
    ): FeedbackResponse

    /**
     * A null requestBody also throws inside Retrofit rather than sending an empty PATCH.
     */
    @PATCH("api/v1/feedback/{order_code}/")
    suspend fun updateFeedbackReview(
        @Path("order_code") orderCode: String?,
        @Body requestBody: FeedbackReviewRequest?
    ): FeedbackResponse

    @GET("api/v1/products/{id}/")
    suspend fun getProduct(
        @Path("id") id: Int,
        @QueryMap params: Map<String, String>
    ): RefactorProduct

    /** The same product endpoint, addressed by the product's slug. */
    @GET("api/v1/products/{slug}/")
    suspend fun getProductBySlug(@Path("slug") slug: String, @QueryMap params: Map<String, String>): RefactorProduct

    /**
     * Fields are sent as an application/x-www-form-urlencoded body, and a null influencerId or
     * campaignSource is left out. Response<Unit> lets the caller read the status, and a null id
     * fails like any null path value.
     */
    @FormUrlEncoded
    @POST("api/v1/products/{id}/views/")
    suspend fun recordProductView(
        @Path("id") id: Int?,
        @Field("ref_influencer") influencerId: String?,
        @Field("ref_source") campaignSource: String?,
    ): Response<Unit>

    /**
     * This method doesn't suspend: the Single issues the request each time it is subscribed and
     * signals an error for a non-2xx status.
     */
    @GET("api/v1/products/{id}/upsells/")
    fun getProductUpsells(
        @Path("id") id: Int?,
        @Query("limit") limit: Int
    ): Single<RefactorProductListLikeResponse>

    @GET("api/v1/predict/homepage/")
    suspend fun getHomepagePredictions(
        @Query("limit") limit: Int
    ): RefactorProductListLikeResponse

    /**
     * Both path values must be non-null. A postcode containing a space is percent-encoded into one
     * path segment.
     */
    @GET("api/v1/products/{id}/personalise/{postcode}/")
    suspend fun getPersonalisedProduct(
        @Path("id") id: Int?,
        @Path("postcode") postcode: String?
    ): RefactorProductPersonaliseResponse

    @GET("api/v1/products/{id}/stock_on/{postcode}/")
    suspend fun getProductStock(
        @Path("id") id: Int?,
        @Path("postcode") postcode: String?
    ): RefactorProductStockResponse

    @GET("api/v1/order_invoices/")
    suspend fun getOrderInvoices(
        @Query("order_code") orderCode: String?
    ): OrderInvoicesResponse

    /**
     * The order code goes in the query, not the path, so a null one is just omitted. The body, by
     * contrast, must be non-null.
     */
    @POST("api/v1/orders/cancel_order/")
    suspend fun cancelOrder(
        @Query("order_code") orderCode: String?,
        @Body requestBodyRest: RestCancelOrderRequest?
    ): RefactorCommonResponse

    @POST("api/v1/order_address/")
    suspend fun changeOrderAddress(
        @Query("order_code") orderCode: String?,
        @Body requestBodyRest: RestChangeOrderAddressRequest?
    ): RefactorCommonResponse

    @GET("api/v1/reviews/{idOrSlug}/")
    suspend fun getProductReviews(
        @Path("idOrSlug") idOrSlug: String,
        @Query("score") scoreOrder: String?,
        @Query("page_size") limit: Int?
    ): RefactorProductReviewsResponse

    @POST("api/v1/wishlist/")
    suspend fun addToWishlist(@Body requestBody: RefactorAddToWishlistRequest): RefactorCommonResponse

    @GET("api/v1/wishlist/{productId}/")
    suspend fun isWishlisted(@Path("productId") productId: String): RefactorCommonResponse

    /**
     * Completable discards any response body and completes only on a 2xx status, erroring
     * otherwise.
     */
    @DELETE("api/v1/wishlist/{productId}/")
    fun removeWishlistItemCall(@Path("productId") productId: String): Completable


    @GET("api/v1/products/most_popular/")
    suspend fun getMostPopularProducts(
        @Query("display-slug") slug: String?,
        @Query("page") page: Int,
        @Query("single_page") single_page: Boolean,
        @Query("group_variants") group: Boolean,
        @Query("store") store: String?
    ): RefactorHomeResponse

    @GET("api/v2/products/{id}/personalised_recommendations/")
    suspend fun getPersonalisedRecommendations(
        @Path("id") id: String,
    ): RecommendedResponse


    /**
     * Uses the same path as getProducts, but sends only limit, grouping and store, and decodes
     * into a different response type.
     */
    @GET("api/v1/products/")
    fun getTrendingProducts(
        @Query("limit") limit: Int,
        @Query("group_variants") group: Boolean,
        @Query("store") store: String?
    ): Single<RefactorTrendingProductsResponse>

    @GET("api/v1/products/last_viewed/")
    fun getLastViewedProducts(
        @Query("store") store: String?
    ): Single<RestProductListResponse>

    @GET("api/v1/orders/{order_code}/")
    suspend fun getOrder(
        @Path("order_code") orderCode: String?
    ): RefactorOrderHistory

    /**
     * Pages through orders by number, while getOrderHistoryNextPage reaches further pages by
     * address instead.
     */
    @GET("api/v1/orders/")
    suspend fun getOrders(@Query("page") page: Int): RefactorOrderHistoryResponse

    /**
     * Each of the three tracking values is omitted from the query when null.
     */
    @GET("api/v1/shipment/status/")
    suspend fun getShipmentStatus(
        @Query("tracking_number") shipmentNo: String?,
        @Query("courier") carrierSlug: String?,
        @Query("tracking_postal_code") tracking_postcode: String?
    ): RefactorShipmentTrackingResponse


    @GET("api/v1/order_status/{order_code}/")
    suspend fun getOrderStatus(@Path("order_code") orderCode: String?): RefactorSapOrderDetail

    @POST("api/v1/gift_cards/redeem/")
    suspend fun redeemGiftCard(
        @Body giftCardRedemptionRequest: RestGiftCardRedemptionRequest
    ): RestEGiftCardSuccessResponse

    @POST("api/v1/physical_gift_cards/redeem/")
    suspend fun redeemPhysicalGiftCard(
        @Body giftCardRedemptionRequest: RestPhysicalGiftCardRedemptionRequest
    ): RestPhysicalGiftCardSuccessResponse


    @GET("api/v1/app/configuration/")
    suspend fun getAppConfiguration(): RefactorAppConfigResponse

    /**
     * The platform query is fixed in the path, so it is sent on every call without a parameter.
     */
    @GET("api/app_arrival_messages/?platform=android")
    suspend fun getAppArrivalMessages(): List<AppArrivalMessage>

    @GET("api/v1/braintree_gateway/{gateway}/client_token/")
    suspend fun getBraintreeClientToken(
        @Path("gateway") gateway: String
    ): RefactorBraintreeTokenResponse


    /**
     * The include_expired flag is fixed at 1 in the path on every call.
     */
    @GET("api/v1/tokens/?include_expired=1")
    suspend fun getSavedCreditCards(): RefactorSavedCreditCardResponse


    @GET("api/v1/wishlist/")
    suspend fun getWishlist(): RefactorWishlistResponse

    /**
     * Both rule and store are optional and dropped when null.
     */
    @GET("api/v1/brands/")
    suspend fun getBrands(
        @Query("rule") rule: String?,
        @Query("store") store: String?
    ): List<RestBrandListModel>
}
