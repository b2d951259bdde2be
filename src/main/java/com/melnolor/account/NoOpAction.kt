/*
 * Stateless callback that does nothing; the preview passes it as the sign-out action.
 */
package com.melnolor.account

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
