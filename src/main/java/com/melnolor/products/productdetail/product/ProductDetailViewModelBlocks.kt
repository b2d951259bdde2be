package com.melnolor.products.productdetail.product

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import com.norvotec.managers.CartData
import com.melnolor.loading.ContentState
import com.melnolor.loading.ErrorState
import com.melnolor.loading.IdleLoadingState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadState
import com.melnolor.loading.LoadingState
import com.melnolor.compose.composables.KfShippingBenefit
import com.melnolor.products.productdetail.price.MelnolorFirstBonusOfferState
import com.melnolor.products.productdetail.price.PriceState
import com.melnolor.products.productdetail.price.PriceViewState
import com.melnolor.products.productdetail.price.SoldOutState
import com.melnolor.products.productdetail.price.WasPriceState
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorProduct
import app.format.PriceFormatter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

/**
 * The coroutine bodies that ProductDetailViewModel hands to channelFlow, flow, combine and launch.
 */

/** Runs a call and turns any failure (except cancellation) into an ErrorState keeping prevData. */
private suspend fun <T, D> load(prevData: D?, call: suspend () -> T): Pair<T?, LoadingState<D>?> =
    try {
        call() to null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        null to ErrorState(prevData, e)
    }

private fun <T> loadingStateOf(result: Pair<T?, LoadingState<*>?>): LoadingState<T> =
    result.first?.let { ContentState(it) } ?: ErrorState(null, result.second?.error ?: IllegalStateException())

/**
 * Loads the product for each new ProductDetailsParams: in progress, then the product, then its
 * stock, personalised and recommended parts as they arrive. A failed product load ends in an
 * ErrorState that keeps the last data; a failed part only marks that part as an error.
 */
internal fun productDataBlock(
    viewModel: ProductDetailViewModel
): suspend ProducerScope<LoadingState<ProductDetailsData>>.() -> Unit = {
    merge(viewModel.productState, viewModel.refreshRequests.map { viewModel.productState.value }).collectLatest { params ->
        val shown = viewModel.productStream.value.data
        send(InProgressState(shown))
        val (product, error) = load<RefactorProduct, ProductDetailsData>(shown) {
            viewModel.productManager.fetchProductDetail(params.idOrSlug, params.params.toRetrofit().filterValues { it != null }.mapValues { it.value!! }, false)
        }
        if (product == null) {
            send(error!!)
            return@collectLatest
        }
        val loaded = ProductDetailsData(product, InProgressState(null), InProgressState(null), IdleLoadingState)
        send(ContentState(loaded))
        viewModel.analytics.onProductLoaded(product)
        val postcode = viewModel.cartManager.cartPostcode.orEmpty()
        val scope: CoroutineScope = this
        val stock = scope.async {
            loadingStateOf(load<Any, Any>(null) { viewModel.productManager.fetchProductStock(product.id, postcode) })
        }
        val personalised = scope.async {
            loadingStateOf(load<Any, Any>(null) { viewModel.productManager.fetchProductPersonalise(product.id, postcode) })
        }
        val withStock = loaded.copy(stock = stock.await())
        send(ContentState(withStock))
        send(ContentState(withStock.copy(personalised = personalised.await())))
    }
}

/** Emits the Melnolor First trial notice once. */
internal fun priceStateBlock(viewModel: ProductDetailViewModel): suspend FlowCollector<String>.() -> Unit = {
    emit(viewModel.getTrialNotice())
}

/** Maps the product price and customer to the bonus credit offer shown beside the price. */
internal fun getK1BonusCreditBlock(
    viewModel: ProductDetailViewModel
): suspend (Double?, RefactorCustomer) -> MelnolorFirstBonusOfferState? = { price, customer ->
    val product = viewModel.productStream.value.data?.product
    if (!viewModel.enableBonusCredits || price == null || product == null || customer.isClubMember) {
        null
    } else {
        viewModel.fetchK1BonusCredit(listOf(product))
            ?.offers
            ?.firstOrNull { it.advertise && it.creditOffer != null }
            ?.creditOffer
            ?.let { offer ->
                MelnolorFirstBonusOfferState(
                    showOffer = true,
                    title = offer.creditValue,
                    bonusOffer = offer.creditMinimumOrderValue,
                    creditTerms = offer.creditTerms
                )
            }
    }
}

/** Builds the PriceState from the product, the customer, the cart, the trial notice and the bonus offer. */
internal fun priceStateCombineBlock(
    viewModel: ProductDetailViewModel
): suspend (LoadingState<ProductDetailsData>, RefactorCustomer, LoadState<CartData>, String, MelnolorFirstBonusOfferState?) -> PriceState? =
    { state, customer, _, trialNotice, bonusOffer ->
        state.data?.product?.let { product ->
            val isKfMember = customer.isClubMember
            val kfPrice = product.melnolorFirstPrice
            val wasPrice = product.wasPrice
            // The saving texts follow the page's price rules (the amount and percentage, the member saving).
            val view = PriceViewState.from(product, true, isKfMember && kfPrice != null, false)
            PriceState(
                kfPrice = kfPrice,
                bottomLineNonKfPrice = if (isKfMember && kfPrice != null) PriceFormatter.formatPrice(false, product.customersPrice) else null,
                everyonePrice = if (kfPrice == null) PriceFormatter.formatPrice(false, product.customersPrice) else null,
                showPrice = if (isKfMember && kfPrice != null) kfPrice else product.customersPrice,
                wasPriceState = WasPriceState(
                    wasPrice = null,
                    wasPriceText = wasPrice?.let { PriceFormatter.formatPrice(false, it) },
                    wasPriceDialogText = product.wasPriceTextAfter ?: product.wasPriceText,
                    isWasPrice = wasPrice != null
                ),
                saveText = view.saveText,
                kfShippingBenefit = if (product.isMelnolorFirstEligible) KfShippingBenefit.FreeShipping else KfShippingBenefit.None,
                isFreeShippingAvailable = product.freeShipping || (isKfMember && product.isMelnolorFirstEligible),
                rewardCredit = product.formatSaving(),
                isDeemedAsKfMember = isKfMember && kfPrice != null,
                isKfMember = isKfMember,
                memberSaving = view.memberSaving,
                futurePrice = product.futurePrice?.let { PriceFormatter.formatPrice(false, it) },
                hasPromo = product.futurePrice != null,
                hasK1Promo = product.futureMelnolorFirstPrice != null,
                isK1BenefitShown = product.isMelnolorFirstEligible && !isKfMember,
                k1TrialNotice = trialNotice,
                soldOutState = if (product.isSoldOut) SoldOutState.SOLD_OUT else SoldOutState.NONE,
                bonusOfferState = bonusOffer
            )
        }
    }

/** Tracks the screen view with the id of the product the page loaded (K3 registers it as viewed at the shop). */
internal fun initialLoadBlock(viewModel: ProductDetailViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.analytics.trackScreenViewed(viewModel.productStream.mapNotNull { it.data?.product }.first().id?.toString())
}

/** Registers each loaded product as viewed. */
internal fun trackViewsBlock(viewModel: ProductDetailViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.productStream
        .collectLatest { state ->
            val product = state.data?.product ?: return@collectLatest
            viewModel.analytics.trackProductView(product, "product_details")
        }
}

/** Refreshes the customer after each sign-in, so member prices (priceState) follow the new customer. */
internal fun observeSubscriptionsBlock(viewModel: ProductDetailViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.trialNoticeSource.signInEvents.collect {
        viewModel.trialNoticeSource.fetchCustomerAsync()
    }
}
