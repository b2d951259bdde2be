/*
 * Describes a completed purchase for two analytics back ends. Firebase gets "purchase" with the
 * order total as value. Its bundle is the order bundle plus transaction id, summed shipping and
 * tax, and for express orders the express name. Rudderstack gets "Checkout_complete" with
 * properties built from the same payment name and order.
 */
package com.melnolor.analytics.event

import android.os.Bundle
import app.params.ParameterField
import app.util4.AppHelpers
import com.melnolor.analytics.firebase.FirebaseEvent
import com.melnolor.analytics.firebase.FirebaseValue
import com.norvotec.refactormodel.RefactorOrder

internal data class CheckoutCompleteEvent(
    val order: RefactorOrder,
    val paymentMethodAnalyticsName: String,
    val isExpress: Boolean,
) : RudderstackEvent, FirebaseEvent, FirebaseValue {
    /**
     * Express orders get a prefix, e.g. "card" becomes "express_checkout_card"; this one name
     * feeds both rudderstackProperties and the express_checkout param.
     */
    private val analyticsName: String = if (isExpress) "express_checkout_$paymentMethodAnalyticsName" else paymentMethodAnalyticsName
    override val name: String
        get() = "purchase"
    override val rudderstackName: String
        get() = "Checkout_complete"
    override val value: Double
        get() = order.data.total
    override val params: Bundle
        get() = ParameterField.orderBundle(order).let { b ->
            b.putString("transaction_id", order.data.orderCode)

            // Shipping is the sum of the three shipping charges, e.g. 4.0 standard + 0.0 express +
            // 2.5 premium gives 6.5.
            val shipping = order.data.shipping + order.data.expressShipping + order.data.premiumShipping
            b.putDouble("shipping", shipping)

            b.putDouble("tax", order.data.taxTotal)

            // Only express orders carry this key; other orders leave it out of the bundle.
            if (isExpress) b.putString("express_checkout", analyticsName)

            b
        }
    override val rudderstackProperties: Map<String, Any?>
        get() = AppHelpers.buildOrderAnalyticsParams(analyticsName, order)
}
