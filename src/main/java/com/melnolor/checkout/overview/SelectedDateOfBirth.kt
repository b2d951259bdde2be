package com.melnolor.checkout.overview

import java.time.LocalDate

/**
 * SelectedDateOfBirth may hold a null dob, so readers must handle a missing date.
 */
/**
 * Date of birth state; [dob] is null while none is set.
 */
data class SelectedDateOfBirth(
    val dob: LocalDate?,
    val onClick: () -> Unit
) : CheckoutStateSource
