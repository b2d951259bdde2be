/*
 * Sign-up outcomes: success with optional form data, or failure with a message.
 */
package com.melnolor.auth.signup

sealed class SignUpEvent {
    data class SignedUp(val formData: String?): SignUpEvent()
    data class Error(val errorMessage: String): SignUpEvent()
}
