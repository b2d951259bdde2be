/*
 * Wraps a receiver as a no-argument callback. invoke casts the receiver to ComposeViewOwner and
 * calls navigateToAuth with no arguments, so any other receiver type throws ClassCastException.
 */
package com.melnolor.account.composables

import com.melnolor.ComposeViewOwner
import kotlin.jvm.internal.AdaptedFunctionReference

internal class MyAccountAlternateAuthAction(receiver: Any) : AdaptedFunctionReference(0, receiver, ComposeViewOwner::class.java, "navigateToAuth", "navigateToAuth(Landroidx/activity/result/ActivityResultLauncher;Ljava/lang/String;Ljava/lang/Boolean;Ljava/lang/String;Landroid/os/Bundle;)V", 0), Function0<Unit> {
    override fun invoke() {
        (this.receiver as ComposeViewOwner).navigateToAuth()
    }
}
