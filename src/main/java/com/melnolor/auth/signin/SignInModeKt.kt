/*
 * Maps phone, email and one-time-link user types to sign-in modes; any other type yields null.
 */
package com.melnolor.auth.signin

import com.norvotec.refactorresponse.UserType

fun UserType.toSignInMode(): SignInMode? = when (this) {
    UserType.PRIMARY_PHONE -> SignInMode.SMS
    UserType.EMAIL -> SignInMode.Password
    UserType.ONE_TIME_LINK -> SignInMode.OneTimeLink
    else -> null
}
