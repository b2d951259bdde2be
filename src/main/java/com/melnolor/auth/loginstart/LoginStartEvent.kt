/*
 * Outcomes of the login-start email lookup: each carries the address, existing accounts also an
 * optional login-type order, errors a message.
 */
package com.melnolor.auth.loginstart

import com.norvotec.refactorresponse.UserType

internal sealed interface LoginStartEvent {

    data class ExistingAccount(val emailAddress: String, val prioritisedLoginTypes: List<UserType>?) : LoginStartEvent

    data class NewAccount(val emailAddress: String) : LoginStartEvent

    data class ShadowAccount(val emailAddress: String) : LoginStartEvent

    data class Error(val errorMessage: String) : LoginStartEvent
}
