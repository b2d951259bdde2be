/*
 * Returns the same fragment on every call, for use as a view-model owner producer.
 */
package com.melnolor.menu

import androidx.fragment.app.Fragment

internal class AccountViewModelOwnerProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
  override operator fun invoke(): Fragment = fragment
}
