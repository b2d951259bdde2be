/*
 * Reports one product being added to the cart. Firebase gets an items array holding a single
 * product bundle, and Rudderstack gets properties built from the whole event.
 */
package com.melnolor.analytics.event

import android.os.Bundle
import com.melnolor.analytics.firebase.FirebaseEvent
import com.melnolor.analytics.firebase.FirebaseValue
import com.melnolor.analytics.firebase.toBundle
import com.norvotec.refactormodel.RefactorProduct

data class AddToCartEvent(val product: RefactorProduct) : FirebaseEvent, RudderstackEvent,
  FirebaseValue {
  override val name: String
    get() = "add_to_cart"
  override val rudderstackName: String
    get() = "Add to Cart"

  override val params: Bundle?
    get() = Bundle().apply { putParcelableArray("items", arrayOf(product.toBundle(null))) }

  /**
   * Built on the first read of rudderstackProperties and returned unchanged on later reads of the
   * same event instance.
   */
  private val lazyParams by lazy(AddToCartEventGenericProperties(this))
  override val rudderstackProperties: Map<String, Any?>
    get() = lazyParams

  /**
   * Value is one unit's customersPrice; no quantity is applied.
   */
  override val value: Double
    get() = product.customersPrice
}
