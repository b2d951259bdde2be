/*
 * No-op SocialNavigator: each of its three actions does nothing and returns Unit.
 */
package com.melnolor.auth

class FakeSocialCallbacks : SocialNavigator {
    override fun openLinkInWebView(url: String) = Unit

    override fun signInWithGoogle() = Unit

    override fun signInWithPayPal() = Unit
}
