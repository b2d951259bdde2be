/*
 * Returns the same fragment on every call, for use as a ViewModelStoreOwner producer.
 */
package com.melnolor.auth.emailverification.send

import androidx.fragment.app.Fragment

class SendEmailVerificationOwnerProvider(
  private val fragment: Fragment
) : () -> Fragment {
  override fun invoke() = fragment
}
