/*
 * Turns a tap on a cart row into one action, chosen by kind. Kinds 0 and 1, and any value other
 * than 0 to 3, emit a dialog event on viewModel.uriEvents. Kinds 2 and 3 first send a label to the
 * event tracker and then ask the cart manager to flip a cart option. Every branch reads its inputs
 * from the RestCart given at construction.
 */
package com.melnolor.cart

import com.google.android.gms.internal.measurement.z1_2
import com.google.firebase.b_2
import com.melnolor.cart.care.ExtendedCareCover
import com.melnolor.cart.care.ExtendedCareOption
import com.melnolor.common.utils.ResourceStringProvider
import com.norvotec.managers.CartManagerImpl
import com.norvotec.refactormodel.RestCart
import app.format.PriceFormatter

internal class CartActionLambda2(
    private val viewModel: CartViewModel,
    private val cart: RestCart,
    private val kind: Int,
) : Function0<Unit> {
    public override fun invoke() {
        when (kind) {
            0 -> {
                val postcode = cart.postcode
                val e = ShowPostcodeInput(postcode)
                viewModel.uriEvents.tryEmit(value = e)
                return
            }
            1 -> {
                val selectedId = cart.extendedWarrantyValue
                // covers holds every ExtendedCareCover constant in declaration order, whatever
                // warranties the cart offers.
                val covers = ExtendedCareCover.values().toList()
                // A null warranty list gives an empty options list. Each offer is marked selected
                // when its id equals extendedWarrantyValue.
                val options = cart.extendedWarranties?.map {
                    val isSelected = it.id == selectedId
                    val totalCost = it.totalCost
                    val isExtended = it.isExtended
                    val length = it.termYears
                    // Priced or extended covers show their term in years, the rest a fixed label
                    val termText: String =
                        if (totalCost > 0.toDouble() || isExtended) {
                            val resourceProvider = viewModel.resourceProvider
                            val arrayOfObject = arrayOf<Any>(length)
                            val stringProvider = (resourceProvider as ResourceStringProvider)
                            val context = stringProvider.context
                            val resources = context.resources
                            // termYears is both the plural quantity and the format argument.
                            // resourceProvider must be a ResourceStringProvider or the cast
                            // throws.
                            val string = resources.getQuantityString(2131886081, length, *arrayOfObject)
                            string
                        } else {
                            val resourceProvider = viewModel.resourceProvider
                            b_2.M(2132017298, resourceProvider)
                        }
                    // The price text uses the same test as the term. A totalCost of 49.99 gets
                    // formatted text, while 0.0 with isExtended false gives null.
                    val text = if (totalCost > 0.toDouble() || isExtended) {
                        PriceFormatter.formatPrice(false, totalCost)
                    } else {
                        null
                    }
                    ExtendedCareOption(it.id, termText, text, isSelected)
                } ?: emptyList()
                val e = ShowExtendedCareOptions(covers, options)
                viewModel.uriEvents.tryEmit(value = e)
                return
            }
            2 -> {
                val hasInsurance = cart.hasInsurance
                // asUri is the opposite of the current insurance flag. A cart that has insurance
                // therefore requests removal and logs the _remove label.
                val asUri = hasInsurance.not()
                val sessionManager = viewModel.eventTracker
                if (asUri) {
                    z1_2.Q(sessionManager, "FreightProtection_add")
                } else {
                    z1_2.Q(sessionManager, "FreightProtection_remove")
                }
                (viewModel.cartManager as CartManagerImpl).requestFreightProtection(asUri)
                return
            }
            3 -> {
                val hasPremiumShipping = cart.hasPremiumShipping
                // The same toggle applies to premium shipping: a cart without it requests it and
                // logs PremiumShipping_add.
                val asUri = hasPremiumShipping.not()
                val sessionManager = viewModel.eventTracker
                if (asUri) {
                    z1_2.Q(sessionManager, "PremiumShipping_add")
                } else {
                    z1_2.Q(sessionManager, "PremiumShipping_remove")
                }
                (viewModel.cartManager as CartManagerImpl).requestPremiumShipping(asUri)
                return
            }
            else -> {
                // Any kind outside 0 to 3 lands here and prefills the discount dialog with the
                // cart's current code.
                val discount = cart.discountCode
                val e = ShowDiscountCodeInput(discount)
                viewModel.uriEvents.tryEmit(value = e)
                return
            }
        }
    }
}
