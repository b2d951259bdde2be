/*
 * Supplies Compose previews with a factory that turns a Context into a CartViewModel backed by
 * fixed cart data. The factory builds a CartManager whose API service answers cart and plan
 * requests from in-memory values, blocks until the cart is loaded, then wires the view model to
 * stub collaborators made with java.lang.reflect.Proxy. The analytics stub only returns Unit, the
 * customer stub returns an empty flow, and the other stubs throw UnsupportedOperationException on
 * any call. The cart and plan fields are shared by every view model the factory creates.
 */
package com.melnolor.cart

import android.content.Context
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.config.RemoteConfigRepositoryImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.common.utils.DefaultResourceResolver
import com.norvotec.api.ApiService
import com.norvotec.api.MelnolorApi
import com.norvotec.managers.CartManager
import com.norvotec.managers.NimdaContextDisplayManager
import com.squareup.moshi.Moshi
import customer.CustomerSource
import com.norvotec.refactormodel.RefactorCartItem
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RefactorSelectedShippingOption
import com.norvotec.refactormodel.RefactorStoreProduct
import com.norvotec.refactormodel.RestCart
import com.norvotec.refactormodel.RestCartMelnolorFirst
import com.norvotec.refactormodel.RestCartMelnolorFirstSavings
import com.norvotec.refactormodel.RestCartMelnolorFirstSavingsShipping
import com.norvotec.refactormodel.RestCartWarranty
import com.norvotec.refactormodel.RestShippingOption
import com.norvotec.refactorresponse.RefactorMelnolorFirstPlansResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.emptyFlow

/**
 * The sequence holds one factory, so a preview using this provider renders one variant, and the
 * preview tool supplies the Context when it invokes that factory.
 */
internal class CartScreenPreviewParameterProvider : PreviewParameterProvider<(Context) -> CartViewModel> {

    /**
     * Both items use the same image URL and shipping date, and only the second has a thumbnail.
     * The first value of selectedShippingOption, "standard_with_kf", matches the id of the first
     * entry in shippingOptions. The markup fragments in the shipping strings are passed on exactly
     * as written.
     */
    private val baselineCart = RestCart(
        postcode = "3000",
        total = 180.0,
        shipping = 9.0,
        hasInsurance = false,
        extendedWarranties = listOf(
            RestCartWarranty(
                id = 5,
                termYears = 2,
                totalCost = 20.0,
            ),
            RestCartWarranty(
                id = 3,
                termYears = 1,
                totalCost = 0.0,
            )
        ),
        discountCode = null,
        discountCodeApplicable = true,
        items = listOf(
            RefactorCartItem(
                1,
                "sku1",
                "Cart 1",
                1,
                price = 100.0,
                fullPrice = 80.0,
                imageUrl = "http://image_url",
                shippingDate = "2 to 3 days",
            ),
            RefactorCartItem(
                2,
                "sku2",
                "Cart 2",
                2,
                price = 100.0,
                fullPrice = 100.0,
                imageUrl = "http://image_url",
                thumbnail = "http://thumbnail_url",
                shippingDate = "2 to 3 days",
            )
        ),
        selectedShippingOption = RefactorSelectedShippingOption(
            "standard_with_kf",
            "<del>$8.99</del>",
            "FREE with <img alt='Melnolor First' />"
        ),
        shippingOptions = listOf(
            RestShippingOption("standard_with_kf", "Free shipping with KF", "Cancel anytime"),
            RestShippingOption("standard", "$8.99 shipping"),
        ),
        melnolorFirst = RestCartMelnolorFirst(
            true,
            "trial",
            "Join KF for some money per year",
            "offer subtitle",
            RestCartMelnolorFirstSavings(8.99, RestCartMelnolorFirstSavingsShipping(8.99, 0.0, 0.0)),
        ),
        totalSaving = 1.01,
    )

