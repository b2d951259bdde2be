/*
 * Accepts a string and ignores it, so calling it changes nothing.
 */
package com.melnolor.compose.composables

internal object SearchBoxLambda1Callback : (String) -> Unit {
    override fun invoke(it: String) {}
}
