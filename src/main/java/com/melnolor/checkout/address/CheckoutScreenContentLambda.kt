/*
 * Reruns one of two composables with stored arguments: kind 0 calls CheckoutContactDetails, and
 * any other kind calls CheckoutAddressScreens.DeliveryDetails. The changed argument is unused;
 * changedFlags or 1, passed through u.J, is sent instead.
 */
package com.melnolor.checkout.address

import app.address.AddressFormViewModel
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class CheckoutScreenContentLambda(
    val vm: AddressFormViewModel,
    val modifier: Modifier?,
    val enabled: Boolean,
    val changedFlags: Int,
    val defaultsMask: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> CheckoutContactDetails(vm, modifier, enabled, composer, androidx.compose.runtime.u.J(changedFlags or 1), defaultsMask)
            else -> CheckoutAddressScreens.DeliveryDetails(vm, modifier, enabled, composer, androidx.compose.runtime.u.J(changedFlags or 1), defaultsMask)
        }
    }
}
