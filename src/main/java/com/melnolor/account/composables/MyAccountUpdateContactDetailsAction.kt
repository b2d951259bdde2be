/*
 * Turns a receiver into a no-argument callback that calls navigateToUpdateContactDetails. invoke
 * casts the receiver to NavigationManager, so a receiver of any other type throws
 * ClassCastException.
 */
package com.melnolor.account.composables

import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MyAccountUpdateContactDetailsAction(receiver: Any) : FunctionReferenceImpl(0, receiver, ComposeViewOwner::class.java, "navigateToUpdateContactDetails", "navigateToUpdateContactDetails()V", 0), Function0<Unit> {
    override fun invoke() {
        (this.receiver as NavigationManager).navigateToUpdateContactDetails()
    }
}
