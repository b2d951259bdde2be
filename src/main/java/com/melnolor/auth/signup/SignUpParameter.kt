/*
 * Bundles loading flag, optional error text and sign-up type into one value.
 */
package com.melnolor.auth.signup

class SignUpParameter(
    val isLoading: Boolean,
    val error: String?,
    val signUpType: SignUpViewModel.SignUpType
)
