/*
 * Reports a selected payment method. Firebase gets "add_payment_info" with the order total as
 * value and the order bundle plus payment_type. Rudderstack gets "Checkout_payment" with
 * properties built from the same payment name and order.
 */
package com.melnolor.analytics.event

import android.os.Bundle
import app.params.ParameterField
import app.util4.AppHelpers
import com.melnolor.analytics.firebase.FirebaseEvent
import com.melnolor.analytics.firebase.FirebaseValue
import com.norvotec.refactormodel.RefactorOrder

internal data class PaymentMethodSelectEvent(
    val order: RefactorOrder,
    val paymentMethodAnalyticsName: String,
) : RudderstackEvent, FirebaseEvent, FirebaseValue {
    override val name: String
        get() = "add_payment_info"
    override val rudderstackName: String
        get() = "Checkout_payment"
    override val value: Double
        get() = order.data.total
    override val params: Bundle
        get() = ParameterField.orderBundle(order).let { b ->
            b.putString("payment_type", paymentMethodAnalyticsName)

            b
        }
    override val rudderstackProperties: Map<String, Any?>
        get() = AppHelpers.buildOrderAnalyticsParams(paymentMethodAnalyticsName, order)
}
