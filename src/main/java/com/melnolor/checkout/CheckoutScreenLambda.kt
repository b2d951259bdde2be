package com.melnolor.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda for the checkout composables; [variant] selects which one is recomposed.
 */
internal class CheckoutScreenLambda(
    private val vm: CheckoutViewModel,
    private val changed: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        when (variant) {
            // Bit 1 is set on the saved changed flags before re-entry. The incoming flags argument
            // is not used.
            0 -> CheckoutAlertDialogHandler(vm, composer, updateChangedFlags(changed or 1))
            else -> CheckoutScreen(vm, composer, updateChangedFlags(changed or 1))
        }
    }
}
