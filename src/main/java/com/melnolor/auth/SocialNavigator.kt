/*
 * Contract for social-login actions, implemented by SocialCallbacks and by the no-op
 * FakeSocialCallbacks.
 */
package com.melnolor.auth

interface SocialNavigator {

    fun openLinkInWebView(url: String)

    fun signInWithGoogle()

    fun signInWithPayPal()
}
