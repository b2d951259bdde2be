/*
 * Wraps a view model and changed bits for invoke. Mode 0 renders through showEmailEdit and any
 * other mode through BenefitTextFormatter.format. Both pass the bits ORed with 1 through u.J and
 * ignore p2.
 */
package com.melnolor.account.contactdetails.email

import androidx.compose.runtime.u
import contactscreens.BenefitTextFormatter
import emailscreen.CardDisplayHelper

class EmailEditViewModelContent(
    private val viewModel: EmailEditViewModel,
    private val changedBits: Int,
    private val mode: Int,
) : (androidx.compose.runtime.j_2, Int) -> Unit {
    override fun invoke(p1: androidx.compose.runtime.j_2, p2: Int) {
        return when (mode) {
            0 -> CardDisplayHelper.showEmailEdit(viewModel, p1, u.J(changedBits or 0b1))
            else -> BenefitTextFormatter.format(viewModel, p1, u.J(changedBits or 0b1))
        }
    }
}
