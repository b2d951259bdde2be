package com.melnolor.auth.emailverification.send

/**
 * This is an empty callback for the `SendEmailVerificationScreen`.
 * It does nothing when invoked.
 */
internal object SendEmailVerificationScreenEmptyCallback : Function0<Unit> {
    override fun invoke() {}
}
