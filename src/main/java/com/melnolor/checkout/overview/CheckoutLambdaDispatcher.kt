/*
 * A single (Any?) -> Any? class in which caseIndex picks one of five behaviours. These are mapping
 * an order, building a fade transition, reading a payment option's method in two ways, and testing
 * a feature.
 */
package com.melnolor.checkout.overview

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import com.melnolor.checkout.payment.ExpressCheckoutPaymentMethodOption
import com.melnolor.expresscheckout.model.ExpressCheckoutFeature
import com.norvotec.refactormodel.RefactorOrder

internal class CheckoutLambdaDispatcher(private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> `CheckoutInlineAddressEditViewModel$Companion$create$1`.fromOrder(p1 as RefactorOrder)
        // p1 is ignored; a new fade-in/fade-out transform is built on every call.
        1 -> ContentTransform(fadeIn(), fadeOut())
        // Yields null when the method is not an ExpressCheckoutFeature, instead of throwing.
        2 -> (p1 as ExpressCheckoutPaymentMethodOption).method as? ExpressCheckoutFeature
        3 -> (p1 as ExpressCheckoutPaymentMethodOption).method
        else -> {
            // This is the default branch for caseIndex 4 and any other value. It returns true only
            // when the feature is both enabled and standalone.
            val feature = p1 as ExpressCheckoutFeature
            feature.isEnabled && feature.isStandalone()
        }
    }
}
