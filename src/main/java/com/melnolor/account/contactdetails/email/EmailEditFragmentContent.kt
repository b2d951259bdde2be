package com.melnolor.account.contactdetails.email

import com.melnolor.list.product.NavigationHost
import emailscreen.CardDisplayHelper

/**
 * Draws the email edit screen for fragment. Mode 0 draws it directly, and any other mode wraps a
 * mode-0 instance in NavigationHost.
 */
class EmailEditFragmentContent(
    private val fragment: EmailEditFragment,
    private val mode: Int,
) : (androidx.compose.runtime.j_2, Int) -> Unit {
    override fun invoke(p1: androidx.compose.runtime.j_2, p2: Int) {
        when (mode) {
            0 -> {
                // Draws when the masked flags differ from 0b0010 or C() returns false. Otherwise
                // only Q() is called.
                if (p2 and 0b1011 != 0b0010 || !(p1 as androidx.compose.runtime.n_2).C()) {
                    CardDisplayHelper.showEmailEdit((fragment.viewModelLazy).value, p1, 0b1000)
                } else {
                    (p1 as androidx.compose.runtime.n_2).Q()
                }
                return
            }

            else -> {
                if (p2 and 0b1011 != 0b0010 || !(p1 as androidx.compose.runtime.n_2).C()) {
                    // The nested lambda is this class in mode 0, so both modes end up drawing the
                    // same fragment's view model.
                    NavigationHost(
                        fragment.navigationManager,
                        androidx.compose.runtime.internal.g_2.b(
                            p1,
                            -461053029,
                            true,
                            EmailEditFragmentContent(fragment, 0),
                        ),
                        p1,
                        0b111000,
                    )
                } else {
                    (p1 as androidx.compose.runtime.n_2).Q()
                }
                return
            }
        }
    }
}
