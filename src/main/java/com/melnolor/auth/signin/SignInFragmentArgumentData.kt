package com.melnolor.auth.signin

import android.os.Parcelable
import androidx.annotation.Keep
import com.norvotec.refactorresponse.UserType
import kotlinx.parcelize.Parcelize

/**
 * [SignInFragment] navigation arguments.
 *
 * @param email: email address to log in to the app.
 * @param prioritisedLoginTypes: list of valid [UserType]s to use when logging in.
 */
@Keep
@Parcelize
internal data class SignInFragmentArgumentData(
    val email: String,
    val prioritisedLoginTypes: List<UserType>,
) : Parcelable
