/*
 * Wraps a fragment as a zero-argument function that returns that same fragment on every call.
 */
package com.melnolor.account.koganfirst

import androidx.fragment.app.Fragment

class MelnolorFirstFragmentSelfOwner(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
