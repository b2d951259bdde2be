package com.melnolor.checkout.overview

import java.time.LocalDate

/**
 * Selected may hold a null dob, so readers must handle a missing date.
 */
sealed interface CheckoutStateSource {
  /**
   * Date of birth state; [dob] is null while none is set.
   */
  data class Selected(
    val dob: LocalDate?,
    val onClick: () -> Unit
  ) : CheckoutStateSource
}
