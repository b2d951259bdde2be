/*
 * Field keys matched against parsed API error text, plus the fallback unknown-error message.
 */
@file:JvmName("SetPasswordViewModelKt")

package com.melnolor.account.password.set

const val NEW_PASSWORD_1_ERROR_KEY = "new_password1"
const val NEW_PASSWORD_2_ERROR_KEY = "new_password2"

const val UNKNOWN_ERROR_MESSAGE = "an unknown error occurred"
