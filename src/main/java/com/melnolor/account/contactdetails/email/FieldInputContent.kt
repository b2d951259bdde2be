/*
 * Holds the arguments of a single text field and renders it on invoke through one of four helpers
 * chosen by mode. Mode 0 uses the email field, mode 1 the name field, mode 2 M_2.k, and any other
 * mode the hint text field.
 */
package com.melnolor.account.contactdetails.email

import androidx.compose.runtime.u
import com.google.android.gms.internal.measurement.M_2
import com.melnolor.compose.composables.ComposableWidgets
import contactscreens.AuthLauncher
import emailscreen.CardDisplayHelper

class FieldInputContent(
    private val value: String,
    private val message: String,
    private val enabled: Boolean,
    private val onChange: (String) -> Unit,
    private val changedBits: Int,
    private val mode: Int,
) : (androidx.compose.runtime.j_2, Int) -> Unit {
    /**
     * Takes onChange before enabled and always sets mode 3, so instances built here reach
     * showHintTextField.
     */
    constructor(
        value: String,
        message: String,
        onChange: (String) -> Unit,
        enabled: Boolean,
        changedBits: Int,
    ) : this(value, message, enabled, onChange, changedBits, 3)

    /**
     * p2 is ignored; each branch passes changedBits ORed with 1 through u.J instead.
     */
    override fun invoke(p1: androidx.compose.runtime.j_2, p2: Int) {
        when (mode) {
            0 -> CardDisplayHelper.showEmailField(u.J(changedBits or 0b1), p1, value, message, onChange, enabled)

            1 -> AuthLauncher.showNameField(u.J(changedBits or 0b1), p1, value, message, onChange, enabled)

            2 -> M_2.k(u.J(changedBits or 0b1), p1, value, message, onChange, enabled)

            else -> ComposableWidgets.showHintTextField(u.J(changedBits or 0b1), p1, value, message, onChange, enabled)
        }
    }
}
