/*
 * Provides two composable bodies selected by index. Index 1 hosts ProductUtils.NavigationHost,
 * giving it content wrapped from a second instance with index 0. That index-0 instance shows
 * VerificationScreen for the fragment's view model.
 */
package com.melnolor.account.contactdetails.phone

import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import com.melnolor.list.product.ProductUtils

class VerificationContentLambda(
    private val fragment: PhoneEditVerificationFragment,
    private val index: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (index) {
            0 -> {
                val composer = p1 as j_2
                // As in the other branch, p2 masked by 0xb equal to 2 together with C() returning
                // true leads to Q() only.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as n_2).C()) {
                    (composer as n_2).Q()
                } else {
                    // fragment.viewModel.value is read on each run of this body.
                    VerificationScreen(fragment.viewModel.value, composer, 0x8)
                }
            }

            else -> {
                val composer = p1 as j_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as n_2).C()) {
                    (composer as n_2).Q()
                } else {
                    val navigationManager = fragment.navigationManager
                    // g_2.b receives the composer, a fixed key, true and a new index-0 instance;
                    // its result becomes the host's content.
                    val composable = androidx.compose.runtime.internal.g_2.b(
                        composer,
                        1506371155,
                        true,
                        VerificationContentLambda(fragment, 0)
                    )
                    ProductUtils.NavigationHost(
                        navigationManager,
                        composable,
                        composer,
                        0x38
                    )
                }
            }
        }
    }
}
