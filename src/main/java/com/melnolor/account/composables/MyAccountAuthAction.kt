/*
 * Behaves like MyAccountAlternateAuthAction. The stored receiver is cast to ComposeViewOwner and
 * navigateToAuth is called without arguments, so the receiver must be a ComposeViewOwner.
 */
package com.melnolor.account.composables

import com.melnolor.ComposeViewOwner
import kotlin.jvm.internal.AdaptedFunctionReference

internal class MyAccountAuthAction(receiver: Any) : AdaptedFunctionReference(0, receiver, ComposeViewOwner::class.java, "navigateToAuth", "navigateToAuth(Landroidx/activity/result/ActivityResultLauncher;Ljava/lang/String;Ljava/lang/Boolean;Ljava/lang/String;Landroid/os/Bundle;)V", 0), Function0<Unit> {
    override fun invoke() {
        (this.receiver as ComposeViewOwner).navigateToAuth()
    }
}
