/*
 * Holds the field keys looked up in the parsed ApiException text and the fallback message for
 * unknown failures.
 */
@file:JvmName("ChangePasswordViewModelKt")

package com.melnolor.account.password

const val OLD_PASSWORD_ERROR_KEY = "old_password"
const val NEW_PASSWORD_1_ERROR_KEY = "new_password1"
const val NEW_PASSWORD_2_ERROR_KEY = "new_password2"
const val UNKNOWN_ERROR_MESSAGE = "an unknown error occurred"
