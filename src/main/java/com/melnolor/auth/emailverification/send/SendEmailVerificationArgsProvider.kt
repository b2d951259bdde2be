package com.melnolor.auth.emailverification.send

import android.os.Bundle
import androidx.fragment.app.Fragment

class SendEmailVerificationArgsProvider(
  private val thisNavArgs: Fragment,
) : () -> Bundle {
  /**
   * Throws if the fragment was created without an arguments bundle.
   */
  override fun invoke(): Bundle =
    thisNavArgs.arguments ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
}
