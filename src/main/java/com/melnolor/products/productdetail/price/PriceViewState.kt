/*
 * Builds the price block state for a product detail page from a RefactorProduct and the customer's
 * sign-in, membership and carrier-shipping flags. The from factory derives all fields in one pass:
 * formatted prices, member saving, shipping benefit, was-price styling and save text. It hands
 * was-price styling and save text to private helpers, which read the label extensions at the end
 * of the file. saveText is a separate entry point that returns the same saving as styled text with
 * a bold amount. Each call computes its values afresh from its arguments.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.norvotec.CurrencyFormatter
import com.norvotec.refactormodel.RefactorProduct
import kotlin.math.floor

/**
 * View state for displaying price information on a PDP.
 */
data class PriceViewState(
    val kfPrice: Double?,
    val bottomLineNonKfPrice: String?,
    val everyonePrice: String?,
    val showPrice: Double?,
    val wasPriceState: WasPriceState,
    val saveText: String?,
    val kfShippingBenefit: KfShippingBenefit,
    val isFreeShippingAvailable: Boolean = false,
    val rewardCredit: String?,
    val isKfMember: Boolean,
    val memberSaving: String?,
    val futurePrice: String?,
    val hasPromo: Boolean,
    val hasK1Promo: Boolean,
    val isK1BenefitShown: Boolean
) {
    /**
     * Every function here is pure: it reads only the product and flags passed in and formats
     * through CurrencyFormatter.
     */
    companion object {
        fun from(
            product: RefactorProduct,
            customerHasSignedIn: Boolean,
            deemedAsKfMember: Boolean,
            fastShippingFromCarrier: Boolean
        ): PriceViewState {
            // Determine KF price eligibility
            val isKfPrice = product.melnolorFirstPrice != null
            val isMelnolorFirstEligible = product.isMelnolorFirstEligible
            val melnolorFirstPriceDiff = product.melnolorFirstPrice
            
            // Format prices
            val bottomLineNonKfPriceString = CurrencyFormatter.currencyStringOrNull(product.customersPrice)
            
            // A product with a KF price shows that price, otherwise the customer price; e.g.
            // customer price 100 with KF price 90 gives 90, and with no KF price gives 100.
            val showPriceValue = when {
                !isKfPrice -> product.customersPrice
                melnolorFirstPriceDiff != null -> melnolorFirstPriceDiff
                else -> null
            }
            
            // everyonePrice is filled only when there is no KF price, so it and kfPrice are never
            // both set.
            val everyonePriceString = CurrencyFormatter.currencyStringOrNull(showPriceValue?.takeIf { !isKfPrice })
            
            // Calculate membership saving
            val memberSavingString = melnolorFirstPriceDiff?.let {
                // The saving is the customer price minus the KF price, produced only when the KF
                // price exists and the customer price formatted to a non-null string; e.g. 100 and
                // 90 gives a formatted 10.
                bottomLineNonKfPriceString?.let {
                    CurrencyFormatter.currencyStringOrNull(product.customersPrice - melnolorFirstPriceDiff)
                }
            }
            
            // Determine shipping benefit
            val hasFreeShipping = isMelnolorFirstEligible && !product.freeShipping
            val hasFreeExpressShipping = isMelnolorFirstEligible &&
                    product.freeShipping &&
                    product.expressPostEligible
            
            // Express takes priority: an eligible product that already ships free and is express
            // eligible gets FreeExpressShipping, an eligible product not shipping free gets
            // FreeShipping, anything else gets None.
            val kfShippingBenefit = when {
                hasFreeExpressShipping -> KfShippingBenefit.FreeExpressShipping
                hasFreeShipping -> KfShippingBenefit.FreeShipping
                else -> KfShippingBenefit.None
            }
            
            // Determine free shipping availability
            val kfFreeShipping = deemedAsKfMember && hasFreeShipping
            val kfExpressShipping = deemedAsKfMember && hasFreeExpressShipping
            // Carrier fast shipping counts only for a signed-in customer.
            val deemedAsFastShippingFromCarrier = fastShippingFromCarrier && customerHasSignedIn
            
            // The generic free-shipping flag is suppressed when the member already receives a KF
            // shipping benefit; e.g. a member viewing an eligible product without free shipping
            // gets false here even with carrier fast shipping.
            val isFreeShippingAvailable = (product.freeShipping || deemedAsFastShippingFromCarrier) &&
                    !kfFreeShipping && !kfExpressShipping
            
            // Computed once and reused both for the strike-through choice and the isWasPrice flag.
            val isWasPriceValue = RefactorProduct.isWasPrice(product.wasPriceText)
            // hasK1Promo needs the customer price to equal the future price and a future KF price
            // to exist; isK1BenefitShown is true when any of shipping benefit, member saving or
            // reward credit is present.
            return PriceViewState(
                kfPrice = melnolorFirstPriceDiff,
                bottomLineNonKfPrice = bottomLineNonKfPriceString,
                everyonePrice = everyonePriceString,
                showPrice = showPriceValue,
                wasPriceState = WasPriceState(
                    wasPrice = formatWasPrice(product.wasPrice, isWasPriceValue, RefactorProduct.isSRPPrice(product.wasPriceText)),
                    wasPriceText = product.wasPriceText,
                    wasPriceDialogText = product.wasPriceCompliance,
                    isWasPrice = isWasPriceValue,
                ),
                saveText = formatSaveText(
                    productWasPrice = product.wasPrice,
                    melnolorFirstPrice = product.melnolorFirstPrice,
                    customerPrice = product.customersPrice,
                    wasPriceText = product.wasPriceText,
                    isRRP = product.isRRP,
                    isRefurbished = product.isRefurbished
                ),
                kfShippingBenefit = kfShippingBenefit,
                isFreeShippingAvailable = isFreeShippingAvailable,
                rewardCredit = product.formatSaving(),
                isKfMember = deemedAsKfMember,
                memberSaving = memberSavingString,
                futurePrice = CurrencyFormatter.currencyStringOrNull(product.futurePrice),
                hasPromo = product.shouldDisplayLimitedTime(),
                hasK1Promo = product.customersPrice == product.futurePrice && product.futureMelnolorFirstPrice != null,
                isK1BenefitShown = kfShippingBenefit != KfShippingBenefit.None ||
                        memberSavingString != null ||
                        product.formatSaving() != null
            )
        }

        /**
         * Returns "You Save " plus the bold amount and floored percentage, or null. Savings are
         * taken from the KF price when present, else the customer price; e.g. was 30 and price 20
         * gives 10 and 33.33 floored to 33%.
         */
        fun saveText(product: RefactorProduct): AnnotatedString? {
            val wasPrice = product.wasPrice
            if (wasPrice != null && wasPrice > 0) {
                val savings = wasPrice - (product.melnolorFirstPrice ?: product.customersPrice)
                val saveInPercent = floor((savings / wasPrice) * 100).toInt()

                // we will only show a wasPrice without a savePrice when it's a SRP/RRP/REFURB
                val hideSaveText = !RefactorProduct.isWasPrice(product.wasPriceText) ||
                        product.isRRP ||
                        product.isRefurbished

                // A current price at or above the was price gives no saving, so null is returned.
                if (savings > 0 && !hideSaveText) {
                    return buildAnnotatedString {
                        append("You Save ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(CurrencyFormatter.currencyStringOptionalCents(savings))
                            append(" ($saveInPercent%)")
                        }
                    }
                }
            }
            return null
        }

        /**
         * Plain-string counterpart of saveText used by from, giving amount and floored percent
         * without the "You Save" prefix; it guards on a nonzero was price rather than a positive
         * one.
         */
        private fun formatSaveText(
            productWasPrice: Double?,
            melnolorFirstPrice: Double?,
            customerPrice: Double,
            wasPriceText: String?,
            isRRP: Boolean,
            isRefurbished: Boolean,
        ): String? {
            if (productWasPrice != null && productWasPrice != 0.0) {
                val savings = productWasPrice - (melnolorFirstPrice ?: customerPrice)
                val hideSaveText = !RefactorProduct.isWasPrice(wasPriceText) || isRRP || isRefurbished
                if (savings > 0 && !hideSaveText) {
                    val saveInPercent = floor((savings / productWasPrice) * 100).toInt()
                    return "${CurrencyFormatter.currencyStringOptionalCents(savings)} ($saveInPercent%)"
                }
            }
            return null
        }

        /**
         * Returns null when the formatter yields no string for the was price; Was and SRP labels
         * strike the amount through, any other label shows it bold.
         */
        private fun formatWasPrice(
            wasPrice: Double?,
            isWasPrice: Boolean,
            isSRPPrice: Boolean,
        ): AnnotatedString? {
            val wasPriceString = CurrencyFormatter.currencyStringOrNull(wasPrice)
            return if (wasPriceString != null) {
                buildAnnotatedString {
                    if (isWasPrice || isSRPPrice) {
                        withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                            append(wasPriceString)
                        }
                    } else {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(wasPriceString)
                        }
                    }
                }
            } else {
                null
            }
        }
    }
}

// The was-price label decides how the was price is shown: "Was" and "SRP" strike it through, and
// RRP or refurbished labels show it without a saving (labels compared ignoring case).
private fun RefactorProduct.Companion.isWasPrice(wasPriceText: String?): Boolean =
    wasPriceText.equals("was", ignoreCase = true)

/**
 * A null label compares unequal, so it yields false.
 */
private fun RefactorProduct.Companion.isSRPPrice(wasPriceText: String?): Boolean =
    wasPriceText.equals("srp", ignoreCase = true)

/**
 * Whole-label match, unlike isRefurbished, which matches a substring.
 */
private val RefactorProduct.isRRP: Boolean
    get() = wasPriceText.equals("rrp", ignoreCase = true)

/**
 * Matches any label containing "refurb", such as "Refurbished"; a null label yields false.
 */
private val RefactorProduct.isRefurbished: Boolean
    get() = wasPriceText?.contains("refurb", ignoreCase = true) == true
