/*
 * Parcelable value that carries an email, uidb64 and token; @Keep stops code shrinking from
 * removing it.
 */
package com.melnolor.auth

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PasswordResetTarget(
    val email: String,
    val uidb64: String,
    val token: String
): Parcelable {
    companion object
}
