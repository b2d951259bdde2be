/*
 * Click handler that does nothing, shared as a single object, as in the preview.
 */
package com.melnolor.account.composables

internal object NoOpClick : () -> Unit {
    override fun invoke() = Unit
}
