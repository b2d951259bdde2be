/*
 * Turns a cart quantity change into one event whose direction follows the sign of the change: a
 * positive change reads as an add, and zero or negative as a removal. The value is the price of
 * the changed units.
 */
package com.melnolor.analytics.event

import android.os.Bundle
import bundles.buildAnalyticsBundle
import com.melnolor.analytics.firebase.FirebaseEvent
import com.melnolor.analytics.firebase.FirebaseValue
import com.norvotec.refactormodel.RefactorCartItem
import kotlin.math.abs

data class UpdateCartQuantityEvent(val item: RefactorCartItem, val newQuantity: Int) : FirebaseEvent,
  FirebaseValue, RudderstackEvent {
  // Change from the current cart quantity; a missing quantity counts as 1
  private val delta = newQuantity - (item.quantity ?: 1)

  override val name: String
    get() = if (delta > 0) "add_to_cart" else "remove_from_cart"

  override val params: Bundle?
    get() = Bundle().apply { putParcelableArray("items", arrayOf(item.buildAnalyticsBundle(null))) }

  /**
   * abs keeps the value positive for decreases, e.g. yourPrice 10.0 going from quantity 3 to 1
   * gives delta -2 and value 20.0.
   */
  override val value: Double
    get() = abs(item.yourPrice * delta)
  override val rudderstackName: String
    get() =
      if (delta > 0) "Increase Cart Quantity"
      else if (newQuantity != 0) "Decrease Cart Quantity"
      else "Remove from Cart"

  private val lazyParams by lazy(UpdateCartQuantityEventGenericProperties(this))
  override val rudderstackProperties: Map<String, Any?>
    get() = lazyParams
}
