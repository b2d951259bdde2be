package com.melnolor.auth.signin

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melnolor.R

/**
 * The private constructor means only the companion functions are used.
 */
class SignInFragmentDirections private constructor() {
  private data class ActionWithEmail(
    override val actionId: Int,
    val emailAddress: String,
  ) : NavDirections {
    override val arguments: Bundle
      get() = Bundle().apply { putString("emailAddress", emailAddress) }
  }

  companion object {
    /** Opens the "sign-in link sent" screen for [emailAddress]. */
    fun actionSendOneTimeLink(emailAddress: String): NavDirections =
      ActionWithEmail(R.id.actionSendOneTimeLink, emailAddress)

    /** Opens the password reset screen, which sends the reset email to [emailAddress]. */
    fun actionSendPasswordReset(emailAddress: String): NavDirections =
      ActionWithEmail(R.id.actionSendPasswordReset, emailAddress)
  }
}
