/*
 * Hosts the send-verification Compose screen and navigates on view model events. onCreateView must
 * run first, because it sets navController and isStartDestinationBackStack, which NavigationAction
 * reads later. Nav arguments and the view model are lazy and resolve on first access. A Sent event
 * moves to the confirmation screen with the same address and flow type.
 */
package com.melnolor.auth.emailverification.send

import com.melnolor.compose.composables.AppTheme
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.melnolor.auth.AuthBaseFragment
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * This fragment allows user to request the verification email.
 */
@Instrumented
class SendEmailVerificationFragment : AuthBaseFragment("send_email_verification") {

  /**
   * Assigned in onCreateView; reading it before then throws UninitializedPropertyAccessException.
   */
  lateinit var navController: NavController

  val navArgs: SendEmailVerificationFragmentArgs by NavArgsLazy(
    SendEmailVerificationFragmentArgs::class,
    SendEmailVerificationArgsProvider(this),
  )

  /**
   * Uses a non-synchronized lazy. The owner producer returns this fragment, so the view model
   * comes from the fragment's own store, with no qualifier, extras or parameters.
   */
  val viewModel by lazy(
    LazyThreadSafetyMode.NONE,
    SendEmailVerificationViewModelProvider(
      this,
      null,
      SendEmailVerificationOwnerProvider(this),
      null,
      null,
    ),
  )
  var isStartDestinationBackStack = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    navController = findNavController()
    val startDestination = navController.currentDestination
    // True only when the destination current at view creation is the graph's start destination; a
    // null current destination gives false.
    isStartDestinationBackStack =
      startDestination != null && navController.graph.startDestinationId == startDestination.id
    return ComposeView(requireContext()).apply {
      setContent { AppTheme {
        SendEmailVerificationScreen(
          navArgs.emailAddress,
          navArgs.otpFlowType,
          viewModel,
          onSwitchAccount = NavigationAction(this@SendEmailVerificationFragment, 1),
        )
      }}
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Observed with viewLifecycleOwner, so the observer goes away with the view; events other than
    // Sent are ignored.
    viewModel.events.observe(viewLifecycleOwner) {
      if (it is SendEmailVerificationEvent.Sent) navController.navigate(
        SendEmailVerificationFragmentDirections.toConfirmationFragment(navArgs.emailAddress, navArgs.otpFlowType),
      )
    }
  }
}
