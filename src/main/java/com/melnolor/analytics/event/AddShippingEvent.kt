/*
 * Describes the shipping-info step of an order for two sinks: Firebase gets the order as a bundle
 * built by ParameterField and the order's data.total as value, while Rudderstack gets the map from
 * AppHelpers.buildOrderAnalyticsParams.
 */
package com.melnolor.analytics.event

import android.os.Bundle
import params.ParameterField
import app.util4.AppHelpers
import com.melnolor.analytics.firebase.FirebaseEvent
import com.melnolor.analytics.firebase.FirebaseValue
import com.norvotec.refactormodel.RefactorOrder

data class AddShippingEvent(val order: RefactorOrder) : FirebaseEvent, FirebaseValue,
  RudderstackEvent {
  override val name: String
    get() = "add_shipping_info"

  override val params: Bundle
    get() = ParameterField.toBundle(order)

  override val value: Double
    get() = order.data.total
  override val rudderstackName: String
    get() = "Add shipping info"

  override val rudderstackProperties: Map<String, Any?>
    get() = AppHelpers.buildOrderAnalyticsParams(null, order)
}
