/*
 * Reports a single product being viewed. Firebase gets a one-item items array and a value, and
 * Rudderstack gets properties from ProductViewEventGenericProperties, built once per event.
 */
package com.melnolor.analytics.event

import android.os.Bundle
import com.melnolor.analytics.firebase.FirebaseEvent
import com.melnolor.analytics.firebase.FirebaseValue
import com.melnolor.analytics.firebase.toBundle
import com.norvotec.refactormodel.RefactorProduct

data class ProductViewEvent(val product: RefactorProduct) : FirebaseEvent, FirebaseValue,
  RudderstackEvent {
  override val name: String
    get() = "view_item"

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
   * Reports customersPrice, while the wishlist events use price.
   */
  override val value: Double
    get() = product.customersPrice

  override val rudderstackName: String
    get() = "Product Viewed"

  /**
   * Created on the first read of rudderstackProperties and returned unchanged on later reads of
   * the same event instance.
   */
  private val lazyParams by lazy(ProductViewEventGenericProperties(this))
  override val rudderstackProperties: Map<String, Any?>
    get() = lazyParams
}
