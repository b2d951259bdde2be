/*
 * Reports that checkout has begun. Firebase gets "begin_checkout" with the order total as value
 * and the plain order bundle. Rudderstack gets "Checkout_view" with properties built from the
 * order and the nullable selected payment name, passed through as is.
 */
package com.melnolor.analytics.event

import android.os.Bundle
import app.params.ParameterField
import app.util4.AppHelpers
import com.melnolor.analytics.firebase.FirebaseEvent
import com.melnolor.analytics.firebase.FirebaseValue
import com.norvotec.refactormodel.RefactorOrder

internal data class CheckoutStartEvent(
    val order: RefactorOrder,
    val selectedPaymentMethodName: String?,
) : RudderstackEvent, FirebaseEvent, FirebaseValue {
    override val name: String
        get() = "begin_checkout"
    override val rudderstackName: String
        get() = "Checkout_view"
    override val value: Double
        get() = order.data.total
    override val params: Bundle
        get() = ParameterField.orderBundle(order)
    override val rudderstackProperties: Map<String, Any?>
        get() = AppHelpers.buildOrderAnalyticsParams(selectedPaymentMethodName, order)
}
