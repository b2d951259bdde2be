package com.melnolor.checkout.address

/**
 * Shows one ActionRow wired to onClick; the lazy item scope is never read.
 */
class AddressItemLambda2(val onClick: Function0<Unit>) :
    Function3<androidx.compose.foundation.lazy.c_2, androidx.compose.runtime.j_2, Int, Unit> {

    override fun invoke(item: androidx.compose.foundation.lazy.c_2, composer: androidx.compose.runtime.j_2, changed: Int) {
        // Skip when nothing changed and the composer is allowed to skip.
        if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.n_2).C()) {
            composer.Q()
        } else {
            CheckoutAddressScreens.ActionRow(onClick, composer, 0)
        }
    }
}