    /**
     * Two store products, priced 0.0 and 79.0 and paired with 30 and 365; only the first carries
     * true. The list reaches the view model unchanged through melnolorFirstPlans.
     */
    private val baselineMelnolorFirstPlans = listOf(
        RefactorStoreProduct(
            RefactorProduct(price = 0.0),
            30,
            true,
        ),
        RefactorStoreProduct(
            RefactorProduct(price = 79.0),
            365,
            false,
        )
    )

    /**
     * The handler ignores the method and its arguments and returns Unit for every call, so nothing
     * is recorded by analytics calls from the view model.
     */
    private fun mockAnalytics(): CartAnalytics {
        return Proxy.newProxyInstance(
            CartAnalytics::class.java.classLoader,
            arrayOf(CartAnalytics::class.java),
        ) { _, _, _ -> } as CartAnalytics
    }

    // customer is an empty flow; any other call fails.
    private fun signedOutCustomerSource(): CustomerSource = Proxy.newProxyInstance(
        CustomerSource::class.java.classLoader,
        arrayOf(CustomerSource::class.java),
    ) { _, method, _ ->
        if (method.name == "getCustomer") emptyFlow<Nothing>() else throw UnsupportedOperationException()
    } as CustomerSource

    // Any call fails.
    private fun <T> unsupported(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> throw UnsupportedOperationException() }
    )

    /**
     * The getter builds a new sequence on each access, and each invocation of the lambda builds a
     * fresh CartManager and view model, but all of them reuse the same baselineCart and plan list
     * instances.
     */
    override val values: Sequence<(Context) -> CartViewModel>
        get() = sequenceOf(
            { context ->
                val cartManager = CartManager(
                    apiService = ProvidingCartApiService(
                        getCart = { baselineCart },
                        k1Plans = baselineMelnolorFirstPlans
                    ),
                ).apply {
                    // runBlocking holds the calling thread until loadAndWaitForCart returns, so
                    // this loading step finishes before the view model below is constructed.
                    runBlocking { loadAndWaitForCart() }
                }
                // FirebaseRemoteConfig.getInstance() uses the default FirebaseApp, which must
                // already be initialised. The customer flow emits nothing: no one is signed in.
                CartViewModel(
                    cartManager = cartManager,
                    resourceProvider = DefaultResourceResolver(context),
                    customerSource = signedOutCustomerSource(),
                    remoteConfig = RemoteConfigRepositoryImpl(FirebaseRemoteConfig.getInstance(), Moshi.Builder().build()),
                    nimdaConfigRepository = NimdaContextDisplayManager(unsupported(MelnolorApi::class.java)),
                    analytics = mockAnalytics(),
                    eventTracker = AnalyticEventRepository(),
                )
            }
        )

    /**
     * Answers only cart and melnolorFirstPlans. getCart is invoked on every cart call, so a caller
     * can supply a changing cart.
     */
    private class ProvidingCartApiService(
        private val getCart: suspend () -> RestCart,
        private val k1Plans: List<RefactorStoreProduct>,
    ) : ApiService by mockedApiService {
        // storeCode is ignored. With the factory above, getCart always hands back the same
        // baselineCart instance.
        override suspend fun cart(storeCode: String): RestCart {
            return getCart()
        }

        // storeCode is ignored, and each call wraps the same k1Plans list in a new response.
        override suspend fun melnolorFirstPlans(storeCode: String): RefactorMelnolorFirstPlansResponse {
            return RefactorMelnolorFirstPlansResponse(k1Plans)
        }

        // One proxy instance is shared by every ProvidingCartApiService. The "by mockedApiService"
        // delegation forwards each ApiService member not overridden above to this proxy.
        companion object {

            // Any call not overridden above fails.
            private val mockedApiService = Proxy.newProxyInstance(
                ApiService::class.java.classLoader,
                arrayOf(ApiService::class.java),
            ) { _, _, _ -> throw UnsupportedOperationException() } as ApiService
        }
    }
}
