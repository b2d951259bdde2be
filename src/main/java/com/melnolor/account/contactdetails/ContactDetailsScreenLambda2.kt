/*
 * Renders the contact details form from five observed values and a view model. Each recomposition
 * reads the current values, turns missing text into empty strings and a missing flag into false,
 * and hands them to ContactDetailsForm together with three view model actions.
 */
package com.melnolor.account.contactdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.X0_2
import androidx.compose.runtime.e0_2
import app.util2.ProtoComposeHelpers

/**
 * Content of the contact details screen: renders the form from the observed values.
 */
class ContactDetailsScreenLambda2 : Function2<Composer, Int, Unit> {

    val viewModel: ContactDetailsViewModel

    val firstText: X0_2<String?>

    val secondText: X0_2<String?>

    val thirdText: X0_2<String?>

    val fourthText: X0_2<String?>

    val flagState: X0_2<Boolean?>

    constructor(viewModel: ContactDetailsViewModel, firstText: e0_2<String?>, secondText: e0_2<String?>, thirdText: e0_2<String?>, fourthText: e0_2<String?>, flagState: e0_2<Boolean?>) {
        this.viewModel = viewModel
        this.firstText = firstText
        this.secondText = secondText
        this.thirdText = thirdText
        this.fourthText = fourthText
        this.flagState = flagState
    }

    override fun invoke(composer: Composer, flags: Int) {
        // Skips only when the bits masked by 11 equal exactly 2 and the composer allows skipping.
        // For example, flags 2 gives 2 and skips, while flags 3 gives 3 and redraws.
        if ((flags and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val str = this.firstText.value ?: ""
        val str3 = this.secondText.value
        val firstName = str3 ?: ""
        val str4 = this.thirdText.value
        val str5 = this.fourthText.value
        // A flagState of null and one of false both pass false, because only an exact true
        // compares equal.
        ProtoComposeHelpers.ContactDetailsForm(str, firstName, str4 ?: "", str5 ?: "", this.flagState.value == true, ContactDetailsScreenAction1(this.viewModel), ContactDetailsScreenAction2(this.viewModel), ContactDetailsScreenAction3(this.viewModel), composer, 0)
    }
}
