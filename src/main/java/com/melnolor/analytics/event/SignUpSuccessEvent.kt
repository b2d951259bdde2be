/*
 * Records a successful sign-up: the method, which may be null, goes to Firebase as method, and
 * Rudderstack gets properties built once from the event.
 */
package com.melnolor.analytics.event

import android.os.Bundle
import com.melnolor.analytics.firebase.FirebaseEvent

data class SignUpSuccessEvent(val method: String?) : FirebaseEvent, RudderstackEvent {
  override val name: String
    get() = "sign_up"

  override val params: Bundle
    get() = Bundle().apply { putString("method", method) }

  override val rudderstackName: String
    get() = "Sign Up Success"

  private val lazyParams by lazy(SignUpSuccessEventGenericProperties(this))
  override val rudderstackProperties: Map<String, Any?>
    get() = lazyParams
}
