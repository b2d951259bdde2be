/*
 * Supplies the fragment's arguments Bundle to NavArgsLazy, or throws IllegalStateException when
 * there are none.
 */
package com.melnolor.auth.emailverification.send

import android.os.Bundle
import androidx.fragment.app.Fragment

class SendEmailVerificationArgsProvider(
  private val fragment: Fragment,
) : () -> Bundle {
  override fun invoke(): Bundle =
    fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
