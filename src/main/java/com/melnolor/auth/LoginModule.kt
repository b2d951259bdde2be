/*
 * Registers a Koin view model factory for each login screen, with each factory pulling its
 * dependencies from the container and some also taking values the caller supplies at creation
 * time.
 */
package com.melnolor.auth

import com.melnolor.analytics.AnalyticsTracker
import com.melnolor.auth.activity.LoginActivityViewModel
import com.melnolor.auth.emailverification.send.SendEmailVerificationViewModel
import com.melnolor.auth.emailverification.sent.EmailVerificationSentViewModel
import com.melnolor.auth.google.GoogleSignInViewModel
import com.melnolor.auth.loginstart.LoginStartViewModel
import com.melnolor.auth.onetimesignin.OneTimeSignInViewModel
import com.melnolor.auth.sendpasswordreset.SendPasswordResetViewModel
import com.melnolor.auth.setnewpassword.SetNewPasswordViewModel
import com.melnolor.auth.signin.SignInViewModel
import com.melnolor.auth.signup.SignUpViewModel
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.api.ApiClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.AuthRepository

// Factory definitions for the view models of the login flow.
val loginModule = module {
  viewModel {
    LoginStartViewModel(
      get<AuthRepository>(),
    )
  }
  // The invite token is not resolved from the container, so the caller must pass it as a creation
  // parameter.
  viewModel { (inviteToken: String) ->
    SignUpViewModel(
      inviteToken,
      get<ResourceResolver>(),
      get<AuthRepository>(),
      get<AnalyticsTracker>(),
    )
  }
  // Creation parameters are destructured by position, so callers must pass the email first and the
  // list of sign-in methods second.
  viewModel { (email: String, signInMethods: List<String>) ->
    SignInViewModel(
      email,
      signInMethods,
      get<AuthRepository>(),
      get<ResourceResolver>(),
      get<AnalyticsTracker>(),
    )
  }
  viewModel {
    GoogleSignInViewModel(
      get<AuthRepository>(),
    )
  }
  viewModel {
    SendPasswordResetViewModel(
      get<AuthRepository>(),
      get<String>(),
    )
  }
  // The reset target comes from the caller as a creation parameter rather than from the container.
  viewModel { (target: PasswordResetTarget) ->
    SetNewPasswordViewModel(
      get<AuthRepository>(),
      target,
    )
  }
  viewModel {
    // Both email verification screens take the API client in addition to the repository.
    SendEmailVerificationViewModel(
      get<AuthRepository>(),
      get<ApiClient>(),
    )
  }
  viewModel {
    EmailVerificationSentViewModel(
      get<AuthRepository>(),
      get<ApiClient>(),
    )
  }
  viewModel {
    OneTimeSignInViewModel(
      get<AuthRepository>(),
    )
  }
  viewModel {
    LoginActivityViewModel(
      get<AuthRepository>(),
    )
  }
}
