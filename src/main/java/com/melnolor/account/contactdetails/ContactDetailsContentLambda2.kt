/*
 * Replays ProtoComposeHelpers.ContactDetailsForm with the stored fields when the Compose runtime
 * calls this object to recompose. The argument order in invoke must match the form's parameter
 * order.
 */
package com.melnolor.account.contactdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.util2.ProtoComposeHelpers

/**
 * Re-runs the contact details form with the captured arguments when its scope recomposes.
 */
class ContactDetailsContentLambda2(
    private val name: String,
    private val email: String,
    private val phone: String,
    private val avatar: String,
    private val isEditable: Boolean,
    private val navigateToEmail: () -> Unit,
    private val navigateToName: () -> Unit,
    private val navigateToPhone: () -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming int is ignored. The stored changedFlags, with the lowest bit set, go through
     * updateChangedFlags.
     */
    override fun invoke(console: Composer, console2: Int) {
        ProtoComposeHelpers.ContactDetailsForm(
            name, email, phone, avatar, isEditable, navigateToEmail, navigateToName, 
            navigateToPhone, console, updateChangedFlags(changedFlags or 1)
        )
    }
}
