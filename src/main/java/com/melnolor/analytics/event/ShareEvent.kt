/*
 * Records a product share: Firebase gets only the product SKU as item_id and no value, and
 * Rudderstack gets the generic product properties rebuilt on each read.
 */
package com.melnolor.analytics.event

import android.os.Bundle
import util.putGenericAmplitudeProperties
import com.melnolor.analytics.firebase.FirebaseEvent
import com.norvotec.refactormodel.RefactorProduct

data class ShareEvent(val product: RefactorProduct) : FirebaseEvent, RudderstackEvent {
  override val name: String
    get() = "share"

  override val params: Bundle
    get() = Bundle().apply { putString("item_id", product.prodSku) }

  override val rudderstackName: String
    get() = "Share"

  override val rudderstackProperties: Map<String, Any?>
    get() = buildMap<String, Any?> { product.putGenericAmplitudeProperties(this) }
}
