package com.melnolor.products.productdetail.price

import com.melnolor.compose.composables.KfShippingBenefit
import com.norvotec.CurrencyFormatter
import com.norvotec.api.EnvironmentProvider
import com.norvotec.api.resolveUrlForEnvironment
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBuyBoxProduct

/**
 * The buy box winner's PriceState: the PDP price rules of PriceViewState.from, with the member
 * flags taken from the user state. The buy box has no trial notice or bonus offer.
 */
fun createDefaultPriceState(product: RefactorProduct, userState: UserStateForPrice): PriceState {
    val view = PriceViewState.from(product, userState.customerHasSignedIn, userState.deemedAsKfMember, false)
    return PriceState(
        kfPrice = view.kfPrice,
        bottomLineNonKfPrice = view.bottomLineNonKfPrice,
        everyonePrice = view.everyonePrice,
        showPrice = view.showPrice,
        wasPriceState = view.wasPriceState,
        saveText = view.saveText,
        kfShippingBenefit = KfShippingBenefit.valueOf(view.kfShippingBenefit.name),
        isFreeShippingAvailable = view.isFreeShippingAvailable,
        rewardCredit = view.rewardCredit,
        isDeemedAsKfMember = userState.deemedAsKfMember,
        isKfMember = userState.isKfMember,
        memberSaving = view.memberSaving,
        futurePrice = view.futurePrice,
        hasPromo = view.hasPromo,
        hasK1Promo = view.hasK1Promo,
        isK1BenefitShown = view.isK1BenefitShown,
        k1TrialNotice = "",
        soldOutState = if (product.isSoldOut) SoldOutState.SOLD_OUT else SoldOutState.NONE,
        bonusOfferState = null
    )
}

/**
 * A buy box loser's PriceState from its offer. As on the PDP, the KF price is shown when present,
 * the everyone price only without one, and a KF-eligible offer without free shipping gets free
 * shipping as its KF benefit. Offers carry no was price, promotion or reward credit.
 */
fun createBuyBoxPriceState(product: RestBuyBoxProduct, hasKfAccess: Boolean): PriceState {
    val kfPrice = product.melnolorFirstPrice
    val price = product.price
    val kfShippingBenefit =
        if (product.melnolorClubEligible == true && !product.freeShipping) KfShippingBenefit.FreeShipping
        else KfShippingBenefit.None
    val memberSaving = if (kfPrice != null && price != null) CurrencyFormatter.currencyStringOrNull(price - kfPrice) else null
    return PriceState(
        kfPrice = kfPrice,
        bottomLineNonKfPrice = CurrencyFormatter.currencyStringOrNull(price),
        everyonePrice = CurrencyFormatter.currencyStringOrNull(price?.takeIf { kfPrice == null }),
        showPrice = kfPrice ?: price,
        wasPriceState = WasPriceState(null, null, null, false),
        saveText = null,
        kfShippingBenefit = kfShippingBenefit,
        isFreeShippingAvailable = product.freeShipping,
        rewardCredit = null,
        isDeemedAsKfMember = hasKfAccess,
        isKfMember = hasKfAccess,
        memberSaving = memberSaving,
        futurePrice = null,
        hasPromo = false,
        hasK1Promo = false,
        isK1BenefitShown = kfShippingBenefit != KfShippingBenefit.None || memberSaving != null,
        k1TrialNotice = "",
        soldOutState = if (product.isSoldOut == true) SoldOutState.SOLD_OUT else SoldOutState.NONE,
        bonusOfferState = null
    )
}

/**
 * Who sells the offer: a marketplace seller links to its seller page
 * ("{STORE_CODE}/seller/<slug>" resolved for the environment) when it has a slug.
 */
fun getSupplierInfo(
    environmentProvider: EnvironmentProvider,
    isMarketplace: Boolean,
    supplierName: String?,
    supplierSlug: String
): SupplierViewState =
    if (isMarketplace) {
        SupplierViewState(
            supplierName,
            SupplierType.Marketplace,
            supplierSlug.takeIf { it.isNotEmpty() }
                ?.let { resolveUrlForEnvironment(environmentProvider, "{STORE_CODE}/seller/$it").toString() }
        )
    } else {
        SupplierViewState(supplierName, SupplierType.Melnolor)
    }
