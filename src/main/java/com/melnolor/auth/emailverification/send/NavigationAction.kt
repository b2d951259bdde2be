/*
 * Turns a navigation choice into a callback that reads the fragment's navController and
 * isStartDestinationBackStack when invoked. Both are set in the fragment's onCreateView, so that
 * must have run first.
 */
package com.melnolor.auth.emailverification.send

import androidx.navigation.NavHostController
import com.melnolor.R
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

/**
 * Type 0 goes back (or closes the activity at the start destination); any other type returns to sign in.
 */
class NavigationAction(
  private val fragment: SendEmailVerificationFragment,
  private val type: Int,
) : () -> Unit {
  override fun invoke() {
    when (type) {
      0 -> {
        if (fragment.isStartDestinationBackStack) {
          fragment.requireActivity().finish()
        } else {
          val currentController = fragment.navController
          if (currentController is NavHostController) {
            // NavHostController pops go through the NewRelic NavigationController helper; other
            // controllers pop directly.
            NavigationController.popBackStack(currentController)
          } else {
            currentController.popBackStack()
          }
        }
      }
      else -> {
        val currentController = fragment.navController
        fragment.requireAuthActivity().intent.removeExtra("PREFILLED_EMAIL")
        // Popping dest_sign_in inclusively without saving state, then navigating to it, leaves a
        // new sign-in entry on the stack.
        currentController.popBackStack(
          R.id.dest_sign_in,
          inclusive = true,
          saveState = false,
        )
        currentController.navigate(R.id.dest_sign_in, null, null)
      }
    }
  }
}
