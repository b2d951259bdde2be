/*
 * Re-runs one of five row composables with the captured onClick, chosen by mode: values 0 to 3
 * select a fixed row, and any other value falls through to AuthLauncherKt.ButtonRow.
 */
package com.melnolor.cart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import auth.AuthLauncherKt
import com.melnolor.checkout.address.AddressSelectionRow
import widgets.ContinueButtonRow

class CartActionLambda(
    val changedFlags: Int,
    val mode: Int,
    val onClick: () -> Unit
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is not used. Each branch instead gets changedFlags with its
     * lowest bit set, passed through updateChangedFlags; for example, 4 becomes 5 before that
     * call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Restarts the composable selected by mode
        when (mode) {
            0 -> DeliveryBadgeRow(onClick, composer, updateChangedFlags(changedFlags or 1))
            1 -> InfoIconButton(onClick, composer, updateChangedFlags(changedFlags or 1))
            2 -> ContinueButtonRow(onClick, composer, updateChangedFlags(changedFlags or 1))
            3 -> AddressSelectionRow(onClick, composer, updateChangedFlags(changedFlags or 1))
            else -> AuthLauncherKt.ButtonRow(onClick, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
