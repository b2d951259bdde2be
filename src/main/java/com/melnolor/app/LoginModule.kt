/*
 * Registers the authentication screen models with Koin, plus one shared analytics object. Each
 * viewModel entry builds a new instance when a screen requests it, and fills its constructor from
 * other definitions by type.
 */
package com.melnolor.app

import com.melnolor.auth.AuthAnalytics
import com.melnolor.auth.PasswordResetTarget
import com.melnolor.auth.activity.AuthActivityViewModel
import com.melnolor.auth.emailverification.send.SendEmailVerificationViewModel
import com.melnolor.auth.emailverification.sent.EmailVerificationSentViewModel
import com.melnolor.auth.google.GoogleAuthViewModel
import com.melnolor.auth.loginstart.LoginStartViewModel
import com.melnolor.auth.onetimesignin.OneTimeSignInViewModel
import com.melnolor.auth.sendpasswordreset.SendPasswordResetViewModel
import com.melnolor.auth.setnewpassword.SetNewPasswordViewModel
import com.melnolor.auth.signin.SignInViewModel
import com.melnolor.auth.signup.SignUpViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val loginModule = module {
    // Each get() fills one constructor argument by its type. A type with no definition fails only
    // when this model is first requested.
    viewModel { LoginStartViewModel(get(), get()) }
    viewModel { SignUpViewModel(get(), get(), get(), get()) }
    viewModel { SignInViewModel(get(), get(), get(), get(), get()) }
    viewModel { GoogleAuthViewModel(get(), get(), get()) }
    viewModel { SendPasswordResetViewModel(get(), get(), get()) }
    // The caller must pass a PasswordResetTarget with parametersOf, because it is not resolved
    // from the container.
    viewModel { (target: PasswordResetTarget) ->
        SetNewPasswordViewModel(target)
    }
    viewModel { SendEmailVerificationViewModel() }
    viewModel { EmailVerificationSentViewModel() }
    viewModel { OneTimeSignInViewModel() }
    viewModel { AuthActivityViewModel(get()) }
    // single keeps one AuthAnalytics for the whole container, unlike the models above.
    single { AuthAnalytics(get()) }
}
