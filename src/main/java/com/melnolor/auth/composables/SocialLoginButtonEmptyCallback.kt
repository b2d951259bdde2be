package com.melnolor.auth.composables

/**
 * This object represents an empty callback for the social login button.
 * The callback function does nothing when invoked.
 */
internal object SocialLoginButtonEmptyCallback : Function0<Unit> {
    /**
     * Does nothing, so a button given this handler has no click effect.
     */
    override fun invoke() {}
}
