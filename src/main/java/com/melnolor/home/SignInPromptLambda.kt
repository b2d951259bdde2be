/*
 * Recomposes an animated sign-in block with the stored texts, benefits, callbacks and enabled
 * flag, plus the customer and dismissed state flows.
 */
package com.melnolor.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.u
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SignInPromptLambda(
    val title: String,
    val subtitle: String,
    val benefits: List<String>,
    val buttonText: String,
    val enabled: Boolean,
    val onClickSignIn: () -> Unit,
    val onClickClose: () -> Unit,
    customerState: MutableStateFlow<*>,
    val dismissedState: StateFlow<*>,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Stored as a read-only StateFlow but cast back to MutableStateFlow in invoke; the cast holds
     * because the constructor only accepts a MutableStateFlow.
     */
    val customerState: StateFlow<*> = customerState

    /**
     * flags is ignored.
     */
    override fun invoke(composer: Composer, flags: Int) {
        AnimatedSignInBlock(
            title,
            subtitle,
            benefits,
            buttonText,
            enabled,
            onClickSignIn,
            onClickClose,
            customerState as MutableStateFlow<*>,
            dismissedState,
            composer,
            u.J(changed or 1),
        )
    }
}
