/*
 * Adapts a sign-in prompt into content for an animated visibility scope. It forwards the stored
 * texts, benefits, callbacks and enabled flag to SignInBlock.
 */
package com.melnolor.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

class AnimatedSignInPromptLambda(
    val title: String,
    val subtitle: String,
    val buttonText: String,
    val benefits: List<String>,
    val onClickSignIn: () -> Unit,
    val onClickClose: () -> Unit,
    val enabled: Boolean,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * The scope and flags are ignored.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        SignInBlock(title, subtitle, benefits, buttonText, enabled, onClickSignIn, onClickClose, composer, 512)
    }
}
