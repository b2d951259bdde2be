/*
 * Sealed event type whose only case, Error, carries a message string.
 */
package com.melnolor.account.koganfirst

sealed class MelnolorFirstEvent {
    data class Error(val errorMessage: String) : MelnolorFirstEvent()
}
