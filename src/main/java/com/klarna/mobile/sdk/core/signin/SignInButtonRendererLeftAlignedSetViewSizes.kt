/*
 * A no-argument function object holding a SignInButtonRenderer, usable wherever a () -> Unit
 * callback is expected.
 */
package com.klarna.mobile.sdk.core.signin

internal class SignInButtonRendererLeftAlignedSetViewSizes(
    private val renderer: SignInButtonRenderer,
) : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
