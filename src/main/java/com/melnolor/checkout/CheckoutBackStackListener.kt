/*
 * Keeps the checkout fragment's back-press callback enabled only while its child fragment manager
 * holds back stack entries; the started and committed hooks do nothing.
 */
package com.melnolor.checkout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class CheckoutBackStackListener(private val checkoutFragment: CheckoutFragment) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChangeStarted(
        fragment: Fragment,
        pop: Boolean,
    ) = Unit

    override fun onBackStackChangeCommitted(
        fragment: Fragment,
        pop: Boolean,
    ) = Unit

    override fun onBackStackChanged() {
        checkoutFragment.backPressedCallback.isEnabled = checkoutFragment.childFragmentManager.backStackEntryCount > 0
    }
}
