/*
 * Reports a product being added to the wishlist. Firebase receives a one-item items array and the
 * product's price as value, while Rudderstack properties are written into a fresh map by
 * putGenericAmplitudeProperties on each read.
 */
package com.melnolor.analytics.event

import android.os.Bundle
import util.putGenericAmplitudeProperties
import com.melnolor.analytics.firebase.FirebaseEvent
import com.melnolor.analytics.firebase.FirebaseValue
import com.melnolor.analytics.firebase.toBundle
import com.norvotec.refactormodel.RefactorProduct

data class AddToWishlistEvent(val product: RefactorProduct) : RudderstackEvent, FirebaseEvent,
  FirebaseValue {
  override val name: String
    get() = "add_to_wishlist"

  override val params: Bundle
    get() = Bundle().apply {
      putParcelableArray(
        "items",
        arrayOf(
          product.toBundle(null)
        )
      )
    }

  /**
   * Uses price, not the customersPrice that the cart and product-view events report.
   */
  override val value: Double
    get() = product.price


  override val rudderstackName: String
    get() = "Add to wishlist"

  override val rudderstackProperties: Map<String, Any?>
    get() = buildMap<String, Any?> { product.putGenericAmplitudeProperties(this) }
}
