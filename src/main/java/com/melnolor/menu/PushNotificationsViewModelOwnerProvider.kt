/*
 * Returns the fixed fragment as the owner producer for the push-notifications view model.
 */
package com.melnolor.menu

import androidx.fragment.app.Fragment

internal class PushNotificationsViewModelOwnerProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
  override operator fun invoke(): Fragment = fragment
}
