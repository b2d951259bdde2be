/*
 * Declares a sealed class whose companion holds a single integer constant of zero.
 */
package com.klarna.mobile.sdk.core.signin

internal sealed class SignInSessionData {
    internal companion object {
        const val defaultValue = 0
    }
}
