/*
 * Function object that returns, on every call, the Fragment it was built with.
 */
package com.melnolor.contactsupport.helpcenter

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
