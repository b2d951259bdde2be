/*
 * Reports a product leaving the wishlist, in the same shape as the add event: a one-item Firebase
 * items array, a value, and Rudderstack properties written by putGenericAmplitudeProperties under
 * the name Remove from wishlist.
 */
package com.melnolor.analytics.event

import android.os.Bundle
import util.putGenericAmplitudeProperties
import com.melnolor.analytics.firebase.FirebaseEvent
import com.melnolor.analytics.firebase.FirebaseValue
import com.melnolor.analytics.firebase.toBundle
import com.norvotec.refactormodel.RefactorProduct

data class RemoveFromWishlistEvent(
  val product: RefactorProduct
) : RudderstackEvent, FirebaseEvent, FirebaseValue {
  override val name: String
    get() = "remove_From_wishlist"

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
   * Uses price rather than customersPrice, the same field AddToWishlistEvent reports.
   */
  override val value: Double
    get() = product.price

  override val rudderstackName: String
    get() = "Remove from wishlist"

  /**
   * Rebuilt on every read, unlike the events that cache rudderstackProperties lazily.
   */
  override val rudderstackProperties: Map<String, Any?>
    get() = buildMap<String, Any?> { product.putGenericAmplitudeProperties(this) }
}
